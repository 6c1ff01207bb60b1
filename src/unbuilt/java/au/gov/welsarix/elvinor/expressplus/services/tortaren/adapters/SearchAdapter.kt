/*
 * Provides the shared RecyclerView base for selectable search lists, backed by a mutable
 * visibleItems list of SelectableItem. Every row is inflated from one data-binding layout and
 * receives its item, its position and clickSubject. itemClicks takes a position from clickSubject,
 * makes that item the only selected one through resetSelected, and emits it. View state goes
 * through setState into a BehaviorSubject that is exposed as stateObservable. Subclasses implement
 * resetSelected, fill visibleItems and handle teardown.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.tortaren.enums.SearchViewState
import au.gov.welsarix.centrelinkexpressplus.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import kotlinx.coroutines.CoroutineDispatcher

import rx.composite.DisposableGroup
import schedulers.AppSchedulers

@Suppress("MemberVisibilityCanBePrivate")
abstract class SearchAdapter(
    val lifecycleOwner: LifecycleOwner,
    val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<BindingViewHolder>(),
    DefaultLifecycleObserver {

    /**
     * Computed from the runtime class on each access, so each subclass logs under its own simple
     * name.
     */
    val logTag: String
        get() = this::class.java.simpleName

    val visibleItems = arrayListOf<SelectableItem>()
    val clickSubject = PublishSubject.create<Int>()
    /**
     * The selection side effects run on the main scheduler for each subscriber and each click,
     * before the item is emitted. The position is used as an index into visibleItems as it stands
     * at the time of the click.
     */
    val itemClicks: Observable<SelectableItem> =
        clickSubject.observeOn(AppSchedulers.main()).doOnNext {
            resetSelected()
            visibleItems[it].setSelected(true)
            DhsLogger.tag(logTag).log("itemTappedObservable doOnNext done")
        }.map { visibleItems[it] }

    override fun getItemCount(): Int = visibleItems.size
    val disposables = DisposableGroup()

    abstract fun resetSelected()

    /**
     * The last state is held, so a view that subscribes after setState still receives it; there is
     * no value until the first setState.
     */
    val stateSubject: Subject<SearchViewState> = BehaviorSubject.create()

    val stateObservable: Observable<SearchViewState> = stateSubject

    /**
     * True only when at least one item's selection subject currently holds true; an item whose
     * subject has no value counts as unselected.
     */
    fun hasSelected() = visibleItems.any { it.selectedSubject().value == true }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Raw data binding variable ids for the item, its position and the click subject
        with(holder) {
            viewDataBinding.setVariable(307, visibleItems[position])
            viewDataBinding.setVariable(252, position)
            viewDataBinding.setVariable(92, clickSubject)
            // With a lifecycle owner set, observable values in the row layout update while the
            // owner is active.
            viewDataBinding.lifecycleOwner = lifecycleOwner
            // Binding immediately keeps the row matched to its item before RecyclerView measures
            // it.
            viewDataBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dhs_selectable_search_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    fun setState(itemListState: SearchViewState) {
        DhsLogger.tag(logTag).log("Setting state to ${itemListState.name}")
        stateSubject.onNext(itemListState)
    }
}
