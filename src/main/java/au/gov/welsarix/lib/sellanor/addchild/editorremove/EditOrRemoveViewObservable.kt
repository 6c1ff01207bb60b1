/*
 * Backs the edit-or-remove screen with one selection model, registered under the property key
 * whatDoYouWantToDo, and handles the button subscriptions across pause and resume.
 */
package au.gov.welsarix.lib.sellanor.addchild.editorremove

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class EditOrRemoveViewObservable(
        viewModel: SellaNorAddChildViewModel,
        private val nextButtonObservable: Observable<Any>,
        private val cancelButtonObservable: Observable<Any>)
    : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var disposable: CompositeDisposable? = null

    val whatDoYouWantToDoAction = IndexListOptionState()

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        // Each resume creates a fresh container of button subscriptions, which replaces the one
        // disposed on the previous pause.
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun getPropertiesToObserve() = listOf(viewObserveIndexOptionsDispatchAction("whatDoYouWantToDo", whatDoYouWantToDoAction))

}
