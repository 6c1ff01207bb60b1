/*
 * Forwards an incoming URL to the running LandingPageActivity and then finishes at once. The URL
 * is parsed into a ReturnUri and handed to handleUri2. An analytics action is opened first and
 * closed in a finally block, so leaveAction runs on every path, including the early returns and
 * any exception. A URL that does not parse, or one that arrives with no LandingPageActivity
 * instance, is logged as a warning and dropped, not kept for later.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.libs.base.models.ReturnUri
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

/**
 * An activity which receives url intents and forwards them to
 * LandingPageActivity.
 */
class UrlReceiverActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "UrlReceiverActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendUrlDetailsToLandingPageActivity()

        // This finishes whether or not the URL was delivered, because the activity has no UI of
        // its own.
        finish()
    }

    /**
     * This method parses the received URL and passes it to
     * LandingPageActivity to action.
     */
    private fun sendUrlDetailsToLandingPageActivity() {
        val action = Analytics.instance.enterAction("UrlReceiverActivity")
        // A null data Uri is reported as the text "null" instead of throwing, because toString
        // works on nullable receivers.
        action.reportValue("data", intent.data.toString())
        try {
            val returnUri = ReturnUri.parse(intent.data)
            if (returnUri == null) {
                DhsLogger.tag(TAG).warning(
                    "Received a return URI but was unable to parse it"
                )
                action.reportValue("returnUri", "null")
                return
            }

            val landingPageActivityCurrentInstance = LandingPageActivity.currentInstance()
            // A null instance usually means no signed-in landing page exists. The URL is discarded
            // and not retried.
            if (landingPageActivityCurrentInstance == null) {
                DhsLogger.tag(TAG)
                    .warning("Received a url ('${returnUri.scheme}://${returnUri.host} but LandingPageActivity.currentInstance is null. User may not be logged in.")
                action.reportValue("landingPageActivity", "null")
                return
            }

            // The parsed URI is reported only after both checks pass, so the analytics record
            // separates failures from delivered URLs.
            action.reportValue("returnUri", returnUri.toString())
            landingPageActivityCurrentInstance.handleUri2(returnUri)
        } finally {
            action.leaveAction()
        }
    }
}
