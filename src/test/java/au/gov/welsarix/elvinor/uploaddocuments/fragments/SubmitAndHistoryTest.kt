package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.net.Uri
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.documents.repository.UploadRepository
import app.upload.UploadService
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.services.models.DlsTask
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import com.google.gson.Gson
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The uploading and history screens on the flow's script against the stand-in backend: the
 * uploading screen lodges the attached documents as one, the history opens a lodged document.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitAndHistoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val flow = UploadFlow()
    private val server get() = flow.server

    @After
    fun tearDown() = flow.close()

    private fun pdf(name: String, text: String): File =
        folder.newFile(name).also { file ->
            val document = Document()
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph(text))
            document.close()
        }

    /** The task's document with the files attached, declared: the flow goes on to upload. */
    private fun upload(vararg files: Pair<File, String>) {
        flow.open("Income statement", "INC")
        flow.act("selectTask")
        flow.shown(State.ATTACHMENTS)
        files.forEach { (file, name) -> flow.activity.viewModel.addAttachment(PdfAttachmentViewObservable(Uri.fromFile(file), name)) }
        flow.act("next")
        flow.act("accept")
        flow.shown(State.UPLOADING)
        assertTrue(flow.screen() is SubmitDocumentFragment)
    }

    @Test
    fun uploadingLodgesTheAttachmentsAsOneDocumentAndShowsTheReceipt() {
        upload(pdf("a.pdf", "Payslip") to "a.pdf", pdf("b.pdf", "Lease") to "b.pdf")

        flow.shown(State.RECEIPT)
        val lodged = server.lodgedDocuments(GSK).single()
        assertEquals("Income statement", lodged.get("name").asString)
        assertEquals("INC", lodged.get("category").asString)
        assertEquals("app", lodged.get("source").asString)
        assertEquals("Receipt number\n" + lodged.get("receipt").asString, flow.text(R.id.uploadReceiptNumber))
    }

    @Test
    fun aDocumentTheBackendRefusesFailsTheUpload() {
        upload(folder.newFile("fake.pdf").apply { writeText("plain text") } to "fake.pdf")

        flow.shown(State.FAILED)
        assertTrue(server.lodgedDocuments(GSK).isEmpty())
    }

    @Test
    fun historyListsTheLodgedDocumentsAndOpensOneOnTap() {
        lodge("Rent receipt")
        flow.open()
        flow.act("viewHistory")
        flow.shown(State.HISTORY)

        assertTrue(flow.screen() is UploadHistoryFragment)
        val row = flow.rows(R.id.uploadHistoryList).single()
        assertEquals("Rent receipt", row.findViewById<TextView>(R.id.uploadHistoryName).text.toString())
        assertEquals("Uploaded via app", row.findViewById<TextView>(R.id.uploadHistorySource).text.toString())

        row.performClick()
        val bus = EventBusHolder.getInstance().eventBus
        flow.await("the document") { bus.getStickyEvent(OpenPdfEvent::class.java) != null }

        val opened = bus.getStickyEvent(OpenPdfEvent::class.java)
        assertEquals(1, PdfReader(File(opened.uri.path!!).readBytes()).numberOfPages)
    }

    @Test
    fun aHistoryPublishedAgainShowsEachDocumentOnce() {
        flow.open()
        flow.act("viewHistory")
        flow.shown(State.HISTORY)
        val history = (flow.screen() as UploadHistoryFragment).viewObservable
        val entry = mapOf<String, Any>("category" to "INC", "name" to "Rent receipt", "source" to "app", "date" to "15/12/2026 10:00", "documentId" to "D-1")

        // The script publishes the list a second time, as after a reload.
        history.initHistoryItems(listOf(entry))
        history.initHistoryItems(listOf(entry))
        flow.idle()
        assertEquals(1, flow.rows(R.id.uploadHistoryList).size)
    }

    /** Lodges a document for the customer straight through the lodgement service. */
    private fun lodge(name: String) {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
            val repository = UploadRepository(retrofit.create(UploadService::class.java))
            val uploaded = repository.upload(PdfAttachmentViewObservable(Uri.fromFile(pdf("r.pdf", name)), "r.pdf")).blockingGet()
            val part = MergeJson(uploaded.d?.uploadSetResult?.resultData?.contentUrl, uploaded.d?.uploadSetResult?.resultData?.mimeType)
            val merged = repository.merge(MergeRequest(GSK = GSK, JSON = Gson().toJson(listOf(part)))).blockingGet()
                .d!!.getMergeSetResult()!!.resultData!!
            val task = DlsTask(docTypeText = name, docContentUrl = merged.contentUrl!!, docMimeType = merged.mimeType!!,
                docType = "INC", docPartner = merged.docPartner)
            repository.submit(SubmitSetRequest(GSK = GSK, JSON = Gson().toJson(SubmitSetJson(dlsTasks = listOf(task))))).blockingGet()
        } finally {
            RxAndroidPlugins.reset()
        }
    }

    private companion object {
        const val GSK = UploadFlow.GSK
    }
}
