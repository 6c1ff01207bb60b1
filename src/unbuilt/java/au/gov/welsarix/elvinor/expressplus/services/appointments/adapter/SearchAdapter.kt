/*
 * Base adapter for selectable rows. Each row is bound with its SelectableItem, its position and
 * one shared PublishSubject of positions. itemTappedObservable turns emitted positions into items,
 * first calling the subclass's clearSelection and marking the tapped item selected. Subclasses
 * fill visibleItems and manage subscriptions in disposables. The lifecycle owner passed in is set
 * on every binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import schedulers.AppSchedulers

/** Displays a list of [au.gov.welsarix.centrelinkexpressplus.databinding.DhsSelectableSearchItemBinding]. */
abstract class SearchAdapter(val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<BindingViewHolder>(),
    DefaultLifecycleObserver {
    protected val tag: String = javaClass.simpleName
    protected val visibleItems = ArrayList<SelectableItem>()
    /**
     * Shared with every row through the binding. TimeSlotsAdapter completes it in onDestroy.
     */
    protected val _clickListener = PublishSubject.create<Int>()
    /**
     * Collects subscriptions made by subclasses so they can all be disposed at once.
     */
    protected val disposables = DisposableGroup()
    /**
     * Taps arrive as positions. On the thread the tap arrives on, the selection is cleared and the
     * tapped item is marked before the item is emitted. The index must still be valid in
     * visibleItems at that point.
     */
    val itemTappedObservable: Observable<SelectableItem> = _clickListener
        .observeOn(Schedulers.trampoline())
        .doOnNext { index ->
            clearSelection()
            visibleItems[index].setSelected(true)
            Logger.tag(tag).debug("itemTappedObservable doOnNext done")
        }
        .map { index -> visibleItems[index] }

    /**
     * True only when some item's selected value is exactly true; a null value counts as not
     * selected.
     */
    fun hasSelection() = visibleItems.any { it.selected.value == true }

    override fun getItemCount() = visibleItems.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(307, visibleItems[position])
        holder.viewDataBinding.setVariable(252, position)
        holder.viewDataBinding.setVariable(92, _clickListener)
        // Gives the binding a lifecycle so observable values in the item, such as selected, can
        // update the row.
        holder.viewDataBinding.setLifecycleOwner(lifecycleOwner)
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_selectable_search_item,
            parent,
            false
        )
    )

    /**
     * Runs before a tapped item is marked and is expected to unselect the items the subclass
     * shows.
     */
    abstract fun clearSelection()
}
