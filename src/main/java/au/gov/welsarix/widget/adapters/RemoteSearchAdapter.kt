/*
 * Shows a list of selectable items fed by a BehaviorSubject and reports the chosen row and the
 * list state as Rx streams. Construction registers the adapter as a lifecycle observer and emits
 * INITIAL. At ON_CREATE it listens for lists on the main thread, rebuilding the rows and emitting
 * EMPTY or DISPLAY for each list. Each bound row gets clickSubject, and a clicked position flows
 * through itemClicks, which clears every selection and marks that row before passing it on. At
 * ON_DESTROY the state and click subjects complete and the subscriptions in disposables are
 * disposed.
 */
package au.gov.welsarix.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.core.common.res.ids.BindingVariables
import app.core.common.res.ids.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import app.colorutil.SelectableMultiTextList as SelectableList
import app.core.common.widget.models.SelectableListItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoteSearchAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listBehaviourSubject: BehaviorSubject<SelectableList>,
    private val itemBehaviorSubject: BehaviorSubject<String>
) : RecyclerView.Adapter<BindingViewHolder>(),
    LifecycleObserver {

    private val visibleItems: MutableList<SelectableListItem> = mutableListOf()
    private val clickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * The side effects run only while something subscribes, once per click for each subscriber.
     * The position is read against the current visibleItems, so a list emission between the bind
     * and the click changes which item the index points to.
     */
    val itemClicks: Observable<SelectableListItem> =
        clickSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { position ->
                clearSelection()
                visibleItems[position].setSelected(true)
            }
            .map { visibleItems[it] }
    private val disposables = CompositeDisposable();

    /**
     * Because this is a BehaviorSubject, a late subscriber to state first gets the latest value,
     * such as INITIAL right after construction.
     */
    private val stateSubject: Subject<ItemListState> = BehaviorSubject.create()
    val state: Observable<ItemListState> = stateSubject

    init {
        // Once it is registered, the lifecycle calls onCreate and onDestroy. An owner already past
        // CREATED still sends ON_CREATE when the observer is added.
        lifecycleOwner.lifecycle.addObserver(this)
        setInitialState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            listBehaviourSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateList(it)
                // The item subject is subscribed only after a list arrives, and being a
                // BehaviorSubject it then replays its latest string to handleItem.
                subscribeItemSubject()
            }
        )
    }

    private fun updateList(list: SelectableList) {
        visibleItems.clear()
        // Each source item gets a new SelectableListItem wrapper, so the wrappers from the
        // previous list are dropped.
        list.items.toMutableList().forEach {
            this.visibleItems.add(
                SelectableListItem(
                    it
                )
            )
        }
        // An empty list emits EMPTY and clears the rows. A non-empty list emits DISPLAY and then
        // refreshes the rows.
        if(visibleItems.isEmpty()) {
            stateSubject.onNext(ItemListState.EMPTY)
            notifyDataSetChanged()
        } else {
            stateSubject.onNext(ItemListState.DISPLAY)
            GlobalScope.launch(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    private fun subscribeItemSubject() {
        disposables.add(
            itemBehaviorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                handleItem(it)
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        stateSubject.onComplete()
        // Completing clickSubject also completes itemClicks for its subscribers.
        clickSubject.onComplete()
        // Disposing the composite ends the list and item subscriptions. A disposed
        // CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
    }

    private fun setInitialState() {
        stateSubject.onNext(
            ItemListState.INITIAL
        )
        val message = "Selected item is blank, setting state to $state"
    }

    fun handleItem(item: String) {
    }

    enum class ItemListState {
        INITIAL, SEARCHING, EMPTY, PREPOP, DISPLAY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.SEARCH_ITEM, parent, false)
        return BindingViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BindingVariables.ITEM, visibleItems[position])
        holder.viewDataBinding.setVariable(BindingVariables.POSITION, position)
        // Values the binding pushes into this subject become the positions that itemClicks reads
        // from visibleItems.
        holder.viewDataBinding.setVariable(BindingVariables.CLICK_LISTENER, clickSubject)
        holder.viewDataBinding.lifecycleOwner = lifecycleOwner
        // Applies the variables now rather than on the next frame, so a recycled holder doesn't
        // briefly show its previous item.
        holder.viewDataBinding.executePendingBindings()
    }

    fun clearSelection() {
        // This runs before each click marks its row, so itemClicks leaves at most one row
        // selected.
        for(item in visibleItems)
            item.setSelected(false)
    }
}
