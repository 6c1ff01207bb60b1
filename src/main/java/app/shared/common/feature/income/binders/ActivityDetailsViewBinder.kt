package app.shared.common.feature.income.binders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.common.feature.income.items.ActivityDetailsViewItem

/** Shows the activities' heading. */
class ActivityDetailsViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        if (item !is ActivityDetailsViewItem) return
        bindRow(holder, item.icon to null, item.text to null)
    }
}
