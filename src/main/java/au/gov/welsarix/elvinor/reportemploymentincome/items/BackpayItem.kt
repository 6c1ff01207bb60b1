package au.gov.welsarix.elvinor.reportemploymentincome.items

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/** A back pay as adjusted: the day it was paid, the period it was for and the adjusted amount. */
class BackpayItem(
    val datePaid: String,
    val period: String,
    val amount: String,
    val margin: ItemSpacing = ItemSpacing()
) : CardListElement {

    override fun viewType(): Int = type

    companion object {
        val type = BackpayItem::class.java.name.hashCode()
    }
}
