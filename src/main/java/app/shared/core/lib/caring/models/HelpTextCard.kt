package app.shared.core.lib.caring.models

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/**
 * The help text under the caring details dashboard's cards.
 */
class HelpTextCard(val text: CharSequence, val itemSpacing: ItemSpacing) : CardListElement {

    override fun viewType(): Int = HELP_TEXT_CARD_TYPE.viewType()

    object HELP_TEXT_CARD_TYPE {
        fun viewType(): Int = HelpTextCard::class.java.name.hashCode()
    }
}
