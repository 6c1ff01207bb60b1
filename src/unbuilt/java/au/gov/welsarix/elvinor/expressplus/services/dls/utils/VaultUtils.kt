/*
 * Adds a document to the vault. save picks a name and a source file, optionally turning the image
 * at the Uri into a one-page PDF in the Temp folder. createVaultItem then copies that source into
 * the target folder and inserts a VaultItem through VaultViewObservable. The item is built with
 * the source path, then repointed to the copied file before insertion. A failed conversion shows a
 * dialog instead of creating any item.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.utils

import android.content.Context
import android.net.Uri

import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher

object VaultUtils {

    suspend fun save(
        uri: Uri,
        fileName: String,
        folder: FileUtils.Folder,
        convertToPdf: Boolean,
        context: Context,
        mainDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        callback: (() -> Unit)? = null
    ) {
        // An empty name becomes the current epoch milliseconds followed by _Document.pdf.
        val vaultItemName = if (fileName.isEmpty()) {
            System.currentTimeMillis().toString() + "_" + "Document" + ".pdf"
        } else {
            fileName
        }

        // With conversion, the source is a new Temp path that createPdf will fill. Without it, the
        // Uri path is used directly, and a Uri with no path ends in the exception below.
        val convertedPDFString = if (convertToPdf) {
            FileUtils.getInstance()
                .createFilePath(context, FileUtils.Folder.Temp)
        } else {
            uri.path
        }

        if (convertedPDFString == null) {
            throw RuntimeException("Source can't be null")
        }

        if (convertToPdf) {
            val images = java.util.ArrayList<String?>().apply {
                this.add(uri.path)
            }

            // keepFiles is true, so the original image remains after the PDF is built.
            val pdfGenerated =
                PDFUtils.createPdf(
                    images,
                    convertedPDFString,
                    true,
                    ioDispatcher
                )

            if (pdfGenerated) {
                createVaultItem(
                    convertedPDFString,
                    vaultItemName,
                    folder,
                    context,
                    mainDispatcher,
                    ioDispatcher,
                    callback
                )
            } else {
                DhsLogger.tag(TAG)
                    .warn("Failed to generate pdf.")
                // Reached for any false result, including an image that cannot be decoded.
                DhsDialog.Companion.builder()
                    .setMessage("Converting image to PDF only supported for Android 4.4 KitKat and above")
                    .show(context)
            }
        } else {
            createVaultItem(
                convertedPDFString,
                vaultItemName,
                folder,
                context,
                mainDispatcher,
                ioDispatcher,
                callback
            )
        }
    }

    private fun createVaultItem(
        filePath: String,
        vaultItemName: String,
        fileItemFolder: FileUtils.Folder,
        context: Context,
        mainDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        onCompleteCallback: (() -> Unit)?
    ): VaultItem {
        val vaultItem = VaultItem(
            name = vaultItemName,
            addedOn = Date(),
            status = VaultDBHelper.Status.CAPTURED,
            type = VaultDBHelper.Type.DOCUMENT,
            filePath = filePath,
            category = "My Statements"
        )

        val fileUtils = FileUtils.getInstance()
        val destinationPath =
            fileUtils.createFilePath(context, fileItemFolder)
        // Runs on the caller's dispatcher, since this function does not suspend or switch context.
        fileUtils.copyFile(
            srcPath = vaultItem.filePath,
            dstPath = destinationPath,
            decrypt = false,
            delLstSrcFile = true
        )
        // Set after the copy, so the inserted record points at the folder copy rather than the
        // Temp or Uri source.
        vaultItem.filePath = destinationPath

        VaultViewObservable.companionHolder.getInstance(
            mainDispatcher,
            ioDispatcher
        ).insertItem(vaultItem)

        // Reached only after insertItem returns; if copyFile or insertItem throws, the callback is
        // skipped.
        onCompleteCallback?.invoke()

        return vaultItem
    }

    private const val TAG = "VaultUtils"
}
