/*
 * Shows the financial hardship message as rendered markdown and turns the return button into a
 * view-model action. The text is parsed and set on the given TextView once, in init. No view-model
 * properties are watched. Its only live work is a click subscription, created on resume and
 * disposed on pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.financialhardshipmessage

import android.content.Context
import android.widget.TextView

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.markwon.createUrlMarkdown

import app.core.shared.library.childcare.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FinancialHardshipMessageViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    messageTextView : TextView,
    private val button: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var subscription: CompositeDisposable? = null

    init {
        val markdown = createUrlMarkdown(context)
        val markdownText = context.getString(StringIds.financial_hardship_message_text)
        val rendered = markdown.render(markdown.parse(markdownText))
        markdown.setParsedMarkdown(messageTextView, rendered)
    }

    override fun getPropertiesToObserve(): List<String> {
        return listOf()
    }

    override fun onAfterPause() {
        subscription?.dispose()
    }

    override fun onAfterResume() {
        subscription = CompositeDisposable().apply {
            // Each click dispatches didSelectReturnToSummary. An error from the click stream is
            // logged under TAG and ends that subscription until the next resume.
            add(button.subscribe({
                viewModel.dispatchAction("didSelectReturnToSummary")
            }, { t ->
                Logger.tag(TAG).error(t, "Failed to observe button")
            }))
        }
    }

    companion object {
        private const val TAG = "CcsAddChildFinHardship"
    }
}
