package app.shared.common.feature.income.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/** The title of a person's entries with the button that adds one. */
class ReportIncomeSummaryTitleViewItem(
    val title: String, val buttonHandler: ButtonModel
) : CardListElement {

    override fun viewType(): Int = ReportIncomeSummaryTitleViewItem.viewType()

    companion object {
        fun viewType(): Int = ReportIncomeSummaryTitleViewItem::class.java.name.hashCode()
    }
}
