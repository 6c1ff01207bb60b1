package au.gov.welsarix.elvinor.pch.model

/**
 * The customer's payment choices: one PaymentType per payment, and whether they may be changed.
 */
class PaymentChoiceSummary(val paymentTypes: List<PaymentType>) {
    var isEditable: Boolean = false
}
