/*
 * Shows an AlertMessage as a subheading with body text. Each view holder wraps a binding inflated
 * from the subheading-with-body layout. bind sets the message on that binding and applies the
 * message's optional margin and padding to the row's root view.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.AlertMessage
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class SubheadingWithBodyDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // parent's type without adding the view, which RecyclerView does itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_subheading_with_body,
            parent,
            false
        ) as ViewDataBinding
        binding.executePendingBindings()
        return SubheadingWithBodyViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as SubheadingWithBodyViewHolder).bindSubheadingWithBodyItem(item as AlertMessage)
    }

    inner class SubheadingWithBodyViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindSubheadingWithBodyItem(item: AlertMessage) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            // Margin and padding data is applied only when it is non-null; otherwise the root
            // view's existing spacing is left as it is.
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
