package au.gov.welsarix.storage.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Content URIs for the app's own files, served by the app's FileProvider.
 */
object FileProviderUtils {

    @JvmStatic
    fun getUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
