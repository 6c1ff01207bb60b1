package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.elvinor.uploaddocuments.State
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * Upload documents from the program's start, on the flow's script and the stand-in lodgement
 * service: the signed-in landing page's upload card opens the flow; a scanned form code the
 * service doesn't know is refused, a known one is taken; a PDF is attached, declared and lodged,
 * and the receipt and the history show it.
 */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsFlowTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var upload: ActivityController<UploadDocumentsActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        upload?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        idle()
        entry.pause().stop().destroy()

        landing = Robolectric.buildActivity(LandingPageActivity::class.java)
        val activity = landing!!.get()
        activity.setTheme(R.style.AppTheme)
        landing!!.setup()
        val menuData = PortalMenuData("111222333A", GSK, server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", GSK, 3))
        }
        await("the home page") {
            (activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.childCount ?: 0) > 0
        }
        return activity
    }

    private fun screen() = upload!!.get().supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!.requireView()

    private fun shown(state: State) = await("the $state screen") { upload!!.get().shownState == state }

    private fun tap(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /** The rows of a list screen as their views show them. */
    private fun rows(recycler: RecyclerView): List<View> {
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pdf(name: String): File = folder.newFile(name).also { file ->
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        document.add(Paragraph("Income statement"))
        document.close()
    }

    @Test
    fun aFormIsScannedAttachedDeclaredAndLodgedAndTheHistoryShowsIt() {
        val home = signedIn()

        // the landing page's upload card opens the flow (the frequent cards are bound once the services arrive)
        await("the upload card") { home.findViewById<View>(R.id.bm_frequents_first).hasOnClickListeners() }
        home.findViewById<View>(R.id.bm_frequents_first).performClick()
        var intent: Intent? = null
        await("the flow to open") {
            intent = shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == UploadDocumentsActivity::class.java.name } ?: intent
            intent != null
        }
        upload = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
        shown(State.DASHBOARD)
        assertEquals("Upload documents", upload!!.get().supportActionBar!!.title)
        val dashboard = rows(screen().findViewById(R.id.documentselection_recyclerview))
        assertTrue(dashboard.flatMap { texts(it) }.contains("No uploaded documents in history."))

        dashboard.last().performClick()
        shown(State.DOCUMENT_CATEGORY)
        tap(R.id.uploadCategoryFormButton)
        shown(State.ELVINOR_OPTION)

        // a scanned form code the service doesn't know is refused: the error shows and next stays
        upload!!.get().viewModel.editFinished("didScanBarcode", "XY123")
        await("the code check") { text(R.id.uploadScanCodeTitle) == "Form code not recognised" }
        assertEquals(View.GONE, screen().findViewById<View>(R.id.uploadScanCodeEnterButton).visibility)
        tap(R.id.uploadScanCodeNextButton)
        assertEquals(State.ELVINOR_OPTION, upload!!.get().shownState)

        // a known one names its form
        upload!!.get().viewModel.editFinished("didScanBarcode", "SU415")
        await("the code check") { text(R.id.uploadScanCodeTitle) == "Income statement" }
        assertEquals("SU415", text(R.id.uploadScanCodeText))
        tap(R.id.uploadScanCodeNextButton)
        shown(State.ATTACHMENTS)

        // a PDF is attached, then declared
        val attachments = upload!!.get().supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!
        attachments.onActivityResult(1001, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf("statement.pdf"))))
        upload!!.pause().resume()
        idle()
        assertEquals(1, upload!!.get().viewModel.attachments.size)
        val rows = rows(screen().findViewById(R.id.attachmentsRecycler))
        assertTrue(texts(rows[1]).contains("Income statement"))
        rows.filterIsInstance<Button>().single { it.text.toString() == "Next" }.performClick()
        shown(State.DECLARATION)
        tap(R.id.uploadDeclarationAcceptButton)

        // lodged: the receipt shows the service's receipt number
        shown(State.RECEIPT)
        val lodged = server.lodgedDocuments(GSK).single()
        assertEquals("Income statement", lodged.get("name").asString)
        assertEquals("SU415", lodged.get("category").asString)
        assertEquals("Receipt number\n" + lodged.get("receipt").asString, text(R.id.uploadReceiptNumber))
        assertEquals(Activity.RESULT_OK, shadowOf(upload!!.get()).resultCode)

        // finishing goes back to the dashboard, whose history shows the document
        tap(R.id.uploadReceiptFinishButton)
        shown(State.DASHBOARD)
        await("the recent documents") {
            rows(screen().findViewById(R.id.documentselection_recyclerview)).flatMap { texts(it) }.contains("Income statement")
        }
        rows(screen().findViewById(R.id.documentselection_recyclerview)).first { texts(it).contains("View all") }
            .findViewById<View>(R.id.uploadSectionButton).performClick()
        shown(State.HISTORY)
        val history = rows(screen().findViewById(R.id.uploadHistoryList)).single()
        assertEquals("Income statement", history.findViewById<TextView>(R.id.uploadHistoryName).text.toString())
        assertEquals("Uploaded via app", history.findViewById<TextView>(R.id.uploadHistorySource).text.toString())
    }

    private companion object {
        const val GSK = "GSK-1001"
    }
}
