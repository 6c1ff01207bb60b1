package au.gov.welsarix.lib.requestforinformation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * A request for information on its script and the stand-in backend (nothing in the program starts
 * it, so it is opened with its own intent): the documents the review asks for, each sent through the
 * upload documents screen, and the receipt once none is outstanding.
 */
@RunWith(RobolectricTestRunner::class)
class RequestForInformationFlowTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<RequestForInformationActivity>? = null

    @Before
    fun setUp() {
        JsEngineHolder.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("InformationRequests", JsonParser.parseString(
            """{"RV-1": {"DOCUMENTS": [{"ID": "D1", "DOC_TYPE": "PAYSLIP", "NAME": "Payslips"},
                                       {"ID": "D2", "DOC_TYPE": "LEASE", "NAME": "Lease agreement"}]}}"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.let { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        JsEngineHolder.stop()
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

    @Test
    fun sendsEachDocumentAskedForAndShowsTheReceipt() {
        val intent = RequestForInformationActivity.buildIntent(RuntimeEnvironment.getApplication(), "111222333A",
            "GSK-1001", server.baseUrl, Date(), "RV-1", "GUID-1", "FTB", "24 December 2026")
        controller = Robolectric.buildActivity(RequestForInformationActivity::class.java, intent).also {
            it.get().setTheme(R.style.AppTheme)
            it.setup()
        }
        val activity = controller!!.get()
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
