/*
 * Builds and binds text message box rows from a UcdTextMessageViewItem. createViewHolder inflates
 * the layout with data binding. bind passes the item into the binding and applies the item's
 * margin and padding data to the row's root view when present.
 */
package ucd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import items.ListItem
import ui.viewitems.UcdTextMessageViewItem

class TextMessageBoxAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as TextMessageBoxViewHolder
        // Any other holder or item type throws ClassCastException here.
        holder.bind(item as UcdTextMessageViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_text_message_box, parent, false)
        // Runs before any item is set, so it only flushes the freshly inflated binding's initial
        // state.
        binding.executePendingBindings()
        return TextMessageBoxViewHolder(binding)
    }

    inner class TextMessageBoxViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UcdTextMessageViewItem) {
            // 307 is the generated data binding variable id for the bound item
            binding.setVariable(307, item)
            item.marginPaddingData?.let { ViewExtensions.applyMarginPadding(binding.root, it) }
        }
    }
}
