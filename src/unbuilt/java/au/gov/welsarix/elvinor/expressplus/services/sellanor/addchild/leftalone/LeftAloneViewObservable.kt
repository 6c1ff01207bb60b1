/*
 * Holds the yes/no selection for the left-alone question and links it to the view model's
 * "yesOrNoQuestion" options through viewObserveIndexOptionsDispatchAction. Next and cancel clicks
 * are wired by the base class's bindButtons.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class LeftAloneViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private var nextDisposable: DisposableGroup? = null
    /**
     * Public so that the data-bound layout can reach it through binding.viewObservable.
     */
    val yesOrNoState = SelectionListModel()

    override fun getObservableIds() = listOf(
        viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", yesOrNoState)
    )

    override fun bindObservers() {
        nextDisposable = bindButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun clearObservers() {
        // Safe call, because nothing is stored until bindObservers has run.
        nextDisposable?.dispose()
    }
}
