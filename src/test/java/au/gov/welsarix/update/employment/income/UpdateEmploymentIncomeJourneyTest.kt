package au.gov.welsarix.update.employment.income

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.update.employment.income.fragments.CaringTimeFragment
import au.gov.welsarix.update.employment.income.fragments.DashboardFragment
import au.gov.welsarix.update.employment.income.fragments.DeclarationFragment
import au.gov.welsarix.update.employment.income.fragments.EarningsFragment
import au.gov.welsarix.update.employment.income.fragments.EmployerDetailFragment
import au.gov.welsarix.update.employment.income.fragments.EmployerNameFragment
import au.gov.welsarix.update.employment.income.fragments.HoursWorkedFragment
import au.gov.welsarix.update.employment.income.fragments.InfoFragment
import au.gov.welsarix.update.employment.income.fragments.PreambleFragment
import au.gov.welsarix.update.employment.income.fragments.ReceiptFragment
import au.gov.welsarix.update.employment.income.fragments.ReviewFragment
import au.gov.welsarix.update.employment.income.fragments.SelectOptionFragment
import au.gov.welsarix.update.employment.income.fragments.StartDateFragment
import au.gov.welsarix.update.employment.income.fragments.WorkHoursFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Update employment income from the signed-in landing page's menu service (SAPUEI) on its script
 * against the stand-in backend: an employer's earnings and hours updated, or an employer added, then
 * review, declaration and the receipt, each on the screen the activity shows for the script's state
 * (with the screens' own texts from the backend); a carer with a job plan is asked the questions
 * those lead to.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateEmploymentIncomeJourneyTest {

    private var server: BackendServer = BackendServer.start(0)
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<UpdateEmploymentIncomeActivity>? = null

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(20)
        }
    }

    /** The stand-in backend again, with the customer's update employment income record changed. */
    private fun withEmployment(change: (JsonObject) -> Unit) {
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        change(data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonObject("UeiEmployment"))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    private fun openFromTheMenu(): UpdateEmploymentIncomeActivity {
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

        val service = ServicesEnum.findByIdentName("SAPUEI")
        activity.lifecycleScope.launch {
            activity.portalMenuHandler.setCurrentService(PortalService(baseUrl, service))
            activity.portalMenuHandler.handleMenuPortletItemActivated()
        }
        var started: Intent? = null
        idleUntil("Update employment income was not started") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == UpdateEmploymentIncomeActivity::class.java.name
        }
        controller.pause().stop()
        val host = Robolectric.buildActivity(UpdateEmploymentIncomeActivity::class.java, started).also { flow = it }
        host.get().setTheme(R.style.AppTheme)
        return host.setup().get()
    }

    private inline fun <reified T : Fragment> UpdateEmploymentIncomeActivity.screen(): T {
        idleUntil("${T::class.simpleName} was not shown") {
            supportFragmentManager.findFragmentById(R.id.update_income_content) is T
        }
        return supportFragmentManager.findFragmentById(R.id.update_income_content) as T
    }

    /** The shown view of the current screen whose text is [text] (or [matches]). */
    private fun UpdateEmploymentIncomeActivity.shown(
        text: String, matches: (CharSequence) -> Boolean = { it.toString() == text }
    ): TextView {
        fun View.find(): TextView? = when {
            !isShown -> null
            this is TextView && matches(this.text) -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
            else -> null
        }
        var found: TextView? = null
        idleUntil("\"$text\" was not shown") {
            found = supportFragmentManager.findFragmentById(R.id.update_income_content)?.view?.find()
            found != null
        }
        return found!!
    }

    private fun UpdateEmploymentIncomeActivity.tap(label: String) {
        shown(label).performClick()
    }

    private fun UpdateEmploymentIncomeActivity.type(field: Int, text: String) {
        findViewById<EditText>(field).setText(text)
    }

    @Test
    fun anEmployersEarningsAreUpdatedFromTheMenuAndGetAReceipt() {
        withEmployment { it.addProperty("STATEMENT_REPORTER", "true") }
        val flow = openFromTheMenu()
        flow.screen<PreambleFragment>()
        flow.shown("the preamble's own text") { it.startsWith("Use this service to tell us about changes") }
        flow.tap("Next")
        flow.screen<DashboardFragment>()
        val employers = flow.findViewById<RecyclerView>(R.id.update_income_dashboard_employers)
        // the list's tiles are laid out on the next frame
        idleUntil("The employers were not listed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            employers.childCount == 1
        }
        employers.getChildAt(0).performClick()

        flow.screen<EmployerDetailFragment>()
        flow.tap("Update earnings")
        val earnings = flow.screen<EarningsFragment>().viewObservable
        idleUntil("The frequencies") { earnings.frequencyInput.values.size == 3 }
        flow.type(R.id.update_income_fragment_earnings_amount, "900")
        flow.tap(earnings.frequencyInput.values[1])
        flow.tap("Next")
        flow.screen<HoursWorkedFragment>()
        flow.shown("the hours field") { it.startsWith("Hours worked each fortnight") }
        flow.type(R.id.update_income_fragment_hours_worked, "38")
        flow.tap("Next")

        flow.screen<DashboardFragment>()
        flow.tap("Next")
        flow.screen<ReviewFragment>()
        // the review's rows stack under its heading, each the screen's width
        idleUntil("The new earnings were not laid out") { flow.shown("the new earnings") { it.startsWith("\$900.00") }.width > 0 }
        flow.tap("Submit")
        flow.screen<DeclarationFragment>()
        flow.tap("I accept")
        flow.screen<ReceiptFragment>()
        flow.shown("the receipt number") { it.contains("UEI") }
        flow.shown("Your next report is due on 28 December 2026.")
        flow.tap("Finish")
        assertTrue(flow.isFinishing)
    }

    @Test
    fun anEmployerIsAddedOnItsScreensFromTheMenuAndGetsAReceipt() {
        val flow = openFromTheMenu()
        flow.screen<PreambleFragment>()
        flow.tap("Next")
        flow.screen<DashboardFragment>()
        flow.tap("Add employer")
        flow.screen<PreambleFragment>()
        flow.tap("Next")
        flow.screen<SelectOptionFragment>()
        flow.tap("You")
        flow.tap("Next")
        flow.screen<EmployerNameFragment>()
        flow.shown("the name screen's own text") { it == "Give the name shown on your payslip." }
        flow.type(R.id.update_income_fragment_name, "Bright Cafe")
        flow.tap("Next")
        flow.screen<SelectOptionFragment>()
        flow.tap("Work with earnings that vary")
        flow.tap("Next")
        flow.shown("Tell us when you expect this work to happen.")
        flow.tap("Regular shifts each fortnight")
        flow.tap("Next")
        val earnings = flow.screen<EarningsFragment>().viewObservable
        idleUntil("The frequencies") { earnings.frequencyInput.values.size == 3 }
        flow.shown("the earnings question") { it.startsWith("On average, how much do you earn from Bright Cafe") }
        flow.type(R.id.update_income_fragment_earnings_amount, "420.50")
        flow.tap("Weekly")
        flow.tap("Next")
        flow.screen<HoursWorkedFragment>()
        flow.type(R.id.update_income_fragment_hours_worked, "20")
        flow.tap("Next")
        flow.screen<StartDateFragment>()
        // the date field follows its label
        val date = flow.shown("Date you started work").let { label ->
            (label.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(label) + 1) as EditText }
        }
        date.setText("01/12/2026")
        date.onEditorAction(EditorInfo.IME_ACTION_DONE)
        flow.tap("Next")

        flow.screen<DashboardFragment>()
        flow.tap("Next")
        flow.screen<ReviewFragment>()
        flow.shown("the new employer") { it == "Bright Cafe" }
        flow.tap("Submit")
        flow.screen<DeclarationFragment>()
        flow.tap("I accept")
        flow.screen<ReceiptFragment>()
        flow.shown("Update successful")
        flow.shown("the receipt number") { it.contains("UEI") }
        flow.tap("Finish")
        assertTrue(flow.isFinishing)
    }

    /** Adds an employer for the customer up to the job plan question. */
    private fun UpdateEmploymentIncomeActivity.addUpToTheJobPlan() {
        tap("Add employer")
        screen<PreambleFragment>()
        tap("Next")
        tap("You")
        tap("Next")
        screen<EmployerNameFragment>()
        type(R.id.update_income_fragment_name, "Bright Cafe")
        tap("Next")
        tap("Work with earnings that vary")
        tap("Next")
        shown("Is this work part of your job plan?")
    }

    @Test
    fun aCarerWithAJobPlanIsAskedAboutThePlanWhenTheWorkHappensAndCaringAtWork() {
        withEmployment { it.addProperty("JOB_PLAN", "true"); it.addProperty("CARER", "true") }
        val flow = openFromTheMenu()
        flow.screen<PreambleFragment>()
        flow.tap("Next")
        flow.screen<DashboardFragment>()

        // Work outside the job plan can't be added here: its message goes back to the dashboard.
        flow.addUpToTheJobPlan()
        flow.tap("No")
        flow.tap("Next")
        flow.screen<InfoFragment>()
        flow.shown("the job plan message") { it.startsWith("Work that isn't part of your job plan") }
        flow.tap("Close")
        flow.screen<DashboardFragment>()

        flow.addUpToTheJobPlan()
        flow.tap("Yes")
        flow.tap("Next")
        flow.tap("Irregular or casual shifts")
        flow.tap("Next")
        val earnings = flow.screen<EarningsFragment>().viewObservable
        idleUntil("The frequencies") { earnings.frequencyInput.values.size == 3 }
        flow.type(R.id.update_income_fragment_earnings_amount, "420.50")
        flow.tap("Weekly")
        flow.tap("Next")
        flow.shown("the carer preamble") { it.startsWith("You get a carer payment. Tell us about caring for someone while you work at Bright Cafe.") }
        flow.tap("Next")
        // a carer gives the hours and minutes a week in place of the fortnight's hours
        flow.screen<WorkHoursFragment>()
        flow.shown("How many hours do you work at Bright Cafe?")
        flow.type(R.id.update_income_fragment_work_hours, "30")
        flow.type(R.id.update_income_fragment_work_minutes, "15")
        flow.tap("Next")
        flow.tap("I care for someone while at work")
        flow.tap("Next")
        flow.screen<CaringTimeFragment>()
        flow.type(R.id.update_income_fragment_caring_hours, "30")
        flow.type(R.id.update_income_fragment_caring_minutes, "0")
        flow.tap("Next")
        flow.shown("Enter hours (0 to 23) and minutes (0 to 59) a day")
        flow.type(R.id.update_income_fragment_caring_hours, "2")
        flow.type(R.id.update_income_fragment_caring_minutes, "30")
        flow.shown("You care for someone for 2 hours and 30 minutes a day while at work.")
        flow.tap("Next")
        flow.screen<StartDateFragment>()
        val date = flow.shown("Date you started work").let { label ->
            (label.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(label) + 1) as EditText }
        }
        date.setText("01/12/2026")
        date.onEditorAction(EditorInfo.IME_ACTION_DONE)
        flow.tap("Next")

        flow.screen<DashboardFragment>()
        flow.tap("Next")
        flow.screen<ReviewFragment>()
        flow.shown("Irregular or casual shifts")
        flow.shown("2 hours and 30 minutes a day")
        flow.shown("30 hours and 15 minutes a week")
        flow.tap("Submit")
        flow.tap("I accept")
        flow.screen<ReceiptFragment>()
        flow.shown("Update successful")
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_UEI_SRV/EmploymentSet(GSK='GSK-1001')").readText()
        // the employer the backend keeps has the answers (the record's JSON is quoted in the envelope)
        assertTrue(stored, stored.replace("\\\"", "\"").contains(
            "\"JOB_PLAN\":\"YES\",\"TIMING\":\"IRREGULAR\",\"CARE_AT_WORK\":\"YES\",\"CARING_HOURS\":\"2\",\"CARING_MINUTES\":\"30\",\"WORK_HOURS\":\"30\",\"WORK_MINUTES\":\"15\""))
        assertTrue(stored, stored.contains("HOURS\\\":\\\"60.5\\\""))
    }
}
