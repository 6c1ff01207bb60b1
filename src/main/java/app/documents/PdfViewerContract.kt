/*
 * Launches the PDF attachment viewer through an activity-result contract. The event's uri and
 * docId go out as intent extras, and the viewer's reply comes back as an optional list position.
 */
package app.documents

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.activities.PdfAttachmentViewerActivity

class PdfViewerContract : ActivityResultContract<OpenPdfEvent, Int?>() {

    override fun createIntent(context: Context, input: OpenPdfEvent): Intent {
        val intent = Intent(context, PdfAttachmentViewerActivity::class.java)
        intent.putExtra("pdf_file_uri", input.uri)
        // The event's docId travels under "list_pos", the same key that parseResult reads back.
        intent.putExtra("list_pos", input.docId)
        return intent
    }

    // Only result code 100002 carries back a document position
    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        var docId: Int? = null
        if (100002 == resultCode && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // getInt gives 0 when "list_pos" is missing from non-null extras, so that case
                // returns 0, not null.
                docId = extras.getInt("list_pos")
            }
        }
        return docId
    }
}
