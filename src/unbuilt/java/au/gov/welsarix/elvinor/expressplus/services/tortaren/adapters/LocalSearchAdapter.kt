/*
 * Filters a locally held list of selectable items by search text and drives the search view's
 * state. The full list arrives once from a single subject, and search text arrives as a stream.
 * Both are received on the computation scheduler and handed to coroutines on mainDispatcher in the
 * lifecycle scope. loadData fills allItems and, when no minimum length is set, shows every item.
 * filterData rebuilds visibleItems from allItems and sets INITIAL, EMPTY or DISPLAY. Text typed
 * before the list arrives is kept and applied by loadData.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import selection.SelectableItem
import app.selection.SelectableModels
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ObservableSelectableItem
import au.gov.welsarix.elvinor.expressplus.services.tortaren.enums.SearchViewState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.SingleSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import schedulers.AppSchedulers

class LocalSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    private val listSingleSubject: SingleSubject<SelectableModels>,
    private val searchTextObservable: Observable<String>,
    private val minSearchTextLen: Int,
    mainDispatcher: CoroutineDispatcher
) : SearchAdapter(
    lifecycleOwner,
    mainDispatcher
) {
    /**
     * Last text seen by filterData, also stored while the list is still empty so loadData can
     * reapply it.
     */
    private var currentSearchText = ""
    /**
     * Unfiltered items; visibleItems holds wrappers only for those matching the current text.
     */
    private val allItems = ArrayList<SelectableItem>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        AppLogger.tag(logTag).info("Setting state to INITIAL in init")
        // Starts in PREPOP when minSearchTextLen is 0 and INITIAL otherwise, before any data has
        // arrived.
        setInitialState()
    }

    private fun handleSearchText(searchText: String) {
        // Moves from the computation scheduler onto mainDispatcher, so filtering and list changes
        // run there.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) { filterData(searchText) }
    }

    private fun handleListData(data: SelectableModels) {
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) { loadData(data) }
    }

    fun loadData(data: SelectableModels) {
        allItems.addAll(data.models)

        AppLogger.tag(logTag).info("Setting data to list size:${data.models.size}")

        // With no minimum search length every item is shown up front
        if (minSearchTextLen == 0) {
            allItems.forEach { item -> visibleItems.add(ObservableSelectableItem(item)) }
        }

        notifyDataSetChangedOnMain()
        setInitialState()
        // Example: the user typed "ma" before the list arrived; filterData stored it and returned,
        // and this call now filters the loaded items by "ma".
        if (currentSearchText.isNotEmpty()) filterData(currentSearchText)
    }

    fun setInitialState() {
        if (minSearchTextLen == 0) {
            setState(SearchViewState.PREPOP)
        } else {
            setState(SearchViewState.INITIAL)
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        disposables.add(
            listSingleSubject
                .observeOn(AppSchedulers.computationScheduler())
                .doOnSuccess { data -> handleListData(data) }
                .subscribe()
        )
        // Each text value that reaches L is passed to handleSearchText, which starts a new filter
        // on mainDispatcher.
        disposables.add(
            searchTextObservable
                .m()
                .F(AppSchedulers.computationScheduler())
                .L { handleSearchText(it) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Completes the state and click subjects so their subscribers see the end of the streams
        // before the subscriptions are disposed.
        stateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    /**
     * Clears the selected flag on both the visible wrappers and the items in allItems.
     */
    override fun resetSelected() {
        visibleItems.forEach { item -> item.selected = false }
        allItems.forEach { item -> item.selected = false }
    }

    fun clearFilteredItems() {
        visibleItems.clear()
    }

    fun notifyDataSetChangedOnMain() {
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            notifyDataSetChanged()
        }
    }

    fun filterData(searchText: String) {
        // Skips work while the text is still the initial blank, or before any items have loaded.
        // Text typed before the items load is kept in currentSearchText and applied once they load.
        if((searchText.isEmpty() && searchText == currentSearchText) || allItems.isEmpty()){
            if (allItems.isEmpty()) currentSearchText = searchText
            AppLogger.tag(logTag).info("Ignoring initial blank text and blank list.")
            return
        }

        currentSearchText = searchText

        AppLogger.tag(logTag).info("Clearing current selection as user refined search to '${searchText}'")

        clearFilteredItems()

        // Example: with minSearchTextLen 3, typing "ab" leaves visibleItems empty and the state
        // INITIAL, while "abc" goes on to filter.
        if (searchText.length < minSearchTextLen) {
            AppLogger.tag(logTag).info("setting state to INITIAL in filterData")
            setState(SearchViewState.INITIAL)
            return
        }

        // Matching is a case-insensitive substring test on label. Empty text keeps every item,
        // which only happens when minSearchTextLen is 0 or less and the previous text was not
        // empty.
        val filteredData = allItems
            .filter { item ->
                item.label.contains(searchText, true) || searchText.isEmpty()
            }
            .toList()

        filteredData.forEach { item -> visibleItems.add(ObservableSelectableItem(item)) }

        // EMPTY means the text was long enough but no label matched.
        if (visibleItems.isEmpty()) {
            setState(SearchViewState.EMPTY)
        } else {
            setState(SearchViewState.DISPLAY)
        }

        notifyDataSetChangedOnMain()
    }
}
