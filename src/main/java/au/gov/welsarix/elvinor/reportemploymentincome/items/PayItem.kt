package au.gov.welsarix.elvinor.reportemploymentincome.items

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/** A payment as adjusted: the day it was paid and the adjusted amount. */
class PayItem(
    val datePaid: String,
    val amount: String,
    val margin: ItemSpacing = ItemSpacing()
) : CardListElement {

    override fun viewType(): Int = type

    companion object {
        val type = PayItem::class.java.name.hashCode()
    }
}
