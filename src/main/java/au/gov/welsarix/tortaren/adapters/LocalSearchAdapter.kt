/*
 * Filters a locally held list of selectable items as search text arrives, and shows the matches
 * through the SearchAdapter base. On ON_CREATE it subscribes to two sources: the list subject,
 * which fills allItems through setData, and the search text stream, which runs filterData. Each
 * step sets a SearchViewState and queues a refresh on the main thread. When minSearchTextLen is
 * zero, the full list is shown up front in the PREPOP state. Otherwise nothing is shown until the
 * text is long enough.
 */
package au.gov.welsarix.tortaren.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.tortaren.enums.SearchViewState
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.colorutil.SelectableMultiTextList as SelectableItemList
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel as SelectableItem
import g.a.b.u.m.ItemWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocalSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    private val listSingleSubject: SingleSubject<SelectableItemList>,
    private val searchTextObservable: Observable<String>,
    private val minSearchTextLen: Int
) :
    SearchAdapter(lifecycleOwner) {

    /**
     * Holds the last applied text. It also remembers text typed before the list loads, so that
     * setData can apply it afterwards.
     */
    private var searchText = ""
    /**
     * Holds the full unfiltered list; visibleItems holds the wrapped subset that is currently
     * shown.
     */
    private val allItems: MutableList<SelectableItem> = ArrayList()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(className).debug("Setting state to INITIAL in init")
        updateDefaultState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            listSingleSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    setData(it)
                }
                .subscribe()
        )

        // distinctUntilChanged skips a repeat of the same text, so the same filter is not run
        // twice in a row.
        disposables.add(
            searchTextObservable.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    filterData(it)
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        stateSubject.onComplete()
        itemClickSubject.onComplete()
        disposables.dispose()
    }

    override fun clearSelection() {
        visibleItems.forEach { item -> item.setSelected(false) }
        // Resets both the wrapped visible items and the underlying models, so items hidden by the
        // current filter also lose their selection.
        allItems.forEach { item -> item.selected = false }
    }

    private fun clearItems() {
        visibleItems.clear()
    }

    fun doNotifyDataSetChanged() {
        // Queues the refresh on the main thread instead of running it inline in the caller.
        GlobalScope.launch(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    fun filterData(text: String) {
        // Skips filtering while nothing has been typed yet (empty text equal to the starting empty
        // searchText) and while the list has not loaded; text typed meanwhile is applied by setData.
        if (allItems.isEmpty()) searchText = text
        if ((text.isEmpty() && text == searchText) || allItems.isEmpty()) {
            Logger.tag(className).debug("Ignoring initial blank text and blank list.")
            return
        }

        searchText = text
        Logger.tag(className).debug("Clearing current selection as user refined search to '$text'")
        clearItems()

        // Example with minSearchTextLen 3: "ma" clears the list and sets INITIAL. "mat" keeps
        // every label containing "mat" in any case, such as "Mathematics", and sets DISPLAY, or
        // EMPTY if nothing matches.
        if (text.length < minSearchTextLen) {
            Logger.tag(className).debug("setting state to INITIAL in filterData")
            setState(SearchViewState.INITIAL)
            doNotifyDataSetChanged()
        } else {
            // Case-insensitive match on the item text
            val matches = allItems.filter { s -> s.label.contains(text, true) || (text.isEmpty()) }
            visibleItems.addAll(matches.map { ItemWrapper(it) })
            if (visibleItems.isEmpty())
                setState(SearchViewState.EMPTY)
            else {
                setState(SearchViewState.DISPLAY)
            }

            doNotifyDataSetChanged()
        }
    }

    fun setData(data: SelectableItemList) {
        allItems.addAll(data.items)
        Logger.tag(className).debug("Setting data to list size:" + data.items.size)
        if (minSearchTextLen == 0) {
            // With no minimum length, every loaded item is visible before any text is typed.
            visibleItems.addAll(allItems.map { ItemWrapper(it) })
        }
        doNotifyDataSetChanged()
        updateDefaultState()
        // Replays text typed before the list arrived, now that allItems is filled.
        if (searchText.isNotEmpty()) filterData(searchText)
    }

    fun updateDefaultState() {
        if (minSearchTextLen == 0) {
            setState(SearchViewState.PREPOP)
        } else {
            setState(SearchViewState.INITIAL)
        }
    }
}
