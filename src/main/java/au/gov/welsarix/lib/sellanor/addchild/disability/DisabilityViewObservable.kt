/*
 * Holds the disability screen's state: one yes/no selection model and the next and cancel click
 * streams. The click streams are subscribed on resume and disposed on pause, so button handling
 * stops while the screen is paused.
 */
package au.gov.welsarix.lib.sellanor.addchild.disability

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class DisabilityViewObservable(
        viewModel: SellaNorAddChildViewModel,
        private val nextButtonObservable: Observable<Any>,
        private val cancelButtonObservable: Observable<Any>)
    : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: CompositeDisposable? = null

    val yesOrNoQuestionAction = IndexListOptionState()

    override fun onAfterPause() {
        // The null check covers a pause before any resume, and resume builds a new container
        // rather than reusing the disposed one.
        disposable?.dispose()
    }

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun getPropertiesToObserve() = listOf(
            viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", yesOrNoQuestionAction),
            observeProgress()
    )
}
