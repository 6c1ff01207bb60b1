/*
 * Row delegate for OutcomeOfBalanceItem that inflates item_outcome_of_balance through data binding
 * and binds the item as the layout's model. It then colours the amount text and the colour bar
 * from the item's balanceType. Holder and item are cast without checks in bind, so only this
 * delegate's holders and OutcomeOfBalanceItem values may reach it.
 */
package app.reconciliation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.BalanceBindings
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ReceiptHeaderBinding
import app.models.TypedModel
import reconciliation.OutcomeOfBalanceItem

class OutcomeOfBalanceAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as OutcomeViewHolder).bind(item as OutcomeOfBalanceItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OutcomeViewHolder(
            DataBindingUtil.inflate<ReceiptHeaderBinding>(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.item_outcome_of_balance,
                parent,
                false
            ).apply {
                executePendingBindings()
            }
        )
    }

    inner class OutcomeViewHolder(val binding: ReceiptHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OutcomeOfBalanceItem) {
            binding.model = item

            // Views are looked up by id on each bind, so the layout must contain tvAmount and
            // colourBar. Both colour calls run on every bind, so a recycled holder takes the new
            // item's balance type.
            BalanceBindings.setBalanceTextColour(
                binding.root.findViewById(R.id.tvAmount),
                item.balanceType
            )
            BalanceBindings.setBalanceBarColour(
                binding.root.findViewById(R.id.colourBar),
                item.balanceType
            )
        }
    }
}
