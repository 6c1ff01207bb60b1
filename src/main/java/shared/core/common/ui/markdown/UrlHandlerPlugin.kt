package shared.core.common.ui.markdown

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Makes the links of rendered markdown clickable in the text view that shows it.
 */
class UrlHandlerPlugin(private val context: Context) : AbstractMarkwonPlugin() {
    override fun beforeSetText(textView: TextView, markdown: android.text.Spanned) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
