/*
 * Sets up two declaration dot points and turns next and cancel clicks into view-model actions.
 * Both dot points are rendered once, at construction, from markdown strings. Links in dot point 4
 * run the callback supplied by the fragment. Click subscriptions live in a CompositeDisposable
 * that is created in onAfterResume and disposed in onAfterPause, so clicks are acted on only while
 * the screen is resumed.
 */
package au.gov.welsarix.lib.sellanor.addchild.declaration

import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.lib.sellanor.R
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.markwon.createUrlMarkdown
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Observable for DeclarationFragment.
 *
 * @constructor
 * @param viewModel SellaNorAddChildViewModel
 */
class DeclarationViewObservable(
    viewModel: SellaNorAddChildViewModel,
    dotPoint2: TextView,
    dotPoint4: TextView,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>,
    private val launchActivityCallback: () -> Unit
) : SellaNorAddChildAbstractViewObservable(
    viewModel
) {

    /**
     * Disposables for this observable.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Runs once per instance, before any resume, so the text is set whatever the lifecycle state.
     */
    init {
        configureSecondDotPoint(dotPoint2)
        configureFourthDotPoint(dotPoint4)
    }

    /**
     * Disposes of all observed subscriptions.
     */
    override fun onAfterPause() {
        // A disposed CompositeDisposable cannot take new subscriptions, which is why onAfterResume
        // creates a fresh one each time.
        disposables?.dispose()
    }

    /**
     * Subscribes to the button click observables.
     */
    override fun onAfterResume() {

        disposables = CompositeDisposable()

        // Each next click accepts the declaration.
        disposables?.add(
            nextButtonObservable.subscribe(
                { viewModel.dispatchAction("didSelectAcceptDeclaration") },
                NextButtonErrorConsumer.instance
            )
        )

        // Each cancel click declines the declaration.
        disposables?.add(
            cancelButtonObservable.subscribe(
                { viewModel.dispatchAction("didSelectDeclineDeclaration") },
                CancelButtonErrorConsumer.instance
            )
        )
    }

    /**
     * Configures fourth dot point to make the link text clickable.
     */
    private fun configureFourthDotPoint(dotPoint4: TextView) {

        val context = dotPoint4.context

        val markdown = DhsMarkdown.Builder(context).apply {
            // Any link tapped in this text runs the callback, whatever the link's target.
            withLinkHandler {
                launchActivityCallback()
            }
        }.build()

        markdown.setParsedMarkdown(
            dotPoint4,
            markdown.renderNode(
                markdown.parse(context.getString(R.string.add_child_declaration_dot_4))
            )
        )
    }

    /**
     * Configures second dot point to make the link text clickable.
     */
    private fun configureSecondDotPoint(dotPoint2: TextView) {

        val context = dotPoint2.context

        // Here link handling comes from createUrlMarkdown, not from the fragment's callback.
        val markdown = createUrlMarkdown(context)

        markdown.setParsedMarkdown(
            dotPoint2,
            markdown.render(
                markdown.parse(context.getString(R.string.add_child_declaration_dot_2))
            )
        )
    }

    /**
     * Simple consumer to handle errors on the next button observable.
     */
    private class NextButtonErrorConsumer : Consumer<Throwable> {
        /**
         * The consumer holds no state, so one shared instance is reused for every subscription.
         */
        companion object {
            val instance = NextButtonErrorConsumer()
        }

        override fun accept(throwable: Throwable) {
            Logger.error(throwable, "Failed to observe next button")
        }
    }

    /**
     * Simple consumer to handle errors on the cancel button observable.
     */
    private class CancelButtonErrorConsumer : Consumer<Throwable> {
        companion object {
            val instance = CancelButtonErrorConsumer()
        }

        override fun accept(throwable: Throwable) {
            Logger.error(throwable, "Failed to observe cancel button")
        }
    }

    /**
     * No view-model properties are observed, because everything this screen needs comes in through
     * the constructor.
     */
    override fun getPropertiesToObserve(): List<String> {
        return listOf()
    }
}
