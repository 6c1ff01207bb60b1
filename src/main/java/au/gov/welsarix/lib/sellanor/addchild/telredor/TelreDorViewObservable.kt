/*
 * Backs the TelreDor screen with a selection under the key "incorrectAboutEnrolment" plus the base
 * class's observeProgress entry. It also has next and cancel click subscriptions opened on each
 * resume and disposed on pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.telredor

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class TelreDorViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    val selectionDispatcher = IndexListOptionState()

    private var disposable: CompositeDisposable? = null

    override fun getPropertiesToObserve(): List<String> = listOf(
            viewObserveIndexOptionsDispatchAction("incorrectAboutEnrolment", selectionDispatcher),
            observeProgress()
        )

    /**
     * Disposes only the set from the latest resume; before any resume the field is null and
     * nothing happens.
     */
    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }
}
