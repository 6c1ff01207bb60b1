package paymenthistory

import app.models.TypedModel

/**
 * Labelled lines of a payment's details (amounts, or the accounts it was paid into), under the
 * view type given.
 */
class PaymentInfoViewItem(private val typeId: Int, val data: List<Map<String, Any?>>, val label: String = "") : TypedModel {

    override fun typeId(): Int = typeId
}
