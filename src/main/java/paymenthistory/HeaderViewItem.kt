package paymenthistory

import app.models.TypedModel
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId

/**
 * The head of a payment's details: its title and date.
 */
class HeaderViewItem(val title: String, val date: String) : TypedModel {

    override fun typeId(): Int = ViewItemId.HEADER.hashCode()
}
