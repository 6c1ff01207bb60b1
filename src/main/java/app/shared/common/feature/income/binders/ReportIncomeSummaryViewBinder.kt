package app.shared.common.feature.income.binders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.common.feature.income.items.ReportIncomeSummaryViewItem

/** Shows the period. */
class ReportIncomeSummaryViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        if (item !is ReportIncomeSummaryViewItem) return
        bindRow(holder, item.label to null, item.value to null)
    }
}
