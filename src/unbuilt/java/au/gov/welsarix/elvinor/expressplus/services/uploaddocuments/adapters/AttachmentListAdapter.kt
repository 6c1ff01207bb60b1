/*
 * Draws an AttachmentGroup as a stack of attachment rows inside one list cell, and serves as the
 * ItemDelegate for that item type. createViewHolder inflates the container layout. On each bind,
 * bind casts the holder and item, and bindAttachments rebuilds the container's children from the
 * group.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.inflateLayout
import app.models.TypedModel
import timeline.AttachmentGroup

class AttachmentListAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        // Both casts throw if the delegate is handed a holder it did not create or a model that is
        // not an AttachmentGroup.
        val viewHolder = holder as AttachmentViewHolder
        viewHolder.bindAttachments((item as AttachmentGroup))
    }

    override fun createViewHolder(parent: ViewGroup): AttachmentViewHolder {
        return AttachmentViewHolder(parent)
    }

    inner class AttachmentViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateLayout(R.layout.upload_attachments_list)) {

        fun bindAttachments(attachments: AttachmentGroup) {
            val parentLayout = itemView.findViewById<LinearLayout>(R.id.ll_attachments)
            // Recycled holders keep the rows from their last bind, so without this each rebind
            // would add rows after the old ones.
            parentLayout.removeAllViews()

            for (attachment in attachments.getAttachments()) {
                // childCount counts dividers and rows alike, so a divider goes before every row
                // except the first; three attachments give row, divider, row, divider, row.
                if (parentLayout.childCount > 0) {
                    LayoutInflater.from(itemView.context)
                        .inflate(R.layout.upload_divider_line, parentLayout)
                }

                // attachToRoot is false so the row gets layout params from the container, but is
                // only added at the end once its fields are filled.
                val attachmentItemView = LayoutInflater
                    .from(itemView.context)
                    .inflate(R.layout.upload_attachment_item, parentLayout, false)

                val attachmentInfo = attachmentItemView.findViewById<LinearLayout>(R.id.ll_attachment)
                // A tap anywhere on the row's info block is passed to that attachment's own
                // onClick.
                attachmentInfo.setOnClickListener {
                    attachment.onClick()
                }

                val iconView = attachmentItemView.findViewById<TextView>(R.id.tv_icon)
                iconView.text = attachment.getIcon()

                val sizeView = attachmentItemView.findViewById<TextView>(R.id.tv_size)
                sizeView.text = attachment.getSize()

                val attachmentNameView = attachmentItemView.findViewById<TextView>(R.id.tv_attachment_name)
                attachmentNameView.text = attachment.getName()

                parentLayout.addView(attachmentItemView)
            }
        }
    }
}
