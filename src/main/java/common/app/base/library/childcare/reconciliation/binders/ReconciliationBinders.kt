package common.app.base.library.childcare.reconciliation.binders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import common.app.base.library.childcare.reconciliation.items.BalanceDataItem
import common.app.base.library.childcare.reconciliation.items.BalancedOnItem
import common.app.base.library.childcare.reconciliation.items.IncomePeriodsItem
import common.app.base.library.childcare.reconciliation.items.OutcomeItem

/** The payment balancing result rows, each shown as text. */
private fun textHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

class BalancedOnBinder : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup) = textHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val row = item as? BalancedOnItem ?: return
        (holder.itemView as TextView).text = "${row.label} ${row.value}"
    }
}

/** A debt shows when it is due; a top up or a balanced year shows none. */
class OutcomeBinder : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup) = textHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val row = item as? OutcomeItem ?: return
        val lines = mutableListOf(row.outcomeTitle, row.value, row.outcomeText)
        if (!row.isBalanced && row.label != null) {
            lines += "Due ${row.label}"
        }
        (holder.itemView as TextView).text = lines.joinToString("\n")
    }
}

class IncomePeriodsBinder : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup) = textHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val row = item as? IncomePeriodsItem ?: return
        val lines = listOfNotNull(row.title) + row.periods.map { "${it["label"]}: ${it["value"]}" }
        (holder.itemView as TextView).text = lines.joinToString("\n")
    }
}

/** The balancing's figures, one line each; with labels each figure is named. */
class BalanceDataBinder(private val withLabels: Boolean = true) : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup) = textHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val table = item as? BalanceDataItem ?: return
        (holder.itemView as TextView).text = table.rows.joinToString("\n") {
            if (withLabels) "${it["label"]}: ${it["value"]}" else "${it["value"]}"
        }
    }
}
