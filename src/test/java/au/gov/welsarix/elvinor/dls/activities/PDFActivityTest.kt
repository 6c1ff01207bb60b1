package au.gov.welsarix.elvinor.dls.activities

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.pdf.ShadowItextPdfRenderer
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import lib.app.core.ui.dls.fragments.UploadCategoryFragment
import lib.app.core.ui.dls.fragments.UploadDeclarationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * A captured document in the viewer: Upload, the declaration and the category lead to the
 * document being lodged with the document lodgement service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowItextPdfRenderer::class, ShadowItextPdfRenderer.ShadowPage::class])
class PDFActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<PDFActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        AccountUtils.getInstance().setCrn("111222333A")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        server.stop()
        // The vault's model stays in the process-wide session store, bound to this test's
        // application and its database; the app keeps its first application for good (and its
        // folders): the next test's application and vault are its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
        DHSApplication.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun capturedDocument(): String {
        // The app's start recreates its Temp and ExtTemp folders on a background thread: a document
        // written into Temp before that is done goes with it.
        waitFor { File(DHSApplication.getInstance().filesDir, "ExtTemp").isDirectory }
        val path = FileUtils.createInstance().getFolderPath(FileUtils.Folder.Temp)
        Document().also {
            PdfWriter.getInstance(it, FileOutputStream(path))
            it.open()
            it.add(Paragraph("Payslip"))
            it.close()
        }
        return path
    }

    private fun start(document: String = capturedDocument()): PDFActivity {
        val model = DLSModel("111222333A", "GSK-1001", server.baseUrl)
        model.updateVaultItem(document, Date(), VaultDBHelper.Status.CAPTURED, VaultDBHelper.Type.DOCUMENT)
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "15/12/2026", RemoteConfig(null))
        val intent = PDFActivity.createIntent(RuntimeEnvironment.getApplication(), model, session)
        return Robolectric.buildActivity(PDFActivity::class.java, intent).setup().also { controller = it; idle() }.get()
    }

    private fun shown(activity: PDFActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun aCapturedDocumentIsLodgedUnderTheChosenCategory() {
        val activity = start()

        shown(activity)!!.requireView().findViewById<View>(R.id.upload).performClick()
        idle()
        assertTrue(shown(activity) is UploadDeclarationFragment)

        shown(activity)!!.requireView().findViewById<View>(R.id.declarationAccept).performClick()
        idle()
        assertTrue(shown(activity) is UploadCategoryFragment)

        UploadDocumentEvent("INCOME_STMT", "Income statement").postSticky()
        waitFor { server.lodgedDocuments("GSK-1001").isNotEmpty() }

        val lodged = server.lodgedDocuments("GSK-1001").single()
        assertEquals("INCOME_STMT", lodged.get("category").asString)
        assertEquals("vault", lodged.get("source").asString)
    }

    @Test
    fun aDocumentKeptEncryptedInTheVaultIsLodgedDecrypted() {
        val fileUtils = FileUtils.createInstance()
        val stored = fileUtils.getFolderPath(FileUtils.Folder.Documents)
        fileUtils.copyFileWithCrypto(capturedDocument(), stored, false, true)
        val encrypted = File(stored).readBytes()
        val activity = start(stored)
        // The viewer shows a decrypted copy once it is made.
        waitFor { shown(activity) != null }

        shown(activity)!!.requireView().findViewById<View>(R.id.upload).performClick()
        idle()
        shown(activity)!!.requireView().findViewById<View>(R.id.declarationAccept).performClick()
        idle()
        UploadDocumentEvent("INCOME_STMT", "Income statement").postSticky()
        waitFor { server.lodgedDocuments("GSK-1001").isNotEmpty() }

        // The service takes only a PDF, so what it lodged is the decrypted document; the vault's
        // copy stays as it was.
        assertEquals("INCOME_STMT", server.lodgedDocuments("GSK-1001").single().get("category").asString)
        assertTrue(File(stored).readBytes().contentEquals(encrypted))
    }

    @Test
    fun aRecreatedViewerKeepsASingleDocumentOnItsBackStack() {
        start()

        val recreated = controller!!.recreate().get()
        idle()

        assertEquals(1, recreated.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun withoutItsDocumentTheViewerCloses() {
        val model = DLSModel("111222333A", "GSK-1001", server.baseUrl)
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "15/12/2026", RemoteConfig(null))
        val intent = PDFActivity.createIntent(RuntimeEnvironment.getApplication(), model, session)
        val activity = Robolectric.buildActivity(PDFActivity::class.java, intent).setup().also { controller = it }.get()

        assertTrue(activity.isFinishing)
    }
}
