/*
 * Builds and binds rows that show a label and a value from a LabelValueTextViewItem.
 * createViewHolder inflates the layout and casts its binding to SummaryBinding19. bind then sets
 * that binding's summaryModel property, and no margin or padding is applied here.
 */
package ucd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBinding19
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import items.ListItem
import ui.viewitems.LabelValueTextViewItem

class LabelValueItemAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        // A holder from another delegate or an item of another type throws ClassCastException.
        holder as LabelValueViewHolder
        holder.bind(item as LabelValueTextViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast only succeeds if this layout's generated binding class is SummaryBinding19.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_label_value_view_item, parent, false)  as SummaryBinding19
        binding.executePendingBindings()
        return LabelValueViewHolder(binding)
    }

    inner class LabelValueViewHolder(val binding: SummaryBinding19) : RecyclerView.ViewHolder(binding.root) {
      fun bind(item: LabelValueTextViewItem) {
            binding.summaryModel = item
      }
    }
}
