package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement

/** A person's pay entries (the script's cards); a tap on one hands its action to [fragActionHandler]. */
class ReportIncomeSummaryPayViewItem(
    val fragActionHandler: (String) -> Unit,
    val map: List<Map<String, Any?>>,
    val isReady: Boolean,
    val isChatAvailable: Boolean
) : CardListElement {

    override fun viewType(): Int = viewType()

    companion object {
        fun viewType(): Int = ReportIncomeSummaryPayViewItem::class.java.name.hashCode()
    }
}
