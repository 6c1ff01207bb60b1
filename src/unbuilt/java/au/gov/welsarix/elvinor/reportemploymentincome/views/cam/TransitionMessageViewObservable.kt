/*
 * Shows a transition message by observing the middle message property, formatting it, rendering it
 * as markdown and placing it in messageView. messageView must be assigned before a value arrives,
 * because a lateinit read before assignment throws.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam

import android.content.Context
import android.text.Spanned

import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class TransitionMessageViewObservable protected constructor() : AbstractNextCancelViewObservable(null, null) {

    lateinit var messageView: DhsMarkDownTextViewObservable
    private lateinit var context: Context

    // Property name(s) which are observed, and their respective callback functions.
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveString("CAM_INFO_MESSAGE.middleMessage") { messageText ->
                messageText?.let {
                    // Null message values are ignored, so the view keeps its previous text.
                    messageView.setTextIfNotNull(renderMarkdown(it))
                }
            }
        )
    }
    fun renderMarkdown(code: String): Spanned {
        // The formatted message is converted to a string before markdown rendering with the stored
        // context.
        return DhsMarkdown.toMarkdown(context, getFormattedMessage(code).toString())
    }
}
