/*
 * Backs the left-alone screen with one yes-or-no selection, registered through the base class's
 * helper under the key "yesOrNoQuestion". It also has next and cancel click subscriptions that the
 * inherited subscribeButtons opens on resume and that are disposed on pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.leftalone

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LeftAloneViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Public so the binding can reach it through its view observable variable.
     */
    val selectionDispatcher = IndexListOptionState()

    private var disposable: CompositeDisposable? = null

    override fun getPropertiesToObserve(): List<String> = listOf(
            viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", selectionDispatcher)
        )

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }
}
