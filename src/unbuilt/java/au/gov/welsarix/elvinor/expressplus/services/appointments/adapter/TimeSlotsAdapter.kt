/*
 * Fills the selectable list from a BehaviorSubject of SelectableModels, with the subscription tied
 * to the given lifecycle. The adapter registers itself as an observer when constructed. onCreate
 * subscribes, and each emission rebuilds visibleItems on the main dispatcher. onDestroy completes
 * the tap subject and disposes the subscription. Stream errors go to AppointmentErrorHandler.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentErrorHandler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.selection.SelectableModels
import schedulers.AppSchedulers

/** Displays a list of [au.gov.welsarix.centrelinkexpressplus.databinding.DhsSelectableSearchItemBinding]. */
class TimeSlotsAdapter(
    lifecycleOwner: LifecycleOwner,
    private val listBehaviourSubject: BehaviorSubject<SelectableModels>,
    private val mainDispatcher: CoroutineDispatcher
) : SearchAdapter(lifecycleOwner) {

    init {
        // If the lifecycle is already past CREATED when the observer is added, onCreate is
        // delivered immediately.
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(tag).debug("Setting state to INITIAL in init")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A BehaviorSubject replays its latest value, so models emitted before onCreate still
        // reach the list.
        disposables.add(listBehaviourSubject
            .observeOn(AppSchedulers.computation())
            .m()
            .subscribe(
                { setData(it) },
                { AppointmentErrorHandler.handleError(it, tag) }
            )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Completing the tap subject ends itemTappedObservable for its subscribers.
        _clickListener.onComplete()
        disposables.dispose()
    }

    /**
     * Unselects every visible item, so after a tap only the tapped item is left selected.
     */
    override fun clearSelection() = visibleItems.forEach {
        it.setSelected(false)
    }

    private fun setData(data: SelectableModels?) {
        Logger.tag(tag).debug("setData count: ${data?.models?.size}")
        // Emissions arrive on the computation scheduler, so the list is swapped on the main
        // dispatcher. Every model is wrapped in a new SelectableItem, so earlier item objects are
        // dropped.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            visibleItems.clear()
            data?.models?.forEach { visibleItems.add(SelectableItem(it)) }
            notifyDataSetChanged()
        }
    }
}
