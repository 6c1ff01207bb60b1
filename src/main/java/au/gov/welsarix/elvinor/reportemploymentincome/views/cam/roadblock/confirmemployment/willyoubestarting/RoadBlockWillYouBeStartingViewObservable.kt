/*
 * Watches two values of the ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START step together as one map
 * and turns them into view state. The displayInfoMessage flag controls an info message with an
 * icon, and selectInput rebuilds the option list. The fragment registers this observable on its
 * view lifecycle and binds these LiveData fields into the layout.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

import app.core.base.design.res.DrawableIds
import app.core.base.design.res.StringIds
import app.base.common.util.json.isMap
import app.shared.core.ui.utils.ContextUtils
import app.shared.core.ui.text.MessageLiveData

class RoadBlockWillYouBeStartingViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {
    
    val infoDisplay =  MessageLiveData()
    /**
     * Starts as false, so the message stays hidden until the first map arrives, and the layout
     * only sees it through the read-only infoVisible.
     */
    val infoVisibleState = MutableLiveData(false)
    val infoVisible = infoVisibleState as LiveData<Boolean>
    
    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "selectInput" to "ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START.selectInput",
                    "displayInfoMessage" to "ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START.displayInfoMessage"
                )
            ) { valueMap ->
                val isInfoDisplay = valueMap?.get("displayInfoMessage") as? Boolean
                // Only a literal true shows the message. A null map, a missing key or a
                // non-Boolean value becomes null through the safe cast and hides it.
                if(isInfoDisplay == true) {
                    infoDisplay.updateDateModel(
                        requireStringResource(StringIds.willYouBeStartingInfoMessage),
                        context,
                        ContextUtils.getDrawable(context, DrawableIds.INFO_ICON)
                    )
                    // postValue lets this callback run off the main thread, with the value
                    // delivered to observers later on the main thread.
                    infoVisibleState.postValue(true)
                }
                else{
                    infoVisibleState.postValue(false)
                }
                // The options are rebuilt only when selectInput is a map; any other value leaves
                // the current list unchanged.
                valueMap?.get("selectInput").let { input ->
                    input?.isMap()?.let {  optionsMap ->
                        updateSelectInput(optionsMap, requireStringResource(StringIds.willYouBeStartingSelectTitle), optionListObservable)
                    }
                }
            }
        )
    }
}
