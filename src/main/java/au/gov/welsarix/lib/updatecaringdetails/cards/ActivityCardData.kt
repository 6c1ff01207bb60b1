package au.gov.welsarix.lib.updatecaringdetails.cards

import app.core.common.widget.items.CardListElement

/**
 * A category of care on the hours of care summary: its name, the hours given to it, and what a tap
 * on the card does (opens that category's screen).
 */
class ActivityCardData(val primaryText: String, val secondaryText: String, val onTapped: () -> Unit) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = ActivityCardData::class.java.name.hashCode()
    }
}
