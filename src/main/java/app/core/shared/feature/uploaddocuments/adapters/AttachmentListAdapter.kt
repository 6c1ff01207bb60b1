package app.core.shared.feature.uploaddocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.core.shared.feature.uploaddocuments.items.AttachmentListItem
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Shows the attachments of an AttachmentListItem one under another, a divider between two; a tap
 * on one opens it.
 */
class AttachmentListAdapter : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.upload_attachments_list, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val list = item as? AttachmentListItem ?: return
        val parentLayout = holder.itemView.findViewById<LinearLayout>(R.id.ll_attachments)
        // The holder is recycled, so rows from a previous list are removed first.
        parentLayout.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        for (attachment in list.attachments) {
            if (parentLayout.childCount > 0) {
                inflater.inflate(R.layout.upload_divider_line, parentLayout)
            }
            val row = inflater.inflate(R.layout.upload_attachment_item, parentLayout, false)
            row.findViewById<LinearLayout>(R.id.ll_attachment).setOnClickListener { attachment.upload() }
            row.findViewById<TextView>(R.id.tv_icon).text = attachment.icon
            row.findViewById<TextView>(R.id.tv_size).text = attachment.formattedSize
            row.findViewById<TextView>(R.id.tv_attachment_name).text = attachment.name
            parentLayout.addView(row)
        }
    }
}
