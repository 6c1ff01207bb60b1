package au.gov.welsarix.frd

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Future reporting dates on their script and the stand-in backend: from the reporting dashboard the
 * customer opens the reporting periods, which lists the periods the backend works out from the
 * customer's current reporting period and cycle, each with the date its report is due.
 */
@RunWith(RobolectricTestRunner::class)
class FutureReportingDatesFlowTest {

    private var server: BackendServer? = null
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<FutureReportingDatesActivity>? = null

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        flow?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        landing?.pause()?.stop()?.destroy()
        server?.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun start(change: (JsonObject) -> Unit = {}) {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        change(data.getAsJsonObject("customers").getAsJsonObject("GSK-1001"))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(intent: Intent): FutureReportingDatesActivity {
        val controller = Robolectric.buildActivity(FutureReportingDatesActivity::class.java, intent).also { flow = it }
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        await("the summary") {
            activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.summaryFragment &&
                activity.findViewById<LinearLayout>(R.id.frd_periods_list) != null
        }
        return activity
    }

    private fun intentFor(gsk: String) = FutureReportingDatesActivity.createIntent(
        RuntimeEnvironment.getApplication(), Session("111222333A", gsk, server!!.baseUrl, "2026-12-14", RemoteConfig("[]")))

    private fun openDirectly(): FutureReportingDatesActivity = open(intentFor("GSK-1001"))

    /** Each period row: title, first day, last day, due date. */
    private fun FutureReportingDatesActivity.periods(): List<List<String>> {
        val list = findViewById<LinearLayout>(R.id.frd_periods_list)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.frd_period_title) != null }
            .map { row -> listOf(R.id.frd_period_title, R.id.frd_period_start, R.id.frd_period_end, R.id.frd_period_due)
                .map { row.findViewById<TextView>(it).text.toString() } }
    }

    private fun FutureReportingDatesActivity.message(id: Int): String? =
        findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun theReportingDashboardOpensTheComingPeriodsWithTheirDueDates() {
        start()
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val home = controller.get()
        home.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server!!.baseUrl
        home.lifecycleScope.launch {
            home.completeUiSetup(PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", ""),
                IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        await("the home page") { home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.childCount ?: 0 > 0 }

        home.portalMenuHandler.setCurrentService(PortalService(baseUrl, ServicesEnum.NEW_REI))
        await("the reporting dashboard") { home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment")?.view != null }
        val dashboard = home.supportFragmentManager.findFragmentByTag("ReiDashboardFragment") as ReiDashboardFragment
        dashboard.requireView().findViewById<Button>(R.id.secondButton).performClick()
        var started: Intent? = null
        await("the reporting periods") {
            started = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == FutureReportingDatesActivity::class.java.name } ?: started
            started != null
        }
        val activity = open(started!!)

        // the current period (not reported yet) first, then fortnights on from it
        val periods = activity.periods()
        assertEquals(6, periods.size)
        assertEquals(listOf("Current period", "1 December 2026", "14 December 2026", "14 December 2026"), periods[0])
        assertEquals(listOf("Period 2", "15 December 2026", "28 December 2026", "28 December 2026"), periods[1])
        assertEquals(listOf("Period 6", "9 February 2027", "22 February 2027", "22 February 2027"), periods[5])
        assertEquals(null, activity.message(R.id.frd_not_eligible_message))
    }

    @Test
    fun aReportedPeriodLeavesTheListAndTheCycleAndPaymentStatusAreShown() {
        start { customer ->
            val dashboard = customer.getAsJsonObject("ReiDashboard")
            dashboard.addProperty("REPORTING_CYCLE_WEEKS", 4)
            dashboard.addProperty("PAYMENT_STATUS", "SUSPENDED")
            dashboard.getAsJsonObject("CURRENT_REPORTING_PERIOD").addProperty("IS_REPORTED", "true")
        }
        val activity = openDirectly()

        val periods = activity.periods()
        assertEquals(listOf("Period 1", "15 December 2026", "11 January 2027", "11 January 2027"), periods[0])
        assertEquals(6, periods.size)
        await("the messages") { activity.message(R.id.frd_suspended_message) != null }
        assertTrue(activity.message(R.id.frd_on_4_or_12_message)!!.startsWith("You report every 4 or 12 weeks"))
        assertEquals(null, activity.message(R.id.frd_cancelled_message))
        assertEquals(null, activity.message(R.id.frd_not_eligible_message))
    }

    @Test
    fun aCustomerWhoDoesNotReportIsToldSoAndSeesNoPeriods() {
        start { customer -> customer.remove("ReiDashboard") }
        val activity = openDirectly()

        await("the message") { activity.message(R.id.frd_not_eligible_message) != null }
        assertEquals(emptyList<List<String>>(), activity.periods())
        assertEquals(null, activity.message(R.id.frd_suspended_message))
    }

    @Test
    fun datesTheBackendCannotGiveAreReportedAndTheFlowCloses() {
        start()
        val controller = Robolectric.buildActivity(FutureReportingDatesActivity::class.java, intentFor("GSK-UNKNOWN")).also { flow = it }
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        await("the alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons).getChildAt(0).performClick()
        await("the flow to close") { activity.isFinishing }
        assertEquals(R.id.initialingFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
