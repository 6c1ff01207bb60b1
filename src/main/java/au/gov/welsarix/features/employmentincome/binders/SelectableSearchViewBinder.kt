package au.gov.welsarix.features.employmentincome.binders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.features.employmentincome.items.SelectableSearchViewItem

/** Shows a [SelectableSearchViewItem] as a row of its label; a tap chooses it. */
class SelectableSearchViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val result = item as? SelectableSearchViewItem ?: return
        (holder.itemView as TextView).text = result.label
        holder.itemView.setOnClickListener { result.onSelected(result, holder.adapterPosition) }
    }
}
