/*
 * Launches the PDF attachment viewer from an OpenPdfEvent, as an ActivityResultContract whose
 * result type is Unit. createIntent packs the event's uri, databaseId and title into extras.
 * parseResult only forwards the result code and intent to onResult, so no value reaches the
 * caller.
 */
package app.pdf

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import au.gov.welsarix.elvinor.common.events.OpenPdfEvent
import au.gov.welsarix.elvinor.dls.activities.PdfAttachmentViewerActivity

class OpenPdfContract : ActivityResultContract<OpenPdfEvent, Unit>() {
    override fun parseResult(resultCode: Int, intent: Intent?) {
        onResult(resultCode, intent)
    }

    /**
     * This is the callback method for the
     * current activity and action.
     */
    fun onResult(resultCode: Int, intent: Intent?) {
    }

    /**
     * The extra keys "pdf_file_uri", "key" and "title" must match the names
     * PdfAttachmentViewerActivity reads them under.
     */
    override fun createIntent(context: Context, input: OpenPdfEvent): Intent {
        return Intent(context, PdfAttachmentViewerActivity::class.java).also {
            it.putExtra(
                    "pdf_file_uri",
                    input.uri
            )
            it.putExtra(
                    "key",
                    input.databaseId
            )
            it.putExtra(
                    "title",
                    input.title
            )
        }
    }
}
