/*
 * Displays selectable search results in a RecyclerView, driven by RxJava subjects and tied to a
 * LifecycleOwner. The constructor registers the adapter as a lifecycle observer and emits INITIAL.
 * onCreate subscribes to the list subject, and each SelectableModels emission rebuilds the rows
 * and emits EMPTY or DISPLAY on stateObservable. Row taps reach clickSubject as positions through
 * each row's binding, and clickObservable turns them into the tapped SelectableItem marked
 * selected. onDestroy completes the state and click streams and ends the subscriptions.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import selection.SelectableModel
import app.selection.SelectableModels

class RemoteSearchAdapter(
    lifecycleOwner: LifecycleOwner,
    listBehaviourSubject: BehaviorSubject<SelectableModels>,
    itemBehaviorSubject: BehaviorSubject<String>,
    mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

    private val lifecycleOwner: LifecycleOwner
    /**
     * Backs both the row count and the tap lookup. It is rebuilt in updateItems and indexed by the
     * positions that rows push into clickSubject.
     */
    private val items: ArrayList<SelectableItem> = ArrayList()

    private val listSubject: BehaviorSubject<SelectableModels>
    private val itemSubject: BehaviorSubject<String>
    private val mainDispatcher: CoroutineDispatcher
    private val disposables: uj.a_2

    /**
     * Receives row positions from the layout through binding id 92; because it is a
     * PublishSubject, positions pushed while nothing is subscribed are dropped.
     */
    private val clickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Operators after a subject run separately for each subscription, so with two subscribers a
     * tap clears and reselects twice, and with none the tap changes no selection.
     */
    val clickObservable: Observable<SelectableItem> = clickSubject
        .observeOn(dk.a_2.a())
        .doOnNext { integer: Int ->
            clearSelection()
            // Throws IndexOutOfBoundsException for a stale position, for example a tap on row 3
            // handled after updateItems shrank the list to two items.
            val item = items[integer]
            item.isSelected = true
            Logger.tag("RemoteSearchAdapter").d("itemTappedObservable doOnNext done")
        }
        .map<SelectableItem> { integer -> items[integer] }


    /**
     * As a BehaviorSubject it replays the latest state, so a late observer of stateObservable
     * still sees INITIAL or the last list outcome.
     */
    private val stateSubject: Subject<ItemListState> = BehaviorSubject.create()
    val stateObservable: Observable<ItemListState> = stateSubject

    enum class ItemListState {
        INITIAL, SEARCHING, EMPTY, PREPOP, DISPLAY
    }

    init {
        this.listSubject = listBehaviourSubject
        this.itemSubject = itemBehaviorSubject
        this.mainDispatcher = mainDispatcher
        this.lifecycleOwner = lifecycleOwner
        disposables = uj.a_2()
        // Registering makes the lifecycle call onCreate, at once if the owner is already created,
        // and that is where the subscriptions start.
        this.lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag("RemoteSearchAdapter").d("Setting state to INITIAL in init")
        // Emits INITIAL before any list arrives, so stateObservable has a value from construction
        // onward.
        resetState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each list emission rebuilds the rows; since listSubject is a BehaviorSubject, its latest
        // value, if it has one, arrives as soon as this subscribes.
        disposables.b(
            listSubject
                .observeOn(dk.a_2.a())
                .subscribe { selectableModels: SelectableModels ->
                    updateItems(selectableModels)
                }
        )
        observeItemSearch()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A completed subject ignores later onNext calls, so after this the adapter reports no
        // further state or taps.
        stateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    /**
     * Each row gets its item, its position and the shared click subject (ids 307, 252, 92), plus
     * the lifecycle owner so lifecycle-aware values in the layout update, and the bindings are
     * executed immediately.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.setVariable(252, position)
        holder.viewDataBinding.setVariable(92, clickSubject)
        holder.viewDataBinding.lifecycleOwner = lifecycleOwner
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dhs_selectable_search_item,
            parent, false
        )
        return BindingViewHolder(viewDataBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Called from onCreate next to the list subscription; each text emission is passed to
     * onItemTextChanged.
     */
    private fun observeItemSearch() {
        // observer for item changes
        disposables.b(
            itemSubject
                .observeOn(dk.a_2.a())
                .subscribe { str: String ->
                    onItemTextChanged(
                        str
                    )
                }
        )
    }

    private fun onItemTextChanged(str: String) {
    }

    /**
     * Public so callers can return the state to INITIAL; it leaves the current items and rows as
     * they are.
     */
    fun resetState() {
        stateSubject.onNext(ItemListState.INITIAL)
        Logger.tag("RemoteSearchAdapter")
            .d("Selected item is blank, setting state to $stateObservable")
    }

    /**
     * Copies data.models into a new list before wrapping each model, and emits the state before
     * the rows are refreshed.
     */
    private fun updateItems(data: SelectableModels) {
        items.clear()
        val models = ArrayList<SelectableModel>()
        models.addAll(data.models)
        for (item  in models) {
            items.add(SelectableItem(item))
        }
        // Empty input emits EMPTY and refreshes the rows at once. Otherwise DISPLAY is emitted and
        // the refresh is launched on mainDispatcher in lifecycleScope, so it may run after this
        // call returns, and it does not run if the owner is already destroyed.
        if (items.isEmpty()) {
            stateSubject.onNext(ItemListState.EMPTY)
            notifyDataSetChanged()
        } else {
            stateSubject.onNext(ItemListState.DISPLAY)
            lifecycleOwner.lifecycleScope.launch(mainDispatcher) { notifyDataSetChanged() }
        }
    }

    /**
     * Runs before each tap's selection, so a tap leaves only the tapped item selected.
     */
    private fun clearSelection() {
        for (item in items) {
            item.isSelected = false
        }
    }
}
