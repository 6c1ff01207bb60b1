/*
 * Mirrors the selected debt that the script view model debtDetailVM exposes into LiveData and
 * widget models for a detail screen. One observation covers six script paths and delivers a map,
 * and each entry present in it is routed to its own target. These targets are the title text, the
 * status code, the status and reason labels, the detail row list and the close button. The status
 * code is both stored and passed to the DetailFormatter, and the formatter also owns the
 * statusItem that the status label fills.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.domain.detail.formatting.DetailFormatter
import app.mapping.asMapList as asJsonList
import app.shared.core.ui.util.asMap as asJsonMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel

class DebtDetailViewObservable(context: Context, viewModel: JsEngineViewModel) :
    AbstractBaseObservable(viewModel) {

        /**
         * Starts as an empty string, so observers of title get a value before the script sends
         * one.
         */
        private val titleData: MutableLiveData<String> = MutableLiveData("")
        val title: LiveData<String> = titleData
        private val statusCodeData: MutableLiveData<String> = MutableLiveData("")

        /**
         * Built from the constructor's Context, and holds the statusItem that the
         * selectedDebtStatusString entry fills.
         */
        val detailFormatter = DetailFormatter(context)

        val summaryItem = LabelTextItem()
        val closeButton = ActionHandler()

        /**
         * Has no initial value, so items stays null until the first detail list is posted.
         */
        private val itemsData: MutableLiveData<List<LabelTextItem>> = MutableLiveData()
        val items: LiveData<List<LabelTextItem>> = itemsData


        /**
         * Map keys are the local names read with get below, and values are the debtDetailVM paths
         * observed.
         */
        override fun getObservableIds() = listOf(
                viewModel.observeItemsInMap(
                        hashMapOf(
                                "selectedDebtTitle" to "debtDetailVM.selectedDebtTitle",
                                "selectedDebtStatusCode" to "debtDetailVM.selectedDebtStatusCode",
                                "selectedDebtStatusString" to "debtDetailVM.selectedDebtStatusString",
                                "selectedDebtReason" to "debtDetailVM.selectedDebtReason",
                                "selectedDebtDetails" to "debtDetailVM.selectedDebtDetails",
                                "closeButton" to "debtDetailVM.closeButton"
                        )
                ) { result ->
                    result?.run {
                        callIfNotNull(get("selectedDebtTitle") as? String) {
                            titleData.postValue(it)
                        }
                        // The same code goes to the stored LiveData and to the formatter in one
                        // step.
                        callIfNotNull(get("selectedDebtStatusCode") as? String) {
                            statusCodeData.postValue(it)
                            detailFormatter.updateStatusCode(statusCode = it)
                        }
                        callIfNotNull(get("selectedDebtStatusString")?.asJsonMap()) {
                            handleJavaScriptCallbackForLabeledText(detailFormatter.statusItem, it)
                        }
                        callIfNotNull(get("selectedDebtReason")?.asJsonMap()) {
                            handleJavaScriptCallbackForLabeledText(summaryItem, it)
                        }
                        // Detail rows arrive as a list of maps rather than a single map, so they
                        // use the list conversion.
                        callIfNotNull(get("selectedDebtDetails")?.asJsonList()) {
                            postDetails(it)
                        }
                        callIfNotNull(get("closeButton")?.asJsonMap()) {
                            handleJavaScriptCallbackForButton(closeButton, it)
                        }
                    }
                }
        )

        // Publishes the detail rows only when the list could be read
        private fun postDetails(value: List<Map<String, Any>>) {
            handleJavaScriptCallbackForLabeledTextListArray(value)?.let(itemsData::postValue)
        }
}
