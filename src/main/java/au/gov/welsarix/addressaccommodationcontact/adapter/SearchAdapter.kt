/*
 * An abstract RecyclerView adapter that shows search results through data binding. Each row is
 * bound with its item, its position and clickSubject as the click listener, so a tap sends its
 * position. itemSelections observes those taps on the main thread, asks the subclass to clear the
 * selection, marks the tapped item and emits it. View-state changes go to a BehaviorSubject
 * exposed as viewStates. Subclasses fill visibleItems and dispose disposables.
 */
package au.gov.welsarix.addressaccommodationcontact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.addressaccommodationcontact.enums.AccSearchViewState
import common.app.core.res.BindingIds
import common.app.core.res.IdResources
import common.app.core.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import common.app.core.ui.model.SearchItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import bridge.observer.JsObservable

abstract class SearchAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {

    companion object {
        fun getTag() = this::class.java.simpleName
    }

    val visibleItems = arrayListOf<SearchItem>()
    override fun getItemCount() = visibleItems.size
    /**
     * Carries tapped adapter positions, which index visibleItems; a PublishSubject delivers only
     * taps made after subscribing.
     */
    val clickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Only a selected value of exactly true counts, so a null value means not selected.
     */
    fun hasSelection() = visibleItems.any { it.selectedState().value == true }

    /**
     * doOnNext runs once per subscriber, so selection changes only while something subscribes; the
     * map then returns the item that was just marked.
     */
    val itemSelections: Observable<SearchItem> =
        clickSubject.observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer {
            clearSelection()
            visibleItems[it].setSelected(true)
            Logger.tag(getTag()).log("itemTappedObservable doOnNext done")
        }).map(Function { visibleItems[it] })

    abstract fun clearSelection()

    val disposables = CompositeDisposable()
    /**
     * Replays the latest view state to each new observer.
     */
    val viewStateSubject: Subject<AccSearchViewState> =
        BehaviorSubject.create()
    val viewStates: Observable<AccSearchViewState> = viewStateSubject

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val searchItem = this@SearchAdapter.visibleItems[position]
        holder.viewDataBinding.setVariable(BindingIds.item, this@SearchAdapter.visibleItems[position])
        holder.viewDataBinding.setVariable(BindingIds.position, position)
        holder.viewDataBinding.setVariable(BindingIds.clickListener, this@SearchAdapter.clickSubject)
        holder.viewDataBinding.lifecycleOwner = this@SearchAdapter.lifecycleOwner
        // executePendingBindings applies the variables at once, before the subtext rows are
        // rebuilt below.
        holder.viewDataBinding.executePendingBindings()
        val subtexts: LinearLayout = holder.viewDataBinding.root.findViewById(IdResources.subtexts)
        // Keep the first child and drop the subtext rows of an earlier binding
        val prevChildCount = subtexts.childCount
        // For example, a reused holder with the first child plus three old rows has four children,
        // so three views are removed from index 1.
        subtexts.removeViews(1, prevChildCount - 1)
        // One row is inflated per subtext; inflating with attachToRoot set to false lets addView
        // attach it to the layout.
        for (subText in searchItem.selectable().subtexts()) {
            val row = LayoutInflater.from(subtexts.context).inflate(LayoutIds.subtextItem, subtexts, false)
            row.findViewById<TextView>(IdResources.subtext).text = subText
            subtexts.addView(row)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.searchItem,
                parent,
                false
            )
        return BindingViewHolder(
            binding
        )
    }

    fun setViewState(itemListState: AccSearchViewState) {
        Logger.tag(SearchAdapter.getTag()).log("Setting state to ${itemListState.name}")
        viewStateSubject.onNext(itemListState)
    }
}
