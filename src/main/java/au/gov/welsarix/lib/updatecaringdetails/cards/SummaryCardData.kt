package au.gov.welsarix.lib.updatecaringdetails.cards

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/**
 * The total on the hours of care summary: its label and value on a coloured card (the value bold
 * when it is in error), with spacing around it.
 */
class SummaryCardData(
    val backgroundColour: Int,
    val label: String,
    val value: String,
    val boldValueString: Boolean,
    val itemSpacing: ItemSpacing,
) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = SummaryCardData::class.java.name.hashCode()
    }
}
