package app.core.base.feature.upload.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.feature.upload.items.HistoryEntryItem
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R

/** Shows an uploaded document of the history: its description and when it was uploaded. */
class HistoryViewHolderItem : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_history_entry_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val entry = item as? HistoryEntryItem ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.uploadHistoryDescription).text = entry.description
        view.findViewById<TextView>(R.id.uploadHistoryTimestamp).text = entry.timestamp
    }
}
