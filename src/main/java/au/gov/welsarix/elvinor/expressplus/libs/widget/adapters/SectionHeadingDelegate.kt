/*
 * Renders a HeadingButtonViewItem as a section heading row. createViewHolder inflates the heading
 * layout into a binding held by an inner view holder. bind passes each item through to that
 * holder, which sets it on the binding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.HeadingButtonViewItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class SectionHeadingDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_section_heading_text,
            parent,
            false
        ) as ViewDataBinding
        return SectionHeadingViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SectionHeadingViewHolder).bindSectionHeadingItem(item as HeadingButtonViewItem)
    }

    inner class SectionHeadingViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindSectionHeadingItem(item: HeadingButtonViewItem) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            // Evaluates the binding expressions right away so the views show this item's values
            // during the current bind pass, not on a later frame.
            binding.executePendingBindings()
            // When the margin and padding data is null no call is made, so the root keeps whatever
            // values it already has.
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
