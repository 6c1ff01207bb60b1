package au.gov.welsarix.centrelinkexpressplus.library.payments.model

/**
 * The last and next payments of a summary: the payments are in date order, the last one paid at
 * lastPaymentPosition (-1 when none is paid yet) and the next one right after it.
 */
class CombinedPaymentSummary(summary: PaymentSummary) {
    val lastPayment: Payment?
    val nextPayment: Payment?

    init {
        val payments = summary.payments ?: emptyList()
        lastPayment = payments.getOrNull(summary.lastPaymentPosition)
        nextPayment = payments.getOrNull(summary.lastPaymentPosition + 1)
    }
}
