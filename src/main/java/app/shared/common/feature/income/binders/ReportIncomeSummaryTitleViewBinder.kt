package app.shared.common.feature.income.binders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.common.feature.income.items.ReportIncomeSummaryTitleViewItem

/** Shows a person's title and its add button. */
class ReportIncomeSummaryTitleViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        if (item !is ReportIncomeSummaryTitleViewItem) return
        bindRow(holder, item.title to null, item.buttonHandler.getLabel() to { item.buttonHandler.onClick() })
    }
}
