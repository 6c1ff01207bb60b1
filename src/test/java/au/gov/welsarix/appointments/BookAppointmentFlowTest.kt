package au.gov.welsarix.appointments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.model.tasks.BookAppointmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.RebookAppointmentTask
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * Booking a claim's appointment from the home page's task, on the manage-appointments script and
 * the stand-in backend: what is booked, who attends, a free time, the number to call, the booking
 * confirmed and kept by the backend, and its receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class BookAppointmentFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private lateinit var landing: LandingPageActivity

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        JsEngineHolder.stop()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun start(appointments: String = "[]", task: String = "BOOK_APPT") {
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val customer = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001")
        customer.getAsJsonArray("Tasks").add(JsonParser.parseString("""{"ID": "5020", "TYPE": "$task", "STATUS": "N", "DATA": {"DUE_DATE": "2027-01-10", "CLAIM_ID": "JSP-42000"}}"""))
        customer.add("Appointments", JsonParser.parseString(appointments))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(30)
        }
    }

    /** Opens [type] over the page opened last, which is paused and stopped, as a device does. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        opened.lastOrNull()?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    private fun signIn() {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
    }

    /** Signs in (stand-in), waits for the home page's appointments and tasks and starts the booking task. */
    private fun openFromTheTask(task: Class<*> = BookAppointmentTask::class.java): AppointmentsActivity {
        signIn()
        var row: View? = null
        idleUntil("the task") {
            val tasks = landing.findViewById<TasksView>(R.id.bm_landing_tasks)
            val index = tasks?.model?.getOpenTasks()?.indexOfFirst { task.isInstance(it) } ?: -1
            val rows = tasks?.findViewById<LinearLayout>(R.id.task_list)
            row = if (index >= 0 && rows!!.childCount == 2 * tasks.model.getOpenTasks().size - 1 &&
                landing.findViewById<View>(R.id.appointmentProgress)?.visibility == View.GONE) rows.getChildAt(2 * index) else null
            row != null
        }
        shadowOf(landing).clearNextStartedActivities()
        row!!.performClick()
        var started: Intent? = null
        idleUntil("the booking") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
            started = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == AppointmentsActivity::class.java.name } ?: started
            started != null
        }
        return open(AppointmentsActivity::class.java, started)
    }

    /** Signs in and opens the first appointment the home page lists, which reads [listed]. */
    private fun openFromTheList(listed: String): AppointmentsActivity {
        signIn()
        idleUntil("the listed appointment") {
            (landing.findViewById<LinearLayout>(R.id.appointmentsContainer)?.childCount ?: 0) > 0
        }
        val item = landing.findViewById<LinearLayout>(R.id.appointmentsContainer).getChildAt(0)
        assertEquals(listed, item.texts().joinToString("\n") { it.text.toString() })
        shadowOf(landing).clearNextStartedActivities()
        item.performClick()
        val started = generateSequence { shadowOf(landing).nextStartedActivity }
            .first { it.component?.className == AppointmentsActivity::class.java.name }
        return open(AppointmentsActivity::class.java, started)
    }

    /** Once [flow] has closed, the home page comes back and lists [first] first. */
    private fun homeListsFirst(first: String, flow: Activity) {
        idleUntil("the flow to close") { flow.isFinishing }
        opened.first().restart().resume()
        idleUntil("the home page to list $first") {
            landing.findViewById<LinearLayout>(R.id.appointmentsContainer)?.getChildAt(0)?.texts()
                ?.joinToString("\n") { it.text.toString() } == first
        }
    }

    private fun FragmentActivity.navHost(): NavHostFragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private fun FragmentActivity.at(destination: Int): Boolean =
        navHost().navController.currentDestination?.id == destination && screen() != null

    private fun FragmentActivity.screen(): View? = navHost().childFragmentManager.primaryNavigationFragment?.view

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun FragmentActivity.text(): String =
        screen()!!.texts().filter { it.isShown }.joinToString("\n") { it.text.toString() }

    private fun FragmentActivity.tap(label: String, next: Int) {
        idleUntil("'$label'") { screen()?.texts()?.any { it.text.toString() == label && it.isShown } == true }
        screen()!!.texts().first { it.text.toString() == label && it.isShown }.performClick()
        idleUntil("the next screen after '$label'") { at(next) }
    }

    private fun freeTimes(): List<String> = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_APPT_BOOKING_SRV/BookingSet(GSK='GSK-1001',CLAIM_ID='JSP-42000')").readText()).asJsonObject
        .getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("SLOTS").map { it.asString }

    private fun appointments(): List<String> = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_APPOINTMENTS_SRV;v=1/AppointmentSet(GSK='GSK-1001')").readText()).asJsonObject
        .getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("APPOINTMENTS")
        .map { it.asJsonObject.let { a -> "${a.get("CLAIM_ID").asString} ${a.get("START").asString} ${a.get("ATTENDEE").asString} ${a.get("PHONE").asString}" } }

    @Test
    fun theTaskBooksTheClaimsAppointmentAtAFreeTimeWhichTheBackendKeeps() {
        start()
        val booking = openFromTheTask()
        idleUntil("what is booked") { booking.at(R.id.appointments_pre_booking_info) && booking.text().contains("JSP-42000") }
        assertTrue(booking.text().startsWith("Claim interview\nPhone appointment: we will call you"))

        booking.tap("Next", R.id.appointments_attendee)
        booking.tap("Riley Citizen (nominee)", R.id.appointments_attendee)
        booking.tap("Next", R.id.appointments_time_slot)

        // the first day with free times is picked: its times are listed; another day shows its own
        val slots = { booking.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slots_list) }
        idleUntil("the times") { slots().childCount == 2 }
        val dates = booking.screen()!!.findViewById<RecyclerView>(R.id.appointments_dates_list)
        idleUntil("the dates") { dates.childCount > 1 }
        dates.getChildAt(1).performClick()
        idleUntil("the next day's times") { slots().childCount == 1 && (slots().getChildAt(0) as TextView).text.toString() == "2:00 pm" }
        slots().getChildAt(0).performClick()
        booking.tap("Next", R.id.appointments_phone)

        booking.tap("0400000123", R.id.appointments_phone)
        booking.tap("Next", R.id.appointments_confirmation)
        idleUntil("the booking to confirm") { booking.text().contains("18 December 2026") }
        assertTrue(booking.text().contains("Attendee\nRiley Citizen (nominee)\nDate and time\n18 December 2026\n2:00 pm\nPhone number\n0400000123"))

        booking.tap("Confirm", R.id.appointments_receipt)
        idleUntil("the receipt") { booking.text().contains("Receipt ID: ") }
        assertTrue(booking.text().contains("Your appointment has been successfully booked."))
        assertEquals(listOf("JSP-42000 2026-12-18T14:00 Riley Citizen (nominee) 0400000123"), appointments())

        booking.tap("Finish", R.id.appointments_receipt)
        idleUntil("the flow to close") { booking.isFinishing }
    }

    @Test
    fun nextWithNoTimePickedAsksForOneInADialogWhoseOkClosesIt() {
        start()
        val booking = openFromTheTask()
        booking.tap("Next", R.id.appointments_attendee)
        booking.tap("Jordan Citizen", R.id.appointments_attendee)
        booking.tap("Next", R.id.appointments_time_slot)
        val slots = { booking.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slots_list) }
        idleUntil("the times") { slots().childCount == 2 }
        booking.tap("Next", R.id.appointments_time_slot)
        val asked = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<TextView>(R.id.dialog_message)?.text?.toString() == "Please select a time slot." }
        idleUntil("the dialog asking for a time") { asked() }
        val dialog = ShadowDialog.getLatestDialog()
        val buttons = dialog.findViewById<LinearLayout>(R.id.dialog_buttons)
        assertEquals(listOf("OK"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })
        buttons.getChildAt(0).performClick()
        idleUntil("the dialog to close") { !dialog.isShowing }
        // the time picked then, Next goes on
        slots().getChildAt(0).performClick()
        booking.tap("Next", R.id.appointments_phone)
    }

    @Test
    fun theRebookTaskOpensTheClaimsBooking() {
        start(task = "APPT_REBOOK")
        val booking = openFromTheTask(RebookAppointmentTask::class.java)
        idleUntil("what is booked") { booking.at(R.id.appointments_pre_booking_info) && booking.text().contains("JSP-42000") }
        booking.tap("Next", R.id.appointments_attendee)
    }

    @Test
    fun aListedAppointmentIsRescheduledToAnotherFreeTimeAndAddedToTheCalendar() {
        start("""[{"APPOINTMENT_ID": "A7001", "TITLE": "Claim interview", "START": "2026-12-22T10:30", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0400000123"}]""")
        val details = openFromTheList("Claim interview\n22 December 2026, 10:30 am\nPhone")
        idleUntil("the appointment") { details.at(R.id.appointments_details) && details.text().contains("22 December 2026") }
        listOf("10:30 am\n22 December 2026", "Phone appointment: we will call you on 0400000123", "Jordan Citizen", "Claim interview")
            .forEach { assertTrue(details.text(), details.text().contains(it)) }

        details.tap("Reschedule", R.id.appointments_pre_booking_info)
        details.tap("Next", R.id.appointments_attendee)
        details.tap("Jordan Citizen", R.id.appointments_attendee)
        details.tap("Next", R.id.appointments_time_slot)
        val slots = { details.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slots_list) }
        idleUntil("the times") { slots().childCount == 2 }
        slots().getChildAt(1).performClick()
        details.tap("Next", R.id.appointments_phone)
        details.tap("0400000123", R.id.appointments_phone)
        details.tap("Next", R.id.appointments_confirmation)
        details.tap("Confirm", R.id.appointments_receipt)
        idleUntil("the receipt") { details.text().contains("Receipt ID: ") }

        // the new time takes the old one's place, which is free again
        assertEquals(listOf("JSP-42000 2026-12-17T09:30 Jordan Citizen 0400000123"), appointments())
        assertTrue(freeTimes().contains("2026-12-22T10:30") && !freeTimes().contains("2026-12-17T09:30"))

        shadowOf(details).clearNextStartedActivities()
        details.screen()!!.texts().first { it.text.toString().trim() == "Add to Calender" }.performClick()
        val event = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals("Claim interview", event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(Calendar.getInstance().apply { set(2026, 11, 17, 9, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis,
            event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

        // and, back home, the home page lists it at its new time
        details.tap("Finish", R.id.appointments_receipt)
        homeListsFirst("Claim interview\n17 December 2026, 9:30 am\nPhone", details)
    }

    @Test
    fun anAppointmentOnTheSessionsDateCanNoLongerBeMoved() {
        start("""[{"APPOINTMENT_ID": "A7002", "TITLE": "Claim interview", "START": "2026-12-14T15:00", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0400000123"}]""")
        val details = openFromTheList("Claim interview\n14 December 2026, 3:00 pm\nPhone")
        idleUntil("the appointment") { details.at(R.id.appointments_details) && details.text().contains("14 December 2026") }
        assertTrue(details.text(), details.text().contains("you will need to contact us before the appointment"))
        assertTrue(details.text(), listOf("Reschedule", "Change phone number", "Cancel appointment").none { details.text().contains(it) })
    }

    @Test
    fun aCancelledAppointmentLeavesTheHomePagesListAndTheBackendWhichFreesItsTime() {
        start("""[{"APPOINTMENT_ID": "A7006", "TITLE": "Claim interview", "START": "2026-12-22T10:30", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0400000123"},
            {"APPOINTMENT_ID": "A7007", "TITLE": "Claim interview", "START": "2026-12-23T09:00", "LOCATION": "Brisbane",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "OFFICE", "ATTENDEE": "Jordan Citizen", "PHONE": ""}]""")
        val details = openFromTheList("Claim interview\n22 December 2026, 10:30 am\nPhone")
        idleUntil("'Cancel appointment'") { details.screen()?.texts()?.any { it.text.toString() == "Cancel appointment" && it.isShown } == true }
        details.screen()!!.texts().first { it.text.toString() == "Cancel appointment" }.performClick()
        homeListsFirst("Claim interview\n23 December 2026, 9:00 am\nBrisbane", details)

        assertEquals(1, landing.findViewById<LinearLayout>(R.id.appointmentsContainer).childCount)
        assertEquals(listOf("JSP-42000 2026-12-23T09:00 Jordan Citizen "), appointments())
        assertTrue(freeTimes().contains("2026-12-22T10:30"))
    }

    @Test
    fun anotherPhoneNumberKeepsTheAppointmentsTime() {
        start("""[{"APPOINTMENT_ID": "A7003", "TITLE": "Claim interview", "START": "2026-12-22T10:30", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0400000123"}]""")
        val details = openFromTheList("Claim interview\n22 December 2026, 10:30 am\nPhone")
        details.tap("Change phone number", R.id.appointments_phone)
        val field = details.screen()!!.findViewById<EditText>(R.id.appointments_other_phone)
        field.setText("0411 222 333")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        details.tap("Done", R.id.appointments_confirmation)
        details.tap("Confirm", R.id.appointments_receipt)
        idleUntil("the receipt") { details.text().contains("Receipt ID: ") }

        assertEquals(listOf("JSP-42000 2026-12-22T10:30 Jordan Citizen 0411 222 333"), appointments())
        assertTrue(!freeTimes().contains("2026-12-22T10:30"))
    }

    @Test
    fun changingThePhoneNumberOpensWithTheAppointmentsNumberInTheField() {
        start("""[{"APPOINTMENT_ID": "A7005", "TITLE": "Claim interview", "START": "2026-12-22T10:30", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0455667788"}]""")
        val details = openFromTheList("Claim interview\n22 December 2026, 10:30 am\nPhone")
        details.tap("Change phone number", R.id.appointments_phone)
        val field = details.screen()!!.findViewById<EditText>(R.id.appointments_other_phone)
        idleUntil("the other number shown") { field.isShown }
        assertEquals("0455667788", field.text.toString())
    }

    @Test
    fun theOtherNumberIsLabelledHiddenWhileAHeldNumberIsChosenAndARefusedOneSaysWhy() {
        start("""[{"APPOINTMENT_ID": "A7004", "TITLE": "Claim interview", "START": "2026-12-22T10:30", "LOCATION": "Phone",
            "CLAIM_ID": "JSP-42000", "CHANNEL": "PHONE", "ATTENDEE": "Jordan Citizen", "PHONE": "0400000123"}]""")
        val details = openFromTheList("Claim interview\n22 December 2026, 10:30 am\nPhone")
        details.tap("Change phone number", R.id.appointments_phone)
        val field = details.screen()!!.findViewById<EditText>(R.id.appointments_other_phone)
        details.tap("0400000123", R.id.appointments_phone)
        idleUntil("the other number hidden") { !field.isShown }
        details.tap("Another number", R.id.appointments_phone)
        idleUntil("the other number shown") { field.isShown }
        assertEquals("Phone number", field.hint.toString())
        field.setText("04xy99")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        details.tap("Done", R.id.appointments_phone)
        idleUntil("the reason") { details.text().contains("Enter a phone number of at least 8 digits.") }
    }

    @Test
    fun aGoodNumberTypedAfterARefusedOneIsBookedByThePagesDoneAlone() {
        start()
        val booking = openFromTheTask()
        booking.tap("Next", R.id.appointments_attendee)
        booking.tap("Jordan Citizen", R.id.appointments_attendee)
        booking.tap("Next", R.id.appointments_time_slot)
        val slots = { booking.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slots_list) }
        idleUntil("the times") { slots().childCount == 2 }
        slots().getChildAt(0).performClick()
        booking.tap("Next", R.id.appointments_phone)
        booking.tap("Another number", R.id.appointments_phone)
        // typed into the field, then the page's DONE: no keyboard action, no focus change
        val field = booking.screen()!!.findViewById<EditText>(R.id.appointments_other_phone).apply { requestFocus() }
        field.setText("04xy99")
        booking.tap("Done", R.id.appointments_phone)
        idleUntil("the reason") { booking.text().contains("Enter a phone number of at least 8 digits.") }
        field.setText("0733 456 120")
        booking.tap("Done", R.id.appointments_confirmation)
        booking.tap("Confirm", R.id.appointments_receipt)
        idleUntil("the receipt") { booking.text().contains("Receipt ID: ") }
        assertEquals(listOf("JSP-42000 2026-12-17T09:00 Jordan Citizen 0733 456 120"), appointments())
    }
}
