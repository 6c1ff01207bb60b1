/*
 * Launches the upload-documents screen and reports only whether it succeeded. Callers build the
 * argument Bundle with createBundle, and createIntent copies it into the intent's extras. The
 * result is true only when the screen finishes with RESULT_OK.
 */
package app.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity

class UploadDocumentsContract : ActivityResultContract<Bundle, Boolean>() {
    companion object {
        /**
         * Any of the task strings may be null, and it is then stored as a null entry under its
         * key.
         */
        fun createBundle(
            session: Session,
            taskId: String?,
            taskGuid: String?,
            claimGuid: String?,
            taskDescription: String?,
            taskType: String?
        ): Bundle {
            return Bundle().apply {
                putParcelable("session", session)
                putString("taskID", taskId)
                putString("taskGuid", taskGuid)
                putString("claimGuid", claimGuid)
                putString("taskDescription", taskDescription)
                putString("taskType", taskType)
            }
        }
    }

    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, UploadDocumentsActivity::class.java).apply {
            // putExtras copies every entry of the input bundle, so the keys set in createBundle
            // reach the activity unchanged.
            putExtras(input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other code, including RESULT_CANCELED, maps to false, and the returned intent is
        // ignored.
        return Activity.RESULT_OK == resultCode
    }
}
