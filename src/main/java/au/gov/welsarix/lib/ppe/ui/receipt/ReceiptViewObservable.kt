/*
 * Holds the receipt screen's data for the layout, filled from four keys the view model pushes.
 * receiptData sets the status, receipt number and timestamp. receiptInformation may place the
 * prebuilt banner into the message item, and finishButton and closeButton update their
 * ButtonViewObservables in place. The bindable getters derive icon, colour, heading and paragraph
 * from the status string on each call. Every callback ignores a null map.
 */
package au.gov.welsarix.lib.ppe.ui.receipt

import android.content.Context
import android.text.Spannable

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.ppe.PpeViewModel
import au.gov.welsarix.lib.ppe.viewitems.MarkDownTextMessageViewItem
import au.gov.welsarix.widget.helpers.iconify.IconValue

import app.shared.core.lib.ppe.R
import app.shared.core.lib.ppe.ui.buttons.ButtonViewObservable
import app.shared.core.ui.utils.ContextUtils

class ReceiptViewObservable(
    private val context: Context,
    ppeViewModel: PpeViewModel,
    private val infoBanner: Spannable
) : AbstractBaseObservable(ppeViewModel) {

    /**
     * receiptState, receiptNumber and timestamp have no notifying setters: updateReceiptData
     * announces the change once all three are set.
     */
    @Bindable
    var receiptState: String = ""
    @Bindable
    var receiptNumber: String = ""
    @Bindable
    var timestamp: String = ""

    /**
     * Left as constructed until applyInfoBannerTint runs for a SUCCESS receipt.
     */
    @Bindable
    val messageViewItem: MarkDownTextMessageViewItem = MarkDownTextMessageViewItem()

    /**
     * Both buttons are built over the same view model and are only changed in place by update;
     * nothing here replaces them.
     */
    @Bindable
    var finishButton = ButtonViewObservable(viewModel)
    @Bindable
    var closeButton = ButtonViewObservable(viewModel)

    override fun getObservableIds(): List<String> {
        return mutableListOf(
            viewModel.observe("receiptData") { data: Map<String, Any>? ->
                updateReceiptData(data)
            },
            viewModel.observe("receiptInformation") { data: Map<String, Any>? ->
                applyInfoBannerTint(data)
            },
            viewModel.observe("finishButton") { data: Map<String, Any>? ->
                updateFinishButton(data)
            },
            viewModel.observe("closeButton") { data: Map<String, Any>? ->
                initCloseButton(data)
            }
        )
    }

    private fun updateFinishButton(data: Map<String, Any>?) {
        data?.let {
            finishButton.update(it)
        }
    }

    /**
     * The banner is shown only for SUCCESS. isSuccessful reads receiptState, so receiptData must
     * arrive first, or the empty or previous state is used. It takes the light information
     * background, as the unable-to-update banner does: its link is drawn in ppe_link.
     */
    private fun applyInfoBannerTint(data: Map<String, Any>?) {
        data?.let {
            // For a non-null map with any other status, the message item is left unchanged.
            if (isSuccessful()) {
                val color = ContextUtils.getColor(context, R.color.bannerInformationBackground)
                messageViewItem.update(infoBanner, color)
            }
        }
    }

    private fun updateReceiptData(data: Map<String, Any>?) {
        data?.let {
            // All three keys must hold Strings, because a missing key or another type makes the
            // cast throw. The number and timestamp get a ": " prefix, so "12345" becomes ":
            // 12345".
            receiptState = it["status"] as String
            receiptNumber = ": ${it["receiptNumber"] as String}"
            timestamp = ": ${it["timestamp"] as String}"
            // The getters below send no notifications of their own, so this call is what refreshes
            // them.
            notifyChange()
        }
    }

    private fun initCloseButton(data: Map<String, Any>?) {
        data?.let {
            closeButton.update(it)
        }
    }

    @Bindable
    fun getReceiptStateIcon(): String {
        // HVDT_SUCCESS is the only status besides SUCCESS and FAIL with its own icon; an empty or
        // unknown status shows the check.
        return when (receiptState) {
            "SUCCESS" -> IconValue.fa_check_circle.character().toString()
            "HVDT_SUCCESS" -> IconValue.fa_info_circle.character().toString()
            "FAIL" -> IconValue.fa_times_circle.character().toString()
            else -> IconValue.fa_check_circle.character().toString()
        }
    }

    @Bindable
    fun getReceiptStateIconColor(): Int {
        // HVDT_SUCCESS falls to else and uses the success colour, as does the empty initial
        // status.
        return when (receiptState) {
            "SUCCESS" -> ContextCompat.getColor(context, R.color.ppe_success)
            "FAIL" -> ContextCompat.getColor(context, R.color.ppe_failure)
            else -> ContextCompat.getColor(context, R.color.ppe_success)
        }
    }

    @Bindable
    fun getReceiptStateString(): String {
        // HVDT_SUCCESS, the empty initial status and any unknown value all read as success here.
        return when (receiptState) {
            "SUCCESS" -> context.getString(R.string.success)
            "FAIL" -> context.getString(R.string.error)
            else -> context.getString(R.string.success)
        }
    }

    @Bindable
    fun isSuccessful(): Boolean {
        // Only the exact string SUCCESS gives true. HVDT_SUCCESS gives false, so it never gets the
        // info banner.
        return when (receiptState) {
            "SUCCESS" -> true
            "FAIL" -> false
            else -> false
        }
    }

    @Bindable
    fun getReceiptParagraph(): String {
        // Any status other than SUCCESS or FAIL, HVDT_SUCCESS included, gives an empty paragraph.
        return when (receiptState) {
            "SUCCESS" -> context.getString(R.string.ppe_receipt_paragraph_success)
            "FAIL" -> context.getString(R.string.ppe_receipt_paragraph_failure)
            else -> ""
        }
    }
}
