package lib.app.core.feature.vault

import android.net.Uri
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.pdf.PDFUtils
import bolts.Continuation
import bolts.Task
import com.itextpdf.text.PageSize
import java.io.File
import java.util.Date

/**
 * Saves a captured picture into the vault as a document: the picture becomes a one-page A4 PDF
 * (when asked), the file is copied encrypted into the given vault folder and the item is recorded
 * in the vault database. The callback runs on the UI thread once the item is recorded.
 */
object DocumentRepository {

    private const val TAG = "DocumentRepository"

    fun save(uri: Uri, fileName: String, folder: FileUtils.Folder, convertToPdf: Boolean, callback: (() -> Unit)?) {
        val fileUtils = FileUtils.createInstance()
        val sourcePath = uri.path ?: throw RuntimeException("Source can't be null")

        val source: Task<String> = if (convertToPdf) {
            val pdfPath = fileUtils.getFolderPath(FileUtils.Folder.Temp)
            PDFUtils().createPDF(arrayListOf(sourcePath), pdfPath, PageSize.A4, true).onSuccess { pdfPath }
        } else {
            Task.forResult(sourcePath)
        }

        source.onSuccess(Continuation<String, Void?> { task ->
            val destinationPath = fileUtils.getFolderPath(folder)
            fileUtils.copyFileWithCrypto(task.result, destinationPath, false, true)
            // The vault keeps only the encrypted copy.
            File(task.result).delete()
            val vaultItem = VaultItem(
                title = fileName,
                date = Date(),
                status = VaultDBHelper.Status.CAPTURED,
                type = VaultDBHelper.Type.DOCUMENT,
                filePath = destinationPath
            )
            VaultViewObservable.getInstance().insertItem(vaultItem)
            null
        }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<Void?, Void?> { task ->
            if (task.isFaulted || task.isCancelled) {
                Logger.tag(TAG).error(task.error, "Failed to save the document to the vault.")
            } else {
                callback?.invoke()
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }
}
