package au.gov.welsarix.lib.sellanor.attendance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.CcsAttendanceViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SummaryPageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.app.base.lib.attendance.core.views.AttendanceSummaryView

/** The attendance flow: the script's state picks the screen, and the weekly summaries fill its list. */
@RunWith(RobolectricTestRunner::class)
class CcsAttendanceActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsAttendanceActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun summaryStateShowsTheWeeksTheScriptSends() {
        val intent = CcsAttendanceActivity.intentFor(RuntimeEnvironment.getApplication(), session, "crn-1")
        val activity = Robolectric.buildActivity(CcsAttendanceActivity::class.java, intent).also { controller = it }.setup().get()
        idle()
        val container = activity.findViewById<ViewGroup>(R.id.attendance_container)
        val viewModel = activity.javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(activity) as CcsAttendanceViewModel

        viewModel.jsState = "AttendanceSummary"
        idle()
        val summary = container.getChildAt(0) as AttendanceSummaryView
        assertEquals(R.layout.ccs_back_button, viewModel.navigationXml)

        val model = AttendanceSummaryView::class.java.getDeclaredField("model").apply { isAccessible = true }.get(summary) as SummaryPageViewModel
        model.jsSummaries = arrayListOf(
            mapOf("week" to "1 Dec - 7 Dec", "details" to arrayListOf(mapOf("day" to "Mon", "hours" to "8")), "onTapped" to "didSelectWeek")
        )
        idle()

        val list = summary.findViewById<RecyclerView>(R.id.att_summary_list)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, summary.findViewById<View>(R.id.att_summary_empty).visibility)
    }

    /** The details screen offers Done only when the script says so; the reason screen always does. */
    @Test
    fun detailsNavigationBarFollowsTheDoneButtonFlag() {
        val viewModel = CcsAttendanceViewModel()
        viewModel.jsState = "AttendanceDetails"
        assertEquals(R.layout.ccs_back_button, viewModel.navigationXml)

        viewModel.jsShowDoneButton = true
        assertEquals(R.layout.ccs_back_and_done_button, viewModel.navigationXml)

        viewModel.jsState = "Reason"
        assertEquals(R.layout.ccs_back_and_done_button, viewModel.navigationXml)
        viewModel.jsState = "Receipt"
        assertTrue(viewModel.navigationXml == R.layout.ccs_nav_blank)
    }
}
