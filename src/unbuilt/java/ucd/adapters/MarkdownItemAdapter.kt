/*
 * Builds and binds rows that show a PlainTextViewItem through the markdown body text layout.
 * createViewHolder inflates with data binding and returns the wrapped binding. bind gives the item
 * to the binding and, if the item has margin and padding data, applies it to the row's root view.
 */
package ucd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import app.mapping.ViewExtensions
import au.gov.welsarix.centrelinkexpressplus.R
import items.ListItem
import ui.viewitems.PlainTextViewItem

class MarkdownItemAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Holders or items of the wrong type fail here with ClassCastException.
        holder as MarkdownViewHolder
        holder.bind(item as PlainTextViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_body_text_markdown, parent, false)
        binding.executePendingBindings()
        return MarkdownViewHolder(binding)
    }

    inner class MarkdownViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlainTextViewItem) {
            // 307 is the generated data binding variable id for the bound item
            binding.setVariable(307, item)
            // Items without margin and padding data skip this call entirely.
            item.marginPaddingData?.let { ViewExtensions.applyMarginPadding(binding.root, it) }
        }
    }
}
