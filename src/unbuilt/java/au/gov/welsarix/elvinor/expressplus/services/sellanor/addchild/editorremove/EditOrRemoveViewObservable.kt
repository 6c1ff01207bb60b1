/*
 * Backs the screen with one selection model, bound to the "whatDoYouWantToDo" id, and a
 * subscription built from the next and cancel taps by the base class. subscribe stores the
 * resulting group and unsubscribe disposes it. If unsubscribe runs before any subscribe, the null
 * group makes it do nothing.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class EditOrRemoveViewObservable(viewModel: SellaNorAddChildViewModel, nextButtonClicks: Observable<Unit>,
                                 cancelButtonClicks: Observable<Unit>) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private val nextButtonClicks: Observable<Unit> = nextButtonClicks
    private val cancelButtonClicks: Observable<Unit> = cancelButtonClicks

    /**
     * It is public so the layout binding can read the chosen option.
     */
    val indexOptionsState = SelectionListModel()

    override fun getObservableIds(): List<String> {

        return listOf(viewObserveIndexOptionsDispatchAction("whatDoYouWantToDo", indexOptionsState))
    }

    private var subscription: DisposableGroup? = null

    override fun unsubscribe() {
        // The group is not cleared after disposal, so it stays referenced until the next subscribe
        // replaces it.
        subscription?.dispose()
    }

    override fun subscribe() {
        // Each call overwrites the stored group, and only the most recent group is reached by
        // unsubscribe.
        subscription = createSubscription(nextButtonClicks, cancelButtonClicks)
    }
}
