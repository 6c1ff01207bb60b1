package au.gov.welsarix.lib.requestforinformation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.model.tasks.RFITask
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A request for information from the home page's RFI task, on its script and the stand-in backend:
 * the documents the review asks for, each sent through the upload documents screen, and the receipt
 * once none is outstanding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class RequestForInformationFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        JsEngineHolder.stop()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val customer = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001")
        customer.add("InformationRequests", JsonParser.parseString(
            """{"RV-1": {"DOCUMENTS": [{"ID": "D1", "DOC_TYPE": "PAYSLIP", "NAME": "Payslips"},
                                       {"ID": "D2", "DOC_TYPE": "LEASE", "NAME": "Lease agreement"}]}}"""))
        customer.getAsJsonArray("Tasks").add(JsonParser.parseString("""{"ID": "5030", "TYPE": "RFI", "STATUS": "N",
            "DATA": {"DUE_DATE": "2026-12-24", "REVIEW_ID": "RV-1", "REVIEW_GUID": "GUID-1", "BENEFIT_TYPE": "FTB"}}"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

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

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(30)
        }
    }

    private fun documents(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rfi_documents) ?: return listOf()
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /** Taps the document's row and answers the upload documents screen it opens as a finished upload does. */
    private fun upload(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rfi_documents)
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == name }.performClick()
        var started: Intent? = null
        idleUntil("the upload of $name") {
            started = shadowOf(activity).nextStartedActivityForResult?.intent ?: started
            started?.component?.className == UploadDocumentsActivity::class.java.name
        }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    /** Signs in (stand-in), starts the home page's RFI task and opens what it starts. */
    private fun openFromTheTask(): RequestForInformationActivity {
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
            val index = tasks?.model?.getOpenTasks()?.indexOfFirst { it is RFITask } ?: -1
            val rows = tasks?.findViewById<LinearLayout>(R.id.task_list)
            row = if (index >= 0 && rows!!.childCount == 2 * tasks.model.getOpenTasks().size - 1) rows.getChildAt(2 * index) else null
            row != null
        }
        shadowOf(landing).clearNextStartedActivities()
        row!!.performClick()
        var started: Intent? = null
        idleUntil("the request for information") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.bm_task_modal_start)?.performClick()
            started = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == RequestForInformationActivity::class.java.name } ?: started
            started != null
        }
        opened.first { it.get() === landing }.pause().stop()
        return open(RequestForInformationActivity::class.java, started)
    }

    @Test
    fun theTaskSendsEachDocumentAskedForAndShowsTheReceipt() {
        val activity = openFromTheTask()
        idleUntil("the documents") { documents(activity) == listOf("Payslips", "Lease agreement") }
        assertEquals("Please send them by 24 December 2026", activity.findViewById<TextView>(R.id.rfi_due_date).text.toString())

        upload(activity, "Payslips")
        idleUntil("the documents still outstanding") { documents(activity) == listOf("Lease agreement") }

        upload(activity, "Lease agreement")
        idleUntil("the receipt") { activity.findViewById<TextView>(R.id.rfi_receipt_text) != null }
        idleUntil("the receipt number") {
            activity.findViewById<TextView>(R.id.rfi_receipt_text).text.contains(Regex("Your receipt number is \\d+\\."))
        }
        assertEquals("Finish", activity.findViewById<TextView>(R.id.rfi_finish).text.toString())
    }
}
