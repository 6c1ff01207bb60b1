/*
 * Shows an IconTitleCell in a list row inflated from cam_view_icon_text_solid. It follows the same
 * create-then-bind flow as the other item delegates and differs only in layout and item type.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.IconTitleCell
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class IconTextSolidDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_icon_text_solid,
                parent,
                false
        )
        // Pending bindings are flushed at creation, while no variable has been set yet; the item
        // arrives later, in bind.
        binding.executePendingBindings()
        return IconTextSolidHolder(binding)
    }

    /**
     * This works only for IconTextSolidHolder instances made by createViewHolder and for
     * IconTitleCell items; other types throw ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as IconTextSolidHolder).bind(item as IconTitleCell)
    }

    inner class IconTextSolidHolder(
            val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IconTitleCell) {
            binding.apply {
                setVariable(307, item)
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
