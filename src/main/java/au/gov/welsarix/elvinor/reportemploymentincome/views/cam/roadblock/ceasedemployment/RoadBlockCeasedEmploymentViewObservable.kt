/*
 * Drives the ceased employment roadblock screen by watching three dotted properties. It keeps the
 * employer name, reshapes each incoming selection map before binding it to a SelectionListModel,
 * and passes the multi-select flag on as LiveData. A list update builds its label from the
 * employer name held at that moment, so a name that arrives later shows up only on the next list
 * update.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.ceasedemployment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.utils.json.toMapList
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.widget.models.TextMessageViewModel as DatePickerModel

class RoadBlockCeasedEmploymentViewObservable(val viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Fixed information message, filled once in init with a label and a level.
     */
    val optionState = DatePickerModel()
    /**
     * Starts false, only the multiSelect observer changes it, and the public visibility property
     * exposes it read-only.
     */
    private val visibilityState = MutableLiveData<Boolean>(false)
    val visibility: LiveData<Boolean> = visibilityState
    /**
     * Holds the last non-null employer name and stays empty until that property arrives.
     */
    private var selectedValue = ""

    init {
        optionState.update(context, mapOf(
            "label" to getStringResource(StringIds.ceasedEmploymentInfoMessage),
            "level" to "INFORMATION",
        ))
    }

    /**
     * Changes value in place before binding it: the label is set, a non-empty list gets formatted
     * labels, and an empty list marks the map hidden. A null value binds nothing but still logs
     * the option labels.
     */
    fun updateCeasedEmploymentOptionList(value: MutableMap<String, Any?>?, label: String, listOptions: IndexListOptionState, visibilityCallback: ((Boolean) -> Any?)? = null, callback: ((String) -> Any?)? = null) {
        if (value != null) {
            val listValue = value.get("value")?.let { it -> it.toMapList().map { item -> item.toMutableMap() } }
            value["label"] = label
            if (listValue != null && listValue.isNotEmpty()) {
                visibilityCallback?.let { callback ->
                    callback(false)
                }
                // With more than two items the given label is replaced, so three employers show
                // the multiple-options text while two keep the employer label.
                if (listValue.size > 2) {
                    value["label"] = getStringResource(StringIds.multipleOptionsLabel)
                }
                Logger.tag(TAG).log("listOptions label:$label")
                val error = value["error"] as? String?
                error?.let {
                    value["error"] = getFormattedMessage(it) ?: ""
                }
                value["value"] = listValue.map { item ->
                    item["label"]?.let { label ->
                        (label as? String)?.let { label ->
                            callback?.let { cb ->
                                if ((item["selected"] as? Boolean) == true) {
                                    // The callback gets the raw label of a selected item, because
                                    // the formatted label is written only after this call.
                                    cb.invoke(label)
                                }
                            }
                            item["label"] = getFormattedMessage(label) ?: ""
                        }
                    }
                    item
                }
            } else {
                // Only an empty list reaches this branch with a non-null listValue; it sets hidden
                // to true and reports true, while a null list leaves hidden unchanged.
                listValue?.let { listValue ->
                    val isEmpty = listValue.isEmpty()
                    value["hidden"] = isEmpty
                    visibilityCallback?.invoke(isEmpty)
                }
            }
            @Suppress("UNCHECKED_CAST")
            listOptions.bindOptions(value as Map<String, Any>) { key, index -> viewModel.dispatchAction(key) }
        }
        Logger.tag(TAG).log("listOptions Entries:${listOptions.getOptionLabels()}")
    }

    /**
     * Applies the same list handling to any property path and label, without a selection callback,
     * and returns the id from viewObserve.
     */
    fun viewObserveCeasedEmploymentIndexOptionsWithLabelDispatchAction(jsPropertyToObserve: String, label: String, listOptions: IndexListOptionState, visibilityCallback: ((Boolean) -> Any?)? = null): String {
        return viewObserve(jsPropertyToObserve) { value: MutableMap<String, Any?>? ->
            this.updateCeasedEmploymentOptionList(value, label, listOptions, visibilityCallback = visibilityCallback)
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("ROADBLOCK_CEASED_EMPLOYMENT.employerName") { value: String? ->
                if (value != null) {
                    selectedValue = value
                }
            },
            viewObserve("ROADBLOCK_CEASED_EMPLOYMENT.selectInput") { value: MutableMap<String, Any?>? ->
                this.updateCeasedEmploymentOptionList(value, formatString(StringIds.employerSelectLabel, selectedValue), this.optionList)
            },
            viewObserve("ROADBLOCK_CEASED_EMPLOYMENT.multiSelect") { value: Boolean? ->
                value?.let { visibilityState.postValue(value) }
            },
        )
    }
}
