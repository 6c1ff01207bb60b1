package paymenthistory

import app.models.TypedModel
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId

/**
 * The components of a payment, each a label, a value and whether it is a deduction.
 */
class PaymentComponentViewItem(val data: List<Map<String, Any?>>) : TypedModel {

    override fun typeId(): Int = ViewItemId.PAYMENT_COMPONENT.hashCode()
}
