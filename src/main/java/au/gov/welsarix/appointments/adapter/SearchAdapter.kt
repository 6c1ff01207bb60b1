/*
 * Serves as the base list adapter that binds SelectableItemModel rows to the search item layout
 * and turns row taps into selection changes. The layout pushes a tapped position into
 * _clickListener. clickObservable then switches to the main thread, lets the subclass clear every
 * selection, selects the tapped item and emits that model. Subclasses fill visibleItems, implement
 * clearSelection and manage the shared disposables.
 */
package au.gov.welsarix.appointments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bridge.observer.JsObservable
import common.app.base.resources.binding.BR
import common.app.base.resources.binding.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import common.app.base.views.models.SelectableItemModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class SearchAdapter(private val lifecycleOwner: LifecycleOwner): RecyclerView.Adapter<BindingViewHolder>(),
        JsObservable {


    /**
     * This is the runtime class name, so logs are tagged with the subclass name.
     */
    val simpleName = javaClass.simpleName
    val visibleItems = arrayListOf<SelectableItemModel>()


    /**
     * A PublishSubject passes positions only to current subscribers, so taps made while nothing
     * subscribes are lost.
     */
    val _clickListener = PublishSubject.create<Int>()
    /**
     * The doOnNext step runs once per subscriber, so two subscribers would each clear and reselect
     * on every tap.
     */
    val clickObservable: Observable<SelectableItemModel> = _clickListener
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                clearSelection()
                // The position indexes visibleItems as they stand when the tap is handled on the
                // main thread.
                visibleItems[it].setSelected(true)
                Logger.tag(simpleName).log("itemTappedObservable doOnNext done")
            }
            .map {
                visibleItems[it]
            }

    override fun getItemCount(): Int = visibleItems.size

    fun hasSelectedItem(): Boolean {
        // A null selected value counts as not selected.
        return visibleItems.find { it.selected.value ?: false } != null
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BR.item, visibleItems[position])
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, _clickListener)
        // The lifecycle owner lets LiveData expressions in the layout update while the owner is
        // active.
        holder.viewDataBinding.setLifecycleOwner(lifecycleOwner)
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                LayoutIds.searchItem,
                parent,
                false)


        return BindingViewHolder(binding)
    }

    /**
     * Nothing here disposes these; the subclass decides when.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Called before the tapped item is selected, so at most the tapped item ends up selected after
     * a tap.
     */
    abstract fun clearSelection()
}
