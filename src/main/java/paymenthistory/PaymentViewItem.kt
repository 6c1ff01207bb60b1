package paymenthistory

import app.models.TypedModel
import au.gov.welsarix.viewpaymenthistory.model.Payment
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId

/**
 * A row of the payment history list: the payment's date, type and net amount; tapping it selects the payment.
 */
class PaymentViewItem(val payment: Payment, private val onSelected: (Payment) -> Unit) : TypedModel {

    override fun typeId(): Int = ViewItemId.PAYMENT.hashCode()

    fun onClick() = onSelected(payment)
}
