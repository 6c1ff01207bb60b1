/*
 * Creates and fills RecyclerView rows for HeadingViewItem using the subheading layout. The
 * delegate inflates the binding, and bind forwards the cast item to the holder, which sets it and
 * applies any margin and padding.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.HeadingViewItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class SubheadingDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_subheading,
            parent,
            false
        ) as ViewDataBinding
        binding.executePendingBindings()
        return SubheadingViewHolder(binding)
    }

    /**
     * This relies on the caller pairing this delegate's holders with HeadingViewItem instances;
     * any other holder or model type fails the cast with ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SubheadingViewHolder).bindSubheadingItem(item as HeadingViewItem)
    }

    /**
     * Declared without inner, so it holds no reference to a delegate instance and can be built
     * from just a binding.
     */
    class SubheadingViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindSubheadingItem(item: HeadingViewItem) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
