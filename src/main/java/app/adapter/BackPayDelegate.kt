/*
 * Shows an AmountPaidRow in a list row inflated from rei_view_back_pay_details_card.
 * createViewHolder wraps the binding in a BackPayHolder. bind casts the holder and the item, so it
 * works only with holders from this delegate and with AmountPaidRow items.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.AmountPaidRow
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class BackPayDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // supplies the layout parameters.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
            R.layout.rei_view_back_pay_details_card,
                parent,
                false
        )
        binding.executePendingBindings()
        return BackPayHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as BackPayHolder).bind(item as AmountPaidRow)
    }

    inner class BackPayHolder(
        val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: AmountPaidRow) {
            binding.apply {
                setVariable(307, item)
                // Spacing is applied only when the item carries margin and padding data; when it
                // is null the root view is left as it is.
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
