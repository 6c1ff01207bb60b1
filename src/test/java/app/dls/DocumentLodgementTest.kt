package app.dls

import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.pdf.PDFUtils
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class DocumentLodgementTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun photo(name: String, width: Int, height: Int): String =
        folder.newFile(name).also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path

    private fun isPdf(file: File) = file.readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray())

    @Test
    fun documentKeptEncryptedInTheVaultIsReadBack() {
        val statement = folder.newFile("statement.pdf")
        Document().also {
            PdfWriter.getInstance(it, FileOutputStream(statement))
            it.open()
            it.add(Paragraph("Rent statement for March"))
            it.close()
        }
        val fileUtils = FileUtils.createInstance()
        val vaultPath = fileUtils.getFolderPath(FileUtils.Folder.Documents)

        fileUtils.copyFileWithCrypto(statement.path, vaultPath, false, true)

        assertFalse(isPdf(File(vaultPath)))
        val item = VaultItem(id = 1, title = "Rent statement", date = Date(), status = VaultDBHelper.Status.CAPTURED,
            type = VaultDBHelper.Type.DOCUMENT, filePath = vaultPath)
        assertEquals("Rent statement for March", runBlocking { item.getPdfText() }!!.trim())
    }

    @Test
    fun photosAreMergedIntoOnePdfAndLodged() {
        val merged = folder.root.path + "/merged.pdf"
        val pages = arrayListOf(photo("p1.jpg", 1200, 1600), photo("p2.jpg", 300, 200))

        val creation = PDFUtils().createPDF(pages, merged, PageSize.A4, false)
        creation.waitForCompletion()

        assertFalse(creation.isFaulted)
        assertEquals(2, PdfReader(merged).numberOfPages)
        assertTrue(pages.none { File(it).exists() })
        val url = String.format(RuntimeEnvironment.getApplication()
            .getString(R.string.dls_upload_document_url), server.baseUrl)
        val headers = mapOf("filename" to "merged.pdf", "doc_class" to "RENT", "customer" to "GSK-1001")
        val upload = DefaultDlsService(HttpConnectionManager()).uploadFile(url, merged, "application/pdf", headers, "token")
        upload.waitForCompletion()

        val result = upload.result
        assertTrue(result.isSuccess)
        val lodged = server.lodgedDocuments("GSK-1001").single()
        assertEquals(result.reference, lodged.get("receipt").asString)
        assertEquals("RENT", lodged.get("category").asString)
        assertEquals("vault", lodged.get("source").asString)
    }
}
