package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement

/** The period a report is for: its label and dates. */
class ReportIncomeSummaryViewItem(
    val label: String, val value: String
) : CardListElement {

    override fun viewType(): Int = ReportIncomeSummaryViewItem.viewType()

    companion object {
        fun viewType(): Int = ReportIncomeSummaryViewItem::class.java.name.hashCode()
    }
}
