/*
 * Shows the reason the app must be updated and lets the user either open this app's store listing
 * or close the screen. The message comes from an optional intent extra set through the companion's
 * builder. When that extra is missing or empty, a default string resource is used. The text is
 * rendered by a markdown renderer built for URLs, so links in the message can be shown as links.
 * The update button tries the store app's own URI scheme first and falls back to the web listing
 * if no app handles it.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.widget.markwon.createUrlMarkdown

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ForceUpdateActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "ForceUpdateActivity"

        private const val MESSAGE_KEY = "message"

        fun buildIntent(context: Context, message: String?): Intent {
            return Intent(context, ForceUpdateActivity::class.java).apply {
                // The extra is only added for a non-null message, so onCreate falls back to the
                // default text when the caller passes null.
                message?.let { putExtra(MESSAGE_KEY, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_force_update_page)

        val markwon = createUrlMarkdown(this)

        // Missing extras, a missing key and an empty string all end up as the default explanation,
        // because isNullOrEmpty covers each case.
        val message = intent.extras?.getString(MESSAGE_KEY).let {
            if (it.isNullOrEmpty()) {
                getString(R.string.dhs_force_update_explanation)
            } else {
                it
            }
        }

        findViewById<TextView>(R.id.tv_update_reason).apply {
            markwon.setMarkdown(this, message)
        }

        findViewById<View>(R.id.btn_update)?.setOnClickListener {
            // Inside run, this is the package name string, so both URIs point at the listing for
            // this app's own id.
            packageName.run {
                try {
                    // startActivity throws when no installed app can handle the URI, which is what
                    // sends control to the browser fallback.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$this")))
                } catch (exception: Exception) {
                    Logger.tag(TAG).error(exception, "First attempt to open the Play store failed")
                    // attempt to open PlayStore from the browser
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$this")))
                    } catch (exception: Exception) {
                        // Both failures are only logged; the screen stays open with no further
                        // feedback.
                        Logger.tag(TAG).error(exception, "Second attempt to open the Play store failed.")
                        // there is not anything to do, PlayStore cannot be opened
                    }
                }
            }
        }
        // Closing only finishes this activity.
        findViewById<View>(R.id.btn_logoff)?.setOnClickListener {
            finish()
        }
    }
}
