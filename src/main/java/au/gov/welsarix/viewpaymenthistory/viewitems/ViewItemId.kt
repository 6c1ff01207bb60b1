/*
 * Identifiers for the kinds of view items in the payment history screens.
 */
package au.gov.welsarix.viewpaymenthistory.viewitems

internal enum class ViewItemId {
    PAYMENT,
    HEADER,
    FOOTER,
    PAYMENT_TYPE,
    PAYMENT_COMPONENT,
    PAYMENT_AMOUNT,
    PAID_INTO
}
