/*
 * Provides the list delegate for selectable search rows backed by SelectableItemModel.
 * createViewHolder inflates the layout through data binding. Each bind sets the model on the
 * binding, attaches a click handler to the row's inner ConstraintLayout and applies optional
 * spacing. A click flips the model's selected flag in place and then calls the model's listener
 * with the item and the holder's position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.messages.SelectableItemModel
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class SelectableSearchItemAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SelectableSearchItemViewHolder).bind(item as SelectableItemModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rei_view_selectable_search_item,
            parent,
            false
        )

        binding.executePendingBindings()
        return SelectableSearchItemViewHolder(binding)
    }

    inner class SelectableSearchItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectableItemModel) {
            // 307 is the layout's data-binding variable for the item
            binding.setVariable(307, item)
            // A new listener replaces the previous one on every bind, so a recycled holder never
            // reports clicks for an item it showed earlier.
            binding.root.findViewById<ConstraintLayout>(R.id.selectable_item_layout).setOnClickListener { view ->
                onSearchItemClicked(item, this@SelectableSearchItemViewHolder, view)
            }
            item.marginPadding?.let { itemMarginPadding ->
                binding.root.applyMarginPadding(itemMarginPadding)
            }
        }

        private fun onSearchItemClicked(
            item: SelectableItemModel,
            viewHolder: SelectableSearchItemViewHolder,
            view: View
        ) {
            // The flag is toggled before the listener runs, so the callback sees the new state.
            // layoutPosition is the position as currently laid out, which can differ from the
            // adapter position while updates are pending.
            item.selected = !item.selected
            Logger.tag("").log("Click message ${item.selected}")
            item.listener?.invoke(item, viewHolder.layoutPosition)
        }
    }
}
