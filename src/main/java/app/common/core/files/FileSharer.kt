package app.common.core.files

import android.content.Context
import android.net.Uri
import app.core.shared.integration.DocumentViewer

/**
 * Hands one of the app's files to another app: the user picks where to send it.
 */
object FileSharer {

    @JvmStatic
    fun shareFile(context: Context, uri: Uri) {
        DocumentViewer.share(context, uri)
    }
}
