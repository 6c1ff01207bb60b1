package au.gov.welsarix.elvinor.nltr

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.EditText
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.LauncherActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import au.gov.welsarix.elvinor.nltr.activities.NonLodgementActivity
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.YearSelectionPresentationModel
import au.gov.welsarix.elvinor.tasks.views.TasksView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Tax non-lodgement on its script (assets jssrc/src/nltr*.js) against the stand-in backend, from
 * the signed-in landing page's menu item: year, lodging or not, an income, review, declaration and
 * receipt; and the answers the script holds back.
 */
@RunWith(RobolectricTestRunner::class)
class TaxNonLodgementJourneyTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<NonLodgementActivity>? = null

    @Before
    fun setUp() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter()
        org.mozilla.javascript.Context.exit()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).writableDatabase
            .delete("receipts", "account_id=?", arrayOf("111222333A"))
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // the card layouts play their change sets after a delay: let the main looper's clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    /**
     * Signs in, opens the menu's tax non-lodgement item (or, given a link, starts the app on it and
     * lets the entry page hand it to the landing page) and starts what it starts.
     */
    private fun openFromTheMenu(link: String? = null, systemDate: String = "2026-12-14", fromTask: Boolean = false): NLTRPresentationModel {
        var start: Intent? = null
        if (link != null) {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            start = shadowOf(launcher.get()).nextStartedActivity
        }
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java, start).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        if (link != null) {
            StartLandingPageActivityEvent().postSticky()
            shadowOf(Looper.getMainLooper()).idle()
            start = shadowOf(entry.get()).nextStartedActivityForResult.intent
        }
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java, start).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, systemDate, "[]", "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }

        if (fromTask) {
            // the home page's task list: the tax non-lodgement task is its last row
            val rows = activity.findViewById<TasksView>(R.id.bm_landing_tasks).findViewById<LinearLayout>(R.id.task_list)
            rows.getChildAt(rows.childCount - 1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
        } else if (link == null) activity.portalMenuHandler.setCurrentService(PortalService(baseUrl, ServicesEnum.NLTR))
        var started: Intent? = null
        idleUntil("Tax non-lodgement was not started") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == NonLodgementActivity::class.java.name
        }
        val nltr = Robolectric.buildActivity(NonLodgementActivity::class.java, started).also { flow = it }.setup()
        return nltr.get().nltrPresentationModel
    }

    private fun reach(model: NLTRPresentationModel, state: State) =
        idleUntil("$state was not reached (at ${model.afterState})") { model.afterState == state }

    private fun <T> screen(model: NLTRPresentationModel, type: Class<T>): T {
        val shown = { model.liveChangeSet.value.orEmpty().flatMap { it.cards }.map { it.payload }.filterIsInstance(type) }
        idleUntil("${type.simpleName} was not shown") { shown().isNotEmpty() }
        return shown().first()
    }

    /** Taps the view once it shows on the flow's screen and can be tapped. */
    private fun tap(id: Int) {
        val view = { flow!!.get().findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } }
        idleUntil("${flow!!.get().resources.getResourceEntryName(id)} was not shown") { view() != null }
        view()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts the overlay card layout shows. */
    private fun overlayText(): String {
        fun texts(v: View): List<CharSequence> = when (v) {
            is TextView -> listOf(v.text)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(flow!!.get().findViewById(R.id.overlay)).joinToString("\n")
    }

    /** Taps the year in the year card's list. */
    private fun tapYear(year: String) {
        val list = { flow!!.get().findViewById<ListView>(R.id.nltr_years) }
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView }.firstOrNull { it.text == year } } }
        idleUntil("$year was not listed on screen") { row() != null }
        list().performItemClick(row(), list().getPositionForView(row()), 0)
    }

    /** The lodging screen opens with the year's service warning over it (proceed waits); its button closes it. */
    private fun closeServiceWarning(year: String) {
        idleUntil("The service warning was not shown") { overlayText().startsWith("You are confirming your income for $year.") }
        assertFalse(flow!!.get().findViewById<View>(R.id.nltr_proceed).isEnabled)
        flow!!.get().findViewById<View>(R.id.overlay).find { it is Button }!!.performClick()
        idleUntil("The service warning stayed") { overlayText().isEmpty() }
    }

    /** The amount field with the hint, once it shows the text. */
    private fun amountField(hint: String, text: String) =
        onScreen("$hint showing $text") { it is EditText && it.hint == hint && it.text.toString() == text } as EditText

    /** Taps a button of the dialog shown with the message. */
    private fun tapDialog(message: String, label: String) {
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.dialog_message)?.text?.contains(message) == true } }
        idleUntil("No dialog: $message") { shown() != null }
        val buttons = shown()!!.findViewById<LinearLayout>(R.id.dialog_buttons)
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.first { it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown text view on the flow's screen that matches, once it is drawn. */
    private fun onScreen(what: String, match: (TextView) -> Boolean): TextView {
        idleUntil("Not on the screen: $what") { flow!!.get().window.decorView.find(match) != null }
        return flow!!.get().window.decorView.find(match)!!
    }

    private fun onScreen(text: String) = onScreen(text) { it.text.toString() == text }

    private fun View.find(match: (TextView) -> Boolean): TextView? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && match(this)) return this
        if (this is ViewGroup) (0 until childCount).forEach { i -> getChildAt(i).find(match)?.let { return it } }
        return null
    }

    private fun openYears(): String = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_NLTR_SRV/YearSet?gsk=GSK-1001").readText()

    @Test
    fun aCustomerNotLodgingConfirmsTheirIncomeForAYearAndGetsAReceipt() {
        val model = openFromTheMenu()
        // the signed-in account, which the landing page's portal data names (its receipts go into the history)
        AccountUtils.getInstance().setCrn("111222333A")
        reach(model, State.YEAR_SELECTION)
        val years = screen(model, YearSelectionPresentationModel::class.java)
        idleUntil("The years were not listed") { years.liveObvaLin.value != null }
        assertEquals(listOf("2025-26", "2024-25", "2023-24", "2022-23"), years.liveObvaLin.value)
        // the activity draws the state's heading and card: the years, a tap picks one
        idleUntil("The heading was not drawn") { flow!!.get().findViewById<TextView>(R.id.nltr_heading).text == "Financial year" }
        tapYear("2024-25")
        reach(model, State.LODGING)
        closeServiceWarning("2024-25")
        tap(R.id.nltr_customer_lodging_no)
        tap(R.id.nltr_customer_reason_two)
        tap(R.id.nltr_proceed)

        reach(model, State.INCOME)
        val incomes = screen(model, IncomesPresentationModel::class.java)
        idleUntil("The year's income was not shown") { incomes.liveCustomerTaxableIncome.value == "18200" }
        // the year's income came from the ATO's records; the pensions and benefits screen has its notice
        assertTrue(incomes.livePrepopWarningHTML.value.toString().contains("from the Australian Taxation Office's records"))
        (onScreen("Tax-free pensions and benefits").parent as View).performClick()
        reach(model, State.PENSIONS_AND_BENEFITS)
        idleUntil("The pensions notice was not shown") {
            model.choreographer.isOverlayShown() && incomes.liveWarningBodyContent.value.toString().contains("tax free in 2024-25")
        }
        flow!!.get().onBackPressed()
        reach(model, State.INCOME)
        // the incomes card lists the income items with their amounts; a tap on one opens its entry
        onScreen("18200")
        (onScreen("Taxable income").parent as View).performClick()
        reach(model, State.TAXABLE_INCOME)
        // the entry shows the amount the ATO's records gave; the user types over it
        amountField("Your amount", "18200").apply { setText("$25,000") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // a taxable income: was tax withheld from it?
        reach(model, State.PAID_TAX)
        onScreen("Was any tax withheld from this income?")
        onScreen("the answer") { it is ToggleTextView }.performClick()
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        onScreen("25000")
        onScreen("Tax was withheld")
        // the entry opened again shows the amount given
        (onScreen("Taxable income").parent as View).performClick()
        reach(model, State.TAXABLE_INCOME)
        amountField("Your amount", "25000")
        flow!!.get().onBackPressed()
        reach(model, State.INCOME)
        // child support received: its row opens its card, whose yes the incomes card then shows
        (onScreen("Child support received").parent as View).performClick()
        reach(model, State.CHILD_SUPPORT_RECEIVED)
        ((onScreen("Did you receive child support?").parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        onScreen("Child support was received")

        // over the tax-free threshold: the customer confirms they need not lodge a tax return
        tap(R.id.nltr_proceed)
        tapDialog("over the tax-free threshold", "Yes")
        reach(model, State.REVIEW)
        // the review shows the lodging answer and the incomes
        onScreen("My income was below the tax-free threshold")
        onScreen("25000")
        // submitted through the screen's proceed
        tap(R.id.nltr_proceed)
        tap(R.id.nltr_declaration_accept)

        reach(model, State.RECEIPT)
        onScreen("the receipt number") { it.text.startsWith("NLTR") }
        // the history lists the receipt under its number and title
        idleUntil("The receipt was not in the history") {
            HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).readableDatabase
                .query("receipts", arrayOf("number", "title"), "account_id=?", arrayOf("111222333A"), null, null, null)
                .use { it.moveToFirst() && it.getString(0).startsWith("NLTR") && it.getString(1) == "Tax return non-lodgement" }
        }
        // the year is closed with the answers: only the other year is left to confirm
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_NLTR_SRV/IncomeSet").openConnection() as java.net.HttpURLConnection
        stored.requestMethod = "POST"
        stored.doOutput = true
        stored.outputStream.use { it.write("{\"gsk\":\"GSK-1001\",\"financialYear\":\"2025\"}".toByteArray()) }
        assertTrue(stored.inputStream.bufferedReader().readText().let { it.contains("\"taxableIncome\":\"25000\"") && it.contains("\"paidTax\":true") && it.contains("\"childSupportReceived\":true") })
        assertTrue(openYears().contains("2025-26"))
        assertFalse(openYears().contains("2024-25"))
        // the receipt's next ends the flow
        tap(R.id.nltr_proceed)
        idleUntil("The receipt's next did not close the flow") { flow!!.get().isFinishing }
    }

    @Test
    fun theYearsAndNextShowAboveTheNavigationBar() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        idleUntil("The years were not given to their list") { flow!!.get().findViewById<ListView>(R.id.nltr_years)?.adapter?.count == 4 }
        shadowOf(Looper.getMainLooper()).idle()
        // the bar keeps to its height at the foot of the screen: the years and Next are drawn above it
        val visible = { id: Int -> flow!!.get().findViewById<View>(id).getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(visible(R.id.nltr_years))
        assertTrue(visible(R.id.nltr_proceed))
    }

    @Test
    fun theAppOpenedOnTheFlowsLinkStartsTheFlowOnItsYears() {
        val model = openFromTheMenu("https://my.example.test/omni/apps/custonline_entry/non-lodgement-tax-return/financial-year")
        reach(model, State.YEAR_SELECTION)
        val years = screen(model, YearSelectionPresentationModel::class.java)
        idleUntil("The years were not listed") { years.liveObvaLin.value != null }
        assertEquals(listOf("2025-26", "2024-25", "2023-24", "2022-23"), years.liveObvaLin.value)
        // the years have loaded: the full-screen progress is gone
        val proceed = flow!!.get().findViewById<View>(R.id.nltr_proceed).parent as ViewGroup
        val progress = (0 until proceed.childCount).map(proceed::getChildAt).first { it is ProgressBar }
        idleUntil("The loading progress stayed") { progress.visibility == View.GONE }
        // the navigation bar's help shows the flow's help over the card; back closes it
        val help = { flow!!.get().findViewById<View>(R.id.nltr_navigation_pager).findViewWithTag<View>("Help") }
        idleUntil("No help on the navigation bar") { help() != null }
        help()!!.performClick()
        idleUntil("The help was not shown") { overlayText().contains("so we can balance your payments") }
        flow!!.get().onBackPressed()
        idleUntil("The help stayed") { overlayText().isEmpty() }
        // a year picked on screen; the customer will lodge a tax return: the lodging receipt
        tapYear("2025-26")
        reach(model, State.LODGING)
        closeServiceWarning("2025-26")
        // opened without a task: no child care notice
        assertFalse(ccsNoticeShown())
        tap(R.id.nltr_customer_lodging_yes)
        tap(R.id.nltr_proceed)
        reach(model, State.LODGING_RECEIPT)
        onScreen("the lodging receipt") { it.text.startsWith("You told us you will lodge a tax return for 2025-26.") }
        assertFalse(openYears().contains("2025-26"))
        // the receipt's next ends the flow
        tap(R.id.nltr_proceed)
        idleUntil("The receipt's next did not close the flow") { flow!!.get().isFinishing }
    }

    private fun ccsNoticeShown() = ShadowDialog.getShownDialogs()
        .any { it.findViewById<TextView>(R.id.dialog_message)?.text?.contains("balance your Child Care Subsidy") == true }

    @Test
    fun theTaskAskingForTheChildCareNoticeOpensTheFlowOnItsYearWithTheNotice() {
        val model = openFromTheMenu(fromTask = true)
        // the task's year (2024-25) is opened at once; its child care notice shows with the task's date
        reach(model, State.LODGING)
        idleUntil("The child care notice was not shown") { ccsNoticeShown() }
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.dialog_message)?.text.toString().trim() ==
            "We use the income you confirm here to balance your Child Care Subsidy by 2027-03-31." })
        // the notice, which names no button, closes with the dialog's OK
        tapDialog("balance your Child Care Subsidy", "OK")
        idleUntil("The child care notice stayed") { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<TextView>(R.id.dialog_message) != null } }
        closeServiceWarning("2024-25")
    }

    @Test
    fun theNoticesOkShowsLightTextInTheMiddleOfItsDarkButton() {
        val model = openFromTheMenu(fromTask = true)
        reach(model, State.LODGING)
        idleUntil("The child care notice was not shown") { ccsNoticeShown() }
        val ok = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons).getChildAt(0) as Button
        assertEquals("OK", ok.text.toString())
        assertEquals(Color.WHITE, ok.currentTextColor)
        assertEquals(Gravity.CENTER, ok.gravity)
    }

    @Test
    fun aMissingReasonAndAnAmountThatIsNoWholeDollarAmountHoldTheFlowAndAnIncomeNeedingATaxReturnStopsIt() {
        PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_NON_LODGEMENT, true)
        val model = openFromTheMenu(systemDate = "2026-09-14")
        reach(model, State.YEAR_SELECTION)
        // within the fly-up period the years' screen opens the broadening-debt sheet with the script's title and contents
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView.find { t -> t.text == "Paying back what you owe" } != null } }
        idleUntil("The broadening-debt sheet was not shown") { sheet() != null }
        assertTrue(sheet()!!.window!!.decorView.find { it.text.startsWith("If your payments for the year were too high") } != null)
        sheet()!!.window!!.decorView.find { it is Button && it.text == "Dismiss" }!!.performClick()
        idleUntil("The sheet stayed") { sheet() == null }
        tapYear("2025-26")
        reach(model, State.LODGING)
        closeServiceWarning("2025-26")
        tap(R.id.nltr_customer_lodging_no)
        tap(R.id.nltr_proceed)
        val error = flow!!.get().findViewById<TextView>(R.id.nltr_customer_reason_error)
        idleUntil("No reason error was shown") { error.isShown && error.text == "Tell us why you will not lodge a tax return." }
        assertEquals(State.LODGING, model.afterState)
        // no reason picked yet: neither shows as picked
        val reason = { id: Int -> (flow!!.get().findViewById<View>(id).background as ColorDrawable).color }
        assertEquals(reason(R.id.nltr_customer_reason_one), reason(R.id.nltr_customer_reason_two))

        tap(R.id.nltr_customer_reason_one)
        idleUntil("The reason error stayed") { !error.isShown }
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        // an item's ? shows its help over the incomes; its button closes it
        (onScreen("Taxable income").parent as ViewGroup).getChildAt(3).performClick()
        onScreen("the help") { it.text.startsWith("Your taxable income is your total income") }
        flow!!.get().findViewById<View>(R.id.overlay).find { it is Button }!!.performClick()
        idleUntil("The help stayed") { !model.choreographer.isOverlayShown() }
        (onScreen("Taxable income").parent as View).performClick()
        reach(model, State.TAXABLE_INCOME)
        val field = amountField("Your amount", "0").apply { setText("12.50") }
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        onScreen("Enter a whole dollar amount of \$9,999,999 or less.")
        assertEquals(State.TAXABLE_INCOME, model.afterState)

        // an income over the tax-free threshold that the customer does not confirm: they need to lodge, back to the lodging question
        field.apply { setText("30000") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        reach(model, State.PAID_TAX)
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        tap(R.id.nltr_proceed)
        tapDialog("over the tax-free threshold", "No")
        idleUntil("The lodge-with-the-ATO message was not shown") { overlayText().startsWith("You need to lodge a tax return") }
        flow!!.get().onBackPressed()
        assertFalse(model.choreographer.isOverlayShown())
        flow!!.get().onBackPressed()
        reach(model, State.LODGING)

        // nothing was submitted, so both years stay open
        assertTrue(openYears().contains("2024-25") && openYears().contains("2025-26"))
    }

    @Test
    fun logoutOnTheNavigationBarAsksFirstThenSignsOut() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        val logout = { flow!!.get().findViewById<View>(R.id.nltr_navigation_pager).findViewWithTag<View>("Logout") }
        idleUntil("No logout on the navigation bar") { logout()?.isShown == true }
        logout()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapDialog("Are you sure you want to logout?", "Yes")
        idleUntil("The flow did not close") { flow!!.get().isFinishing }
        assertEquals(7, shadowOf(flow!!.get()).resultCode)
    }

    @Test
    fun aYearWithAPartnerAsksThePartnerTooAndStoresTheirAnswers() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        tapYear("2022-23")
        reach(model, State.LODGING)
        closeServiceWarning("2022-23")
        tap(R.id.nltr_customer_lodging_no)
        tap(R.id.nltr_customer_reason_two)
        // the lodging card's partner section: their no and their first reason
        val partner = onScreen("Will your partner lodge a tax return for this year?").parent as ViewGroup
        ((partner.getChildAt(1) as ViewGroup).getChildAt(1)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the partner's missing reason holds the flow with the script's error under their reasons
        tap(R.id.nltr_proceed)
        val partnerError = (partner.getChildAt(2) as ViewGroup).getChildAt(3) as TextView
        idleUntil("No partner reason error was shown") { partnerError.isShown && partnerError.text == "Tell us why you will not lodge a tax return." }
        assertEquals(State.LODGING, model.afterState)
        ((partner.getChildAt(2) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).let { idleUntil("No partner reason") { it.isShown }; it.performClick() }
        tap(R.id.nltr_proceed)

        // the incomes card's partner column holds the partner's amount; the entry takes a new one
        reach(model, State.INCOME)
        onScreen("Your partner")
        onScreen("9100")
        (onScreen("Taxable income").parent as View).performClick()
        reach(model, State.TAXABLE_INCOME)
        val partnerField = amountField("Your partner's amount", "9100")
        // an amount with cents: the error shows under the partner's field
        partnerField.apply { setText("12.50") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val amountError = (partnerField.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(partnerField) + 1) as TextView }
        idleUntil("No partner amount error was shown") { amountError.isShown && amountError.text == "Enter a whole dollar amount of \$9,999,999 or less." }
        assertEquals(State.TAXABLE_INCOME, model.afterState)
        partnerField.apply { setText("12000") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        reach(model, State.PAID_TAX)
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        onScreen("12000")
        // the child support received card's partner toggle
        (onScreen("Child support received").parent as View).performClick()
        reach(model, State.CHILD_SUPPORT_RECEIVED)
        ((onScreen("Did you receive child support?").parent as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        tap(R.id.nltr_proceed)
        reach(model, State.REVIEW)
        tap(R.id.nltr_proceed)
        tap(R.id.nltr_declaration_accept)
        reach(model, State.RECEIPT)
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_NLTR_SRV/IncomeSet").openConnection() as java.net.HttpURLConnection
        stored.requestMethod = "POST"
        stored.doOutput = true
        stored.outputStream.use { it.write("{\"gsk\":\"GSK-1001\",\"financialYear\":\"2023\"}".toByteArray()) }
        val partnerStored = org.json.JSONObject(stored.inputStream.bufferedReader().readText()).getJSONObject("d").getJSONObject("income").getJSONObject("partner")
        assertEquals("12000", partnerStored.getString("taxableIncome"))
        assertFalse(partnerStored.getBoolean("lodgingTaxReturn"))
        assertTrue(partnerStored.getBoolean("childSupportReceived"))
    }

    @Test
    fun onlyThePartnerNotLodgingIsAskedForTheirIncomes() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        tapYear("2022-23")
        reach(model, State.LODGING)
        closeServiceWarning("2022-23")
        tap(R.id.nltr_customer_lodging_yes)
        val partner = onScreen("Will your partner lodge a tax return for this year?").parent as ViewGroup
        ((partner.getChildAt(1) as ViewGroup).getChildAt(1)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ((partner.getChildAt(2) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).let { idleUntil("No partner reason") { it.isShown }; it.performClick() }
        tap(R.id.nltr_proceed)
        reach(model, State.INCOME)
        // the customer lodges a tax return: the incomes card and the entry ask the partner alone
        onScreen("Your partner")
        onScreen("9100")
        assertTrue(flow!!.get().window.decorView.find { it.text.toString() == "You" } == null)
        (onScreen("Taxable income").parent as View).performClick()
        reach(model, State.TAXABLE_INCOME)
        amountField("Your partner's amount", "9100")
        assertTrue(flow!!.get().window.decorView.find { it is EditText && it.hint == "Your amount" } == null)
    }

    @Test
    fun theChildSupportToggleShowsTheAnswerHeldForTheYearOpened() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        val toggle = { ((onScreen("Did you receive child support?").parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1) }
        for (year in listOf("2025-26", "2024-25")) {
            tapYear(year)
            reach(model, State.LODGING)
            closeServiceWarning(year)
            tap(R.id.nltr_customer_lodging_no)
            tap(R.id.nltr_customer_reason_two)
            tap(R.id.nltr_proceed)
            reach(model, State.INCOME)
            (onScreen("Child support received").parent as View).performClick()
            reach(model, State.CHILD_SUPPORT_RECEIVED)
            // a tap answers yes in each year: the other year's yes is not what the toggle shows
            toggle().performClick()
            tap(R.id.nltr_proceed)
            reach(model, State.INCOME)
            onScreen("Child support was received")
            flow!!.get().onBackPressed()
            reach(model, State.LODGING)
            flow!!.get().onBackPressed()
            reach(model, State.YEAR_SELECTION)
        }
    }

    @Test
    fun aYearWhoseRecordsTheBackendCannotReadShowsServiceNotAvailableAndEndsTheFlow() {
        val model = openFromTheMenu()
        reach(model, State.YEAR_SELECTION)
        model.selectFinancialYear("2023-24")
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        idleUntil("Service not available was not shown") { shown() != null }
        assertEquals(State.YEAR_SELECTION, model.afterState)
        val buttons = shown()!!.findViewById<LinearLayout>(R.id.dialog_buttons)
        (buttons.getChildAt(0) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow!!.get().isFinishing)
    }
}
