package au.gov.welsarix.ccscalltoaction

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.ccscalltoaction.views.CtaScreenView
import au.gov.welsarix.ccscalltoaction.viewmodels.ReceiptViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsCtaTask
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The child care call to action on its script and the stand-in backend, opened from the customer's
 * task on the home page: the dashboard's sections (income estimate, tax file numbers, schooling,
 * enrolments, activity test), the review, the declaration and the receipt.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that each list shows all its rows.
@Config(qualifiers = "w400dp-h2000dp")
class CcsCallToActionFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // The flow's activity starts the engine only when none is held: not one an earlier test left.
        JsEngineHolder.stop()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonArray("Tasks")
            .add(JsonParser.parseString("""{"ID": "5011", "TYPE": "CCS_CTA", "STATUS": "N", "DATA": {}}"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        JsEngineHolder.stop()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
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

    /** Signs in (stand-in), waits for the home page's tasks and starts the call to action task. */
    private fun openFromTheTask(): CcsCallToActionActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        // the task's row (rows and dividers alternate) once the list shows the backend's tasks
        var row: View? = null
        idleUntil("the task") {
            val tasks = landing.findViewById<TasksView>(R.id.bm_landing_tasks)
            val index = tasks?.model?.getOpenTasks()?.indexOfFirst { it is CcsCtaTask } ?: -1
            val rows = tasks?.findViewById<LinearLayout>(R.id.task_list)
            row = if (index >= 0 && rows!!.childCount == 2 * tasks.model.getOpenTasks().size - 1) rows.getChildAt(2 * index) else null
            row != null
        }
        shadowOf(landing).clearNextStartedActivities()
        row!!.performClick()
        var started: Intent? = null
        idleUntil("the call to action") {
            // The task's dialog may show only after the row's work is done (slow under load).
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
            started = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == CcsCallToActionActivity::class.java.name } ?: started
            started != null
        }
        return open(CcsCallToActionActivity::class.java, started)
    }

    private fun screen(activity: Activity): CtaScreenView? =
        activity.findViewById<ViewGroup>(R.id.fl_scene_root).getChildAt(0) as? CtaScreenView

    private fun state(): Any? = JsEngineHolder.engine().peek("dhs-ccs-cta", "state")

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun text(activity: Activity): String =
        screen(activity)?.all()?.filterIsInstance<TextView>()?.filter { it !is EditText }?.joinToString("\n") { it.text.toString() } ?: ""

    /** Waits for the screen of [flowState] to show, then for [shows] on it. */
    private fun waitFor(activity: Activity, flowState: String, shows: String = "") {
        try {
            idleUntil("$flowState showing '$shows'") { state() == flowState && screen(activity)?.model != null && text(activity).contains(shows) }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("${e.message}; at ${state()}: ${screen(activity)?.javaClass?.simpleName} '${text(activity)}'", e)
        }
    }

    private fun tapNavigation(activity: Activity, title: Int) {
        activity.findViewById<View>(R.id.cta_navigation_pager).findViewWithTag<Button>(activity.getString(title)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps the dashboard's row that names [section]. */
    private fun openSection(activity: Activity, section: String, flowState: String, shows: String) {
        waitFor(activity, "DASHBOARD", section)
        val list = screen(activity)!!.all().filterIsInstance<RecyclerView>().first()
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.all().any { v -> (v as? TextView)?.text?.endsWith(section) == true } }.performClick()
        waitFor(activity, flowState, shows)
    }

    private fun enterTfns(activity: Activity, yours: String, partners: String) {
        val fields = screen(activity)!!.all().filterIsInstance<EditText>()
        fields[0].setText(yours)
        fields[1].setText(partners)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun transition(): JsonObject = JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_CCS_CTA_SRV/Transition?gsk=GSK-1001").readText()).asJsonObject

    private fun completeEachSection(activity: Activity) {
        openSection(activity, "Family income estimate", "FIE", "$130,000")
        assertTrue(text(activity).contains("Sam Citizen's income: $72,000"))
        tapNavigation(activity, R.string.editIcon)

        openSection(activity, "Tax file numbers", "TFN", "Sam Citizen's tax file number")
        enterTfns(activity, "123 456 782", "123456782")
        tapNavigation(activity, R.string.navCheckIcon)

        openSection(activity, "Child schooling details", "CSD", "Riley Citizen")
        tapNavigation(activity, R.string.navCheckIcon)

        openSection(activity, "Enrolments", "ENROLMENTS", "Riley Citizen at Little Steps Early Learning")
        val first = screen(activity)!!.all().filterIsInstance<Switch>().first()
        first.isChecked = true
        // The enrolments show again from the script, the answer given.
        idleUntil("the enrolments shown again") { screen(activity)!!.all().filterIsInstance<Switch>().let { it.size == 2 && it[0] !== first && it[0].isChecked } }
        tapNavigation(activity, R.string.navCheckIcon)

        openSection(activity, "Activity test", "ACTIVITY_TEST", "38 hours")
        tapNavigation(activity, R.string.navCheckIcon)
    }

    @Test
    fun theTaskLeadsThroughEachSectionToTheReceiptAndTheBackendKeepsTheAnswers() {
        val activity = openFromTheTask()
        waitFor(activity, "DASHBOARD", "1. Family income estimate")
        completeEachSection(activity)
        waitFor(activity, "DASHBOARD", "5. Activity test")
        assertFalse(text(activity).contains("To do"))

        tapNavigation(activity, R.string.navCheckIcon)
        waitFor(activity, "REVIEW", "Riley Citizen at Little Steps Early Learning\nCorrect")
        assertTrue(text(activity).contains("Sam Citizen at Kinder Corner\nNot correct"))
        tapNavigation(activity, R.string.navCheckIcon)
        idleUntil("the declaration") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.declarationAcceptButton) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()

        waitFor(activity, "RECEIPT", "You have moved to Child Care Subsidy")
        val receipt = screen(activity)!!.model as ReceiptViewModel
        // the backend keeps the answers and its receipt
        val kept = transition()
        assertEquals(kept.getAsJsonObject("submitted").get("receiptNo").asString, receipt.claimId)
        val enrolments = kept.getAsJsonArray("enrolments").map { it.asJsonObject }
        assertEquals(listOf(true, false), enrolments.map { it.get("correct").asBoolean })
        assertTrue(kept.get("tfnProvided").asBoolean)

        tapNavigation(activity, R.string.navHomeIcon)
        idleUntil("the flow to close") { activity.isFinishing }
    }

    @Test
    fun theFlowShowsItsDashboardAgainAfterTheScreenTurns() {
        val activity = open(CcsCallToActionActivity::class.java,
            CcsCallToActionActivity.createIntent(DHSApplication.getInstance(), "111222333A", "GSK-1001", server.baseUrl, Date()))
        waitFor(activity, "DASHBOARD", "1. Family income estimate")
        val turned = opened.last().recreate().get()
        waitFor(turned, "DASHBOARD", "1. Family income estimate")
    }

    @Test
    fun eachSectionMustBeCheckedAndTaxFileNumbersMustBeValid() {
        val activity = open(CcsCallToActionActivity::class.java,
            CcsCallToActionActivity.createIntent(DHSApplication.getInstance(), "111222333A", "GSK-1001", server.baseUrl, Date()))
        waitFor(activity, "DASHBOARD", "1. Family income estimate")
        // nothing checked yet: no review
        tapNavigation(activity, R.string.navCheckIcon)
        assertEquals("DASHBOARD", state())
        ShadowDialog.getLatestDialog().dismiss()

        // a number that fails the check digit, then the partner's left out: the section stays
        openSection(activity, "Tax file numbers", "TFN", "Your tax file number")
        enterTfns(activity, "123456789", "")
        tapNavigation(activity, R.string.navCheckIcon)
        assertEquals("TFN", state())
        ShadowDialog.getLatestDialog().dismiss()
        enterTfns(activity, "123456782", "")
        tapNavigation(activity, R.string.navCheckIcon)
        assertEquals("TFN", state())
        ShadowDialog.getLatestDialog().dismiss()

        // cancel leaves the section unchecked
        tapNavigation(activity, R.string.closeIcon)
        waitFor(activity, "DASHBOARD", "2. Tax file numbers\nTo do")

        // the backend refuses a number that fails the check digit and keeps nothing
        val post = URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_CCS_CTA_SRV/Transition?gsk=GSK-1001").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"customerTfn": "123456789", "partnerTfn": "123456782", "incomeEstimateConfirmed": true, "enrolments": []}""".toByteArray()) }
        assertEquals(400, post.responseCode)
        assertFalse(transition().has("submitted"))
    }
}
