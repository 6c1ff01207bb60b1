/*
 * Drives the carer activity selection screen from four model entries under SELECT_CARER_ACTIVITY.
 * When the observed map arrives, the isEmployer flag picks one of two string sets for the title,
 * the list label and both buttons. updateOptionList localises the option list and reports through
 * a callback whether the list is empty, and that callback sets employerFlag and label. The
 * fragment reads title to set the screen title.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer

import android.content.Context
import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap
import app.mapping.asStringList

class SelectActivityViewObservable(private val viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * employerFlag starts true, and label and title start empty, until the model map first
     * arrives.
     */
    private val mutableEmployerFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    val employerFlag: LiveData<Boolean> = mutableEmployerFlag

    private val mutableLabel: MutableLiveData<String> = MutableLiveData("")
    val label: LiveData<String> = mutableLabel

    private val mutableTitle: MutableLiveData<String> = MutableLiveData("")
    val title: LiveData<String> = mutableTitle


    /**
     * This is a numeric text field limited to 11 characters.
     */
    var selectConfig: TextFieldModel = TextFieldModel(InputType.TYPE_CLASS_NUMBER).apply {
        maxLength = 11
    }

    val addButton = ButtonModel()
    val manageButton = ButtonModel()
    val listOptions = DhsOptionsListViewModel()

    override fun getObservableIds(): List<String> = listOf(
        observeMap(
            hashMapOf(
                "isEmployer" to "SELECT_CARER_ACTIVITY.isEmployer",
                "carerActivitySelectInput" to "SELECT_CARER_ACTIVITY.carerActivitySelectInput",
                "addCarerActivityButton" to "SELECT_CARER_ACTIVITY.addCarerActivityButton",
                "manageCarerActivitiesButton" to "SELECT_CARER_ACTIVITY.manageCarerActivitiesButton"
            )){  it?.let {
            // A missing or non-boolean isEmployer counts as false, which selects the non-employer
            // strings.
            val isEmployer = it["isEmployer"] as? Boolean ?: false

            // postValue is used so the update is safe if the map arrives off the main thread;
            // observers see it on a later main-thread pass.
            mutableTitle.postValue(if (isEmployer) getString(R.string.T71) else getString(R.string.T144))

            // The lambda passed here is the visibility callback. It receives true when the option
            // list is empty, which flips employerFlag and refreshes label for the current flow.
            it["carerActivitySelectInput"]?.asMutableMap()?.let { map ->
                updateOptionList(map, getString(if (isEmployer) R.string.T72 else R.string.T145), listOptions, isEmployer, {
                    mutableEmployerFlag.postValue(it)
                    mutableLabel.postValue(chooseLabel(isEmployer))
                })
            }

            it["addCarerActivityButton"]?.asMutableMap()?.let { m ->
                buttonEntry(getString(if (isEmployer) R.string.T73 else R.string.T150), addButton, m)
            }

            it["manageCarerActivitiesButton"]?.asMutableMap()?.let { m ->
                buttonEntry(getString(if (isEmployer) R.string.T74 else R.string.T151), manageButton, m)
            }
        } }
    )

    /**
     * This picks one of four strings from the employer flag and whether the model reports the new
     * flow.
     */
    private fun chooseLabel(isEmployer: Boolean): String =
        when (isEmployer) {
            true -> if (viewModel.isNewFlow()) getString(R.string.T207) else getString(R.string.T206)
            false -> if (viewModel.isNewFlow()) getString(R.string.T278) else getString(R.string.T277)
        }

    // Localises the option labels and sublabels, then hands the options to the list
    private fun updateOptionList(
        value: MutableMap<String, Any?>?,
        label: String,
        listOptions: DhsOptionsListViewModel,
        isEmployer: Boolean = false,
        visibilityCallback: ((Boolean) -> Any)? = null,
        callback: ((String) -> Any)? = null
    ) {
        // The map is edited in place, so the localised labels replace the raw string keys that the
        // model sent.
        value?.let {
            val list = value["value"]?.asMapList()
            if (!list.isNullOrEmpty()) {
                // A non-empty list reports false, so employerFlag becomes false whenever there are
                // options to show.
                visibilityCallback?.invoke(false)
                value["label"] = label
                DhsLogger.tag(TAG).d("listOptions label:$label")
                (value["error"] as? String)?.let { error ->
                    value["error"] = getStringByName(error) ?: ""
                }
                // Each option map is edited and then returned, so the result has one entry per
                // input option in the same order.
                val options = list.map { option ->
                    (option["label"] as? String)?.let { optionLabel ->
                        callback?.let { onSelected ->
                            if (option["selected"] as? Boolean == true) {
                                // The raw label key of a selected option goes to the callback
                                // before it is localised.
                                onSelected(optionLabel)
                            }
                        }
                        // An option label that has no matching string becomes empty rather than
                        // staying a key.
                        option["label"] = getStringByName(optionLabel) ?: ""
                    }
                    val sublabels = ArrayList<String>()
                    // Sublabels are replaced by their localised text, and any that fail the lookup
                    // are dropped. For example, three keys with one unresolved give two sublabels.
                    option["sublabels"]?.asStringList()?.forEach { sublabel ->
                        getStringByName(sublabel)?.let { sublabels.add(it) }
                    }
                    option["sublabels"] = sublabels
                    option
                }
                if (options.isEmpty()) {
                    value["label"] = chooseLabel(isEmployer)
                }
                value["value"] = options
            } else if (list != null) {
                // An empty list hides the control and reports true. When "value" is absent,
                // neither branch runs, and the hidden flag and the callback are left untouched.
                val empty = list.isEmpty()
                value["hidden"] = empty
                visibilityCallback?.invoke(empty)
            }
            // The list is updated even when it is empty or hidden. Any action it raises is
            // forwarded by name to the view model.
            listOptions.update(value) { jsMethod, _ ->
                viewModel.dispatchAction(jsMethod)
            }
        }
        DhsLogger.tag(TAG).d("listOptions Entries:$listOptions")
    }

}
