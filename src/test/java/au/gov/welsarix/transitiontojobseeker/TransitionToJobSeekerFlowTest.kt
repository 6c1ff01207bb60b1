package au.gov.welsarix.transitiontojobseeker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.appointments.AppointmentsActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.model.tasks.TransJobseekerTask
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.tortaren.TortaRenActivity
import com.google.gson.JsonObject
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
 * Transition to JobSeeker on its script and the stand-in backend, opened from the customer's task on
 * the home page: the ending payment, whether help is needed and what the customer will do, the claim
 * lodged with the backend, and the claim handed to My claims to book its appointment.
 */
@RunWith(RobolectricTestRunner::class)
class TransitionToJobSeekerFlowTest {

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

    private fun start(change: (JsonObject) -> Unit = {}) {
        // the home page reads the tasks afresh, not those an earlier test's home page kept
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val customer = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001")
        customer.getAsJsonArray("Tasks").add(JsonParser.parseString("""{"ID": "5010", "TYPE": "TRANSITION2JSP", "STATUS": "N", "DATA": {"DUE_DATE": "2027-01-20"}}"""))
        change(customer.getAsJsonObject("JspTransition"))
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

    /** Signs in (stand-in), waits for the home page's tasks and starts the transition task (the last row). */
    private fun openFromTheTask(): TransitionToJobSeekerActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        // the task's row (rows and dividers alternate) once the list shows the backend's tasks
        var row: View? = null
        idleUntil("the task") {
            val tasks = landing.findViewById<TasksView>(R.id.bm_landing_tasks)
            val index = tasks?.model?.getOpenTasks()?.indexOfFirst { it is TransJobseekerTask } ?: -1
            val rows = tasks?.findViewById<LinearLayout>(R.id.task_list)
            row = if (index >= 0 && rows!!.childCount == 2 * tasks.model.getOpenTasks().size - 1) rows.getChildAt(2 * index) else null
            row != null
        }
        shadowOf(landing).clearNextStartedActivities()
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var started: Intent? = null
        idleUntil("the transition") {
            // The task's dialog may show only after the row's work is done (slow under load).
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
            started = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == TransitionToJobSeekerActivity::class.java.name } ?: started
            started != null
        }
        return open(TransitionToJobSeekerActivity::class.java, started)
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
        screen()!!.texts().filter { it.visibility == View.VISIBLE }.joinToString("\n") { it.text.toString() }

    private fun FragmentActivity.tap(label: String, next: Int) {
        idleUntil("'$label'") { at(next) || screen()?.texts()?.any { it.text.toString() == label } == true }
        screen()!!.texts().first { it.text.toString() == label }.performClick()
        idleUntil("the next screen after '$label'") { at(next) }
    }

    private fun transition(): JsonObject = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_JSP_TRANSITION_SRV/TransitionSet(GSK='GSK-1001')").readText())
        .asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    @Test
    fun theTaskLeadsToALodgedJobSeekerClaimWhoseAppointmentIsBookedInMyClaims() {
        start()
        val activity = openFromTheTask()
        idleUntil("the information") { activity.at(R.id.informationFragment) && activity.text().contains("20 January 2027") }
        assertTrue(activity.text().startsWith("Your Parenting Payment will stop on 20 January 2027"))

        activity.tap("Continue", R.id.quabeZaFragment)
        activity.tap("Yes, I need financial help", R.id.jobseekerPaymentFragment)
        activity.tap("I will look for work", R.id.nextStepsFragment)
        activity.tap("Submit", R.id.bookAppointmentFragment)

        // the backend keeps the claim, and the task is done
        val kept = transition()
        val claimId = kept.get("CLAIM_ID").asString
        assertEquals("LOOKING_FOR_WORK", kept.get("ACTIVITY").asString)
        idleUntil("the receipt number") { activity.text().contains(claimId) }

        activity.tap("Book appointment", R.id.bookAppointmentFragment)
        idleUntil("the flow to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(claimId, shadowOf(activity).resultIntent.getStringExtra("claimId"))
    }

    /** Taps the view showing [label] through the nearest view that handles taps (a claim's tile for its title). */
    private fun FragmentActivity.tapThrough(label: String, next: Int) {
        idleUntil("'$label'") { screen()?.texts()?.any { it.text.toString() == label && it.isShown } == true }
        var view: View = screen()!!.texts().first { it.text.toString() == label && it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idleUntil("the next screen after '$label'") { at(next) }
    }

    private fun claims(): Map<String, String> = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet(GSK='GSK-1001')").readText()).asJsonObject.getAsJsonObject("d")
        .get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("CLAIMS")
        .associate { it.asJsonObject.get("CLAIM_ID").asString to it.asJsonObject.get("STATUS").asString }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun aLodgedClaimsBookAppointmentOpensItsBookingInMyClaimsWhereItIsWithdrawnWithItsDeclaration() {
        start { it.addProperty("CLAIM_ID", "JSP-41000"); it.addProperty("LODGED_DATE", "2026-12-14") }
        val transition = openFromTheTask()
        idleUntil("the receipt") { transition.at(R.id.bookAppointmentFragment) && transition.text().contains("JSP-41000") }
        transition.tap("Book appointment", R.id.bookAppointmentFragment)
        idleUntil("the flow to close") { transition.isFinishing }

        // the home page hands the claim to My claims
        shadowOf(landing).receiveResult(transition.intent, shadowOf(transition).resultCode, shadowOf(transition).resultIntent)
        var started: Intent? = null
        idleUntil("my claims") { started = started ?: generateSequence { shadowOf(landing).nextStartedActivity }
            .firstOrNull { it.component?.className == CcmActivity::class.java.name }; started != null }
        val claims = open(CcmActivity::class.java, started)

        // on hold until its appointment: booking it opens the claim's booking; back from it, my claims again
        idleUntil("the claim's appointment") { claims.at(R.id.ccmViewAppointmentLayout) && claims.text().contains("JSP-41000") }
        shadowOf(claims).clearNextStartedActivities()
        claims.screen()!!.texts().first { it.text.toString() == "Book appointment" }.performClick()
        var booking: Intent? = null
        idleUntil("the booking") { booking = shadowOf(claims).nextStartedActivity; booking != null }
        assertEquals(AppointmentsActivity::class.java.name, booking!!.component?.className)
        assertEquals("JSP-41000", booking!!.getStringExtra("claimGuid"))
        shadowOf(claims).receiveResult(booking, Activity.RESULT_CANCELED, null)
        idleUntil("my claims") { claims.at(R.id.ccmMyClaimsLayout) }

        // the claim's options: on hold, so it can be withdrawn, not cancelled
        claims.tapThrough("JobSeeker Payment JSP-41000", R.id.ccmClaimOptionsLayout)
        idleUntil("the claim's options") { claims.text().contains("JSP-41000") }
        assertEquals(listOf("JobSeeker Payment", "Claim ID: JSP-41000", "Status: On hold", "Status date: 14 December 2026",
            "View claim", "Withdraw claim"), claims.text().lines())
        claims.tap("Withdraw claim", R.id.ccmDeclarationLayout)
        idleUntil("the declaration") { claims.text().contains("withdraw my claim for JobSeeker Payment") }
        claims.tap("I agree", R.id.ccmMyClaimsLayout)

        // the backend keeps it withdrawn; my claims gives the receipt and lists the other current claims
        idleUntil("the receipt") { claims.text().contains("Your receipt number is R-") }
        assertEquals("Withdrawn", claims()["JSP-41000"])
        assertTrue(claims.text().contains("Parenting Payment C-778") && !claims.text().contains("JSP-41000"))

        // a submitted claim's details give its stage, id and the date it was submitted
        claims.tapThrough("Parenting Payment C-778", R.id.ccmClaimOptionsLayout)
        claims.tap("View claim", R.id.ccmClaimDetailsLayout)
        idleUntil("its details") { claims.text().contains("PROCESSING") }
        assertTrue(claims.text().contains("C-778") && claims.text().contains("2 December 2026"))
        claims.onBackPressed()
        idleUntil("its options again") { claims.at(R.id.ccmClaimOptionsLayout) }
        claims.onBackPressed()
        idleUntil("my claims again") { claims.at(R.id.ccmMyClaimsLayout) }

        // an incomplete claim can only be cancelled or resumed
        claims.tapThrough("Carer Allowance C-781", R.id.ccmClaimOptionsLayout)
        idleUntil("its options") { claims.text().contains("C-781") }
        assertTrue(claims.text().contains("Cancel claim") && !claims.text().contains("Withdraw claim"))
        claims.onBackPressed()
        idleUntil("my claims again") { claims.at(R.id.ccmMyClaimsLayout) }

        // previous claims: the finished ones, the withdrawn one among them
        claims.tap("Previous claims", R.id.ccmHistoricalLayout)
        idleUntil("the previous claims") { claims.text().contains("JobSeeker Payment JSP-41000") }
        assertTrue(claims.text().contains("Family Tax Benefit C-702"))
        claims.onBackPressed()
        idleUntil("my claims again") { claims.at(R.id.ccmMyClaimsLayout) }
        claims.onBackPressed()
        idleUntil("my claims to close") { claims.isFinishing }
    }

    @Test
    fun eachAnswerLeadsToItsOwnEnd() {
        // no help needed: the flow ends; back returns to the question first
        start { it.addProperty("RELATIONSHIP_STATUS", "SEPARATED_UNDER_ONE_ROOF") }
        var activity = openFromTheTask()
        idleUntil("the information") { activity.at(R.id.informationFragment) }
        activity.tap("Continue", R.id.quabeZaFragment)
        activity.tap("No, I don't need financial help", R.id.noFurtherAssistanceFragment)
        assertTrue(activity.text().contains("If your circumstances change"))
        activity.onBackPressed()
        idleUntil("the question again") { activity.at(R.id.quabeZaFragment) }

        // a relationship to talk through stops the claim
        activity.tap("Yes, I need financial help", R.id.relationshipStatusFragment)
        assertTrue(activity.text().contains("separated under one roof"))
        assertTrue(activity.text().contains(activity.getString(R.string.ttj_relationship_subtext)))
        activity.finish()

        // study going on past the payment's end goes to the study details
        server.stop()
        start()
        activity = openFromTheTask()
        idleUntil("the information") { activity.at(R.id.informationFragment) }
        activity.tap("Continue", R.id.quabeZaFragment)
        activity.tap("Yes, I need financial help", R.id.jobseekerPaymentFragment)
        activity.tap("I am studying", R.id.zenleZaFragment)
        activity.tap("My study continues after 20 January 2027", R.id.updateTortaRenFragment)
        activity.tap("Update study details", R.id.updateTortaRenFragment)
        idleUntil("the flow to close") { activity.isFinishing }
        // the home page opens the study details
        idleUntil("the study details") { generateSequence { shadowOf(landing).nextStartedActivity }
            .any { it.component?.className == TortaRenActivity::class.java.name } }
        assertEquals(false, transition().has("CLAIM_ID"))
    }
}
