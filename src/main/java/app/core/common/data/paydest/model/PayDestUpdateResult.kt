package app.core.common.data.paydest.model

import java.io.Serializable

/**
 * The customer's payment destination as the payment-destination service returns it: the bank
 * account shown for verification, and after an update the outcome and its receipt.
 */
class PayDestUpdateResult(
    val accountName: String?,
    val bsb: String?,
    val accountNumber: String?
) : Serializable {

    var success: Boolean? = null
        private set
    var receiptNumber: String? = null
        private set
    var receiptDate: String? = null
        private set

    val hasBankDetails: Boolean
        get() = !accountName.isNullOrBlank() || !bsb.isNullOrBlank() || !accountNumber.isNullOrBlank()

    /** The receipt's first line: its number. */
    val firstLine: String?
        get() = receiptNumber

    /** The receipt's second line: when it was lodged. */
    val secondLine: String?
        get() = receiptDate

    fun setSuccessful(successful: Boolean) {
        success = successful
    }

    fun setReceiptNumber(number: String?) {
        receiptNumber = number
    }

    fun setReceiptDate(date: String?) {
        receiptDate = date
    }
}
