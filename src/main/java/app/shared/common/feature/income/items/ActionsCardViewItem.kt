package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement

/** A card of text where there are no entries. */
class ActionsCardViewItem(
    val text: String
) : CardListElement {

    override fun viewType(): Int = viewType()

    companion object {
        fun viewType(): Int = ActionsCardViewItem::class.java.name.hashCode()
    }
}
