package app.shared.core.lib.caring.models

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import shared.app.common.ui.layout.ItemSpacing

/**
 * A person cared for on the caring details dashboard: name, due date and status; a tap starts
 * their update.
 */
class CareerCard(
    val label: String,
    val secondaryLabel: String,
    val tertiaryLabel: String,
    val backgroundColour: Int,
    val itemSpacing: ItemSpacing,
    val action: ButtonModel
) : CardListElement {

    override fun viewType(): Int = CAREER_CARD_TYPE.viewType()

    object CAREER_CARD_TYPE {
        fun viewType(): Int = CareerCard::class.java.name.hashCode()
    }
}
