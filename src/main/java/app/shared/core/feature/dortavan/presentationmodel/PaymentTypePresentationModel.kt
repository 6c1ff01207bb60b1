package app.shared.core.feature.dortavan.presentationmodel

/**
 * One payment type offered on the bank details screen and whether the customer has picked it.
 */
class PaymentTypePresentationModel(val paymentType: String, var isSelected: Boolean) {

    /** A tap on the option flips its selection. */
    fun onClick() {
        isSelected = !isSelected
    }
}
