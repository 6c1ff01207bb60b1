/*
 * Holds the expenses history screen state: the raw JavaScript results, the item models built from
 * them, and the visibility of the filter, results and empty views, all published as LiveData.
 * loadExpensesHistory asks the JavaScript engine for the data, stores it on the UI thread and
 * calls applyFilter, which rebuilds the item models and hands them to showItems. Any change to
 * filterText, whether from the input field, the edit callback or clearFilter, reruns the filter
 * over the stored results.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import bolts.Continuation
import bolts.Task
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import common.mobile.core.ui.forms.LayoutIdConstants
import app.shared.core.ui.forms.field.FieldModel as InputFieldModel
import shared.app.core.common.utils.view.VisibilityHelper
import java.util.ArrayList
import java.util.Locale
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

class ExpensesHistoryPresentationModel(val inmPresentationModel: INMPresentationModel) {
    private val items = ArrayList<ExpensesHistoryItemPresentationModel>()

    private val itemsData = MutableLiveData<List<ExpensesHistoryItemPresentationModel>>()
    val itemsLiveData: LiveData<List<ExpensesHistoryItemPresentationModel>> = itemsData

    private val filterVisibilityData = MutableLiveData<Int>(View.GONE)
    val filterVisibility: LiveData<Int> = filterVisibilityData

    /**
     * Every assignment refilters the current results, even when the value is unchanged.
     */
    var filterText: String? = null
        set(filterText) {
            field = filterText
            applyFilter()
        }

    /**
     * Edits in the input field go through the filterText setter, so each edit refilters.
     */
    val filterInput = InputFieldModel(1, null, 7, "Filter", true) { _, value ->
        filterText = value
    }

    var filterShown: Boolean = false
        set(filterShown) {
            field = filterShown
            filterVisibilityData.postValue(VisibilityHelper.toVisibility(filterShown))
        }

    private val resultsVisibilityData = MutableLiveData<Int>(View.GONE)
    val resultsVisibility: LiveData<Int> = resultsVisibilityData

    private val emptyVisibilityData = MutableLiveData<Int>(View.GONE)
    val emptyVisibility: LiveData<Int> = emptyVisibilityData

    /**
     * Nulls mark array entries that were not objects; they are skipped when item models are built.
     * The setter derives the results and empty visibility from this raw list, not from the
     * filtered items.
     */
    private var results: List<NativeObject?>? = ArrayList<NativeObject>()
        set(results) {
            field = results
            resultsVisibilityData.postValue(VisibilityHelper.toVisibility(this.hasResults))
            emptyVisibilityData.postValue(VisibilityHelper.toVisibility(this.isEmpty))

            itemsData.postValue(items)
        }

    val color: Int = LayoutIdConstants.expensesHistoryColor

    private val inmJs: InmJs = inmPresentationModel.inmJs

    /**
     * Results start as an empty list, so the initial visibilities are the ones for no results.
     */
    init {
        filterVisibilityData.postValue(VisibilityHelper.toVisibility(filterShown))
        resultsVisibilityData.postValue(VisibilityHelper.toVisibility(this.hasResults))
        emptyVisibilityData.postValue(VisibilityHelper.toVisibility(this.isEmpty))

        itemsData.postValue(items)
    }

    /**
     * Empty text shows every item; the filter row is then hidden.
     */
    fun clearFilter() {
        filterText = ""
        filterShown = false
    }

    fun createFilterTextCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                // Null edits are ignored, leaving the current filter in place.
                if (value != null) {
                    Logger.tag("ExpensesHistoryPM").debug("call expensesHistoryFilterTextCallback with value:" + value)
                    filterText = value
                }
            }
        }
    }

    fun loadExpensesHistory() {
        // Resetting the filter refilters the previous results at once, before the new ones arrive.
        filterText = ""

        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<List<NativeObject?>> {
            override fun call2(): List<NativeObject?> {
                val obj = inmPresentationModel.callJsFunction(inmJs.getVm(), "getExpensesHistoryData")
                val array = obj as? NativeArray

                val out = ArrayList<NativeObject?>()
                // A reply that is not an array gives an empty list; each element that is not an
                // object keeps its position as null.
                for (index in 0 until (array?.size ?: 0)) {
                    out.add(if (array!!.get(index) is NativeObject) array.get(index) as NativeObject else null)
                }
                return out
            }
        }).continueWith(object : Continuation<List<NativeObject?>, Void?> {
            // Runs on the UI thread and clears the loading indicator whether or not the call
            // failed; on failure the earlier results stay.
            override fun then(task: Task<List<NativeObject?>>): Void? {
                inmPresentationModel.setLoadingFullScreen(false)

                if (task.isCancelled || task.isFaulted) {
                    Logger.tag("ExpensesHistoryPM").error(task.error, "failed to get expenses history from js")
                } else {
                    results = task.result
                    applyFilter()
                }

                return null
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    fun applyFilter() {
        // Empty text shows all items without matching. A null filter also lets every item through,
        // since matches(null) is true.
        if (filterText != null && filterText!!.isEmpty()) {
            val initial = this.toItemModels(results)
            showItems(initial)
            return
        }

        // Lowercased here because matches compares against lowercase text; e.g. "Fuel" becomes
        // "fuel" and matches a title "Fuel card".
        val lowerFilter = filterText?.toLowerCase(Locale.ENGLISH)

        val filteredExpensesResults = ArrayList<ExpensesHistoryItemPresentationModel>()
        results?.forEach { obj ->
            if (obj != null) {
                val item = ExpensesHistoryItemPresentationModel(obj)
                if (item.matches(lowerFilter)) {
                    filteredExpensesResults.add(item)
                }
            }
        }
        showItems(filteredExpensesResults)
    }

    fun toItemModels(
        filteredResult: List<NativeObject?>?
    ): List<ExpensesHistoryItemPresentationModel> {
        val out = ArrayList<ExpensesHistoryItemPresentationModel>()
        filteredResult?.forEach { response ->
            if (response != null) {
                out.add(ExpensesHistoryItemPresentationModel(response))
            }
        } ?: return out

        return out
    }

    /**
     * Based on the unfiltered results, so a filter that matches nothing still counts as having
     * results.
     */
    val isEmpty: Boolean
        get() = results == null || results!!.isEmpty()

    val hasResults: Boolean
        get() = !isEmpty

    /**
     * Keeps items in step with the list posted to observers.
     */
    fun showItems(filteredExpensesResults: List<ExpensesHistoryItemPresentationModel>?) {
        items.clear()
        items.addAll(filteredExpensesResults!!)
        itemsData.postValue(filteredExpensesResults)
    }

    fun onVisibilityChanged(visible: Boolean) {

    }

    companion object
}
