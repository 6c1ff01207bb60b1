package app.core.shared.integration

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a PDF document to another app: the user picks where to send it.
 */
object DocumentViewer {

    @JvmStatic
    fun share(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
