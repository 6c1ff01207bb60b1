package app.core.common.paymenthistory

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Layout ids of the payment history screens.
 */
object ViewPaymentHistoryIds {
    @JvmField
    val paymentDetailsLayout = R.layout.vph_fragment_payment_details
}
