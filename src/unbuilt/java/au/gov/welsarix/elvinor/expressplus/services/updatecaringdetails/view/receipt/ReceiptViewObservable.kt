/*
 * Feeds receipt data from the JavaScript-engine view model into data binding for the
 * caring-details receipt screen. observableIds subscribes to two view-model paths. Receipt data
 * flows into updateReceipt, which posts the message, timestamp and receipt number into LiveData
 * and may show a further-updates warning. Finish-button payloads go to the shared button handler.
 * The status field drives the bindable icon, colour and text getters.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.iconify.IconValue
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class ReceiptViewObservable(
    private val context: Context,
    jsViewModel: JsEngineViewModel,
    mainDispatcher: CoroutineDispatcher) : AbstractBaseObservable(jsViewModel) {

    private val _receiptNumber = MutableLiveData("")
    private val _timestamp = MutableLiveData("")
    private val _message = MutableLiveData("")

    val receiptNumber : LiveData<String>
        get() = _receiptNumber

    val message : LiveData<String>
        get() = _message

    val finishButton = ButtonModel()
    val actionButton = ButtonModel()
    val furtherUpdatesMessage = TextMessageViewModel(dispatcher = mainDispatcher)

    val timestamp : LiveData<String>
        get() = _timestamp

    /**
     * Set only by updateReceipt. The bindable getters map it to an icon, colour and text, and any
     * unlisted value, including the initial empty string, falls back to the SUCCESS look.
     */
    private var status: String = ""

    @Bindable
    fun getStatusIcon(): String = when (status) {
        "SUCCESS" -> IconValue.fa_check_circle.character().toString()
        "HVDT_SUCCESS" -> IconValue.fa_info_circle.character().toString()
        "FAIL" -> IconValue.fa_times_circle.character().toString()
        else -> IconValue.fa_check_circle.character().toString()
    }

    @Bindable
    fun getStatusColor(): Int = when (status) {
        "SUCCESS" -> ContextCompat.getColor(context, R.color.bs_styles_green)
        "HVDT_SUCCESS" -> ContextCompat.getColor(context, R.color.bs_styles_blue)
        "FAIL" -> ContextCompat.getColor(context, R.color.bs_styles_red)
        else -> ContextCompat.getColor(context, R.color.bs_styles_green)
    }

    @Bindable
    fun getStatusText(): String = when (status) {
        "SUCCESS" -> context.getString(R.string.ucd_success)
        "HVDT_SUCCESS" -> context.getString(R.string.ucd_next_steps)
        "FAIL" -> context.getString(R.string.ucd_fail)
        else -> context.getString(R.string.ucd_success)
    }

    /**
     * Only an exact SUCCESS counts, so HVDT_SUCCESS yields false.
     */
    @Bindable
    fun getIsSuccess(): Boolean = status == "SUCCESS"

    companion object

    /**
     * Computed on each read, and each entry is what viewModel.observe returns for one key path
     * under reviewAndSubmitVM.
     */
    override val observableIds: List<String>
        get() = listOf(
                viewModel.observe("reviewAndSubmitVM.receiptData") { payload: Map<String, Any>? ->
                    callIfNotNull(payload) {
                        updateReceipt(it)
                    }
                },
                viewModel.observe("reviewAndSubmitVM.finishButton") { payload: Map<String, Any>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(finishButton, payload) }
                )

    /**
     * Public for tests, so a receipt map can be passed in directly without going through the
     * JavaScript engine.
     */
    @VisibleForTesting
    fun updateReceipt(receiptData: Map<String, Any>) = with(receiptData) {
        //This status is for displaying icon and color. It is always set to "SUCCESS" to show the screen correctly.
        status = "SUCCESS"

        if (status == "SUCCESS") {
            // TODO: handle HVDT_SUCCESSFUL message if returned by service
            _message.postValue(context.getString(R.string.ucd_receipt_success_message))
            // The safe cast means a missing or non-Boolean value shows no warning; only true shows
            // it, in the warning colour.
            val furtherUpdates = get("furtherUpdatesRequired") as? Boolean
            if (furtherUpdates == true) {
                furtherUpdatesMessage.showMessage(context.getString(R.string.ucd_receipt_msg_further_updates_required), getColorCompat(context, R.color.bt_warning_color))
            }
            // These casts throw if the key is absent or holds a non-string value. postValue hands
            // each value to the main thread, so several quick updates may deliver only the last
            // one.
            _timestamp.postValue(get("timestamp") as String)
            _receiptNumber.postValue(get("receiptNumber") as String)
        } else {
            _message.postValue(context.getString(R.string.ucd_update_failed_message))
        }
    }
}
