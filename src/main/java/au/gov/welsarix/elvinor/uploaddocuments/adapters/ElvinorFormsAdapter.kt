/*
 * Shows a RecyclerView of forms taken from a loaded item list and publishes a FormListState that
 * tracks what the list holds. Registering with the owner's lifecycle runs onCreate. onCreate waits
 * for viewObservable.selectionSubject to supply the forms into allForms, and only then subscribes
 * to viewObservable.searchText, whose form codes prepopulate matching rows as selected.
 * Separately, user search text from searchTextObservable rebuilds visibleModels, the list backing
 * the rows. Row clicks go through clickSubject and move the single selectedModel, but only while
 * getSelectionObservable is subscribed. On ON_DESTROY the subjects are completed and the
 * subscriptions disposed.
 */
package au.gov.welsarix.elvinor.uploaddocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.SelectableModelViewObservable
import bridge.observer.JsObservable
import app.shared.common.feature.uploaddocuments.BindingIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import app.colorutil.SelectableMultiTextList as FormListData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel as SelectableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ElvinorFormsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewObservable: ElvinorFormSearchViewObservable,
    private val searchTextObservable: Observable<String>
): RecyclerView.Adapter<BindingViewHolder>(), JsObservable {

    /**
     * INITIAL means nothing to show (blank code or fewer than three characters), EMPTY means a
     * search with no match, PREPOP means rows filled from a form code, and DISPLAY means search
     * matches are shown.
     */
    enum class FormListState {
        INITIAL,
        EMPTY,
        PREPOP,
        DISPLAY
    }

    /**
     * After a prepop, several visible models can be marked selected while this holds only the last
     * one added.
     */
    private var selectedModel: SelectableModelViewObservable? = null
    /**
     * Stays null until the first prepop or filter; filterData uses null to skip the first empty
     * text and compares against it to skip the echo of a prepop.
     */
    private var searchText: String? = null

    private val allForms = ArrayList<SelectableItem>()
    private val visibleModels = ArrayList<SelectableModelViewObservable>()

    private val clickSubject: PublishSubject<SelectableModelViewObservable> = PublishSubject.create()
    /**
     * doOnNext runs only for subscribers of getSelectionObservable; clicking the model that is
     * already selected changes nothing, so a click never deselects.
     */
    private val selectionObservable: Observable<SelectableModelViewObservable> = clickSubject.doOnNext { model ->
        if (model != selectedModel) {
            Logger.tag("ElvinorFormsAdapter").debug("Setting ${model.model.label} to selected")
            model.setSelected(true)
            selectedModel?.setSelected(false)
            selectedModel?.let {
                Logger.tag("ElvinorFormsAdapter").debug("Changing ${it.model.label} to unselected")
            }
            selectedModel = model
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest state, so an observer that subscribes later still
     * receives the INITIAL value set in init.
     */
    private val stateSubject: BehaviorSubject<FormListState> = BehaviorSubject.create()
    val stateObservable : Observable<FormListState> = stateSubject

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag("ElvinorFormsAdapter").debug("Setting state to INITIAL in init")
        stateSubject.onNext(FormListState.INITIAL)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // The form-code subscription starts in doAfterSuccess, which comes after addForms has
        // filled allForms.
        disposables.add(
                viewObservable.selectionSubject
                    .observeOn(Schedulers.computation())
                    .doOnSuccess {
                        addForms(it)
                    }
                    .doAfterSuccess {
                        subscribeSearch()
                    }
                    .subscribe()
        )

        // distinctUntilChanged drops repeated text, and results are observed on the main thread
        // because filterData calls notifyDataSetChanged directly.
        disposables.add(
            searchTextObservable.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    filterData(it)
                }
        )
    }

    fun addForms(data: FormListData) {
        // Appends without clearing, so a second call adds duplicate forms.
        allForms.addAll(data.items)
    }

    private fun subscribeSearch() {
        disposables.add(
                viewObservable.searchText
                        .observeOn(Schedulers.computation())
                        .subscribe {
                            // Runs on the computation thread, so selectForm changes visibleModels
                            // there and posts the adapter refresh to the main dispatcher.
                            selectForm(it)
                        }
        )
    }

    /**
     * Prepopulates only while no rows are visible, using a case-sensitive prefix match, unlike the
     * case-insensitive contains used by filterData; for example, code "AB1" matches both "AB1" and
     * "AB12", both are marked selected, and selectedModel ends as the later one.
     */
    fun selectForm(formCode:String) {
        if (formCode.isBlank()) {
            Logger.tag("ElvinorFormsAdapter").debug("Selected form code is blank, setting state to INITIAL")
            stateSubject.onNext(FormListState.INITIAL)
            return
        }


        Logger.tag("ElvinorFormsAdapter").debug("selected form code = $formCode")

        if (visibleModels.isEmpty()) {
            Logger.tag("ElvinorFormsAdapter").debug("visible northwind forms is empty, setting state to PREPOP")
            //filter by label and show every match as selected
                allForms.filter {
                    it.label.startsWith(formCode)
                }.forEach {
                    val selectedFormModel = SelectableModelViewObservable(it)
                    selectedFormModel.setSelected(true)
                    selectedModel = selectedFormModel

                    visibleModels.add(selectedFormModel)
                }
                Logger.tag("ElvinorFormsAdapter").debug("visible northwind forms size = ${visibleModels.size}")
                // Storing the code lets filterData recognise the same text when it comes back
                // through the search box, so the prepopulated rows are kept.
                searchText = formCode
                stateSubject.onNext(FormListState.PREPOP)
                GlobalScope.launch(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
        } else {
            //form was previously selected, user must of clicked on an item
            Logger.tag("ElvinorFormsAdapter").debug("visible forms is not empty, user must have clicked on a shown item")
        }
    }

    /**
     * For example, "ab" clears the rows and sets INITIAL, while "abc" lists every form whose label
     * contains "abc", ignoring case, and sets DISPLAY or EMPTY.
     */
    fun filterData(newText: String) {
        if ((newText.isEmpty()) && (null == searchText)){
            Logger.tag("ElvinorFormsAdapter").debug("Ignoring initial blank text")
            return
        }

        if (newText == this.searchText) {
            Logger.tag("ElvinorFormsAdapter").debug("No change in search text. We've received filter data as part of the prepop.")
            //Nothing to do here. We've received filter data as part of the prepop
            return
        }

        Logger.tag("ElvinorFormsAdapter").debug("Clearing current selection as user refined search to '$newText'")

        // Old results are dropped before new matches are added, so rows from earlier searches
        // never pile up.
        clearSelection()
        notifyDataSetChanged()

        searchText = newText

        if (newText.length < 3) {
            Logger.tag("ElvinorFormsAdapter").debug("setting state to INITIAL in filterData")
            stateSubject.onNext(FormListState.INITIAL)
        } else {
            allForms.filter {
                it.label.contains(newText, true)
            }.forEach {
                val filterModel = SelectableModelViewObservable(it)
                visibleModels.add(filterModel)
            }
            when {
                // No second refresh is needed here, because the earlier notifyDataSetChanged
                // already showed the cleared list.
                visibleModels.isEmpty() -> {
                    stateSubject.onNext(FormListState.EMPTY)
                }
                else -> {
                    stateSubject.onNext(FormListState.DISPLAY)
                    GlobalScope.launch(Dispatchers.Main) {
                        this@ElvinorFormsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun getSearchText(): String {
        return this.searchText ?: ""
    }

    /**
     * Does not refresh the adapter; callers must call notifyDataSetChanged themselves.
     */
    fun clearSelection() {
        visibleModels.clear()
        selectedModel?.setSelected(false)
        selectedModel = null
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        with(holder.viewDataBinding) {
            setVariable(BindingIds.model, visibleModels[position])
            // Every row gets the same clickSubject, so all clicks feed the one
            // selectionObservable.
            setVariable(BindingIds.clickListener, clickSubject)
            setLifecycleOwner(this@ElvinorFormsAdapter.lifecycleOwner)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_form_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return visibleModels.size
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Completing the subjects ends the state and selection streams for their observers before
        // the subscriptions are disposed.
        stateSubject.onComplete()
        clickSubject.onComplete()
        disposables.dispose()
    }

    fun hasSelection(): Boolean {
        // Checks each visible model's own selected value rather than selectedModel, so it also
        // covers the rows a prepop marked selected.
        visibleModels.forEach {
            if (it.selected.value == true) {
                return true
            }
        }
        return false
    }

    /**
     * Returns one shared stream, and selection changes take effect only while it has a subscriber.
     */
    fun getSelectionObservable(): Observable<SelectableModelViewObservable> {
        return selectionObservable
    }
}
