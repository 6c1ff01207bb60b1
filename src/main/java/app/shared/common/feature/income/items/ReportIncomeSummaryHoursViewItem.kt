package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement

/** The heading of the hours reported: its icon (a glyph) and what is asked. */
class ReportIncomeSummaryHoursViewItem(
    val icon: String, val subtitle: String
) : CardListElement {

    override fun viewType(): Int = viewType()

    companion object {
        fun viewType(): Int = ReportIncomeSummaryHoursViewItem::class.java.name.hashCode()
    }
}
