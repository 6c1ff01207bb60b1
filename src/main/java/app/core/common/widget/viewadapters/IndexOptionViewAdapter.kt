package app.core.common.widget.viewadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import au.gov.welsarix.widget.adapters.IndexOptionId

/**
 * Index option rows, inflated from the layout of the given variant.
 */
class IndexOptionViewAdapter(private val indexOptionId: IndexOptionId) : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(indexOptionId.layoutId, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
    }
}
