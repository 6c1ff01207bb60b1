package app.core.shared.integration

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Gives other apps access to one of this app's files through the app's file provider.
 */
object FileShareHelper {

    @JvmStatic
    fun getShareableUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
}
