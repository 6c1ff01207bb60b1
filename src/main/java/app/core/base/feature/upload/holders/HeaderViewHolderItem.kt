package app.core.base.feature.upload.holders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.feature.upload.items.HeaderViewItemType
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter

/** Shows a header row's text. */
class HeaderViewHolderItem : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        (holder.itemView as TextView).text = (item as? HeaderViewItemType)?.text
    }
}
