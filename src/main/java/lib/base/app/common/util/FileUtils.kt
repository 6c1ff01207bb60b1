package lib.base.app.common.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import au.gov.welsarix.storage.files.FileProviderUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {

    /** A new, empty picture file in the app's pictures folder, or null when there is no such folder. */
    @JvmStatic
    fun createImageFile(context: Context): File? {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", folder)
    }

    /** The content URI the app's FileProvider gives the file. */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        return FileProviderUtils.getUri(context, file)
    }

    /**
     * Copies the stream into the file, replacing its content, and closes the stream.
     */
    @JvmStatic
    fun copyToFile(inputStream: InputStream, destination: File) {
        inputStream.use { input ->
            FileOutputStream(destination).use { output -> input.copyTo(output) }
        }
    }
}
