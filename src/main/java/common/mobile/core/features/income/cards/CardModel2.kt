package common.mobile.core.features.income.cards

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/** A card of a heading and a value under it; a tap runs [clickAction]. */
class CardModel2(
    val headingText: String,
    val valueText: String,
    val itemSpacing: ItemSpacing = ItemSpacing(),
    val clickAction: (() -> Unit)? = null
) : CardListElement {

    override fun viewType(): Int = viewType

    companion object {
        val viewType = CardModel2::class.java.name.hashCode()
    }
}
