/*
 * Backs the incorrect-details screen with a selection list model and reacts to its next and cancel
 * buttons through the base class's navigation helper. It keeps the resulting subscription so that
 * it can be disposed later.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable

internal class TelreDorViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>,
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private var subscription: DisposableGroup? = null

    /**
     * Public so the layout can bind its selection widget to it; the same instance feeds the
     * index-options dispatch action below.
     */
    val optionsModel = SelectionListModel()
    
    override fun subscribe() {
        subscription = observeNavigationButtons(
            nextButtonObservable,
            cancelButtonObservable
        )
    }

    override fun unsubscribe() {
        // Does nothing when subscribe has not run, because the field is still null.
        subscription?.dispose()
    }

    override fun getDispatchActions(): List<String> {
        return listOf(
            viewObserveIndexOptionsDispatchAction("incorrectAboutEnrolment", optionsModel),
            defaultDispatchAction()
        )
    }
}
