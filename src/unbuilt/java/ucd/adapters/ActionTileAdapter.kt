/*
 * Supplies the view holder and binding for a three-line action tile row fed by a
 * TitleDescriptionViewItem. createViewHolder inflates the layout through data binding. bind then
 * puts the item into the binding and applies its margin and padding data when the item has any.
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
import ui.viewitems.TitleDescriptionViewItem

class ActionTileAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The casts assume this delegate only receives its own holders and
        // TitleDescriptionViewItem rows; anything else throws ClassCastException.
        holder as ActionTileViewHolder
        holder.bind(item as TitleDescriptionViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_actiontile_three_lines, parent, false)
        binding.executePendingBindings()
        return ActionTileViewHolder(binding)
    }

    inner class ActionTileViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns null when the item has no margin and padding data, otherwise the result of
         * applyMarginPadding.
         */
        fun bind(item: TitleDescriptionViewItem): Unit? {
            // 307 is the generated data binding variable id for the bound item
            binding.setVariable(307, item)

            return item.marginPaddingData?.let { ViewExtensions.applyMarginPadding(binding.root, it) }
        }
    }
}
