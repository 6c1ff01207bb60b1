/*
 * Shows an IconTitleRow in a list row inflated from cam_view_icon_text_regular. createViewHolder
 * makes one IconTextRegularHolder per inflated binding. RecyclerView reuses that holder across
 * items, and each bind call hands it a new IconTitleRow.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.IconTitleRow
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class IconTextRegularDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_icon_text_regular,
                parent,
                false
        )
        binding.executePendingBindings()
        return IconTextRegularHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as IconTextRegularHolder).bind(item as IconTitleRow)
    }

    inner class IconTextRegularHolder(
            val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IconTitleRow) {
            binding.apply {
                // Setting variable 307 replaces whatever item the recycled holder showed before.
                // The margin and padding step below runs only when marginPaddingData is non-null.
                setVariable(307, item)
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
