package app.base.core.files

import android.content.Context
import android.net.Uri
import au.gov.welsarix.storage.files.FileProviderUtils
import java.io.File

/**
 * Gives the Uri under which a file of the app is handed to another app.
 */
class FileUriProvider {

    fun getUri(context: Context, file: File): Uri = getUriForFile(context, file)

    companion object {
        @JvmStatic
        val instance = FileUriProvider()

        /** A content Uri for the app's file, through the app's file provider, for another app to read. */
        @JvmStatic
        fun getUriForFile(context: Context, file: File): Uri = FileProviderUtils.getUri(context, file)
    }
}
