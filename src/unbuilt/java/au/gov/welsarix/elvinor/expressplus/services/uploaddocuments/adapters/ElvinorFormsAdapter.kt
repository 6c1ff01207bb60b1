/*
 * Filters a list of selectable forms by search text, shows the matches as data-bound rows, keeps
 * at most one row selected through its click handler and publishes a FormListState for the screen.
 * It registers itself as a lifecycle observer on construction. onCreate loads all forms from
 * pendingSelection and only then starts watching searchSubject, so a form code can preselect a row
 * from the loaded list. It also subscribes to the search text stream, which drives filterData.
 * Both paths refill visibleObservables, which backs the row count and binding. onDestroy completes
 * the state stream and disposes every subscription.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.SelectableModelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

import kotlinx.coroutines.launch

import app.selection.SelectableItem
import app.selection.SelectableModels
import rx.composite.DisposableGroup
import schedulers.SchedulerProvider

class ElvinorFormsAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewObservable: ElvinorFormSearchViewObservable,
    val searchTextObservable: Observable<String>,
    val itemSelectedCallback: (SelectableItem) -> Unit
) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

    companion object {}

    /**
     * INITIAL means no usable search yet, EMPTY means a search matched nothing, PREPOP means rows
     * were filled from a form code and DISPLAY means search matches are shown.
     */
    enum class FormListState {
        INITIAL, EMPTY, PREPOP, DISPLAY;
    }

    var selectedObservable: SelectableModelViewObservable? = null
    /**
     * Stays null until the first non-blank filter or a form code, which is how filterData tells
     * "never searched" apart from cleared text.
     */
    private var searchText: String? = null
    /**
     * The unfiltered list, filled only by onSearchResult and never cleared here.
     */
    private val allForms = mutableListOf<SelectableItem>()

    private val disposables = DisposableGroup()

    private val visibleObservables = mutableListOf<SelectableModelViewObservable>()

    /**
     * A BehaviorSubject replays its latest state, so a view that subscribes after init still
     * receives INITIAL.
     */
    private val stateSubject: Subject<FormListState> = BehaviorSubject.create()
    private val stateObservable: Observable<FormListState> = stateSubject

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    init {
        DhsLogger.tag("ElvinorFormsAdapter").info("Setting state to INITIAL in init")
        stateSubject.onNext(FormListState.INITIAL)
    }


    override fun getItemCount(): Int {
        return visibleObservables.size
    }

    /**
     * Empties the rows without notifying the adapter; callers notify afterwards.
     */
    private fun clearSelection() {
        visibleObservables.clear()
        selectedObservable?.setSelected(false)
        selectedObservable = null
    }

    /**
     * The click handler ignores a tap on the row that is already selected. Otherwise it selects
     * the new row, deselects the previous one and reports the new model.
     */
    private fun createSelectableModel(item: SelectableItem): SelectableModelViewObservable {
        return SelectableModelViewObservable(item) {
            if (it != selectedObservable) {
                DhsLogger.tag("ElvinorFormsAdapter").info("Setting ${it.getModel().getLabel()} to selected")
                it.setSelected(true)
                selectedObservable?.apply {
                    setSelected(false)
                    DhsLogger.tag("ElvinorFormsAdapter").info("Changing ${getModel().getLabel()} to unselected")
                }
                selectedObservable = it
                itemSelectedCallback(it.getModel())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterData(newText: String) {

        // A blank first emission is dropped so that it cannot wipe a preselection made before the
        // user types.
        if (newText.isEmpty() && searchText == null) {
            DhsLogger.tag("ElvinorFormsAdapter").info("Ignoring initial blank text")
            return
        }
        // selectFormCode stores the code as searchText, so when the same text comes back it
        // returns here and the prefilled selection is kept.
        if (newText == searchText) {
            DhsLogger.tag("ElvinorFormsAdapter").info("No change in search text. We've received filter data as part of the prepop.")
            return
        }

        // We must be searching as user as refined their search
        DhsLogger.tag("ElvinorFormsAdapter").info("Clearing current selection as user refined search to '$newText'")
        clearSelection()

        searchText = newText

        // Initial text entered, don't display anything.
        if (newText.length < 3) {
            DhsLogger.tag("ElvinorFormsAdapter").info("setting state to INITIAL in filterData")
            stateSubject.onNext(FormListState.INITIAL)
            // The notify call is launched in lifecycleScope, which runs it on the main thread even
            // when the filter runs on another scheduler.
            lifecycleOwner.lifecycleScope.launch {
                notifyDataSetChanged()
            }
            return
        }
        val filteredElvinorForms: MutableList<SelectableItem> = mutableListOf()

        // The match is case-insensitive and can be anywhere in the label, so "tax" matches "Income
        // Tax Claim".
        allForms.forEach { currentSearchResult ->
            if (currentSearchResult.getLabel().contains(newText, true)) {
                filteredElvinorForms.add(currentSearchResult)
            }
        }

        filteredElvinorForms.forEach {
            visibleObservables.add(
                createSelectableModel(it)
            )
        }

        if (visibleObservables.isEmpty()) {
            stateSubject.onNext(FormListState.EMPTY)
        } else {
            stateSubject.onNext(FormListState.DISPLAY)
            lifecycleOwner.lifecycleScope.launch {
                notifyDataSetChanged()
            }
        }
    }

    fun getSearchText(): String {
        return searchText ?: ""
    }

    fun getStateObservable(): Observable<FormListState> {
        return stateObservable
    }

    /**
     * A row whose selected value is null counts as unselected.
     */
    fun hasSelection(): Boolean {
        visibleObservables.forEach {
            if (it.getSelectedState().value ?: false) {
                return true
            }
        }
        return false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // doAfterSuccess starts the form-code subscription only after the forms are added, so
        // selectFormCode filters a filled allForms. If pendingSelection is null, no prefill ever
        // happens.
        viewObservable.pendingSelection?.apply {
            disposables.add(
                this
                    .observeOn(SchedulerProvider.get())
                    .doOnSuccess(::onSearchResult)
                    .doAfterSuccess { observeFormCodes() }
                    .subscribe()
            )
        }


        // distinctUntilChanged drops repeated text before it reaches filterData's own checks.
        disposables.add(
            searchTextObservable.distinctUntilChanged()
                .observeOn(SchedulerProvider.get())
                .subscribe(
                    ::filterData
                )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stateSubject.onComplete()
        disposables.dispose()
        clearSelection()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // 307 is the data binding variable id that receives the row's view observable
        holder.viewDataBinding.setVariable(307, visibleObservables[position])
        // Setting the owner lets lifecycle-aware values in the row's observable update the row
        // while the owner is active.
        holder.viewDataBinding.lifecycleOwner = lifecycleOwner
        // Applies the binding at once, so a recycled row does not show its old form for a frame.
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.upload_elvinor_form_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    private fun onSearchResult(data: SelectableModels) {
        allForms.addAll(data.models)
    }

    private fun observeFormCodes() {
        disposables.add(
            viewObservable.searchSubject
                .observeOn(SchedulerProvider.get())
                .subscribe(::selectFormCode)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectFormCode(formcode: String) {
        // A blank code resets the state but leaves any shown rows as they are.
        if (formcode.isBlank()) {
            DhsLogger.tag("ElvinorFormsAdapter").info("Selected form code is blank, setting state to INITIAL")
            stateSubject.onNext(FormListState.INITIAL)
            return
        }

        DhsLogger.tag("ElvinorFormsAdapter").info("selected form code = $formcode")
        // Prefill runs only when no rows are shown. The prefix match is case-sensitive, and each
        // match is marked selected and assigned to selectedObservable in turn. With "SU" matching
        // "SU415" and "SU500", both rows end up selected and selectedObservable points to "SU500".
        if (visibleObservables.isEmpty()) {
            DhsLogger.tag("ElvinorFormsAdapter").info("visible elvinor forms is empty, setting state to PREPOP")
            allForms
                .filter { it.getLabel().startsWith(formcode) }
                .map { createSelectableModel(it).apply { this.setSelected(true); this@ElvinorFormsAdapter.selectedObservable = this } }
                .map(visibleObservables::add)
            DhsLogger.tag("ElvinorFormsAdapter").info("visible elvinor forms size = ${visibleObservables.size}")
            searchText = formcode
            stateSubject.onNext(FormListState.PREPOP)
            lifecycleOwner.lifecycleScope.launch {
                notifyDataSetChanged()
            }
        } else {
            DhsLogger.tag("ElvinorFormsAdapter").info("visible forms is not empty, user must have clicked on a shown item")
        }
    }


}
