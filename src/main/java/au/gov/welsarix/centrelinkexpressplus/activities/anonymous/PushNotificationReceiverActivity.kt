/*
 * Receives notification launches and never stays on screen. If an entry page instance is already
 * running, it hands that instance the notification extras. Otherwise it starts EntryPageActivity
 * with those extras copied over. Both onResume and onPause call finish, so it closes on either
 * path.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class PushNotificationReceiverActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "PshNtfctnReceiverActvty"
    }

    private fun buildStartIntent(myIntent: Intent): Intent {
        return Intent(this, EntryPageActivity::class.java).apply {
            // Copies every extra of the received intent onto the new one.
            putExtras(myIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The run block executes whenever this chain yields null, which includes the case where no
        // entry page instance exists.
        CommonEntryPageActivity.currentInstance
            ?.loadExtras(intent.extras)
            ?: run {
                Logger.tag(TAG).debug("Launching new app")
                startActivity(buildStartIntent(intent))
                finish()
            }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.tag(TAG).debug("onNewIntent()")
    }

    override fun onPause() {
        super.onPause()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // On the path with an existing instance, onCreate does not finish, so the activity closes
        // here.
        finish()
    }
}
