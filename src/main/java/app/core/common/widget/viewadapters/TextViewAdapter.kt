package app.core.common.widget.viewadapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.TextItem

class TextViewAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        (holder.itemView as TextView).text = (item as? TextItem)?.text
    }
}
