/*
 * Serializable holder for one payment destination. Its toString lists each payment type on its own
 * line, then shows either the account name, BSB and number or the message, depending on
 * isShowBankDetails.
 */
package au.gov.welsarix.elvinor.dortavan.model

import java.io.Serializable

class PaymentDestination : Serializable {

  var paymentTypes: ArrayList<String>? = null
  var isEditable: Boolean = false
  var isShowBankDetails: Boolean = false
  var accountName: String? = null
  var bsbNumber: String? = null
  var accountNumber: String? = null
  var message: String? = null

  override fun toString(): String {
    val sb = StringBuffer()
    // paymentTypes must be set before toString is called, or the !! throws.
    for (paymentType in paymentTypes!!) {
      sb.append(paymentType + "\n")
    }
    if (isShowBankDetails) {
      sb.append("Name: $accountName\n")
      sb.append("BSB: $bsbNumber\n")
      sb.append("Number: $accountNumber")
    } else {
      sb.append(message)
    }
    return sb.toString()
  }
}
