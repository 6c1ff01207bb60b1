/*
 * Drives a list of employer-match options, with a message naming the employer and ABN.
 * getObservableIds observes the employer and selectInput properties together as one map. Each
 * update reaches processMap, which passes the option data to updateSelectInput, and
 * onSelectedLabel then sets label from the chosen option.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.matchemployer

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.util.json.asJsonMap

internal class MatchEmployerViewObservable (
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    private val _label: MutableLiveData<String> = MutableLiveData("")
    val label: LiveData<String> = _label

    /**
     * Size of the largest option list applied so far. It starts at 0, so the first list always
     * passes the check.
     */
    private var currentListSize:Int = 0

    /**
     * Does nothing unless both employer and selectInput are present and the value is an ArrayList.
     * A missing or non-string NAME or ABN reaches formatString as null.
     */
    private fun processMap(obj: Map<*, *>?) {
        if (obj == null) return
        obj["employer"]?.let { jsonObj ->
            val employerName = jsonObj.asJsonMap()?.get("NAME") as? String
            val abn = jsonObj.asJsonMap()?.get("ABN") as? String

            obj["selectInput"]?.let { jsonObject2 ->
                jsonObject2.asJsonMap()?.let { map ->
                    val valueArray = map["value"] as? ArrayList<*>
                    val listSize = valueArray?.size

                    // Equal sizes pass. For example, if 3 options are shown, an update with 2 is
                    // skipped, while an update with 3 or 4 is applied.
                    listSize?.let { ls ->
                        // Ignore updates whose option list is shorter than the one already shown
                        if (ls < currentListSize) return@let
                        currentListSize = ls

                        val contentMessage = formatString(StringIds.matchEmployerContent, employerName, abn)
                        updateSelectInput(map, contentMessage, optionList, onSelectedLabel = ::onSelectedLabel)
                    }
                }

            }
        }
    }

    /**
     * Both the code and the display text of none-of-the-above map to one label. Any other value,
     * null included, maps to the employer-selected label. postValue is used to set the label.
     */
    private fun onSelectedLabel(label: String?) {
        Logger.tag(TAG).log("processSelectedLabel $label")
        val labelId = when (label) {
            "NONABOVE" -> StringIds.noneOfTheAboveLabel
            "None of the above" -> StringIds.noneOfTheAboveLabel
            else -> StringIds.employerSelectedLabel
        }
        _label.postValue(context.getString(labelId))
    }

    override fun getObservableIds(): List<String> {
        val propertyNames = hashMapOf<String, Any>("employer" to "STP_EMPLOYER_MATCH.employer",
            "selectInput" to "STP_EMPLOYER_MATCH.selectInput")
        val observeProperty = observeMap(propertyNames) { processMap(it) }
        return listOf(observeProperty)
    }

}
