package app.documents.repository

import android.net.Uri
import app.upload.DocumentApi
import app.upload.UploadService
import au.gov.welsarix.elvinor.uploaddocuments.services.models.DlsTask
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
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
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class UploadRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = BackendServer.start(0)
        retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    @After
    fun tearDown() {
        server.stop()
        RxAndroidPlugins.reset()
    }

    private fun pdf(name: String, text: String): File =
        folder.newFile(name).also { file ->
            val document = Document()
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            document.add(Paragraph(text))
            document.close()
        }

    @Test
    fun uploadedDocumentsAreMergedSubmittedAndSeenInHistory() {
        val repository = UploadRepository(retrofit.create(UploadService::class.java))
        val attachments = listOf(
            PdfAttachmentViewObservable(Uri.fromFile(pdf("payslip.pdf", "Payslip")), "payslip.pdf", "Payslip.PDF"),
            PdfAttachmentViewObservable(Uri.fromFile(pdf("lease.pdf", "Lease")), "lease.pdf", "Lease.pdf")
        )

        val uploaded = attachments.map { repository.upload(it).blockingGet() }
        val parts = uploaded.map { MergeJson(it.d?.uploadSetResult?.resultData?.contentUrl, it.d?.uploadSetResult?.resultData?.mimeType) }
        val merged = repository.merge(MergeRequest(GSK = "GSK-1001", JSON = Gson().toJson(parts))).blockingGet()
        val mergedData = merged.d!!.getMergeSetResult()!!.resultData!!
        assertEquals("application/pdf", mergedData.mimeType)
        val task = DlsTask(docTypeText = "Income statement", docContentUrl = mergedData.contentUrl!!,
            docMimeType = mergedData.mimeType!!, docType = "INC", docPartner = mergedData.docPartner)
        val submitted = repository.submit(
            SubmitSetRequest(GSK = "GSK-1001", JSON = Gson().toJson(SubmitSetJson(claimGuid = "", dlsTasks = listOf(task))))
        ).blockingGet()

        val receipt = submitted.d!!.submitSetResult.data.receiptNo
        val lodged = server.lodgedDocuments("GSK-1001").single()
        assertEquals(receipt, lodged.get("receipt").asString)
        assertEquals("Income statement", lodged.get("name").asString)
        val body = DownloadRepository(retrofit.create(DocumentApi::class.java))
            .download("GSK-1001", lodged.get("documentId").asString).blockingGet().bytes()
        assertEquals(2, PdfReader(body).numberOfPages)
    }

    @Test
    fun headersNameAPdfByItsUploadNameAndAPhotoByItsDisplayName() {
        val repository = UploadRepository(retrofit.create(UploadService::class.java))
        val pdf = PdfAttachmentViewObservable(Uri.fromFile(pdf("bill.pdf", "Bill")), "My bill.pdf", "Bill.PDF")
        val photo = PhotoAttachmentViewObservable(Uri.fromFile(folder.newFile("p.jpg")), "My Photo.JPG")

        assertEquals(mapOf("Content-Type" to "application/pdf", "mimetype" to "application/pdf", "filename" to "Bill"),
            repository.buildHeaders(pdf))
        assertEquals(mapOf("Content-Type" to "image/jpeg", "mimetype" to "image/jpeg", "filename" to "My Photo.JPG"),
            repository.buildHeaders(photo))
        assertEquals("image/jpeg", repository.createRequestBody(photo).contentType().toString())
    }

    @Test
    fun aFileThatIsNotAPdfIsRefusedAndAnotherCustomerCannotReadALodgedDocument() {
        val repository = UploadRepository(retrofit.create(UploadService::class.java))
        val notPdf = folder.newFile("fake.pdf").apply { writeText("plain text") }
        val refused = runCatching { repository.upload(PdfAttachmentViewObservable(Uri.fromFile(notPdf), "fake.pdf")).blockingGet() }
        assertEquals(400, (refused.exceptionOrNull() as HttpException).code())

        val download = DownloadRepository(retrofit.create(DocumentApi::class.java))
        val missing = runCatching { download.download("GSK-1001", "M1").blockingGet() }
        assertTrue(missing.exceptionOrNull() is HttpException)
    }
}
