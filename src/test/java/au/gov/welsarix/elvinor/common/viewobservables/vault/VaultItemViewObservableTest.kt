package au.gov.welsarix.elvinor.common.viewobservables.vault

import app.shared.core.framework.common.util.FileCrypto
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.utils.FileUtils
import bolts.Task
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor

/**
 * A vault row: labelled by type and status, listed newest first (the later record first on the
 * same date), found by title, date or label text, and headed by its date.
 */
@RunWith(RobolectricTestRunner::class)
class VaultItemViewObservableTest {

    private fun row(id: Long, title: String, date: Date, status: VaultDBHelper.Status, type: VaultDBHelper.Type) =
        VaultItemViewObservable(
            RuntimeEnvironment.getApplication(),
            VaultItem(id = id, title = title, date = date, status = status, type = type),
            0L
        )

    @Test
    fun rowsAreLabelledAndListedNewestFirst() {
        val older = row(1, "Payslip", Date(1_700_000_000_000L), VaultDBHelper.Status.CAPTURED, VaultDBHelper.Type.DOCUMENT)
        val newer = row(2, "Notice", Date(1_760_000_000_000L), VaultDBHelper.Status.DOWNLOADED, VaultDBHelper.Type.LETTER)
        val sameDateLater = row(3, "Receipt", Date(1_700_000_000_000L), VaultDBHelper.Status.UPLOADED, VaultDBHelper.Type.DOCUMENT)

        assertEquals("Captured document", older.description)
        assertEquals("Letter", newer.description)
        assertEquals("Captured and uploaded document", sameDateLater.description)
        assertEquals("Captured and uploaded document",
            RuntimeEnvironment.getApplication().getString(sameDateLater.labelResId))

        assertEquals(listOf(newer, sameDateLater, older), listOf(older, newer, sameDateLater).sorted())
    }

    @Test
    fun searchMatchesTitleDateAndLabelBeforeTheContent() = runBlocking {
        val item = row(1, "Payslip March", Date(1_700_000_000_000L), VaultDBHelper.Status.DOWNLOADED, VaultDBHelper.Type.DOCUMENT)

        assertTrue(item.containsSearchText("payslip"))
        assertTrue(item.containsSearchText(VaultItem.DATE_FORMAT.format(Date(1_700_000_000_000L)).substring(3, 11)))
        assertTrue(item.containsSearchText("document"))
        assertTrue(item.containsSearchText(null))
        // Elsewhere the document's text is searched; a record without a file has none.
        assertEquals(false, item.containsSearchText("centrelink"))

        val header = item.buildDateHeader().toString().split("\n")
        assertEquals(3, header.size)
        assertEquals(header[1], header[1].uppercase())
    }

    @Test
    fun searchFindsTheStoredDocumentsTextAndLeavesNoDecryptedCopy() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The app's start recreates the temp folders in the background; that is let finish first.
        val background = Task.BACKGROUND_EXECUTOR as ThreadPoolExecutor
        val deadline = System.currentTimeMillis() + 30_000
        while (background.completedTaskCount < background.taskCount && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val plain = File(app.cacheDir, "statement.pdf")
        Document().also {
            PdfWriter.getInstance(it, FileOutputStream(plain))
            it.open()
            it.add(Paragraph("Centrelink statement 880001"))
            it.close()
        }
        val stored = File(app.filesDir, "Documents/statement.pdf").also { it.parentFile!!.mkdirs() }
        FileCrypto.getInstance().encryptFile(plain.path, stored.path)
        val item = VaultItemViewObservable(app,
            VaultItem(id = 1, title = "Statement", date = Date(1_700_000_000_000L),
                status = VaultDBHelper.Status.DOWNLOADED, type = VaultDBHelper.Type.DOCUMENT, filePath = stored.path),
            0L)

        assertTrue(item.containsSearchText("880001"))
        val temp = File(FileUtils.createInstance().getFolderPath(FileUtils.Folder.Temp)).parentFile!!
        assertEquals(emptyList<String>(), temp.list()!!.toList())
    }
}
