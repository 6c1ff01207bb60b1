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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.app.base.lib.attendance.core.views.AttendanceSummaryView

/** The attendance flow: the script's state picks the navigation bar. */
@RunWith(RobolectricTestRunner::class)
class CcsAttendanceActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsAttendanceActivity>? = null

    @After
    fun tearDown() {
        // The activity leaves the event bus, so later tests keep their sticky events.
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
