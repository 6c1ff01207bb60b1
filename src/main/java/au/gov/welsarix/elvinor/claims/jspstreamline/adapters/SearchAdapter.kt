/*
 * Provides the shared base for lists of selectable search results: visibleItems backs the rows,
 * and each row is bound to its item, its position and a tap subject. A tapped position flows
 * through the click observable, which clears the selection through the subclass's clearSelection,
 * marks the tapped item selected and emits that item. Subclasses fill visibleItems, report
 * progress through setViewState, and handle lifecycle registration and disposal.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import common.lifecycle.ViewObservable
import au.gov.welsarix.elvinor.claims.jspstreamline.enums.SearchViewState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import lib.shared.core.view.selection.SelectableItem
import app.common.core.claims.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class SearchAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<BindingViewHolder>(), ViewObservable {
    /**
     * Uses the runtime class name, so each subclass logs under its own name.
     */
    val logTag: String
        get() = javaClass.simpleName

    //visible items are those searchable items which are returned based on the current search text
    val visibleItems = ArrayList<SelectableItem>()
    val itemTapSubject = PublishSubject.create<Int>()!!
    /**
     * The doOnNext work runs once per subscriber. With two subscribers, a tap clears and sets the
     * selection twice. The position is looked up in visibleItems as they are when the tap is
     * handled.
     */
    private val clickObservable = itemTapSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                clearSelection()
                visibleItems[it].setSelected(true)
                Logger.tag(logTag).log("itemTappedObservable doOnNext done")
            }
            .map { visibleItems[it] }
    fun getClickObservable() = clickObservable!!


    val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest state, so a view that subscribes late still sees the
     * current state.
     */
    val viewStateSubject: Subject<SearchViewState> = BehaviorSubject.create<SearchViewState>()!!
    /**
     * Callers get the subject typed as a plain Observable, which has no onNext.
     */
    private val viewStateObservable = viewStateSubject as Observable<SearchViewState>
    fun getViewStateObservable() = viewStateObservable

    abstract fun clearSelection()
    /**
     * A null selected value counts as not selected.
     */
    fun hasSelection() = visibleItems.any { it.getSelected().value ?: false }

    fun setViewState(itemListState: SearchViewState) {
        Logger.tag(logTag).log("Setting state to ${itemListState.name}")
        viewStateSubject.onNext(itemListState)
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.dhs_selectable_search_item, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.apply {
            setVariable(BR.item, visibleItems[position])
            setVariable(BR.position, position)
            setVariable(BR.clickListener, itemTapSubject)
            // Setting the lifecycle owner lets the binding observe LiveData values in the layout,
            // such as the item's selected value.
            setLifecycleOwner(this@SearchAdapter.lifecycleOwner)
            executePendingBindings()
        }
    }
}
