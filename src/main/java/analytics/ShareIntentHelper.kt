/*
 * Builds share intents for PDF files: a generic ACTION_SEND chooser, and an app-specific intent
 * carrying a VaultItem for saving to the vault. sharePdfFile starts the chooser. When it is given
 * an extra intent, it lists that intent together with the plain share intent as the chooser's
 * initial choices.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

object ShareIntentHelper {
    /**
     * The sharing intent comes first in the returned list, followed by the extra intent.
     */
    fun buildInitialIntents(sharingIntent: Intent, extraIntent: Intent): ArrayList<Intent> {
        DhsLogger.tag("ShareIntentHelper").debug("addExtraIntent")
        return arrayListOf(sharingIntent, extraIntent)
    }

    fun createSaveToVaultIntent(
        vaultItem: VaultItem,
        vaultItemName: String,
        pdfUri: Uri
    ): Intent {
        DhsLogger.tag("ShareIntentHelper").debug("addShareToVaultIntent vaultItem file path: ${vaultItem.filePath}")

        val intent = Intent("au.gov.welsarix.centrelinkexpressplus.intent.action.SEND").apply {
            putExtra("dhsVaultItem", vaultItem)
            putExtra("dhsVaultItemName", vaultItemName)
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            type = "application/pdf"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_SUBJECT, "Save to Elvinor Vault")
        }

        return intent
    }

    fun sharePdfFile(
        context: Context,
        pdfUri: Uri,
        extraIntent: Intent? = null,
    ) {
        DhsLogger.tag("ShareIntentHelper").debug("sharePDFFile: ${pdfUri.path}")
        val shareIntent = Intent(Intent.ACTION_SEND)
            .apply {
                putExtra(Intent.EXTRA_STREAM, pdfUri)
                type = "application/pdf"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_TEXT, "")
            }

        // Inside the array's apply, this is the array, while putExtra resolves to the chooser
        // intent. The array is therefore attached to the chooser as EXTRA_INITIAL_INTENTS.
        Intent.createChooser(shareIntent, "Share File").run{
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With no extra intent, no initial intents are set on the chooser.
            extraIntent?.let {
                buildInitialIntents(shareIntent, it)
                    .toTypedArray<Parcelable>()
                    .apply { putExtra(Intent.EXTRA_INITIAL_INTENTS, this) }
            }
            context.startActivity(this)
        }
    }
}
