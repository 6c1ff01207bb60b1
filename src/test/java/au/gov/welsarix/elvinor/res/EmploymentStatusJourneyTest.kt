package au.gov.welsarix.elvinor.res

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.view.View
import android.content.DialogInterface
import android.app.DatePickerDialog
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PeriodSummaryBinding
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import app.modules.common.core.res.AppComponentHolder
import app.modules.common.core.res.views.DeclarationView
import android.widget.TextView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.net.URL
import java.util.Locale

/**
 * Employment status on its script (assets jssrc/dist/res.umd.js) against the stand-in backend, from
 * the signed-in landing page's menu item: the employers on record, an employer found by ABN, its start
 * date, declaration and receipt; and the searches and dates the script holds back.
 */
@RunWith(RobolectricTestRunner::class)
class EmploymentStatusJourneyTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<EmpStatusActivity>? = null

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
        AppComponentHolder.initialize()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        // the flow's receipt went into the history
        HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).writableDatabase
            .delete("receipts", "account_id=?", arrayOf("111222333A"))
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

    /** Signs in, opens the menu's employment status item and starts what it starts. */
    private fun openFromTheMenu(): EmpStatusActivity {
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

        activity.portalMenuHandler.setCurrentService(PortalService(baseUrl, ServicesEnum.RRU))
        var started: Intent? = null
        idleUntil("Employment status was not started") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == EmpStatusActivity::class.java.name
        }
        return Robolectric.buildActivity(EmpStatusActivity::class.java, started).also { flow = it }.setup().get()
    }

    private fun reach(flow: EmpStatusActivity, state: State) =
        idleUntil("$state was not reached (at ${flow.currentState})") { flow.currentState == state }

    private fun shown(flow: EmpStatusActivity): String =
        flow.contentFrame.getChildAt(0)?.findViewById<TextView>(R.id.res_content_text)?.text?.toString() ?: ""

    private fun error(flow: EmpStatusActivity): String =
        flow.contentFrame.getChildAt(0)?.findViewById<TextView>(R.id.res_content_error)?.text?.toString() ?: ""

    private fun periodStart(flow: EmpStatusActivity): String? =
        flow.contentFrame.getChildAt(0)?.findViewById<ViewGroup>(R.id.res_content_periods)?.getChildAt(0)
            ?.let { DataBindingUtil.getBinding<PeriodSummaryBinding>(it)?.startDateText?.text?.toString() }

    private fun employers(): String =
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_RES_SRV/EmployerSet?gsk=GSK-1001").readText()

    private fun abnField(flow: EmpStatusActivity): EditText? =
        flow.contentFrame.getChildAt(0)?.findViewById<EditText>(R.id.res_content_abn)?.takeIf { it.isShown }

    /** Adds the employer with the ABN typed on the lookup screen and waits for its summary. */
    private fun find(flow: EmpStatusActivity, abn: String) {
        flow.choreographer.onAddPressed()
        reach(flow, State.ABN_LOOKUP)
        idleUntil("No ABN field") { abnField(flow) != null }
        abnField(flow)!!.setText(abn)
        flow.onDonePressed()
    }

    /** Taps the start date and picks the date (month from 0) in the date picker it opens. */
    private fun pickStartDate(flow: EmpStatusActivity, year: Int, month: Int, day: Int) {
        val row = { flow.contentFrame.getChildAt(0)?.findViewById<View>(R.id.res_content_start_date) }
        idleUntil("No start date") { row()?.isShown == true }
        row()!!.performClick()
        idleUntil("No date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aNewEmployerFoundByItsAbnIsAddedWithItsStartDateAndGetsAReceipt() {
        val flow = openFromTheMenu()
        // the signed-in account, which the landing page's portal data names (its receipts go into the history)
        AccountUtils.getInstance().setCrn("111222333A")
        reach(flow, State.SUMMARY)
        idleUntil("The employers on record were not shown") { shown(flow) == "Coastal Cafe - Employed" }

        find(flow, "51 824 753 556")
        reach(flow, State.EMPLOYMENT_SUMMARY)
        idleUntil("The employer was not shown") { shown(flow) == "Harbour Freight Pty Ltd" }
        pickStartDate(flow, 2026, 11, 1)
        // the period's card opens it for editing; the start date changed there is kept
        idleUntil("No period card") { periodStart(flow) == "01 Dec 2026" }
        flow.contentFrame.getChildAt(0).findViewById<ViewGroup>(R.id.res_content_periods).getChildAt(0).performClick()
        reach(flow, State.EDIT_EMPLOYMENT_PERIOD)
        idleUntil("The period was not shown") { shown(flow) == "Harbour Freight Pty Ltd\n01 Dec 2026\nStarted work" }
        pickStartDate(flow, 2026, 11, 5)
        flow.onDonePressed()
        reach(flow, State.EMPLOYMENT_SUMMARY)
        idleUntil("The edited period was not shown") { periodStart(flow) == "05 Dec 2026" }
        flow.onDonePressed()

        reach(flow, State.SUMMARY)
        idleUntil("The new employer was not listed") { shown(flow).contains("Harbour Freight Pty Ltd - Starting") }
        // the summary's bar shows Done once an employer is added
        val done = { flow.topNavigation.findViewByTag(flow.getString(R.string.nav_done_icon)) }
        idleUntil("The summary's Done was not shown") { done()?.visibility == android.view.View.VISIBLE }
        done()!!.performClick()
        idleUntil("The declaration was not shown") { flow.slidingLayout.getChildAt(0) is DeclarationView }
        flow.slidingLayout.getChildAt(0).findViewById<android.view.View>(R.id.res_declaration_accept).performClick()

        reach(flow, State.RECEIPT)
        idleUntil("The receipt was not shown") { shown(flow).startsWith("Employment status updated\nReceipt RES") }
        assertTrue(shown(flow).contains("Harbour Freight Pty Ltd - Employed"))
        assertTrue(employers().contains("\"startDate\":\"2026-12-05\""))
        // the history lists the receipt under its number and title
        idleUntil("The receipt was not in the history") {
            HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).readableDatabase
                .query("receipts", arrayOf("number", "title"), "account_id=?", arrayOf("111222333A"), null, null, null)
                .use { it.moveToFirst() && it.getString(0).startsWith("RES") && it.getString(1) == "Employment status" }
        }
    }

    @Test
    fun anAbnThatIsNoAbnOrOnNoBusinessAndAStartDateOutsideTheYearHoldTheFlow() {
        val flow = openFromTheMenu()
        reach(flow, State.SUMMARY)
        find(flow, "1234")
        idleUntil("No error for a short ABN") { error(flow) == "Enter the 11 digit ABN of your employer." }
        // Done again clears the error on screen, and the script reports it again
        flow.onDonePressed()
        assertEquals("", error(flow))
        idleUntil("No error for the short ABN again") { error(flow) == "Enter the 11 digit ABN of your employer." }
        abnField(flow)!!.setText("11111111111")
        flow.onDonePressed()
        idleUntil("No error for an unknown ABN") { error(flow) == "We could not find a business with this ABN." }
        assertEquals(State.ABN_LOOKUP, flow.currentState)

        abnField(flow)!!.setText("51824753556")
        flow.onDonePressed()
        reach(flow, State.EMPLOYMENT_SUMMARY)
        flow.onDonePressed()
        idleUntil("No error for a missing date") { error(flow) == "Tell us the date you started with this employer." }
        flow.choreographer.onStartDateSelected("01 Dec 2024")
        flow.onDonePressed()
        idleUntil("No error for a date before the year") { error(flow) == "The date must be between 14 Dec 2025 and 14 Dec 2026." }
        assertEquals(State.EMPLOYMENT_SUMMARY, flow.currentState)

        // Back to the lookup: its field is empty, and Done with nothing typed finds no employer
        flow.onBackPressed()
        reach(flow, State.ABN_LOOKUP)
        idleUntil("No ABN field") { abnField(flow) != null }
        assertEquals("", abnField(flow)!!.text.toString())
        flow.onDonePressed()
        idleUntil("No error for no ABN") { error(flow) == "Enter the 11 digit ABN of your employer." }
        assertEquals(State.ABN_LOOKUP, flow.currentState)

        // nothing was submitted
        assertFalse(employers().contains("Harbour Freight"))
    }

    private fun startDateRow(flow: EmpStatusActivity): String =
        flow.contentFrame.getChildAt(0)?.findViewById<TextView>(R.id.res_content_start_date)?.text?.toString() ?: ""

    @Test
    fun aPeriodsStartDateLeftByBackIsNotShownOnTheSummary() {
        val flow = openFromTheMenu()
        reach(flow, State.SUMMARY)
        find(flow, "51824753556")
        reach(flow, State.EMPLOYMENT_SUMMARY)
        pickStartDate(flow, 2026, 11, 1)
        idleUntil("No period card") { periodStart(flow) == "01 Dec 2026" }
        flow.contentFrame.getChildAt(0).findViewById<ViewGroup>(R.id.res_content_periods).getChildAt(0).performClick()
        reach(flow, State.EDIT_EMPLOYMENT_PERIOD)
        pickStartDate(flow, 2026, 11, 5)
        idleUntil("The picked date was not shown") { startDateRow(flow) == "Start date: 05 Dec 2026" }
        flow.onBackPressed()
        reach(flow, State.EMPLOYMENT_SUMMARY)
        idleUntil("No period card") { periodStart(flow) == "01 Dec 2026" }
        assertEquals("Start date: 01 Dec 2026", startDateRow(flow))
    }

    @Test
    fun aSeptemberStartDateAsTheAustralianLocaleWritesItIsTaken() {
        val flow = openFromTheMenu()
        reach(flow, State.SUMMARY)
        find(flow, "51824753556")
        reach(flow, State.EMPLOYMENT_SUMMARY)
        // the date picker writes the date as the device's locale does: en-AU abbreviates September "Sept"
        val before = Locale.getDefault()
        Locale.setDefault(Locale("en", "AU"))
        try {
            pickStartDate(flow, 2026, 8, 5)
            idleUntil("No period card") { periodStart(flow) == "05 Sept 2026" }
            flow.onDonePressed()
            reach(flow, State.SUMMARY)
            idleUntil("The new employer was not listed") { shown(flow).contains("Harbour Freight Pty Ltd - Starting") }
        } finally {
            Locale.setDefault(before)
        }
    }
}
