package au.gov.welsarix.elvinor.ccm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.CheckedTextView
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
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimCcmTask
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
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
 * A claim on hold until a video chat appointment, from the home page's claim task into My claims on its
 * script and the stand-in backend: before you start, the overview, a day and a free time picked (shown in the time zone
 * picked), confirmed and booked,
 * add to calendar and the receipt; none free: no appointments. A claim's details from its record, its tasks opening what
 * they name, a granted claim's payment details, and an incomplete claim submitted once its required tasks are done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class VideoAppointmentFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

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

    private fun start(slots: String? = null, claim: String = "JSP-43000", edit: (com.google.gson.JsonObject) -> Unit = {}) {
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val customer = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001")
        customer.getAsJsonArray("Tasks").add(JsonParser.parseString("""{"ID": "5040", "TYPE": "CLAIM_CCM", "STATUS": "N", "DATA": {"CLAIM_ID": "$claim"}}"""))
        customer.getAsJsonArray("Claims").add(JsonParser.parseString("""{"CLAIM_ID": "JSP-43000", "TYPE": "JobSeeker Payment",
            "STATUS": "On hold", "STATUS_DATE": "2026-12-14", "VIDEO_APPT": true}"""))
        slots?.let { customer.getAsJsonObject("Booking").add("SLOTS", JsonParser.parseString(it)) }
        edit(customer)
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

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    /** Signs in (stand-in), starts the claim's task on the home page and opens My claims it starts. */
    private fun openFromTheTask(): CcmActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        var row: View? = null
        idleUntil("the task") {
            val tasks = landing.findViewById<TasksView>(R.id.bm_landing_tasks)
            val index = tasks?.model?.getOpenTasks()?.indexOfFirst { it is ClaimCcmTask } ?: -1
            val rows = tasks?.findViewById<LinearLayout>(R.id.task_list)
            row = if (index >= 0 && rows!!.childCount == 2 * tasks.model.getOpenTasks().size - 1) rows.getChildAt(2 * index) else null
            row != null
        }
        shadowOf(landing).clearNextStartedActivities()
        row!!.performClick()
        var started: Intent? = null
        idleUntil("my claims") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
            started = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == CcmActivity::class.java.name } ?: started
            started != null
        }
        opened.first { it.get() === landing }.pause().stop()
        return open(CcmActivity::class.java, started)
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

    private fun FragmentActivity.click(label: String) {
        idleUntil("'$label'") { screen()?.texts()?.any { it.text.toString() == label && it.isShown } == true }
        var view: View = screen()!!.texts().first { it.text.toString() == label && it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun FragmentActivity.tap(label: String, next: Int) {
        click(label)
        idleUntil("the next screen after '$label'") { at(next) }
    }

    /** A document uploaded (or the appointment booked) for the task: the claim's details again. */
    private fun FragmentActivity.upload(task: String) {
        shadowOf(this).clearNextStartedActivities()
        click(task)
        var upload: Intent? = null
        idleUntil("the upload") { upload = shadowOf(this).nextStartedActivity; upload != null }
        shadowOf(this).receiveResult(upload, Activity.RESULT_OK, null)
        idleUntil("the task done") { at(R.id.ccmClaimDetailsLayout) }
    }

    private fun booking(): com.google.gson.JsonObject = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_APPT_BOOKING_SRV/BookingSet(GSK='GSK-1001',CLAIM_ID='JSP-43000')").readText()).asJsonObject
        .getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    private fun appointments(): JsonArray = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_APPOINTMENTS_SRV;v=1/AppointmentSet(GSK='GSK-1001')").readText()).asJsonObject
        .getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("APPOINTMENTS")

    @Test
    fun theClaimsTaskBooksItsVideoChatAtTheTimePickedWhichTheBackendKeeps() {
        start()
        val claims = openFromTheTask()
        idleUntil("the claim's appointment") { claims.at(R.id.ccmViewAppointmentLayout) && claims.text().contains("JSP-43000") }
        claims.tap("Book video chat appointment", R.id.videoApptBeforeYouStartFragment)
        claims.tap("Next", R.id.videoApptOverviewFragment)
        idleUntil("the overview") { claims.text().contains("Your appointment is a Claim interview.") }
        claims.tap("Next", R.id.videoApptSelectDateTimeFragment)

        // the first day's free times, the first picked; another day picked shows its own, and one of them is picked
        val slots = { claims.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slot_slots_rv) }
        idleUntil("the first day's times") { slots().childCount == 2 && (slots().getChildAt(0) as CheckedTextView).isChecked }
        claims.screen()!!.findViewById<RecyclerView>(R.id.appointments_time_slot_date_rv).getChildAt(1).performClick()
        idleUntil("the next day's times") { slots().childCount == 1 && (slots().getChildAt(0) as TextView).text.toString() == "2:00 pm" }
        slots().getChildAt(0).performClick()
        // the times shown in another time zone: Perth picked from the time zones
        claims.tap("Times shown in Sydney, Melbourne, Canberra, Hobart (AEDT)", R.id.videoApptTimezoneFragment)
        claims.tap("Perth (AWST)", R.id.videoApptSelectDateTimeFragment)
        idleUntil("Perth's times") { slots().childCount == 1 && (slots().getChildAt(0) as TextView).text.toString() == "11:00 am" }
        claims.tap("Next", R.id.videoApptConfirmFragment)
        idleUntil("the time picked") { claims.text().contains("Date: 18 December 2026\nTime: 11:00 am (AWST)") }

        claims.tap("Confirm", R.id.videoApptAddToCalendarFragment)
        val kept = appointments().map { it.asJsonObject }.single { it.get("CLAIM_ID").asString == "JSP-43000" }
        assertEquals(listOf("2026-12-18T14:00", "VIDEO", "Video chat", "Jordan Citizen"),
            listOf("START", "CHANNEL", "LOCATION", "ATTENDEE").map { kept.get(it).asString })
        assertTrue("2026-12-18T14:00" !in booking().getAsJsonArray("SLOTS").map { it.asString })

        // booked: no way back; the calendar gets the appointment's time
        claims.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(claims.at(R.id.videoApptAddToCalendarFragment))
        shadowOf(claims).clearNextStartedActivities()
        claims.screen()!!.texts().first { it.text.toString() == "Add to calendar" }.performClick()
        val event = shadowOf(claims).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals(30 * 60_000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) -
            event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

        claims.tap("Next", R.id.videoApptReceiptFragment)
        idleUntil("the receipt") { claims.text().contains("CRN: 111222333A\nAppointment Reason: Claim interview\n" +
            "Appointment Date: 18 December 2026\nAppointment Time: 11:00 am (AWST)") }
        claims.tap("Finish", R.id.ccmMyClaimsLayout)
    }

    @Test
    fun withNoFreeTimeNoVideoChatIsBooked() {
        start("[]")
        val claims = openFromTheTask()
        idleUntil("the claim's appointment") { claims.at(R.id.ccmViewAppointmentLayout) }
        claims.tap("Book video chat appointment", R.id.videoApptBeforeYouStartFragment)
        claims.tap("Next", R.id.videoApptNoAppointmentsFragment)
        assertTrue(claims.text().contains("There are no video chat appointments free at the moment."))
        assertEquals(0, appointments().count { it.asJsonObject.get("CLAIM_ID").asString == "JSP-43000" })
        claims.tap("Back to my claims", R.id.ccmMyClaimsLayout)
    }

    @Test
    fun aRegularPaymentWithNoStartDateStillShowsItsAmount() {
        start(claim = "C-702") { customer -> customer.getAsJsonArray("Claims").map { it.asJsonObject }
            .single { it.get("CLAIM_ID").asString == "C-702" }.getAsJsonObject("OUTCOME").remove("REGULAR_START") }
        val claims = openFromTheTask()
        claims.tap("View claim", R.id.ccmClaimDetailsLayout)
        claims.tap("View payment details", R.id.ccmOutcomeAlreadyGrantedLayout)
        idleUntil("the outcome") { claims.text().contains("Granted on 14 July 2025") }
        assertTrue(claims.text(), claims.text().contains("Regular payment: $398.20"))
    }

    @Test
    fun aClaimsDetailsComeFromItsRecordAndItsTasksOpenWhatTheyName() {
        start(claim = "C-778")
        val claims = openFromTheTask()
        claims.tap("View claim", R.id.ccmClaimDetailsLayout)
        idleUntil("its details") { claims.text().contains("We need your proof of identity to assess your claim.") }
        listOf("PROCESSING", "Paid fortnightly to the principal carer of a child under 14.", "Due date: 30 December 2026",
            "Estimated completion: 20 January 2027", "Required tasks (2)", "Supplementary tasks (1)", "Completed tasks (1)")
            .forEach { assertTrue(it, claims.text().contains(it)) }
        assertTrue(!claims.text().contains("View payment details"))

        // a document uploaded for a task completes it at the backend
        claims.tap("Required tasks (2)", R.id.ccmTaskListListLayout)
        claims.upload("Proof of identity")
        idleUntil("the task done") { claims.at(R.id.ccmClaimDetailsLayout) && claims.text().contains("Required tasks (1)") }
        assertTrue(claims.text().contains("Completed tasks (2)"))
        claims.tap("Required tasks (1)", R.id.ccmTaskListListLayout)
        claims.tap("Job Seeker Classification Instrument", R.id.ccmJsciTaskDetailsLayout)
        idleUntil("the JSCI task") { claims.text().contains("Complete it by 6 January 2027.") }
        claims.onBackPressed()
        idleUntil("the task list") { claims.at(R.id.ccmTaskListListLayout) }
        claims.onBackPressed()
        claims.tap("Supplementary tasks (1)", R.id.ccmTaskListListLayout)
        claims.tap("Verify your relationship status", R.id.ccmVerifyRelationshipLayout)
        idleUntil("the codes") { claims.text().contains("Reference Number: REF-55210\nAccess Code: K7QP2") }

        // a finished claim whose benefits have an outcome: their statuses, and its payment details
        listOf(R.id.ccmTaskListListLayout, R.id.ccmClaimDetailsLayout, R.id.ccmClaimOptionsLayout, R.id.ccmMyClaimsLayout).forEach {
            claims.onBackPressed()
            idleUntil("one screen back") { claims.at(it) }
        }
        claims.tap("Previous claims", R.id.ccmHistoricalLayout)
        claims.tap("Family Tax Benefit C-702", R.id.ccmClaimOptionsLayout)
        claims.tap("View claim", R.id.ccmClaimDetailsLayout)
        claims.tap("View payment details", R.id.ccmOutcomeAlreadyGrantedLayout)
        idleUntil("the outcome") { claims.text().contains("Granted on 14 July 2025\nFirst payment of $412.30 on 24 July 2025") }

        // an incomplete claim's last required task done: ready to submit; submitted after its declaration, the backend keeps it
        listOf(R.id.ccmClaimDetailsLayout, R.id.ccmClaimOptionsLayout, R.id.ccmHistoricalLayout, R.id.ccmMyClaimsLayout).forEach {
            claims.onBackPressed()
            idleUntil("one screen back") { claims.at(it) }
        }
        claims.tap("Carer Allowance C-781", R.id.ccmClaimOptionsLayout)
        claims.tap("View claim", R.id.ccmClaimDetailsLayout)
        claims.tap("Required tasks (1)", R.id.ccmTaskListListLayout)
        claims.upload("Proof of care arrangements")
        // an appointment task booked is done too
        claims.tap("Supplementary tasks (1)", R.id.ccmTaskListListLayout)
        claims.upload("Carer interview")
        claims.tap("Completed tasks (2)", R.id.ccmTaskListListLayout)
        idleUntil("ready to submit") { claims.text().contains("Your claim is ready to submit.") }
        claims.tap("Back", R.id.ccmClaimDetailsLayout)
        claims.tap("Submit claim", R.id.ccmDeclarationLayout)
        idleUntil("the declaration") { claims.text().contains("my claim for Carer Allowance (C-781) is true and complete") }
        claims.tap("I agree", R.id.ccmMyClaimsLayout)
        idleUntil("the receipt") { claims.text().contains("Your claim for Carer Allowance has been submitted. Your receipt number is R-") }
        assertEquals("Submitted", JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
            "/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet(GSK='GSK-1001')").readText()).asJsonObject.getAsJsonObject("d")
            .get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("CLAIMS")
            .single { it.asJsonObject.get("CLAIM_ID").asString == "C-781" }.asJsonObject.get("STATUS").asString)
    }
}
