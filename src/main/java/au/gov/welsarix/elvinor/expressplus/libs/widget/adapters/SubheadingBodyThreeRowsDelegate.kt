/*
 * Binds a ThreeRowViewItem to the three-row subheading-and-body layout. The layout is inflated
 * once per view holder. Each bind casts the holder and item, sets the item on the binding and
 * applies the item's optional margin and padding to the root view.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.ThreeRowViewItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class SubheadingBodyThreeRowsDelegate : ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_subheading_body_three_rows,
            parent,
            false
        ) as ViewDataBinding
        // This runs before any item variable has been set, so the layout's expressions are
        // evaluated with no item yet.
        binding.executePendingBindings()
        return SubheadingBodyThreeRowsViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SubheadingBodyThreeRowsViewHolder).bindSubheadingBodyThreeRowsItem(item as ThreeRowViewItem)
    }

    /**
     * Because it is inner, each holder keeps a reference to the delegate that created it.
     */
    inner class SubheadingBodyThreeRowsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindSubheadingBodyThreeRowsItem(item: ThreeRowViewItem) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
