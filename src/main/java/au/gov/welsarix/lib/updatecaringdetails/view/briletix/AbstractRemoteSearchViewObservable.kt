/*
 * Search view observable that feeds a RemoteSearchAdapter from two BehaviorSubjects, one holding
 * the query text and one holding the selection list. It forwards each tapped item to the JS
 * engine. The lifecycle callbacks run in order: create subscribes to clicks, resume replays the
 * current query, and destroy completes the query stream and drops the click subscription.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.briletix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.widget.adapters.RemoteSearchAdapter

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import app.colorutil.SelectableMultiTextList as MultiSelectArray

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

abstract class AbstractRemoteSearchViewObservable(
        lifecycleOwner: LifecycleOwner,
        updateTortaRexViewModel: UpdateTortaRexViewModel) :
        AbstractSearchViewObservable(updateTortaRexViewModel) {
    val searchField: AmountInputModel = AmountInputModel()

    private val queryInput: BehaviorSubject<String> = BehaviorSubject.create()

    private val selectionSubject = BehaviorSubject.create<MultiSelectArray>()

    val remoteSearchAdapter: RemoteSearchAdapter =
            RemoteSearchAdapter(lifecycleOwner, selectionSubject, queryInput)

    private val disposables = CompositeDisposable()

    /**
     * Seeding an empty query gives the adapter a value as soon as it subscribes, and gives the
     * resume replay something to resend.
     */
    init {
        queryInput.onNext("")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForClicks() {
        // Each tapped item carries its own onTapped action, which is dispatched within the
        // library's JS context.
        disposables.add(
                remoteSearchAdapter.itemClicks.subscribe { event ->
                    updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.libraryContextName, event.item.onTapped)
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resendSelectedItem() {
        // re-emit the last query so the adapter refreshes its results
        queryInput.value.also { queryInput.onNext(it.orEmpty()) }
    }

    fun emitMultiSelectArray(value: Map<String, Any>?) {
        value.also { multiSelect ->
            val list: MultiSelectArray? = getMultiSelectArray(multiSelect)
            // When getMultiSelectArray yields null, nothing is emitted, so subscribers keep the
            // last selection.
            if (list != null) {
                selectionSubject.onNext(list)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForClicks() {
        // Completing the query subject before disposing ends the adapter's query stream as well as
        // the click subscription.
        queryInput.onComplete()
        disposables.dispose()
    }
}
