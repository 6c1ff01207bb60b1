package app.core.shared.integration

import android.content.Context
import android.net.Uri
import au.gov.welsarix.storage.files.FileProviderUtils
import java.io.File

/**
 * Gives other apps access to one of this app's files through the app's file provider.
 */
object FileShareHelper {

    @JvmStatic
    fun getShareableUri(context: Context, path: String): Uri =
        FileProviderUtils.getUri(context, File(path))
}
