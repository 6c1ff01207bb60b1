/*
 * Drives the introduction screen: at construction it renders a markdown string resource into the
 * given text view, and while resumed it turns each next-button click into a "didSelectNext" action
 * on the view model. onAfterResume opens a fresh subscription set and onAfterPause disposes it, so
 * each resume needs a matching pause before the next.
 */
package au.gov.welsarix.lib.sellanor.addchild.introduction

import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.lib.sellanor.StringIds
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

class IntroductionViewObservable(
    viewModel: SellaNorAddChildViewModel,
    paragraphTextView: TextView,
    private val nextButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Null until the first resume, so a pause before any resume does nothing through the safe
     * call.
     */
    private var disposable: CompositeDisposable? = null

    init {
        val context = paragraphTextView.context

        // Render the introduction paragraph as markdown
        val markdown = DhsMarkdown.Builder(context)
            .apply { withLinkHandler(null) }
            .build()

        // Parsed, rendered and set in one pass, so the text stays fixed for this object's life.
        val markdownText = context.getString(StringIds.introduction_paragraph_1)
        markdown.setParsedMarkdown(
            paragraphTextView,
            markdown.renderNode(markdown.parse(markdownText))
        )
    }

    /**
     * No view-model properties are observed; the screen only sends an action.
     */
    override fun getPropertiesToObserve(): List<String> = emptyList()

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        val disposables = CompositeDisposable()
        disposables.add(nextButtonObservable.subscribe(
            {
                viewModel.dispatchAction("didSelectNext")
            },
            NextButtonErrorLogger
        ))
        disposable = disposables
    }

    /**
     * An error ends the click subscription, so clicks after it dispatch nothing until the next
     * resume subscribes again.
     */
    object NextButtonErrorLogger : Consumer<Throwable> {
        override fun accept(cause: Throwable) {
            Logger.e(
                cause,
                "Failed to observe next button"
            )
        }
    }
}
