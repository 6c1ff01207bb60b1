/*
 * Filters a full list of searchable items against search text and publishes a view state
 * describing what the list shows. The items arrive once from a SingleSubject and the text from an
 * observable; both are subscribed at ON_CREATE and handled on the main thread. minSearchTextLen
 * decides the behaviour: with 0, every item is shown as soon as the items load (PREPOP); otherwise
 * text shorter than the minimum leaves the list empty in the INITIAL state. Text that arrives
 * before the items is stored and applied once setItems runs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.claims.jspstreamline.enums.SearchViewState
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.shared.core.view.search.ItemList
import lib.shared.core.view.search.SearchableItem
import lib.shared.core.view.selection.SelectableItem
import io.reactivex.android.schedulers.AndroidSchedulers

class LocalSearchAdapter(
        lifecycleOwner: LifecycleOwner,
        private val itemListSubject: SingleSubject<ItemList>,
        private val searchTextObservable: Observable<String>,
        private val minSearchTextLen:Int) : SearchAdapter(lifecycleOwner) {

    private var searchText:String = ""
    private val allItems = ArrayList<SearchableItem>()
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(logTag).log("Setting state to INITIAL in init")
        // The base class's BehaviorSubject already exists here, so this first state is replayed to
        // any later subscriber.
        updateViewState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate(){
        disposables.add(
                itemListSubject.observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { itemList -> setItems(itemList) }
                        .subscribe())

        // distinctUntilChanged drops repeated identical text, so the same query is not filtered
        // twice in a row.
        disposables.add(searchTextObservable.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> filterData(s) })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Completing both subjects ends the view-state and click streams for their subscribers
        // before the subscriptions are disposed.
        viewStateSubject.onComplete()
        itemTapSubject.onComplete()
        disposables.dispose()
    }

    override fun clearSelection() {
        visibleItems.forEach {
            it.setSelected(false)
        }
        allItems.forEach {
            it.setSelected(false)
        }
    }

    fun clearVisibleItems(){
        visibleItems.clear()
    }

    fun notifyDataSetChangedAsync() {
        GlobalScope.launch(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    fun updateViewState() {
        if (minSearchTextLen == 0) {
            //No minimum search length: show the prepopulated list straight away
            setViewState(SearchViewState.PREPOP)
        } else {
            setViewState(SearchViewState.INITIAL)
        }
    }

    fun setItems(itemList: ItemList) {
        // Items are appended, and existing entries stay. Each item is wrapped as a SearchableItem,
        // which later filtering matches by its text.
        allItems.addAll(itemList.items.map { SearchableItem(it) })
        Logger.tag(logTag).log("Setting data to list size:${itemList.items.size}")
        if (minSearchTextLen == 0) {
            allItems.forEach {
                visibleItems.add(SelectableItem(it))
            }
        }

        notifyDataSetChangedAsync()
        updateViewState()
        // Applies text stored by filterData while the item list was still empty.
        if (searchText.isNotEmpty()) filterData(searchText)
    }

    fun filterData(firedSearchText: String) {
        if (allItems.isEmpty()) searchText = firedSearchText
        // Returns when no items are loaded, or when the text is blank and the stored text was
        // blank too. For example, with items loaded and stored text "", an incoming "" is ignored,
        // so the prepopulated list is not cleared.
        if (firedSearchText.isEmpty() && searchText == firedSearchText || allItems.isEmpty()) {
            Logger.tag(logTag).log("Ignoring initial blank text and blank list.")
            return
        }

        searchText = firedSearchText
        Logger.tag(logTag).log("Clearing current selection as user refined search to '$searchText'")
        clearVisibleItems()
        // With a minimum of 3, the text "ab" has length 2, so the state becomes INITIAL and no
        // rows are shown.
        if (firedSearchText.length < minSearchTextLen) {
            Logger.tag(logTag).log("setting state to INITIAL in filterData")
            setViewState(SearchViewState.INITIAL)
            notifyDataSetChangedAsync()
            return
        }

        val newFilteredList = mutableListOf<SearchableItem>()
        allItems.forEach{
            // This is a case-insensitive substring match: "mit" matches "Smith". Empty text keeps
            // every item.
            if (it.text.contains(searchText, ignoreCase = true) || searchText.isEmpty()) {
                newFilteredList.add(it)
            }
        }
        newFilteredList.forEach{
            visibleItems.add(SelectableItem(it))
        }

        // No matches gives EMPTY; one or more gives DISPLAY.
        if (visibleItems.isEmpty()) {
            setViewState(SearchViewState.EMPTY)
        } else {
            setViewState(SearchViewState.DISPLAY)
        }

        notifyDataSetChangedAsync()
    }
}
