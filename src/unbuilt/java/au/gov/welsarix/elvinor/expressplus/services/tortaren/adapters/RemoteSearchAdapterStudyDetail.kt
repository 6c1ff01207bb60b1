/*
 * Feeds a selectable search list from a BehaviorSubject of SelectableModels into the SearchAdapter
 * base. Construction registers the adapter as a lifecycle observer and emits INITIAL. onCreate
 * subscribes to the subject, and each emission goes through setData, which rebuilds visibleItems
 * and then emits EMPTY or DISPLAY. onDestroy completes both subjects and disposes the subscription
 * group after the base hooks run.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.tortaren.enums.SearchViewState

import app.selection.SelectableModels

import io.reactivex.rxjava3.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import schedulers.AppSchedulers

class RemoteSearchAdapterStudyDetail(
    lifecycleOwner: LifecycleOwner,
    private val listBehaviourSubject: BehaviorSubject<SelectableModels>,
    mainDispatcher: CoroutineDispatcher
) : SearchAdapter(
    lifecycleOwner,
    mainDispatcher = mainDispatcher
) {

    init {
        // Without this registration, onCreate and onDestroy never run and the subject is never
        // subscribed.
        lifecycleOwner.lifecycle.addObserver(this)
        DhsLogger.tag(logTag).log("Setting state to INITIAL in init")
        updateDefaultState()
    }

    override fun resetSelected() {
        DhsLogger.tag(logTag).log("resetSelected")
        // Clearing every item first lets itemClicks in the base class leave only the tapped item
        // selected.
        visibleItems.forEach { it.setSelected(false) }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Kept in disposables so that onDestroy can release the subscription.
        disposables.add(listBehaviourSubject
            .observeOn(AppSchedulers.main())
            .m()
            .L {
                this.setData(it)

            })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    fun setData(data: SelectableModels) {
        DhsLogger.tag(logTag).log("setData count: ${data.models.size}")
        // The rebuild runs in a coroutine on mainDispatcher, so visibleItems is only changed and
        // notified there.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            visibleItems.clear()
            // Each model is wrapped in a new SelectableItem, so any earlier selection is lost on
            // every update.
            data.models.toMutableList().forEach {
                visibleItems.add(SelectableItem(model = it))
            }

            // Zero models gives EMPTY, while three models, for example, gives DISPLAY; the adapter
            // is notified in both cases.
            if (visibleItems.isEmpty()) {
                setState(SearchViewState.EMPTY)
                notifyDataSetChanged()
            } else {
                setState(SearchViewState.DISPLAY)
                notifyDataSetChanged()
            }
        }
    }

    fun updateDefaultState() {
        DhsLogger.tag(logTag).log("updateDefaultState.")
        setState(SearchViewState.INITIAL)
    }
}
