package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.documents.repository.UploadRepository
import app.upload.UploadService
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.services.models.DlsTask
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.jscore.model.Session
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

/**
 * The uploading and history screens against the stand-in backend: the uploading screen lodges the
 * attached documents as one, the history opens a lodged document.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitAndHistoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private var controller: ActivityController<UploadDocumentsActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the flow on the backend with a stand-in for its script (see UploadDocumentsScreensTest). */
    private fun start(values: String): UploadDocumentsActivity {
        val session = Session("cust-1", GSK, server.baseUrl, "15/12/2026", RemoteConfig(null))
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
            .also { controller = it; idle() }.get()
        activity.viewModel.jsEngine.loadScript(
            """
            this['dhs-document-lodgement-service'] = {
                values: $values,
                last: null,
                observe: function (callback, properties) {
                    var result = {};
                    for (var key in properties) { result[key] = this.values[properties[key]]; }
                    callback(result);
                    return 'obs-' + Object.keys(properties).join('+');
                },
                unobserve: function () {},
                dispatchAction: function (name) { this.last = name; }
            };
            """.trimIndent(), CONTEXT
        )
        return activity
    }

    private fun enter(activity: UploadDocumentsActivity, state: String) {
        activity.viewModel.getObservableProperty().handleJavaScriptCallbackForState(state)
        idle()
        idle()
    }

    private fun lastAction(activity: UploadDocumentsActivity): Any? {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(CONTEXT), "last")
    }

    /** Runs the main looper until the condition holds (the calls run on Rx's threads). */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun pdf(name: String, text: String): File =
        folder.newFile(name).also { file ->
            val document = Document()
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph(text))
            document.close()
        }

    private val uploading = """{
        'uploading.documentDescription': 'Income statement',
        'uploading.documentType': 'INC',
        'uploading.taskGuid': 'task-7',
        'uploading.claimGuid': '',
        'uploading.itemGuid': ''
    }"""

    @Test
    fun uploadingLodgesTheAttachmentsAsOneDocumentAndTellsTheFlow() {
        val activity = start(uploading)
        activity.viewModel.addAttachment(PdfAttachmentViewObservable(Uri.fromFile(pdf("a.pdf", "Payslip")), "a.pdf"))
        activity.viewModel.addAttachment(PdfAttachmentViewObservable(Uri.fromFile(pdf("b.pdf", "Lease")), "b.pdf"))

        enter(activity, "UPLOADING")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container) is SubmitDocumentFragment)
        await { lastAction(activity) != null }

        assertEquals("uploadSuccessful", lastAction(activity))
        val lodged = server.lodgedDocuments(GSK).single()
        assertEquals("Income statement", lodged.get("name").asString)
        assertEquals("app", lodged.get("source").asString)
    }

    @Test
    fun aDocumentTheBackendRefusesFailsTheUpload() {
        val activity = start(uploading)
        val notPdf = folder.newFile("fake.pdf").apply { writeText("plain text") }
        activity.viewModel.addAttachment(PdfAttachmentViewObservable(Uri.fromFile(notPdf), "fake.pdf"))

        enter(activity, "UPLOADING")
        await { lastAction(activity) != null }

        assertEquals("uploadFailed", lastAction(activity))
        assertTrue(server.lodgedDocuments(GSK).isEmpty())
    }

    @Test
    fun historyListsTheLodgedDocumentsAndOpensOneOnTap() {
        val documentId = lodge("Rent receipt")
        val activity = start(
            """{
                'history.historyItems': [{ category: 'Income', name: 'Rent receipt', source: 'app',
                    date: '15/12/2026', documentId: '$documentId' }]
            }"""
        )

        enter(activity, "HISTORY")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!
        assertTrue(screen is UploadHistoryFragment)
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.uploadHistoryList)
        val adapter = recycler.adapter!!
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(0))
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, 0)
        val row = holder.itemView
        assertEquals("Rent receipt", row.findViewById<TextView>(R.id.uploadHistoryName).text.toString())
        assertEquals("Uploaded via app", row.findViewById<TextView>(R.id.uploadHistorySource).text.toString())

        row.performClick()
        val bus = EventBusHolder.getInstance().eventBus
        await { bus.getStickyEvent(OpenPdfEvent::class.java) != null }

        val opened = bus.getStickyEvent(OpenPdfEvent::class.java)
        assertEquals(1, PdfReader(File(opened.uri.path!!).readBytes()).numberOfPages)
    }

    /** Lodges a document for the customer straight through the lodgement service. */
    private fun lodge(name: String): String {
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
        return server.lodgedDocuments(GSK).single().get("documentId").asString
    }

    private companion object {
        const val GSK = "GSK-1001"
        const val CONTEXT = "dhs-document-lodgement-service"
    }
}
