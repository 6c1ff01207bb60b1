/*
 * Watches two model entries for the mutual-obligations road block screen as one keyed map: a
 * message text and a selection input. A non-empty message is formatted into message and turns flag
 * to true. The selection input is parsed as JSON and loaded into the inherited optionList under a
 * title built from two string resources. getObservableIds returns just this one map observer.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.mutualobligations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.app.core.resources.ids.StringIds
import shared.mobile.core.ui.json.JsonUtils

class RoadBlockMutualObligationsViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    /**
     * Starts false, and this class only ever sets it to true, when a non-empty message arrives.
     */
    val _flag = MutableLiveData(false).apply { postValue(false) }
    val flag: LiveData<Boolean> = _flag

    override fun getObservableIds(): List<String> {

        // Keys are the local names the callback reads back from mapModels; values are the model
        // paths being observed.
        val observedStringMap = HashMap<String, Any>()
        observedStringMap["messages"] = "ROADBLOCK_MUTUAL_OBLIGATIONS.messages"
        observedStringMap["selectInput"] = "ROADBLOCK_MUTUAL_OBLIGATIONS.selectInput"

        return listOf(observeMap(observedStringMap) { mapModels ->
            if (mapModels != null) {
                // A missing or non-string entry becomes an empty string, so neither message nor
                // flag changes.
                val messageText = (mapModels["messages"] as? String) ?: ""
                if (messageText.isNotEmpty()) {
                    _message.postValue(formatText(messageText))
                    _flag.postValue(true)
                }
                mapModels["selectInput"]?.let { selectData ->
                    val json = JsonUtils.toMap(selectData)
                    // When toMap gives null, the option list is left as it was.
                    if (json != null) {
                        updateOptionList(json,
                                formatResource(StringIds.roadBlockMutualObligationsOptionsTitle,
                                        getStringResource(StringIds.roadBlockMutualObligationsOptionsTitleArgument)),
                                optionList)
                    }
                }
            }
        })
    }

}
