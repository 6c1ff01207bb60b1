/*
 * Drives a receipt screen from JavaScript engine state. The receipt number and date go to two
 * label models, the finish button goes to a button model, and a success flag picks the status
 * icon, colour and text. Subscribing marks success first, so the status bindings refresh before
 * any receipt data arrives. The receipt block stays hidden through a LiveData visibility until the
 * number or the date is non-blank.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.uploaddocuments.BR
import au.gov.welsarix.elvinor.uploaddocuments.R
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.widget.helpers.iconify.IconValue

class ReceiptViewObservable(private val context: Context, viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    private val TAG = ReceiptViewObservable::class.java.simpleName

    val receiptNumberField: LabelTextItem = LabelTextItem()
    val receiptDateField: LabelTextItem = LabelTextItem()
    val finishButton: ActionHandler = ActionHandler()

    /**
     * Starts as GONE, and postValue lets engine callbacks update it from any thread.
     */
    private val visibility = MutableLiveData<Int>(View.GONE)
    val visibilityData: LiveData<Int> = visibility

    /**
     * Only markSuccess ever changes this, and it only sets it to true.
     */
    private var success: Boolean = false

    override fun getObservableIds(): List<String> {
        markSuccess()
        return listOf(

            viewModel.observeItemsInMap(hashMapOf("receiptNumber" to "receipt.receiptNumber", "dateAndTime" to "receipt.dateAndTime")) {
                initReceiptNumberAndDate(it)
            },

            viewModel.observe("receipt.finishButton") { value: Map<String, Any>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(
                        finishButton,
                        value,
                        -1
                    )
            }
        )
    }

    @Bindable
    fun getReceiptStateIcon(): String {
        return if (success) {
            IconValue.fa_check_circle.character().toString()
        } else {
            IconValue.fa_times_circle.character().toString()
        }
    }

    @Bindable
    fun getReceiptStateIconColor(): Int {
        return if (success) {
            ContextUtils.getColor(context, R.color.success)
        } else {
            ContextUtils.getColor(context, R.color.failure)
        }
    }

    @Bindable
    fun getReceiptStateString(): String {
        val text: String
        if (success) {
            text = context.resources.getString(R.string.Success)
        } else {
            text = context.resources.getString(R.string.failure)
        }
        return text
    }

    /**
     * A null or blank value only hides the field. Otherwise the value, a fixed label and hidden
     * "false" are sent together as string entries.
     */
    fun initReceiptDate(value: String?) {
        Logger.tag(TAG).debug("initDateAndTime:$value")
        if (value.isNullOrBlank()) {
            receiptDateField.update(mutableMapOf(Pair("hidden", "true")))
        } else {
            receiptDateField.update(
                mutableMapOf(
                    Pair("value", value),
                    Pair("label", "Receipt date"),
                    Pair("hidden", "false")
                )
            )
        }
    }

    /**
     * Follows the same rules as initReceiptDate, applied to the number field.
     */
    fun initReceiptNumber(value: String?) {
        Logger.tag(TAG).debug("initReceiptNumber:$value")
        if (value.isNullOrBlank()) {
            receiptNumberField.update(mutableMapOf(Pair("hidden", "true")))
        } else {
            receiptNumberField.update(
                mutableMapOf(
                    Pair("value", value),
                    Pair("label", "Receipt number"),
                    Pair("hidden", "false")
                )
            )
        }
    }

    /**
     * Values that are not strings are turned into text with toString. If both are null or blank,
     * the whole block is hidden and neither field is touched. If only one is present, for example
     * number "R1" and no date, the block shows with the number visible and the date hidden.
     */
    fun initReceiptNumberAndDate(value: Map<*, *>?) {
        Logger.tag(TAG).debug("initReceiptNumberAndDate: ${value?.size ?: "is empty"}")

        val receiptNumber = value?.get("receiptNumber")?.toString()
        val dateAndTime = value?.get("dateAndTime")?.toString()

        if (receiptNumber.isNullOrBlank() && dateAndTime.isNullOrBlank()) {
            visibility.postValue(View.GONE)
        } else {
            visibility.postValue(View.VISIBLE)
            initReceiptNumber(receiptNumber)
            initReceiptDate(dateAndTime)
        }
    }

    /**
     * Notifies the text and colour bindings so that they re-read success.
     */
    fun markSuccess() {
        success = true
        notifyPropertyChanged(BR.F_RECEIPT_STATE_STRING)
        notifyPropertyChanged(BR.F_RECEIPT_STATE_ICON_COLOR)
    }
}
