/*
 * Renders a hardship message from a string resource as markdown when constructed, and turns each
 * click of the return button into a dispatched view model action while subscribed. The
 * subscription lives in one disposable group, which subscribe creates and unsubscribe disposes.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.financialhardshipmessage

import android.content.Context
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.createMarkdown
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable

internal class FinancialHardshipMessageViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    messageTextView: TextView,
    private val button: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: DisposableGroup? = null

    /**
     * The text is parsed and rendered once at construction, so the message is already set before
     * any subscription starts.
     */
    init {
        val dhsMarkdown = context.createMarkdown()

        val text = context.getString(
            R.string.ccs_add_child_financial_hardship_message_text,
        )

        val parsedText = dhsMarkdown.parse(text)
        val renderedText = dhsMarkdown.render(parsedText)
        dhsMarkdown.setParsedMarkdown(messageTextView, renderedText)
    }

    override fun subscribe() {
        // Each call makes a new group and replaces the field, so unsubscribe disposes whichever
        // group was stored last.
        disposable = DisposableGroup().apply {
            add(
                button.subscribe(
                    {
                        getViewModel().dispatchAction(
                            "didSelectReturnToSummary"
                        )
                    },
                    {
                        // A stream error is logged with its stack trace instead of being left
                        // unhandled.
                        DhsLogger.tag(TAG).errorWithStack(it, "Failed to observe button")
                    }
                )
            )
        }
    }

    override fun unsubscribe() {
        disposable?.dispose()
    }

    override fun getDispatchActions(): List<String> {
        return emptyList()
    }
}
