/*
 * Supplies the list delegate for TitledButtonModel rows, using the layout with text and a button
 * on the right. The data-bound layout is inflated once per holder and is not attached to the
 * parent. Each bind casts the incoming holder and item, sets the model as the binding variable,
 * and applies marginPadding to the root only when the model defines it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.messages.TitledButtonModel
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class TextButtonRightAdapter : ItemDelegate {

    /**
     * Only holders made by createViewHolder here, paired with TitledButtonModel items, pass these
     * casts.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as TextButtonRightViewHolder).bind(item as TitledButtonModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cam_view_text_button_right,
            parent,
            false
        )

        binding.executePendingBindings()
        return TextButtonRightViewHolder(binding)
    }

    inner class TextButtonRightViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitledButtonModel) {
            // 307 is the layout's data-binding variable for the item
            binding.setVariable(307, item)

            item.marginPadding?.let { itemMarginPadding ->
                binding.root.applyMarginPadding(itemMarginPadding)
            }
        }
    }
}
