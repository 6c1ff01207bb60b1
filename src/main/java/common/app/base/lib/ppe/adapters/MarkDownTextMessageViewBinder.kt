package common.app.base.lib.ppe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import app.shared.features.lib.ppe.databinding.PpeMessageBoxBinding
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.ppe.viewitems.MarkDownTextMessageViewItem

/**
 * Shows a [MarkDownTextMessageViewItem] as a coloured message box.
 */
class MarkDownTextMessageViewBinder : ItemViewAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: PpeMessageBoxBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.ppe_markdown_text_message_box, parent, false)
        return Holder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val viewItem = item as? MarkDownTextMessageViewItem ?: return
        (holder as Holder).binding.setItem(viewItem)
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: PpeMessageBoxBinding) : RecyclerView.ViewHolder(binding.root)
}
