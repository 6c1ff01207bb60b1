/*
 * Shows a PaymentDetail in a list row inflated from cam_view_adjusted_amount. createViewHolder
 * wraps the data binding in an AdjustedAmountHolder, and bind casts both the holder and the item.
 * Because of those casts, bind accepts only holders made here and PaymentDetail items; anything
 * else throws ClassCastException.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.PaymentDetail
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class AdjustedAmountDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_adjusted_amount,
                parent,
                false
        )
        binding.executePendingBindings()
        return AdjustedAmountHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as AdjustedAmountHolder).bind(item as PaymentDetail)
    }

    inner class AdjustedAmountHolder(
        val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: PaymentDetail) {
            // A non-empty datePaid sets visible to true before binding, so the layout sees it. A
            // null or empty datePaid leaves visible unchanged, so this code never sets it back to
            // false.
            if(item.datePaid != null && item.datePaid.isNotEmpty()){
                item.visible = true
            }
            binding.apply {
                setVariable(307, item)
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
