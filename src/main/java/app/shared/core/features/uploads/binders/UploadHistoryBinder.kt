package app.shared.core.features.uploads.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.core.features.uploads.items.UploadHistoryItem
import au.gov.welsarix.centrelinkexpressplus.R

/** Shows a document of the upload history: its name, category, how and when it was uploaded. */
class UploadHistoryBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_history_full_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val entry = item as? UploadHistoryItem ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.uploadHistoryName).text = entry.name
        view.findViewById<TextView>(R.id.uploadHistoryCategory).text = entry.category
        view.findViewById<TextView>(R.id.uploadHistorySource).text = entry.source
        view.findViewById<TextView>(R.id.uploadHistoryDate).text = entry.date
        // Only a document the backend can give back opens.
        if (entry.documentId != null) {
            view.setOnClickListener { entry.onClick() }
        } else {
            view.setOnClickListener(null)
        }
        view.isClickable = entry.documentId != null
    }
}
