/*
 * Shows a blocking update screen with a markdown-rendered reason, an update button and a button
 * that only closes the screen. Callers build the launch intent with buildIntent. onCreate reads
 * the message back from the same extra key and falls back to a default string.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.CallLauncher
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.createMarkdown
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    companion object {
        private const val MESSAGE_KEY = "message"
        fun buildIntent(context: Context,
                        message: String?) = Intent(context, ForceUpdateActivity::class.java).apply {
            // A null message adds no extra. An empty one is stored but treated as absent in
            // onCreate, so either case shows the default explanation.
            message?.let { putExtra(MESSAGE_KEY, message) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_force_update_page)

        // Falls back to the default explanation when no message was passed
        createMarkdown().render(
            findViewById(R.id.tv_update_reason),
            (intent.extras?.getString(MESSAGE_KEY))?.takeIf { it.isNotEmpty() } ?: getString(R.string.dhs_force_update_explanation))

        // The safe call skips the listener when the layout has no such view. The handler passes
        // this app's own package name.
        findViewById<View?>(R.id.btn_update)?.setOnClickListener { CallLauncher.launch(this, packageName) }

        // This finishes only this activity and leaves the rest of the back stack as it is.
        findViewById<View?>(R.id.btn_logoff)?.setOnClickListener { finish() }

    }
}
