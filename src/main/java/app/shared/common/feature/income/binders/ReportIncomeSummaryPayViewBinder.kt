package app.shared.common.feature.income.binders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.common.feature.income.items.ReportIncomeSummaryPayViewItem

/** Shows a person's pay entries. */
class ReportIncomeSummaryPayViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        if (item !is ReportIncomeSummaryPayViewItem) return
        bindRow(holder, *item.map.map { card ->
            listOf(card["name"], card["amount"]).filterNotNull().joinToString(" ") to { (card["onTapped"] as? String)?.let(item.fragActionHandler) ?: Unit }
        }.toTypedArray())
    }
}
