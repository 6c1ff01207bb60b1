package app.core.common.widget.viewadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.shared.ui.listitems.ProgressItem
import au.gov.welsarix.centrelinkexpressplus.R

class ProgressViewAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_progress_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val progress = item as? ProgressItem ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.progressItemTitle).text = progress.title
        view.findViewById<TextView>(R.id.progressItemLink).text = progress.linkText
        view.findViewById<ProgressBar>(R.id.progressItemBar).progress = progress.percentageUsed
    }
}
