/*
 * Item delegate for action tile rows in a RecyclerView. createViewHolder inflates the tile layout
 * without attaching it to the parent and wraps it in a holder. bind casts the holder and item to
 * their tile types and hands the item to the holder. Those casts throw ClassCastException if any
 * other holder or model reaches this delegate.
 */
package app.action.tile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.ViewExtensions
import app.models.TypedModel
import tileitem.ActionTileItem

class ActionTileAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        holder as ActionTileViewHolder
        item as ActionTileItem
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_action_tile_with_pill,
                parent,
                false)
        // Flushes pending bindings right after inflation, before any item has been set.
        binding.executePendingBindings()
        return ActionTileViewHolder(binding)
    }

    inner class ActionTileViewHolder(val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionTileItem) {
            // 307 is the generated binding variable id of the layout's item
            binding.setVariable(307, item)
            // Margin and padding are applied only when the item carries spacing; a null spacing
            // leaves the root view as inflated.
            item.spacing?.let { ViewExtensions.applyMarginPadding(binding.root, it) }
        }

    }
}
