/*
 * Shows search results supplied from elsewhere through a BehaviorSubject, using the SearchAdapter
 * base for the visible list and the view state. The state starts as INITIAL. On ON_CREATE the
 * adapter subscribes to the subject, and each new list replaces the visible items and sets the
 * state to DISPLAY, or to EMPTY if the list has no items. On ON_DESTROY the state and click
 * subjects are completed and the subscription is disposed.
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
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoteSearchAdapterStudyDetail(lifecycleOwner: LifecycleOwner, private val listBehaviourSubject: BehaviorSubject<SelectableItemList>) : SearchAdapter(lifecycleOwner) {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(className).debug("Setting state to INITIAL in init")
        updateDefaultState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // distinctUntilChanged drops a list equal to the previous one, so a repeated emission does
        // not rebuild the view.
        disposables.add(
            listBehaviourSubject
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe {
                    setData(it)
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Completing these subjects before disposing lets their own subscribers see the streams
        // end.
        stateSubject.onComplete()
        itemClickSubject.onComplete()
        disposables.dispose()
    }

    override fun clearSelection() {
        Logger.tag(className).debug("resetSelected")
        // Only the visible items are reset, because this adapter keeps no separate full list.
        visibleItems.forEach { item -> item.setSelected(false) }
    }

    fun setData(data: SelectableItemList) {
        Logger.tag(className).debug("setData count: " + data.items.size)
        // Runs on the main thread because it changes visibleItems and notifies the view.
        GlobalScope.launch(Dispatchers.Main) {
            visibleItems.clear()
            val list: MutableList<SelectableItem> = ArrayList()
            list.addAll(data.items)
            visibleItems.addAll(list.map { ItemWrapper(it) })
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
        Logger.tag(className).debug("updateDefaultState.")
        setState(SearchViewState.INITIAL)
    }
}
