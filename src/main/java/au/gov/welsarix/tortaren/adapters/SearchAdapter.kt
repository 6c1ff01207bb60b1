/*
 * Shows SearchItem rows in a RecyclerView through data binding and turns row taps into selected
 * items. Every bound row gets its item, its position and the shared itemClickSubject, so the row
 * can publish its position there. clickObservable then clears the selection using the subclass's
 * clearSelection, marks the tapped item selected and emits it. setState pushes view states into a
 * BehaviorSubject that stateObservable exposes.
 */
package au.gov.welsarix.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.tortaren.enums.SearchViewState

import bridge.observer.JsObservable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import shared.app.base.ui.model.SearchItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class SearchAdapter(private val lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {
    val visibleItems = arrayListOf<SearchItem>()

    val className: String get() = this::class.java.simpleName
    val itemClickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * The chain is not shared, so the doOnNext selection step runs once for each subscriber. The
     * published position must still be a valid index into visibleItems when it arrives on the main
     * thread.
     */
    val clickObservable: Observable<SearchItem> = itemClickSubject
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            clearSelection()
            visibleItems[it].setSelected(true)
            Logger.tag(className).log("itemTappedObservable doOnNext done")
        }.map {
            visibleItems[it]
        }

    val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest state to each new subscriber; nothing is replayed
     * before the first setState.
     */
    val stateSubject: Subject<SearchViewState> = BehaviorSubject.create()
    val stateObservable: Observable<SearchViewState> = stateSubject

    /**
     * An item whose selected value is null counts as not selected.
     */
    fun hasSelectedItem(): Boolean = visibleItems.any { it.selected.value == true }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.apply {
            setVariable(BindingVariables.item, visibleItems[position])
            setVariable(BindingVariables.position, position)
            setVariable(BindingVariables.itemClickSubject, itemClickSubject)
            // Lets lifecycle-aware values bound in the row be observed while the owner is active.
            setLifecycleOwner(lifecycleOwner)
            // Binds at once, so a recycled row does not briefly show its previous item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = DataBindingUtil
            .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), LayoutIds.searchItem, parent, false)
        return BindingViewHolder(view)
    }

    abstract fun clearSelection()

    fun setState(itemListState: SearchViewState) {
        Logger.tag(className).log("Setting state to ${itemListState.name}")
        stateSubject.onNext(itemListState)
    }
}
