package au.gov.welsarix.elvinor.reportemploymentincome

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.HttpURLConnection
import org.json.JSONObject
import java.net.URL

/**
 * Reporting employment income on the report's own script: the signed-in customer opens the
 * reporting dashboard from the menu, its report button opens the report, which reads the period
 * and employers from the stand-in backend; the customer gives each employer's hours and pay,
 * accepts the declaration, and the report is sent: the receipt shows the backend's answer and the
 * dashboard then reads the period as reported.
 */
@RunWith(RobolectricTestRunner::class)
class ReportEmploymentIncomeFlowTest {

    private var server: BackendServer = BackendServer.start(0)
    private var landing: ActivityController<LandingPageActivity>? = null
    private var report: ActivityController<MiraVikIncomeActivity>? = null
    /** Whether the tutorial was still to be shown before a test skipped it (put back after it). */
    private var tutorialToShow: Boolean? = null

    @After
    fun tearDown() {
        report?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        tutorialToShow?.let { PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, it) }
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The landing page keeps its task model in the process-wide session store: drop it, as sign-out does.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    private fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }
        return activity
    }

    private fun openReport(intent: Intent): MiraVikIncomeActivity {
        val controller = Robolectric.buildActivity(MiraVikIncomeActivity::class.java, intent).also { report = it }
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** The report opened for the customer [gsk] (the stand-in's data), whose CRN is [crn]. */
    private fun reportDirectly(gsk: String = "GSK-1001", crn: String = "111222333A"): MiraVikIncomeActivity {
        val session = Session(crn, gsk, server.baseUrl, "2026-12-14", RemoteConfig("[]"))
        return openReport(MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false))
    }

    private fun MiraVikIncomeActivity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun MiraVikIncomeActivity.shown(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    private fun MiraVikIncomeActivity.awaitEmployer(id: Int, name: String) =
        idleUntil("$name's screen was not shown") { text(id) == name }

    private fun MiraVikIncomeActivity.enterHours(hours: String) {
        findViewById<EditText>(R.id.tiet_hours_worked).setText(hours)
        findViewById<Button>(R.id.rei_hours_worked_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MiraVikIncomeActivity.enterPay(amount: String, day: Int) {
        findViewById<EditText>(R.id.cam_amount_paid).apply { setText(amount); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        findViewById<TextView>(R.id.rei_pay_details_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("The date was not taken") { text(R.id.rei_pay_details_date) == String.format("%02d/12/2026", day) }
        findViewById<Button>(R.id.rei_pay_details_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MiraVikIncomeActivity.employerRows(): List<TextView> =
        findViewById<LinearLayout>(R.id.cam_select_employer_list)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } } ?: emptyList()

    /** On the employer list: waits for [name]'s row to read [status] and, when [open], taps it. */
    private fun MiraVikIncomeActivity.employerOnList(name: String, status: String, open: Boolean = true) {
        idleUntil("$name was not listed as $status") { shown(R.id.cam_select_employer_list) && employerRows().any { it.text == "$name\n$status" } }
        if (open) {
            employerRows().first { it.text.startsWith(name) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** On the hours summary: waits for [name] and [hours] and goes on (to the pay). */
    private fun MiraVikIncomeActivity.confirmHours(name: String, hours: String) {
        idleUntil("$name's hours summary was not shown") { text(R.id.cam_myhours_employer) == name && text(R.id.cam_myhours_hours) == hours }
        findViewById<Button>(R.id.cam_myhours_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On the pay summary: waits for [name], [amount] and [date] and goes on (back to the list). */
    private fun MiraVikIncomeActivity.confirmPay(name: String, amount: String, date: String) {
        idleUntil("$name's pay summary was not shown") {
            text(R.id.cam_mypay_employer) == name && text(R.id.cam_mypay_amount) == amount && text(R.id.cam_mypay_date) == date
        }
        findViewById<Button>(R.id.cam_mypay_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the employer list, [name]'s hours and pay (paid on [day] December), back to the list. */
    private fun MiraVikIncomeActivity.reportEmployer(name: String, hours: String, amount: String, day: Int, shownAmount: String) {
        employerOnList(name, "Not reported yet")
        awaitEmployer(R.id.rei_hours_worked_employer, name)
        enterHours(hours)
        if (hours == "0") answerStoppedWork("No")
        confirmHours(name, if (hours == "1") "1 hour" else "$hours hours")
        awaitEmployer(R.id.rei_pay_details_employer, name)
        enterPay(amount, day)
        confirmPay(name, shownAmount, "$day December 2026")
        employerOnList(name, "Reported", open = false)
    }

    private fun MiraVikIncomeActivity.toDeclaration() {
        findViewById<Button>(R.id.cam_select_employer_next).performClick()
        idleUntil("The declaration was not shown") { shown(R.id.rei_declaration_accept) }
    }

    /** On the stopped-work roadblock (no hours for an employer): picks [answer] and goes on. */
    private fun MiraVikIncomeActivity.answerStoppedWork(answer: String) {
        idleUntil("The stopped-work question was not shown") { shown(R.id.rei_stopped_work_options) }
        val options = findViewById<RadioGroup>(R.id.rei_stopped_work_options)
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == answer }.performClick()
        idleUntil("The answer was not taken") {
            val again = findViewById<RadioGroup>(R.id.rei_stopped_work_options)
            (0 until again.childCount).any { (again.getChildAt(it) as RadioButton).let { b -> b.text == answer && b.isChecked } }
        }
        findViewById<Button>(R.id.rei_stopped_work_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReportFromTheDashboardReachesTheBackendAndTheDashboardReadsItAsReported() {
        val home = signedIn()
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.NEW_REI))
        idleUntil("The reporting dashboard was not shown") {
            home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment")?.view != null
        }
        val dashboard = home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment") as ReiDashboardFragment
        val observables = ViewModelProvider(home)[ReiDashboardViewModel::class.java].viewObservables
        idleUntil("The reporting period was not read") { observables.dueDateVisibility.value == View.VISIBLE && !observables.dueDate.value.isNullOrEmpty() }
        // The dashboard shows the period and when its report is due.
        idleUntil("The period and due date were not shown") {
            texts(dashboard.requireView()).containsAll(listOf("1 December 2026 - 14 December 2026", "14 December 2026"))
        }

        dashboard.requireView().findViewById<Button>(R.id.thirdButton).performClick()
        var started: Intent? = null
        idleUntil("The report was not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == MiraVikIncomeActivity::class.java.name
        }
        val activity = openReport(started!!)

        // The first report opens on the tutorial: its pages lead to Done, which starts the report
        // and is kept (the next report opens without it).
        idleUntil("The tutorial was not shown") { activity.shown(R.id.onboarding_pager) }
        repeat(4) { activity.findViewById<View>(R.id.button_next).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(activity.shown(R.id.button_next))
        activity.findViewById<View>(R.id.button_done).performClick()
        assertFalse(PreferenceStore.getInstance().getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, true))

        // The employers are listed; each is reported from the list: hours, their summary, pay,
        // its summary. Next on the list waits until each is reported.
        activity.employerOnList("Harbour Cafe", "Not reported yet", open = false)
        activity.employerOnList("Acme Pty Ltd", "Not reported yet")
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Acme Pty Ltd")
        assertEquals("1 - 14 December 2026", activity.text(R.id.rei_hours_worked_period))
        activity.enterHours("7.5")
        idleUntil("The employer's ABN was not shown") { activity.text(R.id.cam_myhours_abn) == "ABN 51824753556" }
        activity.confirmHours("Acme Pty Ltd", "7.5 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Acme Pty Ltd")
        activity.enterPay("250.40", 10)
        activity.confirmPay("Acme Pty Ltd", "\$250.40", "10 December 2026")
        activity.employerOnList("Acme Pty Ltd", "Reported", open = false)
        activity.findViewById<Button>(R.id.cam_select_employer_next).performClick()
        idleUntil("Next let an employer not reported through") {
            activity.text(R.id.cam_select_employer_error) == "Report your hours and pay for each of your employers."
        }
        activity.reportEmployer("Harbour Cafe", "12", "300", 12, "\$300.00")
        activity.toDeclaration()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertEquals("Receipt: REI100001", activity.text(R.id.rei_receipt_id))
        assertEquals("CRN: 111222333A", activity.text(R.id.rei_receipt_crn))
        assertEquals(activity.getString(R.string.rei_status_success), activity.text(R.id.rei_receipt_status))
        val messages = activity.text(R.id.rei_receipt_messages)
        assertTrue(messages, messages.contains("Acme Pty Ltd: 7.5 hours, \$250.40 gross pay")
            && messages.contains("Total gross pay: \$550.40"))

        activity.findViewById<Button>(R.id.rei_receipt_finish).performClick()
        idleUntil("Finish did not leave the report") { activity.isFinishing }

        // The dashboard, read again, has the period reported: nothing is due any more.
        val session = started!!.getParcelableExtra<Session>("session")!!
        val again = ReiDashboardViewModel(RuntimeEnvironment.getApplication(), HttpConnectionManager(),
            Dispatchers.Main, Dispatchers.IO, SavedStateHandle(mapOf("session" to session)))
        again.subscribeReiDashboardData()
        idleUntil("The dashboard was not read again") { again.viewObservables.dueDateVisibility.value == View.GONE }
    }

    @Test
    fun theTutorialShowsItsPagesOverTheirDotsWithButtonsThatSayWhatTheyDo() {
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", RemoteConfig("[]"))
        val activity = openReport(MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false, toOnboarding = true))
        val pager = activity.findViewById<ViewGroup>(R.id.onboarding_pager)
        idleUntil("The tutorial's first page was not shown") { pager?.getChildAt(0)?.let { it.isShown && it.height > 0 } == true }
        // The page dots and the buttons stand under the page, on the screen.
        val tabs = activity.findViewById<View>(R.id.onboarding_tabs)
        assertTrue(tabs.isShown && tabs.top >= pager.bottom && activity.findViewById<View>(R.id.button_next).bottom <= (pager.parent as View).height)
        // The first page offers Next alone; the last, Previous and Done.
        assertEquals(listOf("Next"), listOf(R.id.button_previous, R.id.button_next, R.id.button_done).filter { activity.shown(it) }.map { activity.text(it) })
        repeat(4) { activity.findViewById<View>(R.id.button_next).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("Previous", "Done"), listOf(R.id.button_previous, R.id.button_next, R.id.button_done).filter { activity.shown(it) }.map { activity.text(it) })
    }

    /** On a date question: picks [day] December (or of [month]) 2026 and goes on. */
    private fun MiraVikIncomeActivity.pickDate(dateView: Int, day: Int, next: Int, month: Int = 12) {
        idleUntil("The date question was not shown") { shown(dateView) }
        findViewById<TextView>(dateView).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("The date was not taken") { text(dateView) == String.format("%02d/%02d/2026", day, month) }
        findViewById<Button>(next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MiraVikIncomeActivity.enterNumber(field: Int, value: String, next: Int) {
        idleUntil("The question was not shown") { shown(field) }
        findViewById<EditText>(field).setText(value)
        findViewById<Button>(next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses [label] on the shown option question and goes on. */
    private fun MiraVikIncomeActivity.pickOption(label: String) {
        fun option(): RadioButton? = findViewById<RadioGroup>(R.id.rei_option_list)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as RadioButton }.firstOrNull { it.text == label && it.isShown }
        }
        idleUntil("$label was not offered") { option() != null }
        option()!!.performClick()
        idleUntil("$label was not taken") { option()?.isChecked == true }
        findViewById<Button>(R.id.rei_option_list_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNotificationReporterFromTheDashboardTellsOfNewIncomeAndGetsAReceipt() {
        // The backend classes the customer as a notification reporter, with nothing due.
        val data = JSONObject(File("stubs/server/backend-data.json").readText())
        data.getJSONObject("customers").getJSONObject("GSK-1001").getJSONObject("ReiDashboard").apply {
            put("REPORTER_CLASSIFICATION", "NCR")
            getJSONObject("CURRENT_REPORTING_PERIOD").remove("DUE_DATE")
        }
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server.stop()
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try { server = BackendServer.start(0) } finally { System.clearProperty(BackendServer.DATA_PROPERTY) }

        val home = signedIn()
        tutorialToShow = PreferenceStore.getInstance().getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, true)
        PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, false)
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.NEW_REI))
        idleUntil("The reporting dashboard was not shown") {
            home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment")?.view != null
        }
        val dashboard = home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment") as ReiDashboardFragment
        val observables = ViewModelProvider(home)[ReiDashboardViewModel::class.java].viewObservables
        idleUntil("The dashboard did not read a notification reporter") { observables.notificationVisibility.value == View.VISIBLE }
        dashboard.requireView().findViewById<Button>(R.id.thirdButton).performClick()
        var started: Intent? = null
        idleUntil("The report was not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == MiraVikIncomeActivity::class.java.name
        }
        val activity = openReport(started!!)
        idleUntil("The income type was not asked") { activity.shown(R.id.cam_income_type_options) }
        activity.findViewById<Button>(R.id.cam_income_type_next).performClick()
        idleUntil("No income type was let through") { activity.text(R.id.cam_income_type_error) == "Tell us the type of income." }
        val options = activity.findViewById<RadioGroup>(R.id.cam_income_type_options)
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == "Employment income" }.performClick()
        idleUntil("The income type was not taken") {
            val again = activity.findViewById<RadioGroup>(R.id.cam_income_type_options)
            (0 until again.childCount).any { (again.getChildAt(it) as RadioButton).let { b -> b.text == "Employment income" && b.isChecked } }
        }
        activity.findViewById<Button>(R.id.cam_income_type_next).performClick()
        activity.pickOption("Part time")
        activity.pickDate(R.id.cam_activity_date_date, 8, R.id.cam_activity_date_next)
        activity.pickDate(R.id.cam_first_pay_date_date, 5, R.id.cam_first_pay_date_next)
        idleUntil("A pay before the activity was let through") {
            activity.text(R.id.cam_first_pay_date_date_error) == "You cannot be paid before the activity started."
        }
        activity.pickDate(R.id.cam_first_pay_date_date, 12, R.id.cam_first_pay_date_next)
        // paid fortnightly, the hours are a fortnight's
        activity.pickOption("Fortnightly")
        activity.enterNumber(R.id.tiet_pay_amount, "420", R.id.cam_notification_pay_amount_next)
        activity.enterNumber(R.id.cam_work_hours, "40", R.id.cam_notification_work_hours_next)
        idleUntil("The declaration was not shown") { activity.shown(R.id.rei_declaration_accept) }
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertEquals("Receipt: REI100001", activity.text(R.id.rei_receipt_id))
        val messages = activity.text(R.id.rei_receipt_messages)
        assertTrue(messages, messages.contains("Employment income (part time) from 2026-12-08: first paid 2026-12-12, paid fortnightly, 40 hours a fortnight")
            && messages.contains("Total gross pay: \$420.00"))
    }

    @Test
    fun theEmploymentDiaryFromTheMenuShowsItsMessageAndCloses() {
        val home = signedIn()
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.TIMESHEET))
        var started: Intent? = null
        idleUntil("The diary was not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == MiraVikIncomeActivity::class.java.name
        }
        val activity = openReport(started!!)

        idleUntil("The diary's message was not shown") { activity.shown(R.id.rei_diary_close) }
        assertEquals(activity.getString(R.string.rei_diary_heading), activity.text(R.id.rei_diary_header))
        assertTrue(activity.text(R.id.rei_diary_message).startsWith(activity.getString(R.string.rei_diary_message_1)))
        assertFalse(activity.supportActionBar!!.isShowing)
        activity.findViewById<Button>(R.id.rei_diary_close).performClick()
        idleUntil("Close did not leave the diary") { activity.isFinishing }
    }

    @Test
    fun hoursPayAndDateAreCheckedAndBackKeepsWhatWasEntered() {
        val activity = reportDirectly()
        activity.employerOnList("Acme Pty Ltd", "Not reported yet")
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Acme Pty Ltd")

        activity.enterHours("")
        idleUntil("An empty entry was let through") { activity.text(R.id.rei_hours_worked_error) == "Enter the hours you worked." }
        activity.enterHours("400")
        idleUntil("Too many hours were let through") {
            activity.text(R.id.rei_hours_worked_error) == "You cannot have worked more than 336 hours in the period."
        }
        activity.enterHours("0")
        idleUntil("No hours did not ask whether work stopped") { activity.shown(R.id.rei_stopped_work_options) }
        assertEquals(activity.getString(R.string.rei_stopped_work_select_label), activity.text(R.id.rei_stopped_work_label))
        activity.findViewById<Button>(R.id.rei_stopped_work_next).performClick()
        idleUntil("No answer was let through") {
            activity.text(R.id.rei_stopped_work_error) == "Tell us if you have stopped working for this employer."
        }
        activity.answerStoppedWork("No")
        activity.confirmHours("Acme Pty Ltd", "0 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Acme Pty Ltd")
        assertFalse(activity.shown(R.id.rei_pay_details_amount_error))

        activity.enterPay("80", 15)
        idleUntil("Pay without hours and a later date were let through") {
            activity.text(R.id.rei_pay_details_amount_error) == "You were paid for this period, so enter the hours you worked." &&
                activity.text(R.id.rei_pay_details_date_error) == "The date you were paid cannot be in the future."
        }

        activity.onBackPressed()
        idleUntil("Back did not return to the hours summary") { activity.shown(R.id.cam_myhours_next) }
        activity.onBackPressed()
        idleUntil("Back did not return to the question") { activity.shown(R.id.rei_stopped_work_options) }
        activity.onBackPressed()
        idleUntil("Back did not return to the hours") { activity.shown(R.id.tiet_hours_worked) }
        assertEquals("0", activity.findViewById<EditText>(R.id.tiet_hours_worked).text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun hoursEditedFromTheirSummaryAreAskedAgainAndADeletedEntryIsToBeReportedAgain() {
        val activity = reportDirectly()
        activity.employerOnList("Acme Pty Ltd", "Not reported yet")
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Acme Pty Ltd")
        activity.enterHours("5")
        idleUntil("The hours summary was not shown") { activity.text(R.id.cam_myhours_hours) == "5 hours" }
        activity.findViewById<Button>(R.id.cam_myhours_edit).performClick()
        idleUntil("Edit did not return to the hours") { activity.shown(R.id.tiet_hours_worked) }
        assertEquals("5", activity.findViewById<EditText>(R.id.tiet_hours_worked).text.toString())
        activity.enterHours("6")
        activity.confirmHours("Acme Pty Ltd", "6 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Acme Pty Ltd")
        activity.enterPay("120", 5)
        idleUntil("The pay summary was not shown") { activity.text(R.id.cam_mypay_amount) == "\$120.00" }
        activity.findViewById<Button>(R.id.cam_mypay_delete).performClick()
        activity.employerOnList("Acme Pty Ltd", "Not reported yet")
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Acme Pty Ltd")
        assertEquals("", activity.findViewById<EditText>(R.id.tiet_hours_worked).text.toString())
    }

    /** Reports the period straight to the stand-in backend, as another device would. */
    private fun reportElsewhere() {
        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-1001')").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write(("{\"START_DATE\":\"2026-12-01\",\"END_DATE\":\"2026-12-14\",\"EMPLOYERS\":[" +
                "{\"ID\":\"E1\",\"HOURS\":\"5\",\"GROSS_PAY\":\"100\",\"PAID_DATE\":\"2026-12-05\"}," +
                "{\"ID\":\"E2\",\"HOURS\":\"0\",\"GROSS_PAY\":\"0\",\"PAID_DATE\":\"2026-12-05\"}]}").toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aReportTheBackendRefusesKeepsTheDeclarationAndSaysWhy() {
        val activity = reportDirectly()
        activity.reportEmployer("Acme Pty Ltd", "3", "60", 3, "\$60.00")
        activity.reportEmployer("Harbour Cafe", "0", "0", 3, "\$0.00")
        activity.toDeclaration()

        reportElsewhere()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("No dialog said why") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("This period has already been reported.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_message).text.toString())
        assertTrue(activity.shown(R.id.rei_declaration_accept))
    }

    @Test
    fun anEmployerTheCustomerStoppedWorkingForIsReportedAsSuchAndNotAskedForAgain() {
        val activity = reportDirectly()
        activity.reportEmployer("Acme Pty Ltd", "4", "90", 4, "\$90.00")
        activity.employerOnList("Harbour Cafe", "Not reported yet")
        activity.enterHours("0")
        activity.answerStoppedWork("Yes")
        idleUntil("Received-all-pay was not asked") { activity.text(R.id.rei_option_list_label) == activity.getString(R.string.rei_received_all_pay_title) }
        activity.choose(R.id.rei_option_list, "Yes", R.id.rei_option_list_next)
        activity.confirmHours("Harbour Cafe", "0 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Harbour Cafe")
        activity.enterPay("0", 4)
        activity.confirmPay("Harbour Cafe", "\$0.00", "4 December 2026")
        activity.employerOnList("Harbour Cafe", "Reported", open = false)
        activity.toDeclaration()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertTrue(activity.text(R.id.rei_receipt_messages).contains("Harbour Cafe: 0 hours, \$0.00 gross pay, stopped working"))

        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-1001')").openConnection() as HttpURLConnection
        val employers = connection.inputStream.bufferedReader().readText()
        assertTrue(employers, employers.contains("Acme Pty Ltd") && !employers.contains("Harbour Cafe"))
    }

    @Test
    fun anEmployerAddedFromTheListIsReportedWithTheOthersAndKeptByTheBackend() {
        val activity = reportDirectly()
        activity.employerOnList("Acme Pty Ltd", "Not reported yet", open = false)
        assertEquals("Add employer", activity.text(R.id.cam_select_employer_add))
        activity.findViewById<Button>(R.id.cam_select_employer_add).performClick()
        idleUntil("The name was not asked") { activity.supportActionBar!!.title == "What is the name of your employer?" }
        // The name is required, an ABN has 11 digits, the start date is not in the future.
        activity.enterNumber(R.id.textFieldId, "", R.id.cam_employer_name_next)
        idleUntil("No name was let through") { activity.text(R.id.cam_employer_name_error) == "Enter the name of your employer." }
        activity.enterNumber(R.id.textFieldId, "Bay Books", R.id.cam_employer_name_next)
        activity.enterNumber(R.id.tiet_employer_abn, "1234567890", R.id.cam_add_employer_abn_next)
        idleUntil("A short ABN was let through") { activity.text(R.id.cam_add_employer_abn_abn_error) == "An ABN has 11 digits." }
        activity.enterNumber(R.id.tiet_employer_abn, "12345678901", R.id.cam_add_employer_abn_next)
        idleUntil("The start date was not asked for the employer") { activity.supportActionBar!!.title == "Bay Books" }
        activity.pickDate(R.id.rei_dates_date_1, 20, R.id.rei_dates_next)
        idleUntil("A start date in the future was let through") {
            activity.text(R.id.rei_dates_error_1) == "The date you started cannot be in the future."
        }
        activity.pickDate(R.id.rei_dates_date_1, 2, R.id.rei_dates_next)
        activity.employerOnList("Bay Books", "Not reported yet", open = false)

        // Manage employers lists each with its ABN; the new one is opened from there.
        activity.findViewById<Button>(R.id.cam_select_employer_manage).performClick()
        fun tiles() = activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } ?: emptyList()
        idleUntil("The employers were not managed") { tiles().any { texts(it).containsAll(listOf("Bay Books", "ABN 12345678901")) } }
        assertTrue(tiles().any { texts(it).containsAll(listOf("Acme Pty Ltd", "ABN 51824753556")) })
        tiles().first { texts(it).contains("Bay Books") }.performClick()
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Bay Books")
        // No hours for an employer added now raises the started-work roadblock; it needs an answer.
        activity.enterHours("0")
        idleUntil("The started-work question was not shown") { activity.text(R.id.rei_started_work_label) == "Have you started work with Bay Books?" }
        activity.findViewById<Button>(R.id.rei_started_work_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.rei_started_work_error) == "Tell us if you have started work with this employer." }
        // Not started: will the customer be starting there (an answer required; yes tells what to do)?
        activity.choose(R.id.rei_started_work_options, "No", R.id.rei_started_work_next)
        idleUntil("Will-you-start was not asked") { activity.shown(R.id.rei_will_you_start_options) }
        activity.findViewById<Button>(R.id.rei_will_you_start_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.rei_will_you_start_error) == "Tell us if you will be starting work with this employer." }
        activity.findViewById<RadioGroup>(R.id.rei_will_you_start_options).getChildAt(0).performClick()
        idleUntil("Yes did not tell what to do") { activity.text(R.id.rei_will_you_start_message) == activity.getString(R.string.rei_will_you_start_info) }
        // Back, started: the hours worked since are asked (more than none).
        activity.onBackPressed()
        activity.choose(R.id.rei_started_work_options, "Yes", R.id.rei_started_work_next)
        activity.enterHours("0")
        idleUntil("No hours were let through") { activity.text(R.id.rei_hours_worked_error) == "You have started work, so enter the hours you worked." }
        activity.enterHours("8")
        activity.confirmHours("Bay Books", "8 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Bay Books")
        activity.enterPay("200", 9)
        activity.confirmPay("Bay Books", "\$200.00", "9 December 2026")
        activity.reportEmployer("Acme Pty Ltd", "3", "60", 3, "\$60.00")
        activity.reportEmployer("Harbour Cafe", "2", "40", 3, "\$40.00")
        activity.toDeclaration()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertTrue(activity.text(R.id.rei_receipt_messages).contains("Bay Books: 8 hours, \$200.00 gross pay"))

        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-1001')").openConnection() as HttpURLConnection
        val employers = connection.inputStream.bufferedReader().readText()
        assertTrue(employers, employers.contains("Bay Books") && employers.contains("12345678901") && employers.contains("2026-12-02"))
    }

    /** Picks [label] in the option group [group] and goes on with [next] (0: stays). */
    private fun MiraVikIncomeActivity.choose(group: Int, label: String, next: Int) {
        fun option(): RadioButton? = findViewById<RadioGroup>(group)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as RadioButton }.firstOrNull { it.text == label && it.isShown }
        }
        idleUntil("$label was not offered") { option() != null }
        option()!!.performClick()
        idleUntil("$label was not taken") { option()?.isChecked == true }
        if (next != 0) findViewById<Button>(next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun payrollReportedEmployersAreConfirmedOrMatchedAndReportedWithTheOthers() {
        // Two employers report this customer's pay through payroll and are not confirmed yet.
        val activity = reportDirectly("GSK-8001", "800100100A")

        idleUntil("The payroll employers were not shown") { activity.text(R.id.stp_confirm_summary_employers).contains("ACME PTY LTD") }
        activity.findViewById<Button>(R.id.stp_confirm_summary_next).performClick()
        idleUntil("The first was not asked") { activity.text(R.id.stp_confirm_employer_name).contains("Northside Logistics") }
        assertTrue(activity.text(R.id.stp_confirm_employer_alt_names).contains("Northside Freight"))
        activity.findViewById<Button>(R.id.stp_confirm_employer_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.stp_confirm_employer_error) == "Tell us if you work for this employer." }
        activity.choose(R.id.stp_confirm_employer_options, "Yes", R.id.stp_confirm_employer_next)
        activity.pickDate(R.id.stp_start_date_value, 20, R.id.stp_start_date_next)
        idleUntil("A start date in the future was let through") {
            activity.text(R.id.stp_start_date_error) == "The date you started cannot be in the future."
        }
        activity.pickDate(R.id.stp_start_date_value, 1, R.id.stp_start_date_next)
        // The second is the customer's Acme Pty Ltd under another name.
        idleUntil("The second was not asked") { activity.text(R.id.stp_confirm_employer_name).contains("ACME PTY LTD") }
        activity.choose(R.id.stp_confirm_employer_options, "No", R.id.stp_confirm_employer_next)
        activity.choose(R.id.stp_match_employer_options, "Acme Pty Ltd", R.id.stp_match_employer_next)

        activity.reportEmployer("Northside Logistics", "10", "250", 8, "\$250.00")
        activity.reportEmployer("Acme Pty Ltd", "3", "60", 3, "\$60.00")
        activity.reportEmployer("Harbour Cafe", "2", "40", 3, "\$40.00")
        activity.toDeclaration()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertTrue(activity.text(R.id.rei_receipt_messages).contains("Northside Logistics: 10 hours, \$250.00 gross pay"))
        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-8001')").openConnection() as HttpURLConnection
        val employers = connection.inputStream.bufferedReader().readText()
        assertTrue(employers, employers.contains("Northside Logistics") && !employers.contains("ACME PTY LTD"))
    }

    @Test
    fun theRoadblocksTheReportRaisesAreAnsweredAndSentWithIt() {
        // Payroll says Riverside Cafe's employment ended; the customer has mutual obligation
        // requirements for the period and is away from work.
        val activity = reportDirectly("GSK-8002", "800200200B")
        idleUntil("The ended employment was not asked about") {
            activity.text(R.id.cam_ceased_employment_label) == "Have you stopped working for Riverside Cafe?"
        }
        activity.findViewById<Button>(R.id.cam_ceased_employment_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.cam_ceased_employment_error) == "Tell us if you have stopped working for this employer." }
        activity.choose(R.id.cam_ceased_employment_options, "Yes", R.id.cam_ceased_employment_next)
        idleUntil("Received-all-pay was not asked") { activity.text(R.id.rei_option_list_label) == activity.getString(R.string.rei_received_all_pay_title) }
        activity.choose(R.id.rei_option_list, "No", R.id.rei_option_list_next)
        activity.reportEmployer("Coastal Builders", "10", "300", 5, "\$300.00")
        activity.reportEmployer("Riverside Cafe", "4", "80", 3, "\$80.00")

        // Requirements not met: a valid reason is asked (sick tells of a certificate); then the return to work.
        activity.findViewById<Button>(R.id.cam_select_employer_next).performClick()
        idleUntil("The requirements were not shown") { activity.text(R.id.rei_mutual_obligations_message).contains("apply for 10 jobs") }
        activity.choose(R.id.rei_mutual_obligations, "No", R.id.rei_mutual_obligations_next)
        activity.choose(R.id.rei_excuse, "Yes, I was sick", 0)
        idleUntil("Sick did not tell of a certificate") { activity.text(R.id.rei_excuse_message) == activity.getString(R.string.rei_excuse_sick_message) }
        activity.findViewById<Button>(R.id.rei_excuse_next).performClick()
        idleUntil("The return to work was not asked") { activity.text(R.id.rei_return_to_work_title) == activity.getString(R.string.rei_return_to_work_title) }
        activity.choose(R.id.rei_return_to_work_options, "Yes", R.id.rei_return_to_work_next)
        idleUntil("The declaration was not shown") { activity.shown(R.id.rei_declaration_accept) }
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }

        val report = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-8002')").openConnection().getInputStream().bufferedReader().readText()
        assertTrue(report, !report.contains("Riverside Cafe") && !report.contains("RETURN_TO"))
        val previous = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-8002')/PreviousReports").openConnection().getInputStream().bufferedReader().readText()
        val sent = JSONObject(JSONObject(previous).getJSONObject("d").getString("result")).getJSONObject("DATA").getJSONArray("REPORTS").getJSONObject(0)
        assertEquals(listOf("false", "SICK", "true"), listOf("MUTUAL_OBLIGATIONS_MET", "EXCUSE", "RETURNED_TO_WORK_STUDY").map { sent.getString(it) })
        assertEquals("false", sent.getJSONArray("EMPLOYERS").getJSONObject(1).getString("RECEIVED_ALL_PAY"))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun previousReportsAreListedUnderTheirHeading() {
        reportElsewhere()
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", RemoteConfig("[]"))
        val activity = openReport(MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false, toPreviousReports = true))
        fun list() = activity.findViewById<RecyclerView>(R.id.rei_recycler_view)
        idleUntil("The report sent was not listed") { list()?.let { texts(it).contains("1 December - 14 December 2026") } == true }
        assertEquals(activity.getString(R.string.rei_previous_reports_title), texts(list()).first())
    }

    @Test
    fun previousReportsFromTheDashboardListTheReportsSentAndShowOne() {
        reportElsewhere()
        val home = signedIn()
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.NEW_REI))
        idleUntil("The reporting dashboard was not shown") {
            home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment")?.view != null
        }
        val dashboard = home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment") as ReiDashboardFragment
        dashboard.requireView().findViewById<Button>(R.id.firstButton).performClick()
        var started: Intent? = null
        idleUntil("Previous reports were not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == MiraVikIncomeActivity::class.java.name
        }
        val activity = openReport(started!!)
        assertEquals(activity.getString(R.string.rei_previous_reports_title), activity.supportActionBar!!.title)

        fun list() = activity.findViewById<RecyclerView>(R.id.rei_recycler_view)
        idleUntil("The report sent was not listed") { list()?.let { texts(it).contains("1 December - 14 December 2026") } == true }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains("1 December - 14 December 2026") }
        row.performClick()
        idleUntil("The report's details were not shown") { list()?.let { texts(it).contains("\$100.00") } == true }
        assertTrue(texts(list()).containsAll(listOf("1 - 14 December 2026", "5", "Hours")))

        activity.onBackPressed()
        idleUntil("Back did not return to the list") { list()?.let { texts(it).contains("1 December - 14 December 2026") } == true }
        activity.onBackPressed()
        idleUntil("Back did not leave") { activity.isFinishing }
    }

    @Test
    fun fullTimeWorkThePayPeriodAndBackPayAreAskedWhereTheyApplyAndSentWithTheReport() {
        // The stand-in's customer GSK-2301 works for Riverside Clinic, which pays monthly.
        val activity = reportDirectly("GSK-2301", "444555666D")
        activity.employerOnList("Riverside Clinic", "Not reported yet")
        activity.awaitEmployer(R.id.rei_hours_worked_employer, "Riverside Clinic")
        // A full-time fortnight's hours: is the work full time now, and since when (not in the future).
        activity.enterHours("80")
        activity.choose(R.id.rei_option_list, "Yes", R.id.rei_option_list_next)
        activity.pickDate(R.id.rei_dates_date_1, 20, R.id.rei_dates_next)
        idleUntil("A full-time start in the future was let through") {
            activity.text(R.id.rei_dates_error_1) == "The date you started working full time cannot be in the future."
        }
        activity.pickDate(R.id.rei_dates_date_1, 7, R.id.rei_dates_next)
        activity.confirmHours("Riverside Clinic", "80 hours")
        activity.awaitEmployer(R.id.rei_pay_details_employer, "Riverside Clinic")
        activity.enterPay("3000", 10)
        // Paid monthly: the pay's period, ending by the day paid.
        activity.choose(R.id.cam_pay_period_options, "Another period", R.id.cam_pay_period_next)
        activity.pickDate(R.id.rei_dates_date_1, 1, R.id.rei_dates_next)
        activity.pickDate(R.id.rei_dates_date_2, 12, R.id.rei_dates_next)
        idleUntil("A period ending after the pay was let through") {
            activity.text(R.id.rei_dates_error_2) == "The pay period cannot end after the day you were paid."
        }
        activity.pickDate(R.id.rei_dates_date_2, 9, R.id.rei_dates_next)
        // Back pay: not more than the pay, for work before this period.
        activity.choose(R.id.rei_back_pay, "Yes", R.id.rei_back_pay_next)
        idleUntil("The back pay was not asked") { activity.shown(R.id.tiet_amount_paid) }
        activity.findViewById<EditText>(R.id.tiet_amount_paid).setText("3500")
        activity.pickDate(R.id.cam_back_pay_edit_start, 3, R.id.cam_back_pay_edit_next, month = 11)
        activity.pickDate(R.id.cam_back_pay_edit_end, 2, R.id.cam_back_pay_edit_next)
        idleUntil("Back pay over the pay and into this period was let through") {
            activity.text(R.id.cam_back_pay_edit_amount_error) == "Your back pay cannot be more than your gross pay." &&
                activity.text(R.id.cam_back_pay_edit_end_error) == "Back pay is for work before this reporting period."
        }
        activity.findViewById<EditText>(R.id.tiet_amount_paid).setText("400")
        activity.pickDate(R.id.cam_back_pay_edit_end, 16, R.id.cam_back_pay_edit_next, month = 11)
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun rows() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } } ?: emptyList()
        idleUntil("The back pay was not listed") { rows().any { texts(it) == listOf("\$400.00", "3 - 16 November 2026") } }
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        fun next() = rows().flatMap { buttons(it) }.firstOrNull { it.text == activity.getString(R.string.next) }
        fun tapNext() {
            list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
            idleUntil("Next was not shown") { next() != null }
            next()!!.performClick()
        }
        tapNext()
        activity.confirmPay("Riverside Clinic", "\$3,000.00", "10 December 2026")
        // Income reported before for the period: not that amount; the adjustment is the difference.
        idleUntil("The income reported before was not shown") {
            activity.text(R.id.cam_previously_reported_message).contains("you reported \$2,600.00 from Riverside Clinic")
        }
        activity.choose(R.id.cam_previously_reported_options, "No", R.id.cam_previously_reported_next)
        activity.enterNumber(R.id.tiet_hours_worked, "2500", R.id.cam_reported_amount_next)
        idleUntil("The adjustment was not shown") { rows().any { texts(it).contains("Adjusted amount \$500.00") } }
        tapNext()
        activity.employerOnList("Riverside Clinic", "Reported", open = false)
        activity.toDeclaration()
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }

        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-2301')/PreviousReports").openConnection() as HttpURLConnection
        val sent = connection.inputStream.bufferedReader().readText()
        assertTrue(sent, listOf("FULL_TIME_START_DATE", "2026-12-07", "PAY_PERIOD_END", "2026-12-09", "BACK_PAYS", "400", "2026-11-16", "REPORTED_AMOUNT", "500.00").all { sent.contains(it) })
    }

    @Test
    fun aCustomerPaidJobKeeperSaysWhichEmployerPaidIt() {
        // The stand-in's customer GSK-2302 is paid JobKeeper; one employer reports its pay through payroll.
        val activity = reportDirectly("GSK-2302", "555666777E")
        idleUntil("The payroll employer was not shown") { activity.text(R.id.stp_confirm_summary_employers).contains("Dockside Freight") }
        activity.findViewById<Button>(R.id.stp_confirm_summary_next).performClick()
        activity.choose(R.id.stp_confirm_employer_options, "Yes", R.id.stp_confirm_employer_next)
        activity.pickDate(R.id.stp_start_date_value, 1, R.id.stp_start_date_next)
        idleUntil("JobKeeper was not asked of the payroll employer") { activity.shown(R.id.rei_option_list) }
        activity.choose(R.id.rei_option_list, "No", R.id.rei_option_list_next)
        // An employer added: asked too (an answer required).
        activity.employerOnList("Dockside Freight", "Not reported yet", open = false)
        activity.findViewById<Button>(R.id.cam_select_employer_add).performClick()
        activity.enterNumber(R.id.textFieldId, "Bay Books", R.id.cam_employer_name_next)
        activity.enterNumber(R.id.tiet_employer_abn, "", R.id.cam_add_employer_abn_next)
        activity.pickDate(R.id.rei_dates_date_1, 2, R.id.rei_dates_next)
        idleUntil("JobKeeper was not asked of the added employer") { activity.shown(R.id.cam_add_employer_jobkeeper_options) }
        activity.findViewById<Button>(R.id.cam_add_employer_jobkeeper_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.cam_add_employer_jobkeeper_error) == "Tell us if this employer paid you JobKeeper." }
        activity.choose(R.id.cam_add_employer_jobkeeper_options, "No", R.id.cam_add_employer_jobkeeper_next)
        activity.reportEmployer("Dockside Freight", "10", "250", 8, "\$250.00")
        activity.reportEmployer("Bay Books", "5", "100", 9, "\$100.00")
        // Neither said yes: which paid JobKeeper, before the declaration.
        activity.findViewById<Button>(R.id.cam_select_employer_next).performClick()
        activity.choose(R.id.rei_select_jobkeeper, "Dockside Freight", R.id.rei_select_jobkeeper_save)
        idleUntil("The declaration was not shown") { activity.shown(R.id.rei_declaration_accept) }
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        val connection = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-2302')/PreviousReports").openConnection() as HttpURLConnection
        val sent = connection.inputStream.bufferedReader().readText()
        assertTrue(sent, Regex("Dockside Freight.{0,200}JOBKEEPER[^,]{0,10}true").containsMatchIn(sent) && Regex("Bay Books.{0,200}JOBKEEPER[^,]{0,10}false").containsMatchIn(sent))
    }

    /** Taps the option [label] of [group] (an activity on the list: it opens, so it is not left checked). */
    private fun MiraVikIncomeActivity.tap(group: Int, label: String) {
        fun option() = findViewById<RadioGroup>(group)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.firstOrNull { it.text == label } }
        idleUntil("$label was not listed") { option() != null }
        option()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On a carer's week: work hours and minutes, travel hours and minutes (each handed over), then [next]. */
    private fun MiraVikIncomeActivity.enterWeek(next: Int, vararg times: String) {
        idleUntil("The week was not shown") { shown(next) }
        listOf(R.id.cam_work_hours, R.id.cam_work_minutes, R.id.cam_travel_hours, R.id.cam_travel_minutes).zip(times).forEach { (id, time) ->
            findViewById<EditText>(id).apply { setText(time); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        findViewById<Button>(next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCarerReportsTheWeeksOfEachActivityAndIsAskedAboutRespite() {
        // The stand-in's customer GSK-2303 is a carer with one activity, paid work.
        val activity = reportDirectly("GSK-2303", "666777888F")
        activity.tap(R.id.cam_select_activity_options, "Hillside Garden Nursery")
        activity.enterWeek(R.id.cam_week_1_next)
        idleUntil("No hours were let through") { activity.text(R.id.cam_week_1_work_hours_error) == "Enter your hours of work, 0 if none." }
        activity.enterWeek(R.id.cam_week_1_next, "10", "15", "2", "15")
        activity.enterWeek(R.id.cam_week_2_next, "38", "", "2")
        idleUntil("The activity's summary was not shown") {
            activity.text(R.id.cam_my_activities_activity) == "Hillside Garden Nursery" && activity.text(R.id.cam_my_activities_week2_start) == "12 hours 30 minutes"
        }
        activity.findViewById<Button>(R.id.cam_my_activities_next).performClick()
        // An activity added: its type (required) and name, then reported with the other.
        idleUntil("The list was not shown again") { activity.shown(R.id.cam_select_activity_add) }
        activity.findViewById<Button>(R.id.cam_select_activity_add).performClick()
        idleUntil("The activity types were not offered") { activity.shown(R.id.cam_add_activity_next) }
        activity.findViewById<Button>(R.id.cam_add_activity_next).performClick()
        idleUntil("No type was let through") { activity.text(R.id.cam_add_activity_error) == "Choose the type of activity." }
        activity.choose(R.id.cam_add_activity_options, "Volunteer work", R.id.cam_add_activity_next)
        activity.enterNumber(R.id.textFieldId, "Riverbank Landcare", R.id.cam_employer_name_next)
        idleUntil("The added activity was not listed") { activity.shown(R.id.cam_select_activity_next) }
        activity.findViewById<Button>(R.id.cam_select_activity_next).performClick()
        idleUntil("An activity not reported was let through") { activity.text(R.id.cam_select_activity_error) == "Report your hours for each of your activities." }
        activity.tap(R.id.cam_select_activity_options, "Riverbank Landcare")
        activity.enterWeek(R.id.cam_week_1_next, "0")
        activity.enterWeek(R.id.cam_week_2_next, "0")
        idleUntil("The added activity's summary was not shown") { activity.text(R.id.cam_my_activities_activity) == "Riverbank Landcare" }
        activity.findViewById<Button>(R.id.cam_my_activities_next).performClick()
        idleUntil("The list was not shown again") { activity.shown(R.id.cam_select_activity_next) }
        activity.findViewById<Button>(R.id.cam_select_activity_next).performClick()
        // 52 hours 30 minutes in the fortnight: over 50, respite care is asked about (an answer required).
        idleUntil("Respite was not asked") { activity.shown(R.id.cam_respite_next) }
        activity.findViewById<Button>(R.id.cam_respite_next).performClick()
        idleUntil("No answer was let through") { activity.text(R.id.cam_respite_error) == "Tell us if the person you care for was in respite care." }
        activity.choose(R.id.cam_respite_options, "Yes", R.id.cam_respite_next)
        idleUntil("The declaration was not shown") { activity.shown(R.id.rei_declaration_accept) }
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertTrue(activity.text(R.id.rei_receipt_messages).contains("Hillside Garden Nursery: 52 hours 30 minutes"))
        val sent = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-2303')/PreviousReports").openConnection().getInputStream().bufferedReader().readText()
        assertTrue(sent, listOf("RESPITE", "TRAVEL_MINUTES", "Riverbank Landcare", "Volunteer work").all { sent.contains(it) })
        val next = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet(GSK='GSK-2303')").openConnection().getInputStream().bufferedReader().readText()
        assertTrue(next, next.contains("Riverbank Landcare"))
    }

    @Test
    fun aCarerNotificationReporterGivesTheFirstWeeksWorkAndTravelTime() {
        // The stand-in's customer GSK-2304 is a carer classed as a notification reporter, nothing due.
        val activity = reportDirectly("GSK-2304", "777888999G")
        activity.choose(R.id.cam_income_type_options, "Employment income", R.id.cam_income_type_next)
        activity.pickOption("Part time")
        activity.pickDate(R.id.cam_activity_date_date, 8, R.id.cam_activity_date_next)
        activity.pickDate(R.id.cam_first_pay_date_date, 12, R.id.cam_first_pay_date_next)
        activity.pickOption("Fortnightly")
        activity.enterNumber(R.id.tiet_pay_amount, "420", R.id.cam_notification_pay_amount_next)
        activity.enterWeek(R.id.cam_weekly_hours_next)
        idleUntil("No hours were let through") { activity.text(R.id.cam_weekly_hours_work_hours_error) == "Enter your hours of work, 0 if none." }
        activity.enterWeek(R.id.cam_weekly_hours_next, "20", "30", "1", "30")
        idleUntil("The declaration was not shown") { activity.shown(R.id.rei_declaration_accept) }
        activity.findViewById<Button>(R.id.rei_declaration_accept).performClick()
        idleUntil("The receipt was not shown") { activity.text(R.id.rei_receipt_id).isNotEmpty() }
        assertTrue(activity.text(R.id.rei_receipt_messages), activity.text(R.id.rei_receipt_messages).contains("paid fortnightly, 22 hours a week"))
    }

    @Test
    fun aPeriodAlreadyReportedIsNotReportedAgain() {
        reportElsewhere()

        val activity = reportDirectly()
        idleUntil("The report did not refuse the period") { activity.shown(R.id.rei_ineligible_exit) }
        assertTrue(activity.text(R.id.rei_ineligible_message).contains("You have already reported your income for this period."))
        activity.findViewById<Button>(R.id.rei_ineligible_exit).performClick()
        idleUntil("Exit did not leave the report") { activity.isFinishing }
    }
}
