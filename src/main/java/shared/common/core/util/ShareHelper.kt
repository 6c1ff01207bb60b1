package shared.common.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem

/** Sends a vault document to another app the user picks. */
class ShareHelper {

    fun createShareIntent(vaultItem: VaultItem, title: String, uri: Uri): Intent =
        Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    fun share(context: Context, uri: Uri, shareIntent: Intent) {
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    companion object {
        @JvmStatic
        val instance = ShareHelper()
    }
}
