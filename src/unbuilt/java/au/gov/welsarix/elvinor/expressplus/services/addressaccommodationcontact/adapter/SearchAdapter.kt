/*
 * Base RecyclerView adapter for selectable search rows, which also observes a lifecycle. Each row
 * binding receives its item, its position and clickSubject. An index pushed into clickSubject
 * flows through itemTaps, which uses the subclass's resetSelected to make that item the only
 * selection and then emits it. List state goes out through stateSubject, read as stateObservable.
 * Subclasses fill items and notify the adapter themselves.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.enums.AccSearchViewState
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import scheduling.AppSchedulers

abstract class SearchAdapter(val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

    companion object {
        fun tag(): String = this::class.java.simpleName
    }

    val items = ArrayList<SelectableItem>()
    val clickSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    /**
     * A tap at index 2 clears every item through resetSelected, selects items[2] and emits it. The
     * index must be inside items, or the lookup throws. The doOnNext runs once for each
     * subscriber.
     */
    val itemTaps: Observable<SelectableItem> = clickSubject.observeOn(AppSchedulers.computationScheduler())
        .doOnNext { selectItem(it) }
        .map { items[it] }

    private fun selectItem(index: Int) {
        resetSelected()
        items[index].setSelected(true)
        AppLogger.tag(tag()).info("itemTappedObservable doOnNext done")
    }

    val disposables = DisposableGroup()

    /**
     * Because this is a BehaviorSubject, a new subscriber to stateObservable gets the latest state
     * at once.
     */
    val stateSubject: Subject<AccSearchViewState> = BehaviorSubject.create()

    val stateObservable: Observable<AccSearchViewState> = stateSubject

    /**
     * A null selected value counts as not selected.
     */
    fun hasSelection() = items.any { it.selected.value == true }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.setVariable(252, position)
        holder.viewDataBinding.setVariable(92, clickSubject)
        // Without a lifecycle owner, the binding would not follow LiveData used in the row's
        // layout.
        holder.viewDataBinding.lifecycleOwner = lifecycleOwner
        holder.viewDataBinding.executePendingBindings()

        // Replace sub headings, keeping the first child
        val layout: LinearLayout = holder.viewDataBinding.root.findViewById(R.id.ll_address)
        // The layout needs at least one child. With three children, two are removed starting at
        // index 1. One view is then added per sublabel, so two sublabels leave three children.
        layout.removeViews(1, layout.childCount - 1)
        for (label in item.item.sublabels) {
            val inflater = LayoutInflater.from(layout.context)
            val listItem = inflater.inflate(R.layout.aac_text_view_sub_heading, layout, false)
            layout.addView(listItem)
            val textViewItem: TextView = listItem.findViewById(R.id.dhs_bt_textView)
            textViewItem.text = label
        }
    }

    abstract fun resetSelected()

    /**
     * viewType is ignored; every row uses aac_selectable_search_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.aac_selectable_search_item, parent, false
        )

        return BindingViewHolder(binding)
    }

    /**
     * The state is logged and then pushed, and stateSubject keeps it as the latest value.
     */
    fun setState(itemListState: AccSearchViewState) {
        AppLogger.tag(tag()).info("Setting state to " + itemListState.name)
        stateSubject.onNext(itemListState)
    }
}
