/*
 * Turns a SplitProgressViewItem into a RecyclerView row built from the progress bar layout.
 * createViewHolder inflates the layout and wraps its binding in a holder. bind then hands each
 * item to that holder, which sets it on the binding and applies any margin and padding the item
 * carries.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.models.SplitProgressViewItem
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class ProgressBarDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches row views
        // itself; parent only supplies the layout parameters.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.dhs_bt_progress_bar,
            parent,
            false
        ) as ViewDataBinding
        binding.executePendingBindings()
        return ProgressBarViewHolder(binding)
    }

    /**
     * Both casts are unchecked at compile time, so a holder from another delegate or an item of
     * another type throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ProgressBarViewHolder).bindProgressBarItem(item as SplitProgressViewItem)
    }

    inner class ProgressBarViewHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindProgressBarItem(item: SplitProgressViewItem) {
            // 307 is the generated data binding id of the layout's item variable
            binding.setVariable(307, item)
            item.marginPaddingData?.let {
                binding.root.applyMarginPadding(it)
            }
        }
    }
}
