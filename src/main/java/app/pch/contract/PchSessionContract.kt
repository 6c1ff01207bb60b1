package app.pch.contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import mobile.app.lib.features.pch.PresenterHolder
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.pch.activities.PchActivity

/**
 * Launches PchActivity with a Session as an extra and turns the activity's result code into a
 * Boolean.
 */
class PchSessionContract : ActivityResultContract<Session, Boolean>() {
    override fun createIntent(context: Context, input: Session): Intent {
        return Intent(context, PchActivity::class.java).also {
            it.putExtra("au.gov.welsarix.elvinor.fie.SESSION_ARG", input)
            // Runs each time an intent is built, before the activity starts.
            PresenterHolder.init()
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other code, including a cancel, gives false, and the returned intent is ignored.
        return resultCode == RESULT_OK
    }
}
