/*
 * Receives push-notification launches and routes them. It logs the action and params extras and
 * the intent's action and data. If CommonEntryPageActivity has a live currentInstance, the intent
 * goes to its loadExtras. Otherwise it starts EntryPageActivity with copies of those four values.
 * It finishes itself in onPause and onResume as well, so it never stays in the foreground.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.content.Intent
import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import dagger.hilt.android.AndroidEntryPoint

/**
 * An activity which receives push notification intents.
 */
@AndroidEntryPoint
class PushNotificationReceiverActivity : Hilt_PushNotificationReceiverActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The quotes around each logged value make an empty string distinguishable from a missing
        // value.
        DhsLogger.tag(TAG).debug("pushAction = '${if(intent == null) {
            null
        } else {
            intent.extras
                ?.getString(KEY_ACTION)
        }}\'")
        DhsLogger.tag(TAG).debug("pushParams = '${if(intent == null) {
            null
        } else {
            intent.extras
                ?.getString(KEY_PARAMS)
        }}\'")
        DhsLogger.tag(TAG).debug("action = '${intent?.action}\'")
        DhsLogger.tag(TAG).debug("data = '${intent?.data}\'")

        val currentInstance = CommonEntryPageActivity.currentInstance
        // The forwarding branch does not call finish here. The onResume override closes the
        // activity afterwards.
        if(currentInstance != null) {
            // pass extras to CommonEntryPageActivity and let it handle them
            currentInstance.loadExtras(intent)
        } else {
            // Launch the main activity
            DhsLogger.tag(TAG).debug("Launching new app")
            startActivity(buildStartIntent(intent))
            finish()
        }
    }


    /**
     * Only the two string extras, the action and the data are copied, and any other extras are
     * dropped. Absent values are left unset rather than written as null.
     */
    private fun buildStartIntent(myIntent: Intent) = Intent(this, EntryPageActivity::class.java).apply {
        myIntent.extras?.getString(KEY_ACTION)?.let { putExtra(KEY_ACTION, it) }
        myIntent.extras?.getString(KEY_PARAMS)?.let { putExtra(KEY_PARAMS, it) }
        myIntent.action?.let { action = it }
        myIntent.data?.let { data = it }
    }


    /**
     * A later intent is only logged and is not routed. getIntent still returns the original launch
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        DhsLogger.tag(TAG).debug("onNewIntent()")
    }

    override fun onPause() {
        super.onPause()
        // Finishing on both pause and resume keeps this trampoline from lingering whichever
        // callback arrives first.
        finish()
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

    companion object {
        private const val TAG = "PshNtfctnReceiverActvty"
    }
}
