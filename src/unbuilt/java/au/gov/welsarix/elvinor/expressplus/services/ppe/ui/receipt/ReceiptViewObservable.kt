/*
 * Backs the receipt screen for data binding, fed by four keys on the JS view model that
 * getObservableIds registers. Each key's callback goes through a companion static to a matching
 * update method. Receipt data sets status, number and timestamp and then refreshes every binding,
 * which re-runs the getters derived from status. Button keys are passed on to two
 * ReceiptButtonObservable instances. The info banner only appears if receipt data has already set
 * status to SUCCESS, so receiptData must arrive before receiptInformation.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.receipt

import android.content.Context
import android.text.Spannable

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.iconify.IconValue
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptViewObservable(
        private val context: Context,
        ppeViewModel: PpeViewModel,
        private val infoBanner: Spannable) : AbstractBaseObservable(ppeViewModel) {

    @get:Bindable
    var status: String = ""

    @get:Bindable
    val paragraphText: String
        get() {
            // Only SUCCESS and FAIL have text, so any other status, including the empty starting
            // value, gives an empty paragraph.
            return when (status) {
                "SUCCESS" -> context.getString(R.string.receipt_paragraph_success)
                "FAIL" -> context.getString(R.string.receipt_paragraph_failure)
                else -> ""
            }
        }

    @get:Bindable
    var title: String = ""

    @get:Bindable
    var receiptNumber: String = ""

    @get:Bindable
    var timestamp: String = ""

    @get:Bindable
    var message: CharSequence = ""

    @get:Bindable
    val infoMessage = MarkDownTextMessageViewItem(viewModel = ppeViewModel.getMainViewModel())

    @get:Bindable
    val statusIcon: String
        get() {
            // HVDT_SUCCESS gets the info icon, and any unknown or empty status falls back to the
            // check icon.
            return when (status) {
                "SUCCESS" -> IconValue.fa_check_circle.character().toString()
                "FAIL" -> IconValue.fa_times_circle.character().toString()
                "HVDT_SUCCESS" -> IconValue.fa_info_circle.character().toString()
                else -> IconValue.fa_check_circle.character().toString()
            }
        }

    /**
     * Only FAIL gives red; every other status, HVDT_SUCCESS included, is green.
     */
    @get:Bindable
    val statusColor
        get() = when (status) {
            "SUCCESS" -> ContextCompat.getColor(context, R.color.bs_styles_green)
            "FAIL" -> ContextCompat.getColor(context, R.color.bs_styles_red)
            else -> ContextCompat.getColor(context, R.color.bs_styles_green)
        }

    @get:Bindable
    val statusTitle: String
        get() {
            return when (status) {
                "SUCCESS" -> context.getString(R.string.success)
                "FAIL" -> context.getString(R.string.error)
                else -> context.getString(R.string.success)
            }
        }

    /**
     * Each button reads its own map from the finishButton or closeButton key.
     */
    @get:Bindable
    var finishButton = ReceiptButtonObservable(viewModel)
    @get:Bindable
    var closeButton = ReceiptButtonObservable(viewModel)

    @Bindable
    fun isSuccessful(): Boolean {
        // This is an exact match, so HVDT_SUCCESS counts as not successful and gets no info
        // banner.
        return (status == "SUCCESS")
    }


    /**
     * The values are cast without checks, so a missing key or one that is not a string throws. For
     * example, receiptNumber "12345" is stored as ": 12345", with a colon added in front for
     * display.
     */
    fun updateReceiptData(value: Map<String, Any>?) {
        value?.run {
            status = this["status"] as String
            receiptNumber = ": ${this["receiptNumber"] as String}"
            timestamp = ": ${this["timestamp"] as String}"
            // This single notifyChange refreshes every bindable, and that is what makes the
            // status-derived getters update, since status has no notifier of its own.
            notifyChange()
        }
    }

    /**
     * The map's contents are ignored and only its arrival counts; the banner is set only if status
     * is already SUCCESS.
     */
    fun updateReceiptInformation(value: Map<String, Any>?) {
        value?.let {
            if (isSuccessful()) {
                infoMessage.updateText(infoBanner, resolveColor(context, R.color.bt_elvinor_blue))
            }
        }
    }

    fun updateFinishButton(value: Map<String, Any>?) {
        value?.let {
            finishButton.update(value)
        }
    }

    fun updateCloseButton(value: Map<String, Any>?) {
        value?.let {
            closeButton.update(value)
        }
    }

    /**
     * These are static entry points used by the observe callbacks; each one just forwards to the
     * matching instance method.
     */
    companion object {
        @JvmStatic
        fun onReceiptData(observable: ReceiptViewObservable, value: Map<String, Any>?) {
            observable.updateReceiptData(value)
        }

        @JvmStatic
        fun onReceiptInformation(observable: ReceiptViewObservable, value: Map<String, Any>?) {
            observable.updateReceiptInformation(value)
        }

        @JvmStatic
        fun onFinishButtonData(observable: ReceiptViewObservable, value: Map<String, Any>?) {
            observable.updateFinishButton(value)
        }

        @JvmStatic
        fun onCloseButtonData(observable: ReceiptViewObservable, value: Map<String, Any>?) {
            observable.updateCloseButton(value)
        }
    }

    /**
     * Registers one callback for each of the four keys and returns the ids that observe hands
     * back.
     */
    override fun getObservableIds(): List<String> {
        return mutableListOf(
            viewModel.observe<Map<String, Any>>("receiptData") { onReceiptData(this, it) },
            viewModel.observe<Map<String, Any>>("receiptInformation") { onReceiptInformation(this, it) },
            viewModel.observe<Map<String, Any>>("finishButton") { onFinishButtonData(this, it) },
            viewModel.observe<Map<String, Any>>("closeButton") { onCloseButtonData(this, it) }
        )
    }

}
