/*
 * A search adapter filled from a BehaviorSubject of search responses. When the lifecycle reaches
 * CREATE, it subscribes on the main thread and skips any response equal to the previous one. Each
 * response rebuilds the visible items and sets the view state to EMPTY or DISPLAY. Construction
 * registers the adapter as a lifecycle observer and emits INITIAL; on destroy, both subjects are
 * completed and the subscriptions are disposed.
 */
package au.gov.welsarix.addressaccommodationcontact.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.addressaccommodationcontact.enums.AccSearchViewState
import common.app.core.ui.model.SearchItem
import common.app.core.ui.search.SearchResponse
import common.app.core.ui.search.SelectableItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
class RemoteSearchAdapterUnused(
    lifecycleOwner: LifecycleOwner,
    private val listBehaviourSubject: BehaviorSubject<SearchResponse>
) :
    SearchAdapter(lifecycleOwner) {
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // The subscription is kept in disposables so onDestroy can dispose it.
        disposables.add(
            listBehaviourSubject
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(Consumer { setData(it) })
        )
    }

    init {
        // Registering the observer is what lets the annotated onCreate and onDestroy methods run.
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(getTag()).log("Setting state to INITIAL in init")
        this.setDefaultState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        viewStateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    override fun clearSelection() {
        Logger.tag(getTag()).log("resetSelected")
        // Only each item's selected flag is reset; hasSelection reads these same flags.
        visibleItems.forEach { it.setSelected(false) }
    }

    private fun setData(data: SearchResponse) {
        Logger.tag(getTag()).log("setData count: ${data.items().size}")
        // The rebuild is posted to the main dispatcher in GlobalScope, so it runs after setData
        // returns and is not tied to this lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            visibleItems.clear()
            val local = arrayListOf<SelectableItem>()
            local.addAll(data.items())
            // Each selectable is wrapped in a SearchItem; for example, three items give DISPLAY
            // and zero give EMPTY, and the list is redrawn in both cases.
            val searchItems = local.map { SearchItem(it) }
            visibleItems.addAll(searchItems)
            if (visibleItems.isEmpty()) {
                setViewState(AccSearchViewState.EMPTY)
                notifyDataSetChanged()
            } else {
                setViewState(AccSearchViewState.DISPLAY)
                notifyDataSetChanged()
            }
        }

    }

    private fun setDefaultState() {
        Logger.tag(getTag()).log("updateDefaultState.")
        setViewState(AccSearchViewState.INITIAL)
    }

}
