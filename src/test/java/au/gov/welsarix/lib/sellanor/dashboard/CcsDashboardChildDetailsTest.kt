package au.gov.welsarix.lib.sellanor.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.modules.base.lib.ccs.dashboard.views.ChildDetailsView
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
 * script sends, and the attendance button asks the script to open the child's attendance.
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

    @Test
    fun aChildsDetailsShowAndItsAttendanceButtonGoesToTheScript() {
        val intent = CcsDashboardActivity.createIntent(RuntimeEnvironment.getApplication(), session, false)
        val activity = Robolectric.buildActivity(CcsDashboardActivity::class.java, intent).also { controller = it }.get()
        activity.setTheme(R.style.AppTheme)
        controller!!.setup()
        idle()
        DashboardEngine.jsEngine().loadScript(
            "this['dhs-ccs-dashboard'] = { log: '', dispatchAction: function (name) { this.log += name + ';'; } };",
            "dhs-ccs-dashboard"
        )

        EventBusHolder.getInstance().eventBus.post(TransitionToViewEvent(State.CHILD_DETAILS))
        idle()
        val container = activity.findViewById<ViewGroup>(R.id.cdb_container)
        val details = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ChildDetailsView>().single()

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
        val engine = DashboardEngine.jsEngine()
        assertEquals("didSelectAttendance;", engine.getProperty(engine.getLibraryContext("dhs-ccs-dashboard"), "log").toString())
    }
}
