/*
 * Fills the search list with time slots taken from a BehaviorSubject and ties that subscription to
 * a lifecycle. The constructor registers the adapter as a lifecycle observer. On ON_CREATE it
 * subscribes, and each distinct TimeSlotList rebuilds visibleItems on the main thread. On
 * ON_DESTROY it completes the click stream and disposes the subscription.
 */
package au.gov.welsarix.appointments.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import shared.app.core.appointments.ErrorReporter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import common.app.base.views.slots.SelectableItem
import common.mobile.lib.ui.selection.MultiSelectArray as TimeSlotList
import common.app.base.views.models.SelectableItemModel
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TimeSlotsAdapter(lifecycleOwner: LifecycleOwner, private val listBehaviourSubject: BehaviorSubject<TimeSlotList>):
        SearchAdapter(lifecycleOwner) {

    init {
        // Observers added after ON_CREATE still receive that event, so the subscription starts
        // whenever the adapter is built.
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(simpleName).log("Setting state to INITIAL in init")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {

        disposables.add(
                listBehaviourSubject
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(Consumer<TimeSlotList> {
                            setData(it)
                        }, Consumer<Throwable> {
                            ErrorReporter.report(it, simpleName)
                        })
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Completing the subject ends clickObservable for its subscribers before the list
        // subscription is disposed.
        _clickListener.onComplete()
        disposables.dispose()
    }

    override fun clearSelection() {
        visibleItems.forEach {
            it.setSelected(false)
        }
    }

    private fun setData(data: TimeSlotList) {

        Logger.tag(simpleName).log("setData count: ${data.slots.size}")

        // The previous models are discarded and new ones built from the slots, then the whole list
        // is refreshed.
        GlobalScope.launch(Dispatchers.Main) {

            visibleItems.clear()
            val slots = mutableListOf<SelectableItem>()
            slots.addAll(data.slots)
            for (slot in slots) {
                visibleItems.add(SelectableItemModel(slot))
            }
            notifyDataSetChanged()
        }
    }
}
