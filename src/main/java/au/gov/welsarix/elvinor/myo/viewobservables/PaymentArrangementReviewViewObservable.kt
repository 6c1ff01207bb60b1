/*
 * Connects a JavaScript view model to LiveData and button models for a payment arrangement review
 * screen. getObservableIds registers one observer for five paths. Each callback sends the title to
 * summaryTitle, the edit, submit and cancel maps to editButton, primaryButton and secondaryButton,
 * and the review list to reviewItems. Values are published with postValue, which can be called
 * from a background thread.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.jscore.JsEngineViewModel

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class PaymentArrangementReviewViewObservable(viewModel: JsEngineViewModel) :
    PrimarySecondaryButtonObservable(viewModel) {

    private val mutableSummaryTitle = MutableLiveData<String>()
    val summaryTitle: LiveData<String> = mutableSummaryTitle

    val editButton = ActionHandler()

    private val mutableReviewItems = MutableLiveData<List<LabelTextItem>>()
    val reviewItems: LiveData<List<LabelTextItem>> = mutableReviewItems

    override fun getObservableIds(): List<String> {
        // Keys are the local names read back as map[...] in the callback below, and values are the
        // paths being observed; a key renamed on only one side is never read.
        val ids = hashMapOf<String, Any>(
            "summaryTitle" to "paymentArrangementVM.summaryTitle",
            "editButton" to "paymentArrangementVM.editButton",
            "reviewItems" to "paymentArrangementVM.reviewItems",
            "submitButton" to "paymentArrangementVM.submitButton",
            "cancelButton" to "paymentArrangementVM.cancelButton"
        )

        return listOf(
            viewModel.observeItemsInMap(ids) {
                val logger = Logger.tag("REX")
                logger.log("We have ${it?.size} values.")
                // A null map ends the callback with nothing changed. A summaryTitle that is not a
                // String becomes null through as? and is passed to callIfNotNull.
                val map = it ?: return@observeItemsInMap
                callIfNotNull(map["summaryTitle"] as? String) {
                    mutableSummaryTitle.postValue(it)
                }
                callIfNotNull(map["editButton"]?.let { JsonUtils.asJsonMap(it) }) {
                    handleJavaScriptCallbackForButton(editButton, it)
                }
                callIfNotNull(map["reviewItems"]?.let { JsonUtils.asJsonMapList(it) }) {
                    postReviewItems(it)
                }
                // Submit and cancel use the buttons inherited from
                // PrimarySecondaryButtonObservable, not fields of this class.
                callIfNotNull(map["submitButton"]?.let { JsonUtils.asJsonMap(it) }) {
                    handleJavaScriptCallbackForButton(primaryButton, it)
                }
                callIfNotNull(map["cancelButton"]?.let { JsonUtils.asJsonMap(it) }) {
                    handleJavaScriptCallbackForButton(secondaryButton, it)
                }
            }
        )
    }

    /**
     * If the conversion returns null, reviewItems keeps its previous list and observers see no
     * change.
     */
    private fun postReviewItems(value: List<Map<String, Any>>) {
        val items = handleJavaScriptCallbackForLabeledTextListArray(value)
        if (items != null) {
            mutableReviewItems.postValue(items)
        }
    }
}
