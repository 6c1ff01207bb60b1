/*
 * Provides the list delegate that draws a TitledMessageDataModel as a section header on a grey
 * background. The layout is inflated by data binding with attachToRoot false, because the list
 * attaches the row itself. bind then casts the holder and model, sets the binding variable and,
 * when the model carries marginPadding, applies it to the root view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.messages.TitledMessageDataModel
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class SectionHeaderAdapter : ItemDelegate {
    /**
     * The casts fail with ClassCastException unless the holder came from this delegate's
     * createViewHolder and the item is a TitledMessageDataModel.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SectionHeaderViewHolder).bind(item as TitledMessageDataModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cam_view_section_header_with_grey_background,
            parent,
            false
        )

        binding.executePendingBindings()

        return SectionHeaderViewHolder(binding)
    }

    inner class SectionHeaderViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitledMessageDataModel) {
            // 307 is the layout's data-binding variable for the item
            binding.setVariable(307, item)

            item.marginPadding?.let { itemMarginPadding ->
                binding.root.applyMarginPadding(itemMarginPadding)
            }
        }
    }
}
