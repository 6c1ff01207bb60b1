package au.gov.welsarix.childschoolingdetails

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import app.mobile.shared.childschooling.views.ChildSchoolingScreenView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.childschoolingdetails.viewmodels.DetailsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.ReceiptViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.StudyLevelViewModel
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * Child schooling details on its script and the stand-in backend, as the child care dashboard opens
 * it for one of the customer's children: the study level, the course details, the declaration, the
 * receipt and the next steps the backend asks for.
 */
@RunWith(RobolectricTestRunner::class)
class ChildSchoolingFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // The flow's activity starts the engine only when none is held: not one an earlier test left.
        JsEngineHolder.stop()
        // The customer's two children: one at primary school, one whose schooling is not known yet.
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("ChildSchooling", JsonParser.parseString(
            """[{"CRN": "555666888L", "NAME": "Sam", "STUDY_LEVEL": "Primary school", "START_DATE": "2021-01-27",
                 "DISABLED": "false", "LEFT_ALONE": "false", "SUITABLE_CARE": "false"},
                {"CRN": "987654322C", "NAME": "Alex"}]"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Time moves on as on a device, so the screens' transitions run their frames and end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    /**
     * Signs in (stand-in), opens the child care dashboard from the services menu and opens the
     * child's schooling details with the dashboard's session, as the dashboard's child row does.
     */
    private fun openFor(childCrn: String): ChildSchoolingDetailsActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("the home page") {
            (landing.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.childCount ?: 0) > 0
        }
        shadowOf(landing).clearNextStartedActivities()
        landing.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.CCS_DASHBOARD))
        var dashboard: Intent? = null
        idleUntil("the child care dashboard") {
            dashboard = shadowOf(landing).nextStartedActivity ?: dashboard
            dashboard?.component?.className == CcsDashboardActivity::class.java.name
        }
        val session = dashboard!!.getParcelableExtra<Session>("session")!!
        // a child the dashboard lists is opened from its row's schooling details; another as its row would
        val activity = open(ChildSchoolingDetailsActivity::class.java, if (childCrn == "555666888L")
            schoolingFromTheChildsRow(open(CcsDashboardActivity::class.java, dashboard), "Sam Citizen")
            else ChildSchoolingDetailsActivity.createIntent(landing, session, childCrn))
        idleUntil("the study levels") { (screen(activity) as? StudyLevelViewModel)?.levelOptions?.getLabels()?.size == 4 }
        return activity
    }

    private fun schoolingFromTheChildsRow(dashboard: CcsDashboardActivity, name: String): Intent {
        val rows = {
            val items = dashboard.findViewById<RecyclerView>(R.id.cdb_summary_items)
            items?.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            items?.layout(0, 0, 480, 2000)
            (0 until (items?.childCount ?: 0)).mapNotNull { items!!.getChildAt(it) as? Button }
        }
        idleUntil("the child's row") { rows().any { it.text.startsWith(name) } }
        rows().first { it.text.startsWith(name) }.performClick()
        idleUntil("the child's details") { dashboard.findViewById<Button>(R.id.cdb_child_schooling)?.visibility == View.VISIBLE }
        shadowOf(dashboard).clearNextStartedActivities()
        dashboard.findViewById<Button>(R.id.cdb_child_schooling).performClick()
        var started: Intent? = null
        idleUntil("the schooling details") {
            started = shadowOf(dashboard).nextStartedActivity ?: started
            started?.component?.className == ChildSchoolingDetailsActivity::class.java.name
        }
        return started!!
    }

    private fun screen(activity: Activity): Any? =
        (activity.findViewById<ViewGroup>(R.id.scene_root).getChildAt(0) as? ChildSchoolingScreenView)?.model

    private fun flowState(): Any? = JsEngineHolder.engine().peek("dhs-child-schooling", "state")

    private fun tapNavigation(activity: Activity, title: Int) {
        val pager = activity.findViewById<View>(R.id.csd_navigation_pager)
        pager.findViewWithTag<Button>(activity.getString(title)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The texts the screen shows. */
    private fun shown(activity: Activity): List<String> =
        views(activity.findViewById(R.id.scene_root)).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the level's row in the screen's list of levels. */
    private fun chooseLevel(activity: Activity, level: String) {
        val list = activity.findViewById<RecyclerView>(R.id.csd_study_level_options)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == level } }
        idleUntil("the level's row") { row() != null }
        row()!!.performClick()
        idleUntil("the chosen level") { (screen(activity) as StudyLevelViewModel).levelOptions.getSelectedLabels() == listOf(level) }
    }

    private fun child(crn: String) = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_CHILD_SCHOOLING_SRV/ChildSet(GSK='GSK-1001',ChildCrn='$crn')").readText())
        .asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    @Test
    fun aChildsNewStudyLevelIsSubmittedAndItsProofOfEnrolmentIsAskedFor() {
        val activity = openFor("555666888L")
        assertEquals(listOf("Primary school"), (screen(activity) as StudyLevelViewModel).levelOptions.getSelectedLabels())
        idleUntil("the question and its levels") { shown(activity).containsAll(listOf("What level of schooling is Sam at?", "Primary school", "Secondary school")) }
        chooseLevel(activity, "Secondary school")
        tapNavigation(activity, R.string.done)

        // the course details show the child, the start date and the questions; the answers are given on the screen
        idleUntil("the course details") { shown(activity).containsAll(listOf("Sam", "When did Sam start secondary school?", "2021-01-27", "Can Sam be left alone?")) }
        val details = screen(activity) as DetailsViewModel
        activity.findViewById<View>(R.id.csd_details_start_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2027, 0, 28)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        activity.findViewById<ViewGroup>(R.id.csd_details_left_alone).getChildAt(0).performClick()
        idleUntil("the answers") { details.startDate.getValue() == "2027-01-28" && details.leftAlone.getValue() == "true" }
        tapNavigation(activity, R.string.done)

        idleUntil("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        idleUntil("the receipt") { (screen(activity) as? ReceiptViewModel)?.id?.isNotEmpty() == true }
        val receipt = screen(activity) as ReceiptViewModel
        assertEquals("SUCCESS", receipt.outcome)
        idleUntil("the receipt shown") { shown(activity).containsAll(listOf("You have updated Sam's schooling details", receipt.id!!, "Next steps")) }
        // the backend keeps the new details
        val kept = child("555666888L")
        assertEquals("Secondary school", kept.get("STUDY_LEVEL").asString)
        assertEquals("2027-01-28", kept.get("START_DATE").asString)
        assertEquals("true", kept.get("LEFT_ALONE").asString)

        activity.findViewById<Button>(R.id.csd_receipt_next_steps).performClick()
        idleUntil("the next steps") { (screen(activity) as? NextStepsViewModel)?.card0?.visible == true }
        idleUntil("the next steps shown") { shown(activity).any { it.contains("Proof of enrolment") } }
        assertFalse((screen(activity) as NextStepsViewModel).card1.visible)

        tapNavigation(activity, R.string.done)
        idleUntil("the flow to close") { activity.isFinishing }
    }

    @Test
    fun eachStepNeedsItsAnswersAndBackKeepsTheChosenLevel() {
        val activity = openFor("987654322C")
        // no level chosen: the flow stays
        tapNavigation(activity, R.string.done)
        assertEquals("STUDY_LEVEL", flowState())
        assertNotNull(ShadowDialog.getLatestDialog())
        ShadowDialog.getLatestDialog().dismiss()

        chooseLevel(activity, "Primary school")
        tapNavigation(activity, R.string.done)
        idleUntil("the course details") { screen(activity) is DetailsViewModel }
        val details = screen(activity) as DetailsViewModel
        details.startDate.selectDate("2026-01-27")
        idleUntil("the start date") { details.startDate.getValue() == "2026-01-27" }
        // the three questions are not answered: no declaration
        tapNavigation(activity, R.string.done)
        assertEquals("COURSE_DETAILS", flowState())
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.declarationAcceptButton))
        ShadowDialog.getLatestDialog().dismiss()

        // back keeps the chosen level
        tapNavigation(activity, R.string.previous)
        idleUntil("the study levels") { screen(activity) is StudyLevelViewModel }
        assertEquals(listOf("Primary school"), (screen(activity) as StudyLevelViewModel).levelOptions.getSelectedLabels())
        assertFalse(child("987654322C").has("STUDY_LEVEL"))
    }
}
