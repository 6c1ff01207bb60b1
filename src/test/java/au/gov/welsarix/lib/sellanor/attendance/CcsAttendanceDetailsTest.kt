package au.gov.welsarix.lib.sellanor.attendance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.CcsAttendanceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.app.base.lib.attendance.core.AttendanceJs
import shared.app.base.lib.attendance.core.views.AttendanceDetailsView
import shared.app.base.lib.attendance.core.views.ChildSelectionView
import shared.app.base.lib.attendance.core.views.ReceiptView

/**
 * Viewing attendance as the dashboard opens it: the children to pick from, a week's sessions
 * with the button that disputes them, and the dispute's receipt.
 */
@RunWith(RobolectricTestRunner::class)
class CcsAttendanceDetailsTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsAttendanceActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFlow(): Pair<CcsAttendanceActivity, CcsAttendanceViewModel> {
        val intent = CcsAttendanceActivity.intentFor(RuntimeEnvironment.getApplication(), session, "333444555C")
        val activity = Robolectric.buildActivity(CcsAttendanceActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        AttendanceJs.engine().loadScript(
            "this['dhs-ccs-attendance'] = { log: '', dispatchAction: function (name, value) { this.log += name + (value === undefined ? '' : '=' + value) + ';'; } };",
            "dhs-ccs-attendance"
        )
        val viewModel = activity.javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(activity) as CcsAttendanceViewModel
        return activity to viewModel
    }

    private fun scriptLog(): String {
        val engine = AttendanceJs.engine()
        return engine.getProperty(engine.getLibraryContext("dhs-ccs-attendance"), "log").toString()
    }

    private fun container(activity: CcsAttendanceActivity): ViewGroup = activity.findViewById(R.id.attendance_container)

    @Test
    fun theChildrenAreListedAndATapSelectsOne() {
        val (activity, viewModel) = openFlow()
        viewModel.jsState = "ChildSelection"
        idle()
        val screen = container(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<ChildSelectionView>().single()

        screen.model.jsChildren = arrayListOf(mapOf("title" to "Alex Citizen", "onTapped" to "didSelectChild"))
        idle()

        val row = screen.findViewById<RecyclerView>(R.id.att_children).getChildAt(0) as TextView
        assertEquals("Alex Citizen", row.text.toString())
        row.performClick()
        idle()
        // The row's place in the script's list goes with the action.
        assertEquals("didSelectChild=0;", scriptLog())
    }

    @Test
    fun aWeeksSessionsShowWithTheDisputeButton() {
        val (activity, viewModel) = openFlow()
        viewModel.jsState = "AttendanceDetails"
        idle()
        val screen = container(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<AttendanceDetailsView>().single()

        screen.model.jsWeek = "1 Dec - 7 Dec"
        screen.model.jsChildCareName = "Little Learners"
        screen.model.jsDetails = arrayListOf(mapOf("dayOfWeek" to "Mon", "date" to "1 Dec", "sessionTime" to "8:00am - 6:00pm",
            "attendanceTime" to "8:15am - 5:30pm", "hoursCharged" to "10", "sessionFees" to "$120.00"))
        screen.model.disputeButton = mapOf("label" to "These details are incorrect", "onTapped" to "didSelectDispute")
        idle()

        assertEquals("1 Dec - 7 Dec", screen.findViewById<TextView>(R.id.att_details_week).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.att_sessions)
        // Lays the list out with its latest rows (the footer's button changed after the last frame).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("$120.00", list.getChildAt(0).findViewById<TextView>(R.id.att_session_fees).text.toString())
        val dispute = list.getChildAt(1) as Button
        assertEquals("These details are incorrect", dispute.text.toString())
        dispute.performClick()
        idle()
        assertEquals("didSelectDispute;", scriptLog())
    }

    @Test
    fun theDisputesReceiptShowsTheScriptsReceiptAndReturnsToTheSummary() {
        val (activity, viewModel) = openFlow()
        viewModel.jsState = "Receipt"
        idle()
        val screen = container(activity).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<ReceiptView>().single()

        screen.model.receiptData = mapOf("heading" to "Attendance disputed", "fullName" to "Alex Citizen", "crn" to "333444555C",
            "reasons" to arrayListOf("Hours are wrong", "Fees are wrong"), "number" to "R-1001", "isSuccessful" to true,
            "withdrawnDispute" to false, "providerName" to "Little Learners")
        screen.model.button = mapOf("label" to "Return to summary", "onTapped" to "didSelectReturn")
        idle()

        assertEquals("Attendance disputed", screen.findViewById<TextView>(R.id.att_receipt_heading).text.toString())
        assertEquals("•   Hours are wrong\n•   Fees are wrong", screen.findViewById<TextView>(R.id.att_receipt_reasons).text.toString())
        val provider = screen.findViewById<TextView>(R.id.att_receipt_provider)
        assertEquals("Little Learners will be notified that the attendance details are incorrect.", provider.text.toString())
        assertEquals(View.VISIBLE, provider.visibility)
        val button = screen.findViewById<Button>(R.id.att_receipt_return)
        assertEquals("Return to summary", button.text.toString())
        button.performClick()
        idle()
        assertEquals("didSelectReturn;", scriptLog())

        // A receipt that failed tells the provider nothing.
        screen.model.receiptData = mapOf("heading" to "Something went wrong", "isSuccessful" to false)
        idle()
        assertEquals(View.GONE, provider.visibility)
    }
}
