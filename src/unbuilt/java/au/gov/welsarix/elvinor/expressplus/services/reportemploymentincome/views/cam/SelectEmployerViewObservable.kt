/*
 * Maps the options and buttons published under SELECT_EMPLOYER keys into bindable models for the
 * employer selection screen. getObservableIds registers each key through the base class and
 * returns the resulting ids. When the employer list changes, updateMultiTextOptionList translates
 * its labels, error and sublabels in place and reports through a callback whether the list is
 * empty. It then hands the map to employerListOptions, whose option actions go back to
 * viewModel.dispatchAction. The init block sets an information alert and an initial empty message.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import app.mapping.SafeCasts
import app.models.MessageBoxViewItem
import au.gov.welsarix.centrelinkexpressplus.R

class SelectEmployerViewObservable(
    val viewModel: MiraVikIncomeViewModel,
    private val context: Context
): AbstractOptionListViewObservable(viewModel, context) {

    var addEmployerButton = ButtonModel()
        private set
    private var removeEmployersButton = ButtonModel()
    var manageEmployersButton = ButtonModel()
        private set
    val alertObservable = MessageBoxViewItem()

    private val mutableEmployersPresent = MutableLiveData(true)
    val employersPresent: LiveData<Boolean> = mutableEmployersPresent

    private val mutableListLabel = MutableLiveData("")
    val listLabel: LiveData<String> = mutableListLabel

    val employerListOptions = DhsOptionsListViewModel()

    private val mutableEmptyMessage = MutableLiveData("")
    val emptyMessage: LiveData<String> = mutableEmptyMessage

    init {
        alertObservable.updateFromMap(
            mapOf(
                "label" to getString(R.string.T576),
                "level" to "INFORMATION"
            ),
            context
        )
        // Because this uses postValue, emptyMessage holds "" until the main thread applies the T71
        // string.
        mutableEmptyMessage.postValue(
            getString(R.string.T71)
        )
    }


    /**
     * Changes the incoming map and its option maps in place. A null value does nothing beyond the
     * final log. If the "value" entry is missing or not a map list, both branches and the
     * visibility callback are skipped, but updateOptions still runs.
     */
    private fun updateMultiTextOptionList(
        value:  MutableMap<String, Any>?,
        label: String,
        listOptions: DhsOptionsListViewModel,
        visibilityCallback: ((Boolean)->Any)? = null,
        callback: ((String)->Any)? = null
    ) {
        when {
            value != null -> {
                val validOptions = value["value"]?.let{ SafeCasts.asMapList(it) }
                when {
                    // A non-empty list is shown, labelled and translated; "hidden" is not written
                    // on this path.
                    validOptions != null && validOptions.isNotEmpty() -> {
                        visibilityCallback?.invoke(false)
                        value["label"] = label
                        DhsLogger.tag(TAG).log("listOptions label:$label")
                        (value["error"] as? String)?.let {
                            // A translation that returns null becomes an empty string, so the
                            // error key is kept.
                            value["error"] = translate(it) ?: ""
                        }
                        value["value"] = validOptions.map {
                            (it["label"] as? String)?.let { str ->
                                if (callback != null && (it["selected"] as? Boolean) == true) {
                                    callback.invoke(str)
                                }
                                it["label"] = translate(str) ?: ""
                            }
                            if (it.containsKey("sublabels")) {
                                // Sublabels that translate to null are dropped, and a "sublabels"
                                // entry that is not a string list becomes an empty list.
                                val transformed = mutableListOf<String>().apply {
                                    it["sublabels"]?.let { subLabels -> SafeCasts.asStringList(subLabels)
                                        ?.forEach { subLabel ->
                                            translate(subLabel).let { transformedSubLabel ->
                                                if (null != transformedSubLabel) {
                                                    add(transformedSubLabel)
                                                }
                                            }
                                        } }
                                }
                                it["sublabels"] = transformed
                            }
                            it
                        }
                    }
                    // Reached only for an empty list, so isHidden is always true here. For
                    // example, an empty employer list makes the callback post employersPresent as
                    // false.
                    validOptions != null -> {
                        val isHidden = validOptions.isEmpty()
                        value["hidden"] = isHidden
                        visibilityCallback?.invoke(isHidden)
                    }
                }
                // Each option action is sent to the view model by its key.
                listOptions.updateOptions(value) { key, vm ->
                    viewModel.dispatchAction(key)
                }
            }
        }
        DhsLogger.tag(TAG).log("listOptions Entries:$listOptions")
    }

    private fun observeMultiTextIndexOptions(
        jsPropertyToObserve: String, label: String,
        listOptions: DhsOptionsListViewModel,
        visibilityCallback: ((Boolean)->Any)?,
    ): String {
        return viewObserve(jsPropertyToObserve) {
            updateMultiTextOptionList(it, label, listOptions, visibilityCallback)
        }
    }

    /**
     * The employer list label is resolved each time this list is built, so
     * useAlternateEmployerListLabel is read at that point. useAlternateListLabel is read on every
     * visibility callback.
     */
    override fun getObservableIds(): List<String> = listOf(
        observeMultiTextIndexOptions("SELECT_EMPLOYER.employerList", getString(
            if (viewModel.useAlternateEmployerListLabel()) R.string.T144 else
                R.string.T72), employerListOptions){ isHidden: Boolean ->
            mutableEmployersPresent.postValue(!isHidden)
            val labelText = if (viewModel.useAlternateListLabel()) R.string.T207 else R.string.T206
            mutableListLabel.postValue(getString(labelText))
        },
        observeButton(
            "SELECT_EMPLOYER.addEmployerButton",
            getString(R.string.T73), addEmployerButton
        ),
        observeButton(
            "SELECT_EMPLOYER.manageEmployersButton",
            getString(R.string.T74), manageEmployersButton
        ),
        observeButton(
            "SELECT_EMPLOYER.removeEmployersButton",
            getString(R.string.T502), removeEmployersButton
        ),
    )

}
