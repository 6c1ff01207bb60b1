package au.gov.welsarix.lib.sellanor

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildActivity
import au.gov.welsarix.lib.sellanor.addchild.State
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.modules.base.lib.ccs.dashboard.views.ChildDetailsView
import app.modules.base.lib.ccs.dashboard.EventBusHolder as DashboardEngine
import app.modules.base.lib.ccs.dashboard.views.SubsidyBreakdownView
import app.modules.base.lib.ccs.dashboard.views.CovidActivityHoursView
import app.modules.base.lib.ccs.dashboard.views.CovidCareHoursGoneDownView
import app.modules.base.lib.ccs.dashboard.views.CovidDeclarationView
import app.modules.base.lib.ccs.dashboard.views.CovidExtraHoursView
import app.modules.base.lib.ccs.dashboard.views.CovidNotEligibleView
import app.modules.base.lib.ccs.dashboard.views.CovidReceiptView
import app.modules.base.lib.ccs.dashboard.views.CovidReviewAndSubmitView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.elvinor.fie.FieActivity
import au.gov.welsarix.lib.sellanor.withholdings.CcsWithholdingsActivity
import au.gov.welsarix.lib.sellanor.withholdings.views.UpdateWithholdingView
import au.gov.welsarix.lib.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.lib.sellanor.attendance.CcsAttendanceActivity
import au.gov.welsarix.lib.sellanor.reconcilliation.CcsReconciliationActivity
import au.gov.welsarix.widget.NavigationPager
import app.core.lib.ccs.withholdings.runtime.views.DisclaimerView
import app.core.lib.ccs.withholdings.runtime.views.ReceiptView
import app.core.lib.ccs.withholdings.runtime.views.UpdateReasonView
import app.shared.core.lib.enrolment.feature.views.EnrolmentSummaryLayout
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.launch
import java.time.Duration
import de.greenrobot.event.EventBus
import au.gov.welsarix.jscore.JSEngine
import app.core.lib.ccs.withholdings.runtime.JsRuntime
import app.shared.core.lib.enrolment.feature.AppServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * The child care flows as the signed-in customer reaches them: the services menu opens the child
 * care dashboard, which runs on its script and reads the customer's children from the stand-in
 * backend; its buttons open the other child care flows.
 */
@RunWith(RobolectricTestRunner::class)
class ChildCareFlowsTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, describe: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Time moves on as on a device, so the screens' transitions run their frames and end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { what + describe() }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    private fun startedFrom(activity: Activity, type: Class<*>): Intent {
        var started: Intent? = null
        idleUntil("${type.simpleName} was not started") {
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == type.name
        }
        return started!!
    }

    /** Signs in (stand-in), and opens the child care dashboard from the services menu. */
    private fun dashboard(): CcsDashboardActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val landing = open(LandingPageActivity::class.java, null)
        val baseUrl = server.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("The home page was not set up") {
            landing.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.childCount ?: 0 > 0
        }
        shadowOf(landing).clearNextStartedActivities()

        landing.portalMenuHandler.setCurrentService(PortalService(baseUrl, ServicesEnum.CCS_DASHBOARD))
        val dashboard = open(CcsDashboardActivity::class.java, startedFrom(landing, CcsDashboardActivity::class.java))
        idleUntil("The dashboard's children were not read") { DashboardEngine.jsEngine().peek("dhs-ccs-dashboard", "state") == "SUMMARY" }
        idleUntil("The dashboard's summary was not shown: ", { script(DashboardEngine.jsEngine(), "dhs-ccs-dashboard") + " " + runCatching { screen(dashboard) }.getOrNull() }) {
            summaryButtons(dashboard).size == 6
        }
        return dashboard
    }

    private fun script(engine: JSEngine, name: String): String =
        listOf("state", "isLoading").joinToString { "$it=" + engine.peek(name, it) }

    private fun screen(activity: Activity): View = activity.findViewById<ViewGroup>(R.id.cdb_container).getChildAt(0)

    private fun summaryButtons(activity: Activity): List<Button> {
        val items = activity.findViewById<RecyclerView>(R.id.cdb_summary_items) ?: return emptyList()
        // Lays out every row, not only those the small test screen has room for.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 480, 2000)
        return (0 until items.childCount).mapNotNull { items.getChildAt(it) as? Button }
    }

    @Test
    fun aChildsDetailsAndLastWeeksSubsidyByProviderAreShownFromTheBackend() {
        val dashboard = dashboard()
        // The title reads light on the dark bar.
        val toolbar = dashboard.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(Color.WHITE, views(toolbar).filterIsInstance<TextView>().single { it.text == toolbar.title }.currentTextColor)
        val buttons = summaryButtons(dashboard)
        // The family income estimate, the withholding in force, payment balancing, adding a child and
        // two children (ages on the system date).
        assertEquals(listOf("Family Income Estimate 2026-27\n\$82,000.00", "Withholding\n5%", "Reconcile your payments\nPayment balancing by financial year",
            "Add a child", "Riley Citizen\nAge: 4", "Sam Citizen\nAge: 7"),
            buttons.map { it.text.toString() })

        buttons[4].performClick()
        idleUntil("The child's details were not shown") {
            (screen(dashboard) as? ChildDetailsView)?.findViewById<TextView>(R.id.cdb_child_name)?.text?.toString() == "Riley Citizen"
        }
        val details = screen(dashboard)
        val blocks = details.findViewById<LinearLayout>(R.id.cdb_child_blocks)
        val lines = (0 until blocks.childCount).map { (blocks.getChildAt(it) as TextView).text.toString() }
        assertTrue(lines.toString(), lines.containsAll(listOf("CRN: 555666777K", "Age: 4", "Subsidy rate: 85%")))
        assertTrue(lines.toString(), lines.any { it.endsWith("12 of 42 days used") })
        val lastWeek = details.findViewById<Button>(R.id.cdb_child_last_week)
        assertEquals("Last week's subsidy\n\$552.50\n7 Dec - 13 Dec 2026", lastWeek.text.toString())
        assertEquals("Enrolments\n1 enrolment to confirm", details.findViewById<Button>(R.id.cdb_child_enrolments).text.toString())
        // Riley is not of school age.
        assertEquals(View.GONE, details.findViewById<Button>(R.id.cdb_child_schooling).visibility)

        lastWeek.performClick()
        idleUntil("Last week's subsidy was not shown") {
            (screen(dashboard) as? SubsidyBreakdownView)?.findViewById<TextView>(R.id.cdb_breakdown_total)?.text?.toString() == "\$552.50"
        }
        val providers = screen(dashboard).findViewById<RecyclerView>(R.id.cdb_breakdown_providers)
        idleUntil("The providers were not listed") { providers.adapter!!.itemCount == 2 }
        providers.measure(0, 0)
        providers.layout(0, 0, 480, 800)
        assertEquals("Kinder Corner", providers.getChildAt(1).findViewById<TextView>(R.id.cdb_provider_name).text.toString())
        assertEquals("\$110.50", providers.getChildAt(1).findViewById<TextView>(R.id.cdb_provider_subsidy).text.toString())

        // Back goes to the child, then to the summary.
        dashboard.onBackPressed()
        idleUntil("Back did not return to the child") { screen(dashboard) is ChildDetailsView }
        dashboard.onBackPressed()
        idleUntil("Back did not return to the summary") { summaryButtons(dashboard).size == 6 }
        // The income estimate card opens the family income estimate.
        summaryButtons(dashboard)[0].performClick()
        startedFrom(dashboard, FieActivity::class.java)
    }

    private fun addChildScreen(activity: SellaNorAddChildActivity, state: String): View {
        var screen: View? = null
        idleUntil("The add-child flow did not show $state: ", { "state=" + activity.viewModel.jsEngine.peek("dhs-child-care-subsidy-add-child", "state") + ", isLoading=" + activity.viewModel.jsEngine.peek("dhs-child-care-subsidy-add-child", "isLoading") +
            ", native state " + activity.viewModel.jsProperty("") + ", at " + runCatching { activity.findNavController(R.id.navHostFragment).currentDestination?.displayName }.getOrElse { it.toString() } +
            ", screens " + runCatching { activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.map { it.javaClass.simpleName + ":" + (it.view != null) } }.getOrElse { it.toString() } }) {
            val fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .childFragmentManager.fragments.lastOrNull()
            screen = fragment?.view
            activity.viewModel.jsEngine.peek("dhs-child-care-subsidy-add-child", "state") == state && screen != null &&
                activity.findNavController(R.id.navHostFragment).currentDestination?.id == State.valueOf(state).getViewId()
        }
        return screen!!
    }

    /** Picks an option of the screen's question, then goes on. */
    private fun answer(screen: View, index: Int) {
        idleUntil("The question's options were not shown") { views(screen).filterIsInstance<IndexOptionsListView>().single().childCount > index }
        views(screen).filterIsInstance<IndexOptionsListView>().single().getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.btn_next).performClick()
    }

    @Test
    fun aChildIsAddedThroughItsQuestionsAndTheDashboardShowsTheSubmittedClaimWithItsReceipt() {
        val dashboard = dashboard()
        summaryButtons(dashboard).single { it.text.toString() == "Add a child" }.performClick()
        val started = startedFrom(dashboard, SellaNorAddChildActivity::class.java)
        // As on a device, the dashboard is paused under the flow (and leaves the bus).
        val dashboardController = opened.single { it.get() === dashboard }.pause()
        val addChild = open(SellaNorAddChildActivity::class.java, started)
        // The bar's title and Help read light on the dark bar.
        val toolbar = addChild.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(views(toolbar).filterIsInstance<TextView>().single { it.text == toolbar.title }, toolbar.findViewById<TextView>(R.id.optionsMenuHelpBtn)).map { it.currentTextColor })

        val introduction = addChildScreen(addChild, "INTRODUCTION")
        assertTrue(texts(introduction).contains(addChild.getString(R.string.introduction_paragraph_1)))
        introduction.findViewById<Button>(R.id.btn_next).performClick()
        // No hardship (the partnered customer is asked about the couple), not moving to work (the
        // message shows only while Yes is picked), no disability.
        val hardship = addChildScreen(addChild, "FINANCIAL_HARDSHIP")
        idleUntil("The couple's paragraph was not shown") { texts(hardship).contains(addChild.getString(R.string.financial_hardship_paragraph_1_partnered)) }
        assertTrue(!texts(hardship).contains(addChild.getString(R.string.financial_hardship_paragraph_1_single)))
        // the question before its options, as the script sends them
        assertEquals(listOf(addChild.getString(R.string.financial_hardship_paragraph_1_partnered), "Yes", "No"), texts(hardship).filter { it.isNotEmpty() }.take(3))
        answer(hardship, 1)
        val transition = addChildScreen(addChild, "TRANSITION_TO_WORK")
        fun transitionMessage() = views(transition).filterIsInstance<TextView>()
            .single { it.text.toString() == addChild.getString(R.string.ccs_add_child_transition_to_work_message) }
        idleUntil("The options were not shown") { views(transition).filterIsInstance<IndexOptionsListView>().single().childCount == 2 }
        idleUntil("The question was not shown") { texts(transition).contains("Are you moving from income support to work?") }
        views(transition).filterIsInstance<IndexOptionsListView>().single().getChildAt(0).performClick()
        idleUntil("The message did not show for Yes") { transitionMessage().visibility == View.VISIBLE }
        answer(transition, 1)
        // The child the claim is for, then start the claim.
        val startClaim = addChildScreen(addChild, "START_CLAIM")
        idleUntil("The child was not listed: ", { listed(startClaim).toString() }) { listed(startClaim).containsAll(listOf("Jesse Citizen", "11/02/2019", "Start claim")) }
        listedButton(startClaim, "Start claim").performClick()
        // The claim's children: Jesse is not added yet; the review waits for Jesse's answers.
        val notAdded = addChildScreen(addChild, "CLAIM_DASHBOARD")
        idleUntil("The child's card was not shown: ", { listed(notAdded).toString() }) { listed(notAdded).containsAll(listOf("Jesse Citizen", " Not added ")) }
        listedButton(notAdded, "Review and confirm").performClick()
        idleUntil("The review was not held back") { alert() == "Tell us about Jesse to continue." }
        ShadowDialog.getLatestDialog().dismiss()
        views(notAdded).first { it is DhsActionTile && texts(it).contains("Jesse Citizen") }.performClick()
        // Jesse's record needs the Medicare details: none, then a short card number, are refused.
        val medicare = addChildScreen(addChild, "MEDICARE_DETAILS")
        idleUntil("The Medicare summary was not shown") { views(medicare).filterIsInstance<TextView>().any { it.text.toString() == "Tell us Jesse's Medicare details." } }
        val (card, reference) = views(medicare).filterIsInstance<EditText>()
        medicare.findViewById<Button>(R.id.btn_next).performClick()
        idleUntil("No details were not refused") { alert() == "Enter Jesse's Medicare card number and reference number." }
        ShadowDialog.getLatestDialog().dismiss()
        card.setText("29501234")
        reference.setText("2")
        medicare.findViewById<Button>(R.id.btn_next).performClick()
        idleUntil("A short card number was not refused") { alert() == "The Medicare card number has 10 digits." }
        ShadowDialog.getLatestDialog().dismiss()
        card.setText("2950123451")
        medicare.findViewById<Button>(R.id.btn_next).performClick()
        val disability = addChildScreen(addChild, "DISABILITY")
        idleUntil("The disability question was not shown") { texts(disability).contains("Does Jesse have a disability?") }
        answer(disability, 1)
        // The provider's enrolment needs a review: unchecked, it holds the flow; its details and
        // sessions from the backend are confirmed, and the provider then shows as confirmed.
        val providers = addChildScreen(addChild, "PROVIDER_DASHBOARD")
        idleUntil("The provider was not listed: ", { listed(providers).toString() }) { listed(providers).containsAll(listOf("Kinder Corner", "Review required")) }
        listedButton(providers, "Next").performClick()
        idleUntil("An unchecked enrolment was not refused") { alert() == "Check the enrolment with Kinder Corner to continue." }
        ShadowDialog.getLatestDialog().dismiss()
        views(providers).first { it is DhsActionTile && texts(it).contains("Kinder Corner") }.performClick()
        val enrolment = addChildScreen(addChild, "ENROLMENT_DETAILS")
        idleUntil("The enrolment was not shown") { views(enrolment).filterIsInstance<TextView>().any { it.text.toString() == "Kinder Corner" } }
        // No regular educator is named: the line after the centre's name is hidden.
        val details = views(enrolment).filterIsInstance<TextView>().filter { it !is Button }
        assertEquals(View.GONE, details[details.indexOfFirst { it.text.toString() == "Kinder Corner" } + 1].visibility)
        answer(enrolment, 0)
        val sessions = addChildScreen(addChild, "SESSION_DETAILS")
        idleUntil("The sessions were not listed: ", { listed(sessions).toString() }) {
            listed(sessions).containsAll(listOf("Kinder Corner", "Week 1", "Thursday", "3:00 pm to 6:00 pm", "\$42.00", "Yes"))
        }
        views(sessions).filterIsInstance<IndexOptionsListView>().single().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        listedButton(sessions, "Next").performClick()
        val confirmed = addChildScreen(addChild, "PROVIDER_DASHBOARD")
        idleUntil("The provider was not confirmed: ", { listed(confirmed).toString() }) { listed(confirmed).contains("Confirmed") }
        listedButton(confirmed, "Next").performClick()
        // Jesse (7) is at primary school, since a day picked on the calendar.
        val level = addChildScreen(addChild, "LEVEL_OF_STUDY")
        idleUntil("The school age message was not shown") {
            views(level).filterIsInstance<TextView>().any { it.text.toString() == addChild.getString(R.string.level_of_study_message_box, "Jesse") && it.visibility == View.VISIBLE }
        }
        // the question before its options
        assertEquals(listOf(addChild.getString(R.string.level_of_study_message_box, "Jesse"), "Primary school", "Secondary school", "Not at school"),
            texts(level).filter { it.isNotEmpty() }.take(4))
        answer(level, 0)
        val startDate = addChildScreen(addChild, "PRIMARY_SCHOOL_START_DATE")
        idleUntil("The start date's question was not shown") { texts(startDate).contains("When did Jesse start primary school?") }
        views(startDate).filterIsInstance<TextView>().single { it.hint == addChild.getString(R.string.date_placeholder) }.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 0, 28)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("The start date was not taken") { views(startDate).filterIsInstance<TextView>().any { it.text.toString() == "28/01/2026" } }
        startDate.findViewById<Button>(R.id.btn_next).performClick()
        // Jesse is supervised by an adult (the screen's message box says why it asks).
        val supervision = addChildScreen(addChild, "ADULT_SUPERVISION")
        idleUntil("The supervision message was not shown") {
            views(supervision).filterIsInstance<TextView>().any { it.text.toString() == addChild.getString(R.string.adult_supervision_message_box) }
        }
        answer(supervision, 0)
        val leftAlone = addChildScreen(addChild, "LEFT_ALONE")
        idleUntil("The left alone question was not shown") { texts(leftAlone).contains("Can Jesse be left alone at home?") }
        answer(leftAlone, 1)
        // Back on the claim's children, Jesse is added.
        val claimDashboard = addChildScreen(addChild, "CLAIM_DASHBOARD")
        idleUntil("The child's card was not shown: ", { listed(claimDashboard).toString() }) { listed(claimDashboard).containsAll(listOf("Jesse Citizen", " Added to claim ")) }
        listedButton(claimDashboard, "Review and confirm").performClick()
        // The review lists the answers given.
        val review = addChildScreen(addChild, "REVIEW")
        idleUntil("The review did not list the answers") {
            texts(review).containsAll(listOf("Medicare card", "2950123451 (2)", "Supervised by an adult", "Primary school", "28/01/2026"))
        }
        review.findViewById<Button>(R.id.btn_next).performClick()
        addChildScreen(addChild, "DECLARATION").findViewById<Button>(R.id.btn_next).performClick()

        // Submitted: the flow ends and the dashboard, read again, shows the claim and its receipt.
        idleUntil("The add-child flow did not end") { addChild.isFinishing }
        shadowOf(dashboard).receiveResult(started, shadowOf(addChild).resultCode, shadowOf(addChild).resultIntent)
        dashboardController.resume()
        idleUntil("The claim was not shown: ", { summaryTexts(dashboard).toString() }) {
            summaryTexts(dashboard).containsAll(listOf("Jesse Citizen", "Add a child: Submitted")) &&
                summaryTexts(dashboard).any { it.startsWith("Receipt CCS") } && summaryTexts(dashboard).none { it == "Add a child" }
        }
    }

    /** The texts of a screen whose list is laid out in full. */
    private fun listed(screen: View): List<String> {
        views(screen).filterIsInstance<RecyclerView>().forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 480, 3000)
        }
        return texts(screen)
    }

    private fun listedButton(screen: View, text: String): Button {
        listed(screen)
        return views(screen).filterIsInstance<Button>().first { it.text.toString() == text }
    }

    private fun summaryTexts(activity: Activity): List<String> {
        summaryButtons(activity)
        return texts(activity.findViewById(R.id.cdb_summary_items))
    }

    @Test
    fun aChildWithoutSubsidisedCareLastWeekHasNoBreakdownAndItsAttendanceOpens() {
        val dashboard = dashboard()
        summaryButtons(dashboard)[5].performClick()
        idleUntil("The child's details were not shown") {
            (screen(dashboard) as? ChildDetailsView)?.findViewById<TextView>(R.id.cdb_child_name)?.text?.toString() == "Sam Citizen"
        }
        val details = screen(dashboard)
        assertEquals(View.GONE, details.findViewById<Button>(R.id.cdb_child_last_week).visibility)
        assertEquals("Enrolments", details.findViewById<Button>(R.id.cdb_child_enrolments).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<Button>(R.id.cdb_child_schooling).visibility)

        details.findViewById<Button>(R.id.cdb_child_attendance).performClick()
        val attendance = startedFrom(dashboard, au.gov.welsarix.lib.sellanor.attendance.CcsAttendanceActivity::class.java)
        assertEquals("555666888L", attendance.getStringExtra("childCrn"))
    }

    /** The navigation bar's item with this title, tapped. */
    private fun navigate(activity: Activity, title: Int) {
        val item = NavigationPager.Item().apply { this.title = activity.getString(title) }
        EventBusHolder.getInstance().eventBus.post(NavigationPager.NavigationItemClickEvent(View(activity), item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun acceptDeclaration() {
        idleUntil("The declaration was not shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
    }

    /** The script's last alert, as the flow's dialog shows it. */
    private fun alert(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_message)?.text?.toString()
    }

    /** The flow has returned to the dashboard: it ends (and its script engine with it). */
    private fun closed(activity: Activity) {
        idleUntil("The flow did not return to the dashboard") { activity.isFinishing }
        opened.single { it.get() === activity }.pause().stop().destroy()
    }

    private fun withholdings(): CcsWithholdingsActivity {
        val dashboard = dashboard()
        summaryButtons(dashboard)[1].performClick()
        val activity = open(CcsWithholdingsActivity::class.java, startedFrom(dashboard, CcsWithholdingsActivity::class.java))
        idleUntil("The withholding was not shown: ", { script(JsRuntime.instance.jsEngine(), "dhs-ccs-withholdings") }) {
            activity.findViewById<TextView>(R.id.ccw_summary_current)?.text?.toString()?.startsWith("5%") == true
        }
        return activity
    }

    private fun withholdingScreen(activity: CcsWithholdingsActivity): View? = activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0)

    /** Opens the change and enters the percentage (a finished edit) and the start date. */
    private fun enterChange(activity: CcsWithholdingsActivity, percent: String, start: String): UpdateWithholdingView {
        activity.findViewById<Button>(R.id.ccw_summary_update).performClick()
        idleUntil("The change was not shown") { withholdingScreen(activity) is UpdateWithholdingView }
        val update = withholdingScreen(activity) as UpdateWithholdingView
        idleUntil("The change's fields were not set") { update.model.previousPercent == "5%" && update.model.startDate.value == "14/12/2026" }
        update.findViewById<EditText>(R.id.scu_wh_acTxt_PercentUpdate).apply {
            setText(percent)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        update.model.startDate.selectDate(start)
        shadowOf(Looper.getMainLooper()).idle()
        return update
    }

    @Test
    fun theWithholdingIsChangedFromTheDashboardWithAReasonAndTheDisclaimerAndShowsOnTheReceipt() {
        val activity = withholdings()
        assertEquals("You have 2 changes left.", activity.findViewById<TextView>(R.id.ccw_summary_changes).text.toString())

        enterChange(activity, "20", "01/01/2027")
        navigate(activity, R.string.done)
        idleUntil("The reasons were not shown") { (withholdingScreen(activity) as? UpdateReasonView)?.findViewById<RadioGroup>(R.id.ccw_reasons)?.childCount == 3 }
        val reasons = withholdingScreen(activity)!!.findViewById<RadioGroup>(R.id.ccw_reasons)
        (reasons.getChildAt(1) as RadioButton).performClick()
        navigate(activity, R.string.done)
        idleUntil("The disclaimer was not shown") { withholdingScreen(activity) is DisclaimerView }
        val disclaimer = withholdingScreen(activity)!!
        idleUntil("The disclaimer's text was not shown") {
            disclaimer.findViewById<TextView>(R.id.ccw_disclaimer_content).text.startsWith("Your withholding changes to 20% from 01/01/2027.")
        }
        disclaimer.findViewById<CheckBox>(R.id.ccw_disclaimer_understand).performClick()
        navigate(activity, R.string.done)
        acceptDeclaration()

        idleUntil("The receipt was not shown") {
            (withholdingScreen(activity) as? ReceiptView)?.findViewById<TextView>(R.id.ccw_receipt_number)?.text?.startsWith("CCS") == true
        }
        assertEquals("Your withholding will change to 20% from 01/01/2027",
            withholdingScreen(activity)!!.findViewById<TextView>(R.id.ccw_receipt_heading).text.toString())

        // The change is stored: the withholding to come and one change left are read back.
        activity.onBackPressed()
        closed(activity)
        val again = open(CcsWithholdingsActivity::class.java, activity.intent)
        idleUntil("The withholding to come was not shown") {
            again.findViewById<TextView>(R.id.ccw_summary_upcoming)?.text?.split("  ")?.toSet() == setOf("20%", "From 01/01/2027")
        }
        assertEquals("You have 1 change left.", again.findViewById<TextView>(R.id.ccw_summary_changes).text.toString())
    }

    @Test
    fun aChangeGoesOnOnlyWhenItsPercentageDatesReasonAndUnderstandingAreGiven() {
        val activity = withholdings()

        // The percentage in force is no change.
        enterChange(activity, "5", "01/01/2027")
        navigate(activity, R.string.done)
        assertEquals("This is the withholding you have now. Enter a different percentage.", alert())

        // A start in the past, then an end before the start.
        val update = enterChangeAgain(activity, "25", "01/12/2026")
        navigate(activity, R.string.done)
        assertEquals("The start date cannot be in the past.", alert())
        update.model.startDate.selectDate("01/02/2027")
        update.findViewById<SwitchCompat>(R.id.ccw_update_ongoing).performClick()
        idleUntil("The end date was not offered") { update.model.showEndDate }
        update.model.endDate.selectDate("01/01/2027")
        shadowOf(Looper.getMainLooper()).idle()
        navigate(activity, R.string.done)
        assertEquals("The end date must be after the start date.", alert())
        update.model.endDate.selectDate("30/06/2027")
        shadowOf(Looper.getMainLooper()).idle()
        navigate(activity, R.string.done)
        idleUntil("The reasons were not shown") { withholdingScreen(activity) is UpdateReasonView }

        // No reason picked, then the disclaimer not understood.
        navigate(activity, R.string.done)
        assertEquals("Select why you are changing your withholding.", alert())
        idleUntil("The reasons were not listed") { withholdingScreen(activity)!!.findViewById<RadioGroup>(R.id.ccw_reasons).childCount == 3 }
        (withholdingScreen(activity)!!.findViewById<RadioGroup>(R.id.ccw_reasons).getChildAt(0) as RadioButton).performClick()
        navigate(activity, R.string.done)
        idleUntil("The disclaimer was not shown") { withholdingScreen(activity) is DisclaimerView }
        navigate(activity, R.string.done)
        assertEquals("Confirm that you understand what changing your withholding means.", alert())
        assertTrue(withholdingScreen(activity) is DisclaimerView)
    }

    private fun enterChangeAgain(activity: CcsWithholdingsActivity, percent: String, start: String): UpdateWithholdingView {
        val update = withholdingScreen(activity) as UpdateWithholdingView
        update.findViewById<EditText>(R.id.scu_wh_acTxt_PercentUpdate).apply {
            setText(percent)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        update.model.startDate.selectDate(start)
        shadowOf(Looper.getMainLooper()).idle()
        return update
    }

    private fun enrolments(): CcsEnrolmentActivity {
        val dashboard = dashboard()
        summaryButtons(dashboard)[4].performClick()
        idleUntil("The child's details were not shown") {
            (screen(dashboard) as? ChildDetailsView)?.findViewById<Button>(R.id.cdb_child_enrolments)?.visibility == View.VISIBLE
        }
        screen(dashboard).findViewById<Button>(R.id.cdb_child_enrolments).performClick()
        val intent = startedFrom(dashboard, CcsEnrolmentActivity::class.java)
        return open(CcsEnrolmentActivity::class.java, intent)
    }

    private fun enrolmentScreen(activity: CcsEnrolmentActivity): View? = activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0)

    private fun openFirstEnrolment(activity: CcsEnrolmentActivity): View {
        idleUntil("The enrolments were not listed: ", { script(AppServices.jsEngine(), "dhs-ccs-enrolment") + " " + enrolmentScreen(activity) }) {
            enrolmentScreen(activity)?.findViewById<RecyclerView>(R.id.rv_enrolments)?.let { it.measure(0, 0); it.layout(0, 0, 480, 800); it.childCount == 1 } == true
        }
        enrolmentScreen(activity)!!.findViewById<RecyclerView>(R.id.rv_enrolments).getChildAt(0).performClick()
        idleUntil("The enrolment was not shown") {
            (enrolmentScreen(activity) as? EnrolmentSummaryLayout)?.findViewById<TextView>(R.id.cen_child_name)?.text?.toString() == "Riley Citizen"
        }
        return enrolmentScreen(activity)!!
    }

    @Test
    fun anEnrolmentIsDisputedWithAReasonAndTheReceiptGivesTheProvidersContact() {
        val activity = enrolments()
        val enrolment = openFirstEnrolment(activity)
        assertTrue(enrolment.findViewById<TextView>(R.id.cen_enrolment_details).text.startsWith("Little Steps Early Learning\nCentre Based Day Care"))
        assertEquals("Waiting for you to confirm", enrolment.findViewById<TextView>(R.id.cen_enrolment_status_text).text.toString())
        assertEquals(View.GONE, enrolment.findViewById<Button>(R.id.cen_correct_button).visibility)

        enrolment.findViewById<RadioButton>(R.id.cen_correct_no).performClick()
        idleUntil("The answer's button was not shown") { enrolment.findViewById<Button>(R.id.cen_correct_button).text.toString() == "Next" }
        enrolment.findViewById<Button>(R.id.cen_correct_button).performClick()
        idleUntil("The reasons were not shown") { enrolmentScreen(activity)?.findViewById<RadioGroup>(R.id.cen_reasons)?.childCount == 3 }

        navigate(activity, R.string.done)
        assertEquals("Select what is incorrect about this enrolment.", alert())
        (enrolmentScreen(activity)!!.findViewById<RadioGroup>(R.id.cen_reasons).getChildAt(1) as RadioButton).performClick()
        navigate(activity, R.string.done)
        acceptDeclaration()

        idleUntil("The receipt was not shown") {
            enrolmentScreen(activity)?.findViewById<TextView>(R.id.cen_receipt_number)?.text?.startsWith("CCS") == true
        }
        val receipt = enrolmentScreen(activity)!!
        assertEquals("You have told us this enrolment is incorrect", receipt.findViewById<TextView>(R.id.cen_receipt_heading).text.toString())
        assertEquals("enrolments@littlesteps.example", receipt.findViewById<Button>(R.id.cen_receipt_email).text.toString())
        // The address opens a mail to the provider.
        receipt.findViewById<Button>(R.id.cen_receipt_email).performClick()
        idleUntil("No mail was started") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_SENDTO }
        assertEquals("mailto:enrolments@littlesteps.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aConfirmedEnrolmentIsStoredAndNoLongerAsksForAnAnswer() {
        val activity = enrolments()
        val enrolment = openFirstEnrolment(activity)
        enrolment.findViewById<RadioButton>(R.id.cen_correct_yes).performClick()
        idleUntil("The answer's button was not shown") { enrolment.findViewById<Button>(R.id.cen_correct_button).text.toString() == "Confirm enrolment" }
        enrolment.findViewById<Button>(R.id.cen_correct_button).performClick()
        acceptDeclaration()
        idleUntil("The receipt was not shown") {
            enrolmentScreen(activity)?.findViewById<TextView>(R.id.cen_receipt_heading)?.text?.toString() == "You have confirmed this enrolment"
        }
        // No provider to contact after a confirmation.
        assertEquals(View.GONE, enrolmentScreen(activity)!!.findViewById<Button>(R.id.cen_receipt_email).visibility)

        activity.onBackPressed()
        closed(activity)
        val again = open(CcsEnrolmentActivity::class.java, activity.intent)
        val stored = openFirstEnrolment(again)
        assertEquals("Confirmed", stored.findViewById<TextView>(R.id.cen_enrolment_status_text).text.toString())
        assertEquals(View.GONE, stored.findViewById<RadioGroup>(R.id.cen_correct).visibility)
    }

    private fun laidOut(list: RecyclerView, count: Int): Boolean {
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        return list.childCount == count
    }

    /** The child's attendance flow, opened from the dashboard with its weeks listed: the flow and its shown screen. */
    private fun attendance(): Pair<CcsAttendanceActivity, () -> View?> {
        val dashboard = dashboard()
        summaryButtons(dashboard)[4].performClick()
        idleUntil("The child's details were not shown") {
            (screen(dashboard) as? ChildDetailsView)?.findViewById<Button>(R.id.cdb_child_attendance)?.visibility == View.VISIBLE
        }
        screen(dashboard).findViewById<Button>(R.id.cdb_child_attendance).performClick()
        val activity = open(CcsAttendanceActivity::class.java, startedFrom(dashboard, CcsAttendanceActivity::class.java))
        val shown = { activity.findViewById<ViewGroup>(R.id.attendance_container).getChildAt(0) }
        idleUntil("The weeks were not listed") { shown()?.findViewById<RecyclerView>(R.id.att_summary_list)?.let { laidOut(it, 2) } == true }
        return activity to shown
    }

    /** The reason at this index, tapped: the reasons show again from the script. */
    private fun tapReason(shown: () -> View?, index: Int) {
        val reason = shown()!!.findViewById<ViewGroup>(R.id.att_reasons).getChildAt(index)
        reason.performClick()
        idleUntil("The reasons were not shown again") { shown()!!.findViewById<ViewGroup>(R.id.att_reasons).let { it.childCount == 4 && it.getChildAt(index) !== reason } }
    }

    @Test
    fun aWeeksAttendanceIsDisputedWithAReasonAndTheAbsencesOfTheYearAreCounted() {
        val (activity, shown) = attendance()

        // The latest week first; absences are counted for the week and the financial year so far.
        val weeks = shown()!!.findViewById<RecyclerView>(R.id.att_summary_list)
        assertEquals("7 Dec - 13 Dec 2026", weeks.getChildAt(0).findViewById<TextView>(R.id.att_summary_dates).text.toString())
        assertEquals("Hours charged  22\nFees  \$330.00\nAbsences  1 this week, 2 this financial year",
            weeks.getChildAt(0).findViewById<TextView>(R.id.att_summary_details).text.toString())

        weeks.getChildAt(0).performClick()
        idleUntil("The week's sessions were not listed") {
            shown()?.findViewById<RecyclerView>(R.id.att_sessions)?.let { laidOut(it, 4) } == true
        }
        val sessions = shown()!!.findViewById<RecyclerView>(R.id.att_sessions)
        assertEquals("Absent", sessions.getChildAt(1).findViewById<TextView>(R.id.att_session_times).text.toString().lines()[1])
        (sessions.getChildAt(3) as Button).performClick()
        idleUntil("The reasons were not shown") { shown()?.findViewById<ViewGroup>(R.id.att_reasons)?.childCount == 4 }

        navigate(activity, R.string.done)
        assertEquals("Select what is incorrect about this week's attendance.", alert())
        // The reasons show again from the script, and a second one is given.
        tapReason(shown, 2)
        shown()!!.findViewById<ViewGroup>(R.id.att_reasons).getChildAt(0).performClick()
        navigate(activity, R.string.done)
        acceptDeclaration()

        idleUntil("The receipt was not shown") { shown()?.findViewById<TextView>(R.id.att_receipt_number)?.text?.startsWith("CCS") == true }
        assertEquals("•   My child did not attend a session shown\n•   An absence is shown that did not happen", shown()!!.findViewById<TextView>(R.id.att_receipt_reasons).text.toString())
        assertEquals("Little Steps Early Learning will be notified that the attendance details are incorrect.",
            shown()!!.findViewById<TextView>(R.id.att_receipt_provider).text.toString())
    }

    @Test
    fun eachAttendanceReasonShowsItsOwnChoiceAndASecondTapUnchoosesIt() {
        val (_, shown) = attendance()
        shown()!!.findViewById<RecyclerView>(R.id.att_summary_list).getChildAt(0).performClick()
        idleUntil("The week's sessions were not listed") { shown()?.findViewById<RecyclerView>(R.id.att_sessions)?.let { laidOut(it, 4) } == true }
        (shown()!!.findViewById<RecyclerView>(R.id.att_sessions).getChildAt(3) as Button).performClick()
        idleUntil("The reasons were not shown") { shown()?.findViewById<ViewGroup>(R.id.att_reasons)?.childCount == 4 }
        fun chosen() = shown()!!.findViewById<ViewGroup>(R.id.att_reasons).let { r -> (0 until r.childCount).filter { (r.getChildAt(it) as CompoundButton).isChecked } }

        listOf(0, 2, 1).forEach { tapReason(shown, it) }
        assertEquals(listOf(0, 1, 2), chosen())
        tapReason(shown, 0)
        assertEquals(listOf(1, 2), chosen())
    }

    /** The payment balancing screen shown (the navigation host's current screen). */
    private fun balancingScreen(activity: CcsReconciliationActivity): View? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment?.view

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View?): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The screen's years (radio buttons) and its buttons (next and cancel, or close). */
    private fun years(activity: CcsReconciliationActivity): List<RadioButton> = views(balancingScreen(activity)).filterIsInstance<RadioButton>()
    private fun buttons(activity: CcsReconciliationActivity): List<Button> =
        views(balancingScreen(activity)).filterIsInstance<Button>().filter { it !is CompoundButton }

    @Test
    fun aBalancedYearShowsItsOutcomeAndAYearNotBalancedSaysSo() {
        val dashboard = dashboard()
        summaryButtons(dashboard)[2].performClick()
        val activity = open(CcsReconciliationActivity::class.java, startedFrom(dashboard, CcsReconciliationActivity::class.java))
        idleUntil("The years were not shown: ", { texts(balancingScreen(activity)).toString() }) { years(activity).size == 2 }
        assertEquals(listOf("2024-25", "2025-26"), years(activity).map { it.text.toString() })

        // Next needs a year.
        buttons(activity)[0].performClick()
        idleUntil("No year was not refused") { texts(balancingScreen(activity)).count { it == "Select a financial year" } == 2 }

        // 2024-25: entitled to $8,120.40 on the actual income, $7,640.10 was paid: a top up.
        years(activity)[0].performClick()
        idleUntil("The year was not selected") { years(activity).getOrNull(0)?.isChecked == true }
        buttons(activity)[0].performClick()
        idleUntil("The year's outcome was not shown") { (balancingScreen(activity) as? RecyclerView)?.adapter?.itemCount == 7 }
        val rows = balancingScreen(activity) as RecyclerView
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 4000)
        val lines = texts(rows)
        assertTrue(lines.toString(), lines.containsAll(listOf("2024-25 financial year", "Balanced on 14 Sep 2025",
            "Top up\n\$480.30\nWe paid you less subsidy than you were entitled to. We will pay the top up to your bank account.",
            "Family income\n1 Jul 2024 to 30 Jun 2025: \$101,500.00", "Close")))

        // Back to the years; 2025-26 is not balanced yet.
        activity.onBackPressed()
        idleUntil("Back did not return to the years") { years(activity).size == 2 }
        years(activity)[1].performClick()
        idleUntil("The year was not selected") { years(activity).getOrNull(1)?.isChecked == true }
        buttons(activity)[0].performClick()
        idleUntil("The year was not said to be not balanced") { texts(balancingScreen(activity)).firstOrNull() == "2025-26 financial year" }
        assertTrue(texts(balancingScreen(activity))[1].startsWith("Your 2025-26 payments have not been balanced yet."))
        buttons(activity)[0].performClick()
        closed(activity)
    }

    /** The dashboard's screen once it is the given extra hours screen. */
    private inline fun <reified T : View> covidScreen(activity: Activity): T {
        idleUntil("${T::class.java.simpleName} was not shown: ", { script(DashboardEngine.jsEngine(), "dhs-ccs-dashboard") }) { screen(activity) is T }
        return screen(activity) as T
    }

    private fun pickAndGoOn(screen: View, index: Int) {
        idleUntil("The question's options were not shown") { views(screen).filterIsInstance<IndexOptionsListView>().single().childCount > index }
        views(screen).filterIsInstance<IndexOptionsListView>().single().getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.cdb_covid_next).performClick()
    }

    @Test
    fun extraHoursAreAskedForThroughTheirQuestionsAndTheReceiptEndsTheOffer() {
        val dashboard = dashboard()
        val tile = {
            summaryButtons(dashboard)
            views(dashboard.findViewById(R.id.cdb_summary_items)).filterIsInstance<LinearLayout>()
                .firstOrNull { row -> row !is Button && texts(row).contains("Extra hours of subsidised care") }
        }
        idleUntil("The extra hours tile was not shown") { tile() != null }
        tile()!!.performClick()
        // The customer has a partner.
        val intro = covidScreen<CovidExtraHoursView>(dashboard)
        assertTrue(intro.findViewById<TextView>(R.id.cdb_covid_paragraph).text.contains("you or your partner"))
        intro.findViewById<Button>(R.id.cdb_covid_next).performClick()

        // Each question needs an answer; a No means no extra hours (back returns to the question).
        val careHours = covidScreen<CovidCareHoursGoneDownView>(dashboard)
        careHours.findViewById<Button>(R.id.cdb_covid_next).performClick()
        idleUntil("No answer was not refused on the screen: ", { texts(careHours).toString() }) { texts(careHours).contains("Select an answer") }
        assertTrue(screen(dashboard) is CovidCareHoursGoneDownView)
        pickAndGoOn(careHours, 0)
        pickAndGoOn(covidScreen<CovidActivityHoursView>(dashboard), 1)
        covidScreen<CovidNotEligibleView>(dashboard)
        dashboard.onBackPressed()
        pickAndGoOn(covidScreen<CovidActivityHoursView>(dashboard), 0)

        val review = covidScreen<CovidReviewAndSubmitView>(dashboard)
        idleUntil("The answers were not listed: ", { texts(review).toString() }) { texts(review).containsAll(listOf("Care hours have gone down", "Activity hours more than zero")) }
        review.findViewById<Button>(R.id.cdb_covid_next).performClick()
        covidScreen<CovidDeclarationView>(dashboard).findViewById<Button>(R.id.cdb_covid_accept).performClick()
        val receipt = covidScreen<CovidReceiptView>(dashboard)
        idleUntil("The receipt was not shown") { receipt.findViewById<TextView>(R.id.cdb_covid_receipt_number).text.startsWith("CCS") }
        assertEquals("Your application for extra activity hours (COVID-19) has been successfully submitted.",
            receipt.findViewById<TextView>(R.id.cdb_covid_receipt_message).text.toString())
        assertEquals("111222333A", receipt.findViewById<TextView>(R.id.cdb_covid_receipt_crn).text.toString())

        // The application is kept: the dashboard read again offers no more extra hours.
        receipt.findViewById<Button>(R.id.cdb_covid_finish).performClick()
        idleUntil("The summary was not shown again") { DashboardEngine.jsEngine().peek("dhs-ccs-dashboard", "state") == "SUMMARY" && summaryButtons(dashboard).size == 6 }
        assertEquals(null, tile())
    }
}
