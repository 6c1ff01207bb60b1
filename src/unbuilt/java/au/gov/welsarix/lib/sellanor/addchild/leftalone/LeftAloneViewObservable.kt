package au.gov.welsarix.lib.sellanor.addchild.leftalone

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.ui.options.IndexListOptionState
import io.reactivex.Observable
import k.a.k.a

class LeftAloneViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    val selectionDispatcher = IndexListOptionState()

    private var disposable: a? = null

    /**
     * Only the yes or no selection is observed here; no progress property is listed, unlike the
     * incorrect-details screen.
     */
    override val propertiesToObserve: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", selectionDispatcher)
        )

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        // Resubscribed on every resume and disposed on pause, so the field is replaced each time.
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }
}
