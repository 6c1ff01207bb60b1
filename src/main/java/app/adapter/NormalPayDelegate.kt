/*
 * Shows a PaymentRow in a list row inflated from cam_view_adjusted_amount_normal_pay. The holder
 * is created once per inflated view. Each bind passes the PaymentRow as variable 307 and then
 * applies its optional margin and padding to the root view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mapping.ViewExtensions
import app.messages.PaymentRow
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R

class NormalPayDelegate: ItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cam_view_adjusted_amount_normal_pay,
                parent,
                false
        )
        binding.executePendingBindings()
        return NormalPayHolder(binding)
    }

    /**
     * Both casts throw ClassCastException unless the holder is a NormalPayHolder and the item is a
     * PaymentRow.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as NormalPayHolder).bind(item as PaymentRow)
    }

    inner class NormalPayHolder(
        val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: PaymentRow) {
            binding.apply {
                setVariable(307, item)
                // When marginPaddingData is null this is skipped and the root keeps whatever
                // spacing it already has.
                item.marginPaddingData?.let {
                    ViewExtensions.applyMarginPadding(binding.root, it)
                }
            }
        }
    }
}
