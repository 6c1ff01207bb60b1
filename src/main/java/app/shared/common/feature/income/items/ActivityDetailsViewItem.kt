package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement

/** The heading of the activities reported: its icon (a glyph) and hint. */
class ActivityDetailsViewItem(
    val icon: String, val text: String
) : CardListElement {

    override fun viewType(): Int = viewType()

    companion object {
        fun viewType(): Int = ActivityDetailsViewItem::class.java.name.hashCode()
    }
}
