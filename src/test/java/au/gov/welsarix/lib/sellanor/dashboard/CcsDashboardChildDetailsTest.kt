package au.gov.welsarix.lib.sellanor.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import androidx.recyclerview.widget.RecyclerView
import app.modules.base.lib.ccs.dashboard.views.ChildDetailsView
import app.modules.base.lib.ccs.dashboard.views.SubsidyBreakdownView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.dashboard.events.TransitionToViewEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.modules.base.lib.ccs.dashboard.EventBusHolder as DashboardEngine

/**
 * The child care dashboard as the services menu opens it: a child's details show the blocks the
 * script sends, and the attendance button asks the script to open the child's attendance; last
 * week's subsidy shows the script's providers and returns home through the script.
 */
@RunWith(RobolectricTestRunner::class)
class CcsDashboardChildDetailsTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsDashboardActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the dashboard with a stand-in script that logs what it is asked, and shows [state]. */
    private inline fun <reified T : View> open(state: State): T {
        val intent = CcsDashboardActivity.createIntent(RuntimeEnvironment.getApplication(), session, false)
        val activity = Robolectric.buildActivity(CcsDashboardActivity::class.java, intent).also { controller = it }.get()
        activity.setTheme(R.style.AppTheme)
        controller!!.setup()
        idle()
        DashboardEngine.jsEngine().loadScript(
            "this['dhs-ccs-dashboard'] = { log: '', dispatchAction: function (name) { this.log += name + ';'; }," +
                " didSelectReturnHome: function () { this.log += 'home;'; } };",
            "dhs-ccs-dashboard"
        )

        EventBusHolder.getInstance().eventBus.post(TransitionToViewEvent(state))
        idle()
        val container = activity.findViewById<ViewGroup>(R.id.cdb_container)
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<T>().single()
    }

    private fun scriptLog(): String {
        val engine = DashboardEngine.jsEngine()
        return engine.getProperty(engine.getLibraryContext("dhs-ccs-dashboard"), "log").toString()
    }

    @Test
    fun aChildsDetailsShowAndItsAttendanceButtonGoesToTheScript() {
        val details = open<ChildDetailsView>(State.CHILD_DETAILS)

        details.model.jsSubsidyRate = "85%"
        details.model.jsAttendanceButton = mapOf("hidden" to false, "label" to "View attendance", "onTapped" to "didSelectAttendance")
        details.model.jsName = "Alex Citizen"
        idle()

        assertEquals("Alex Citizen", details.findViewById<TextView>(R.id.cdb_child_name).text.toString())
        val blocks = details.findViewById<LinearLayout>(R.id.cdb_child_blocks)
        assertEquals("Subsidy rate: 85%", (blocks.getChildAt(0) as TextView).text.toString())
        // No enrolment button came from the script.
        assertEquals(View.GONE, details.findViewById<Button>(R.id.cdb_child_enrolments).visibility)

        details.findViewById<Button>(R.id.cdb_child_attendance).performClick()
        assertEquals("didSelectAttendance;", scriptLog())
    }

    @Test
    fun lastWeeksSubsidyShowsTheProvidersAndReturnsHomeThroughTheScript() {
        val breakdown = open<SubsidyBreakdownView>(State.SUBSIDY_BREAKDOWN)

        breakdown.model.jsDate = "1 Dec - 7 Dec 2026"
        breakdown.model.jsSubsidyType = "Child Care Subsidy"
        breakdown.model.jsTotalSubsidy = "\$170.00"
        breakdown.model.jsProviders = arrayListOf(
            mapOf("provider" to "Little Steps", "fee" to "\$200.00", "subsidy" to "\$170.00", "wasCCS" to true))
        // An empty type from the script keeps the type already shown.
        breakdown.model.jsSubsidyType = ""
        idle()

        assertEquals("1 Dec - 7 Dec 2026", breakdown.findViewById<TextView>(R.id.cdb_breakdown_week).text.toString())
        assertEquals("Child Care Subsidy", breakdown.findViewById<TextView>(R.id.cdb_breakdown_type).text.toString())
        assertEquals("\$170.00", breakdown.findViewById<TextView>(R.id.cdb_breakdown_total).text.toString())
        val providers = breakdown.findViewById<RecyclerView>(R.id.cdb_breakdown_providers)
        providers.measure(0, 0)
        providers.layout(0, 0, 480, 800)
        val row = providers.getChildAt(0)
        assertEquals("Little Steps", row.findViewById<TextView>(R.id.cdb_provider_name).text.toString())
        assertEquals("\$200.00", row.findViewById<TextView>(R.id.cdb_provider_fee).text.toString())

        breakdown.model.jsHideBreakdown = true
        idle()
        assertEquals(View.GONE, providers.visibility)

        breakdown.findViewById<Button>(R.id.cdb_breakdown_return_home).performClick()
        assertEquals("home;", scriptLog())
    }
}
