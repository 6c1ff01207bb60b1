/*
 * Renders a markdown string resource into the introduction paragraph when constructed, and turns
 * each next-button click into the view model action "didSelectNext". It registers no observable
 * ids, so its only live work is the click subscription. That subscription is created in
 * bindObservers, held in nextDisposable and disposed in clearObservers. Errors from the click
 * stream are logged, not rethrown.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.introduction

import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class IntroductionViewObservable(
    viewModel: SellaNorAddChildViewModel,
    paragraphTextView: TextView,
    private val nextButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private var nextDisposable: DisposableGroup? = null

    /**
     * The markdown runs once here with a null listener, so the paragraph is set when the object is
     * made and is not rendered again when observers are rebound.
     */
    init {
        val context = paragraphTextView.context
        val markdown = DhsMarkdown.Builder(context).setListener(null).build()
        val markdownString = context.getString(R.string.ccs_add_child_introduction_paragraph_1)
        val markdownNode = markdown.parse(markdownString)
        val markdownRendered = markdown.render(markdownNode)

        markdown.setMarkdownText(paragraphTextView, markdownRendered)
    }

    override fun getObservableIds() = listOf<String>()

    override fun bindObservers() {
        val disposableGroup = DisposableGroup()
        disposableGroup.add(nextButtonObservable.subscribe(
            this::onNextClicked,
            this::onNextError
        ))
        // Kept so that clearObservers can dispose this group.
        nextDisposable = disposableGroup
    }

    override fun clearObservers() {
        // Safe call, because clearObservers can run while no group has been stored yet.
        nextDisposable?.dispose()
    }


    private fun onNextError(throwable: Throwable) {
        DhsLogger.error(throwable, "Failed to observe next button")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(unit: Unit) {
        viewModel.dispatchAction("didSelectNext")
    }
}
