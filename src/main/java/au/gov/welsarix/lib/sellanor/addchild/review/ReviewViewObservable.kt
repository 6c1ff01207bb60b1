/*
 * Keeps the review screen in step with the view model. It watches the "reviewInformation" property
 * and redraws the review widget whenever that property changes. Taps inside the widget go back to
 * the view model as actions. Next and cancel clicks are subscribed only between onAfterResume and
 * onAfterPause.
 */
package au.gov.welsarix.lib.sellanor.addchild.review

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.ReviewInformationView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewViewObservable(viewModel: SellaNorAddChildViewModel,
                           private val reviewInformationView: ReviewInformationView,
                           private val nextButtonObservable: Observable<Any>,
                           private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * Each entry comes from viewObserve, which pairs the property name with its handler;
     * deepOption is passed through with it.
     */
    override fun getPropertiesToObserve(): List<String> {
        return listOf(
                viewObserve("reviewInformation",  deepOption) { value: Map<String, Any>? -> drawReview(value) }
        )
    }

    /**
     * Holds the current button subscription, which is replaced on every resume.
     */
    private var disposable: Disposable? = null

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun onAfterPause() {
        // Disposing here means clicks made while the screen is paused are not forwarded; a fresh
        // subscription is made on the next resume.
        disposable?.dispose()
    }

    // Draws the review on the main thread; tapped entries are dispatched back to the view model as actions.
    private fun drawReview(editableReviewInformation: Map<String, Any>?) {
        // A null map leaves the previously drawn review as it is.
        if (editableReviewInformation == null) return
        // The rebuild is posted to the main dispatcher, so the widget is touched on the UI thread
        // whichever thread delivers the change.
        GlobalScope.launch(Dispatchers.Main) {
            reviewInformationView.generateView(editableReviewInformation, { onTapped ->
                viewModel.dispatchAction(onTapped)
            })
        }
    }

}
