package pdfsave

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * Utility methods for saving PDF files.
 *
 */
object PdfSavingUtils {

    /**
     * String representing the name of the file.
     *
     * @param uri The [Uri] of the file.
     * @param contentResolver The [ContentResolver] to use to access the provider.
     * @return String value for the display name of the file.
     */
    fun getFileName(uri: Uri, contentResolver: ContentResolver): String {
        try {

            contentResolver.query(uri, null, null, null, null)?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Only the first row is read. An empty cursor or a missing column throws, which
                // falls back to the path segment.
                it.moveToFirst()
                return it.getString(nameIndex)
            }
        } catch (e: Exception) {
            Logger.tag("PdfSavingUtils").i(e, "Failed to get name from Uri using ContentResolver.")
        }

        // Reached when the query returns null or fails. Returns an empty string when the URI has
        // no path segment.
        return uri.lastPathSegment ?: ""
    }

    /**
     * Saves the [Uri] to a temporary [File].
     *
     * @param uri The [Uri] to save.
     * @param contentResolver The [ContentResolver] to use to access the provider.
     * @return The local [File] reference for the [Uri].
     */
    fun saveToTempFile(uri: Uri, contentResolver: ContentResolver): File? {
        try {
            val tempFile = File.createTempFile("pdf", ".pdf")
            // deleteOnExit acts only at normal VM exit, so the file can outlive its use for the
            // life of the process.
            tempFile.deleteOnExit()

            val inputStream = contentResolver.openInputStream(uri)
                ?: throw RuntimeException("No input stream was able to be created from Uri! $uri")

            // The whole document is held in memory before it is written.
            val fileContent = inputStream.use { it.readBytes() }
            FileOutputStream(tempFile).use {
                it.write(fileContent)
            }

            return tempFile
        } catch (e: Exception) {
            Logger.tag("PdfSavingUtils").i(e, "Failed to save PDF locally")
        }
        return null
    }

}
