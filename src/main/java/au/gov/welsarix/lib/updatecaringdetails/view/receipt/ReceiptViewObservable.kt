/*
 * Fills a receipt screen from a JavaScript-engine view model by observing two "reviewAndSubmitVM"
 * paths, one carrying the receipt data map and one carrying the finish button. initReceiptData
 * sets receiptStatus and copies the message, timestamp, receipt number and further-updates flag
 * into bindable fields. It then calls notifyChange, so every bindable getter is read again. That
 * includes the icon, colour, status-string and visibility getters, which work their values out
 * from receiptStatus instead of storing them.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.receipt

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.helpers.iconify.IconValue
import au.gov.welsarix.widget.models.TextMessageViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import app.core.shared.lib.caring.ColorIds
import app.core.shared.lib.caring.StringIds
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
class ReceiptViewObservable(val application: Application, jsViewModel: JsEngineViewModel) : AbstractBaseObservable(jsViewModel) {

    companion object {
        private const val SUCCESS = "SUCCESS"
        private const val FAIL = "FAIL"
    }

    /**
     * Taken from the "furtherUpdatesRequired" key; when true, receiptWhatsNext also gets a label
     * and colour.
     */
    @Bindable var furtherUpdatesRequired: Boolean = false

    @Bindable var receiptNumber: String = ""
    @Bindable var timestamp: String = ""
    @Bindable var receiptMessage: String = ""
    @Bindable var homeButton: ActionHandler = ActionHandler()
    @Bindable var finishButton: ActionHandler = ActionHandler()
    @Bindable val receiptWhatsNext: TextMessageViewModel = TextMessageViewModel()

    /**
     * Not bindable itself but read by the four bindable getters below. It starts empty, so before
     * any data arrives they fall to their else branches: check icon, success colour, ucd_success
     * text and a hidden success section.
     */
    private var receiptStatus: String = ""

    /**
     * A null map is ignored, leaving every field at its previous value and sending no change
     * notification.
     */
    private fun initReceiptData(value: Map<String, Any?>?) {
        value?.let {
            // Receipt data is always treated as a success here
            receiptStatus = SUCCESS

            if(receiptStatus == SUCCESS) {
                receiptMessage = application.getString(StringIds.receipt_success_message)
                // These are hard casts: a missing key or a value of another type throws instead of
                // defaulting.
                furtherUpdatesRequired = it["furtherUpdatesRequired"] as Boolean
                // When the flag is false, receiptWhatsNext is not cleared and keeps whatever label
                // it already had.
                if (furtherUpdatesRequired) {
                    receiptWhatsNext.setLabelAndColour(application.applicationContext.getString(StringIds.further_updates_required),
                            ContextUtils.getColor(application, ColorIds.further_updates_text))
                }
                timestamp = it["timestamp"] as String
                receiptNumber = it["receiptNumber"] as String
            } else {
                receiptMessage = application.getString(StringIds.update_failed_message)
            }
            // A single full refresh covers the several fields set above plus the getters derived
            // from receiptStatus, none of which notify on their own.
            notifyChange()
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe<Map<String, Any?>?>("reviewAndSubmitVM.receiptData") {
                    initReceiptData(it)
                },
                viewModel.observe<Map<String, Any>?>("reviewAndSubmitVM.finishButton") {
                    // Hands the button map to the base-class helper together with the field and
                    // its binding id, so changes reach the finishButton binding.
                    this.handleJavaScriptCallbackForButtonDispatchAction(this.finishButton, it, BR2.finishButton)
                }
        )
    }

    @Bindable
    fun getReceiptStateIcon(): String {
        // Statuses outside the three named ones, including the initial empty value, show the same
        // check icon as SUCCESS.
        return when (receiptStatus) {
            SUCCESS -> IconValue.fa_check_circle.character().toString()
            FAIL -> IconValue.fa_times_circle.character().toString()
            "HVDT_SUCCESS" -> IconValue.fa_info_circle.character().toString()
            else ->  IconValue.fa_check_circle.character().toString()
        }
    }

    @Bindable
    fun getReceiptStateIconColor(): Int {
        return when (receiptStatus) {
            SUCCESS -> ContextCompat.getColor(application.applicationContext, ColorIds.receipt_success)
            FAIL -> ContextCompat.getColor(application.applicationContext, ColorIds.receipt_fail)
            "HVDT_SUCCESS" -> ContextCompat.getColor(application.applicationContext, ColorIds.receipt_info)
            else -> ContextCompat.getColor(application.applicationContext, ColorIds.receipt_success)
        }
    }

    @Bindable
    fun getReceiptStateString(): String {
        return when (receiptStatus) {
            SUCCESS -> application.resources.getString(StringIds.ucd_success)
            FAIL -> application.resources.getString(StringIds.ucd_fail)
            "HVDT_SUCCESS" -> application.resources.getString(StringIds.ucd_next_steps)
            else -> application.resources.getString(StringIds.ucd_success)
        }
    }

    @Bindable
    fun getReceiptSuccessVisibile(): Boolean {
        // Only an exact SUCCESS shows the success section; every other status hides it.
        return receiptStatus == SUCCESS
    }

}
