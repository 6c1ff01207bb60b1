/*
 * Builds and binds rows for a LabelValueViewItem using the horizontal labeled text layout.
 * createViewHolder inflates the layout with data binding and flushes pending bindings before any
 * item is set. bind hands the item to the binding and applies margin and padding only when the
 * item carries that data.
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
import ui.viewitems.LabelValueViewItem

class LabeledTextHorizontalAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Assumes the holder came from createViewHolder and the item is a LabelValueViewItem; a
        // mismatch throws ClassCastException.
        holder as LabeledTextHorizontalViewHolder
        holder.bind(item as LabelValueViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_labeled_text_horizontal_view_item, parent, false)
        binding.executePendingBindings()
        return LabeledTextHorizontalViewHolder(binding)
    }

    inner class LabeledTextHorizontalViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabelValueViewItem) {
            // 307 is the generated data binding variable id for the bound item
            binding.setVariable(307, item)

            item.marginPaddingData?.let { ViewExtensions.applyMarginPadding(binding.root, it) }
        }
    }
}
