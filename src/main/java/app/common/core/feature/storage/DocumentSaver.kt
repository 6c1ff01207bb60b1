package app.common.core.feature.storage

import android.net.Uri
import au.gov.welsarix.elvinor.common.utils.FileUtils
import lib.app.core.feature.vault.DocumentRepository

/**
 * Keeps a document on the device: it goes into the vault (encrypted copy in the given folder and a
 * vault record) under the given name, turned into a PDF first when asked.
 */
object DocumentSaver {

    @JvmStatic
    fun saveFile(uri: Uri, fileName: String, folder: FileUtils.Folder, convertToPdf: Boolean) {
        DocumentRepository.save(uri, fileName, folder, convertToPdf, null)
    }
}
