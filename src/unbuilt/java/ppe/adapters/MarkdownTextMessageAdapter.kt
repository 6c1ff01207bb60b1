/*
 * Supplies rows for MarkDownTextMessageViewItem: createViewHolder inflates the message layout into
 * a holder, and bind stores the item in the binding, then passes any margin data to
 * ViewExtensions.applyMarginPadding. State lives only in each holder's binding.
 */
package ppe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MarkDownTextMessageBinding
import app.mapping.ViewExtensions
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem
import au.gov.welsarix.centrelinkexpressplus.R

class MarkdownTextMessageAdapter : ItemDelegate {
    /**
     * Throws ClassCastException unless the holder came from this delegate and the item is a
     * MarkDownTextMessageViewItem.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        val markdownTextMessageViewHolder = holder as MarkdownTextMessageViewHolder
        val viewItem = item as MarkDownTextMessageViewItem
        markdownTextMessageViewHolder.bind(viewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ppe_markdown_text_message_box,
            parent,
            false
        ) as MarkDownTextMessageBinding

        binding.executePendingBindings()

        return MarkdownTextMessageViewHolder(binding)
    }

    inner class MarkdownTextMessageViewHolder(val binding: MarkDownTextMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MarkDownTextMessageViewItem) {
            binding.viewItem = item
            // With null margin data nothing is applied, so the root keeps whatever margins and
            // padding it already had, including those from an earlier item when the view is
            // recycled.
            item.marginPaddingData?.let {
                ViewExtensions.applyMarginPadding(binding.root, it)
            }
        }
    }
}
