package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.framework.common.util.FileCrypto
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.pdf.ShadowItextPdfRenderer
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import com.github.barteksc.pdfviewer.PDFView
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/**
 * The upload flow's PDF viewer: a lodged document from the history opens in it and can be kept in
 * the vault (encrypted); an attached PDF opens in it with its position, and deleting it there takes
 * it off the attachments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowItextPdfRenderer::class, ShadowItextPdfRenderer.ShadowPage::class])
class PdfAttachmentViewerActivityTest {

    private val flow = UploadFlow()
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        flow.close()
        // The vault's model stays in the process-wide session store, bound to this test's
        // application and its database: the next test's vault is its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(description: String? = null): UploadDocumentsActivity = flow.open(description)

    /** The viewer the host started, opened as the system would open it. */
    private fun openViewer(host: UploadDocumentsActivity): Pair<Intent, PdfAttachmentViewerActivity> {
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PdfAttachmentViewerActivity::class.java.name, started.intent.component!!.className)
        val controller = Robolectric.buildActivity(PdfAttachmentViewerActivity::class.java, started.intent).setup()
        controllers += controller
        return started.intent to controller.get()
    }

    private fun menu(viewer: PdfAttachmentViewerActivity): Menu =
        PopupMenu(viewer, View(viewer)).menu.also { viewer.onCreateOptionsMenu(it) }

    private fun pdf(file: File, text: String): File = file.also {
        it.parentFile!!.mkdirs()
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(it))
        document.open()
        document.add(Paragraph(text))
        document.close()
    }

    @Test
    fun aLodgedDocumentFromTheHistoryOpensInTheViewerAndIsKeptInTheVaultEncrypted() {
        // The vault keeps documents per signed-in customer.
        AccountUtils.getInstance().setCrn("111222333A")
        val host = start()
        // Where the history's download puts the lodged document before it posts the event.
        val lodged = pdf(File(host.filesDir, "share/1_Document.pdf"), "Rent receipt 880001")
        OpenPdfEvent(Uri.fromFile(lodged), -1).postSticky()
        idle()

        val (intent, viewer) = openViewer(host)
        assertEquals(Uri.fromFile(lodged), intent.getParcelableExtra<Uri>("pdf_file_uri"))
        assertFalse(viewer.isFinishing)
        // The document's one page shows in the viewer.
        val pdfView = viewer.findViewById<PDFView>(R.id.pdfView)
        assertEquals(1, ((pdfView.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).childCount)
        assertEquals("View file", viewer.supportActionBar!!.title.toString())
        val menu = menu(viewer)
        assertTrue(menu.findItem(R.id.action_save) != null && menu.findItem(R.id.action_delete) == null)

        viewer.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        val dbHelper = VaultViewObservable.getInstance().dbHelper
        var stored: String? = null
        val end = System.currentTimeMillis() + 60_000
        while (stored == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            dbHelper.readableDatabase.query("vault_items", arrayOf("file"), "title LIKE ?", arrayOf("%_Document.pdf"),
                null, null, null).use { if (it.moveToFirst()) stored = it.getString(0) }
        }

        // The vault keeps the document encrypted only: its bytes are no PDF until decrypted.
        val bytes = File(stored!!).readBytes()
        assertFalse(String(bytes, 0, 5, Charsets.ISO_8859_1) == "%PDF-")
        assertFalse(String(bytes, Charsets.ISO_8859_1).contains("Rent receipt"))
        val decrypted = File(host.cacheDir, "decrypted.pdf")
        FileCrypto.getInstance().decryptFile(stored, decrypted.path)
        assertEquals("Rent receipt 880001", PdfTextExtractor.getTextFromPage(PdfReader(decrypted.path), 1).trim())
    }

    @Test
    fun anAttachedPdfDeletedInTheViewerLeavesTheAttachments() {
        val host = start("Payslip")
        flow.act("selectTask")
        flow.shown(State.ATTACHMENTS)
        val screen = host.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!
        val picked = pdf(File(host.cacheDir, "picked/payslip.pdf"), "Payslip")
        screen.onActivityResult(1001, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        flow.controller!!.pause().resume()
        idle()
        assertEquals(1, host.viewModel.attachments.size)

        // The attachment's row: a tap opens it.
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.attachmentsRecycler)
        val adapter = recycler.adapter!!
        val row = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            holder.itemView
        }.mapNotNull { it.findViewById<LinearLayout>(R.id.ll_attachment) }.single()
        row.performClick()
        idle()

        val (intent, viewer) = openViewer(host)
        assertEquals(0, intent.getIntExtra("list_pos", -1))
        assertNull(menu(viewer).findItem(R.id.action_save))
        viewer.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        assertTrue(viewer.isFinishing)
        shadowOf(host).receiveResult(intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        idle()

        assertTrue(host.viewModel.attachments.isEmpty())
    }
}
