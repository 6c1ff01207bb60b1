/*
 * Draws action tile rows for a RecyclerView that hands each item type to an ItemDelegate.
 * createViewHolder inflates the tile layout through data binding, and bind casts the holder and
 * item back, then pushes the item's model into the binding. Only ActionTileModel items, and
 * holders made here, may reach bind; either cast throws ClassCastException otherwise.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.ActionTileHolder as ActionTileModel
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class ActionTileAdapter : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        with(R.layout.dhs_item_action_tile) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                this,
                parent,
                false
            )
            ActionTileHolder(binding)
        }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ActionTileHolder).apply {
            bindItem(item as ActionTileModel)
            // Evaluates the binding at once, so the row is drawn with this item's data in this
            // pass rather than a frame later.
            binding.executePendingBindings()
        }
    }

    inner class ActionTileHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ActionTileModel) {
            // data binding variable id of the item
            binding.setVariable(
                307, item.getModel()
            )

            item.getMargin()?.apply {
                binding.root.applyMarginPadding(this)
            }
        }
    }
}
