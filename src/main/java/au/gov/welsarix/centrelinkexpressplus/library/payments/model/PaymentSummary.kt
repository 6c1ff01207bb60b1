/*
 * Serializable list of payments, with a position that starts at -1 until set.
 */
package au.gov.welsarix.centrelinkexpressplus.library.payments.model

import java.io.Serializable

class PaymentSummary : Serializable {
    var payments: List<Payment>? = null
    var lastPaymentPosition: Int = -1
}
