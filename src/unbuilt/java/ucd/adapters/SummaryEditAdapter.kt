/*
 * Builds and binds summary edit rows from a SummaryEditViewItem. The layout is inflated straight
 * into its generated DetailBinding type, so bind sets the typed detail property without a variable
 * id, and no margin or padding is applied.
 */
package ucd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import items.ListItem
import ui.viewitems.SummaryEditViewItem

class SummaryEditAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as SummaryEditViewHolder
        // The casts assume only this delegate's holders and SummaryEditViewItem rows arrive here.
        holder.bind(item as SummaryEditViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DetailBinding>(inflater, R.layout.ucd_summary_edit_view_item, parent, false)
        binding.executePendingBindings()
        return SummaryEditViewHolder(binding)
    }

    inner class SummaryEditViewHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SummaryEditViewItem) {
            binding.detail = item
        }
    }
}
