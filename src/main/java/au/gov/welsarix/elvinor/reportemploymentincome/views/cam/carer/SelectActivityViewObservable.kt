/*
 * Drives the carer activity screen, which lists either employers or activities, by observing four
 * SELECT_CARER_ACTIVITY properties and turning them into LiveData and widget models for the
 * layout. The isEmployer observer sets the employer flag, which picks the empty-list title, and
 * posts the screen title that the fragment shows in the action bar. The select input passes
 * through updateOptionList, whose visibility callback shows or hides the list and its title.
 * Option taps go back to the viewModel by method name.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.base.common.ui.components.AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as OptionList

class SelectActivityViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(
    viewModel, context
) {
    /**
     * Starts true, so the list shows until the select input reports an empty list.
     */
    private val listVisibleData = MutableLiveData(true)
    val listVisible: LiveData<Boolean> = listVisibleData
    private val labelData = MutableLiveData("")
    val label: LiveData<String> = labelData

    private val selectedLabelData = MutableLiveData("")
    val selectedLabel: LiveData<String> = selectedLabelData

    init {
        with(AmountInputModel(2)) { category = 11 }
    }

    val addButton = ActionHandler()
    val manageButton = ActionHandler()
    val carerActivityOptions = OptionList()

    var employer = true

    /**
     * Picks one of four titles from the employer flag and the viewModel's timeSlotsLoaded; for
     * example, employer true with time slots not loaded gives select_employer_title.
     */
    private val selectTitle: String
        get() = if (employer) {
            if (viewModel.timeSlotsLoaded) {
                getStringResource(StringIds.select_employer_title_loaded)
            } else {
                getStringResource(StringIds.select_employer_title)
            }
        } else {
            if (viewModel.timeSlotsLoaded) {
                getStringResource(StringIds.select_activity_title_loaded)
            } else {
                getStringResource(StringIds.select_activity_title)
            }
        }

    // Resolves the labels, sublabels and error of the option list before handing it to the options view.
    private fun updateOptionList(
        value: MutableMap<String, Any>?,
        label: String,
        listOptions: OptionList,
        visibilityCallback: ((Boolean) -> Any?)? = null,
        callback: ((String) -> Any?)? = null
    ) {
        if (value != null) {
            val list = value["value"]?.let { JsonUtils.toMapList(it) }
            // With a non-empty list, the callback gets false so the list is shown. The label, the
            // error and each option's label and sublabels then go through getFormattedMessage, and
            // a null result becomes an empty string.
            if (list != null && list.isNotEmpty()) {
                visibilityCallback?.invoke(false)
                value["label"] = label
                Logger.tag(TAG).debug("listOptions label:$label")
                (value["error"] as? String)?.let { value["error"] = getFormattedMessage(it) ?: "" }
                val options = list.map { option ->
                    (option["label"] as? String)?.let { optionLabel ->
                        if (callback != null && option["selected"] as? Boolean == true) {
                            callback(optionLabel)
                        }
                        option["label"] = getFormattedMessage(optionLabel) ?: ""
                    }
                    // Sublabels that format to null are dropped rather than kept as empty strings.
                    val sublabels = mutableListOf<String>()
                    option["sublabels"]?.let { JsonUtils.toStringList(it) }?.forEach { sublabel ->
                        getFormattedMessage(sublabel)?.let { sublabels.add(it) }
                    }
                    option["sublabels"] = sublabels
                    option
                }
                if (options.isEmpty()) {
                    value["label"] = selectTitle
                }
                value["value"] = options
            } else if (list != null) {
                val empty = list.isEmpty()
                value["hidden"] = empty
                visibilityCallback?.invoke(empty)
            }
            // Each tap hands the option's method name to the viewModel; the index argument is not
            // used.
            listOptions.bindOptions(value) { jsMethod: String, _: Int ->
                viewModel.dispatchAction(jsMethod)
            }
        }
        Logger.tag(TAG).debug("listOptions Entries:$listOptions")
    }

    private fun viewObserveIndexOptionsMultiTextWithLabelDispatchAction(
        jsPropertyToObserve: String,
        label: String,
        listOptions: OptionList,
        visibilityCallback: (Boolean) -> Any?
    ): String = viewObserve(jsPropertyToObserve) { map: MutableMap<String, Any>? ->
        updateOptionList(map, label, listOptions, visibilityCallback)
    }

    override fun getObservableIds() = listOf(
            viewObserve<Boolean?>(
                "SELECT_CARER_ACTIVITY.isEmployer"
            ) { isEmployer: Boolean? ->
                    isEmployer?.let {
                        employer = it
                        // postValue delivers on the main thread later, so only the last value
                        // posted before delivery reaches observers.
                        selectedLabelData.postValue(
                            if (it) getStringResource(StringIds.employer_screen_title) else getStringResource(
                                StringIds.activity_screen_title
                            )
                        )
                    }
            },
            viewObserveIndexOptionsMultiTextWithLabelDispatchAction(
                "SELECT_CARER_ACTIVITY.carerActivitySelectInput",
                getStringResource(if (employer) StringIds.employer_list_label else StringIds.activity_list_label),
                carerActivityOptions,
                visibilityCallback = {
                    listVisibleData.postValue(!it)
                    labelData.postValue(selectTitle)
                }
            ),
            observeButtonAddLabel(
                "SELECT_CARER_ACTIVITY.addCarerActivityButton",
                getStringResource(if (employer) StringIds.add_employer_button else StringIds.add_activity_button),
                addButton
            ),
            observeButtonAddLabel(
                "SELECT_CARER_ACTIVITY.manageCarerActivitiesButton",
                getStringResource(if (employer) StringIds.manage_employers_button else StringIds.manage_activities_button),
                manageButton
            )
        )
}
