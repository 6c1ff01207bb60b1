/*
 * Shows an ActionTile in a list row inflated from cam_view_action_tile_button, following the same
 * create-then-bind flow as the other item delegates. bind hands the tile to the layout as variable
 * 307 and then applies its optional spacing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.ActionTile
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class ActionTileDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_action_tile_button,
                parent,
                false
        )
        binding.executePendingBindings()
        return ActionTileHolder(binding)
    }

    /**
     * The casts require a holder from this delegate's createViewHolder and an ActionTile item;
     * otherwise they throw ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ActionTileHolder).bind(item as ActionTile)
    }

    inner class ActionTileHolder(
            val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionTile) {
            binding.apply {
                setVariable(
                        307,
                        item
                )
                // ActionTile exposes its spacing as marginPadding rather than marginPaddingData.
                // Inside apply, root is the binding's root view, and a null value skips the call.
                item.marginPadding?.let {
                    ViewExtensions.applyMarginPadding(root, it)
                }
            }
        }
    }
}
