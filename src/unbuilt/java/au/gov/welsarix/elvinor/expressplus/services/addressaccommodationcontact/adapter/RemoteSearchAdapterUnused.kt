/*
 * Fills the search adapter from a BehaviorSubject of SelectableModels and reports the list state.
 * Construction registers the adapter with the owner's lifecycle and emits INITIAL. onCreate
 * subscribes to the list subject, and each list replaces the items on mainDispatcher and emits
 * EMPTY or DISPLAY. onDestroy completes both subjects and disposes the subscription.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.enums.AccSearchViewState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.selection.SelectableModels
import scheduling.AppSchedulers

class RemoteSearchAdapterUnused(
    lifecycleOwner: LifecycleOwner,
    private val listBehaviourSubject: BehaviorSubject<SelectableModels>,
    private val mainDispatcher: CoroutineDispatcher
) : SearchAdapter(lifecycleOwner) {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        AppLogger.tag(tag()).info("Setting state to INITIAL in init")
        updateDefaultState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The subject replays its latest list to this new subscription, so a list pushed before
        // onCreate is still loaded.
        disposables.add(listBehaviourSubject
            .observeOn(AppSchedulers.computationScheduler())
            .m()
            .L { setData(it) }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Completed subjects ignore later onNext calls, so setState does nothing after destroy.
        stateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    override fun resetSelected() {
        AppLogger.tag(tag()).info("resetSelected")
        items.forEach { it.setSelected(false) }
    }

    fun setData(data: SelectableModels) {
        AppLogger.tag(tag()).info("setData count: " + data.models.size)
        // The list is changed and the RecyclerView notified on mainDispatcher; the launch runs in
        // lifecycleScope, so it is cancelled once the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            items.clear()
            // Each model gets a new SelectableItem, so selection from the previous list is not
            // kept; three models give three unselected items and DISPLAY.
            items.addAll(data.models.map { SelectableItem(it) })

            // An empty result reports EMPTY. Otherwise DISPLAY is set. The whole list is
            // refreshed in both cases.
            if (items.isEmpty()) {
                setState(AccSearchViewState.EMPTY)
                notifyDataSetChanged()
            } else {
                setState(AccSearchViewState.DISPLAY)
                notifyDataSetChanged()
            }
        }
    }

    fun updateDefaultState() {
        AppLogger.tag(tag()).info("updateDefaultState.")
        setState(AccSearchViewState.INITIAL)
    }
}
