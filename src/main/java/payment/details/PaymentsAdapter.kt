/*
 * Shows a payment summary row through data binding. createViewHolder inflates the payments layout
 * into an ItemDetailsBinding and wraps it in a holder. bind casts the item to PaymentViewItem and
 * sets it as the binding's viewObservable.
 */
package payment.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDetailsBinding
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import paymenthistory.PaymentViewItem

class PaymentsAdapter : ItemDelegate {

    /**
     * A holder from another delegate, or an item that is not a PaymentViewItem, throws
     * ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        with(holder as PaymentsViewHolder) {
            bind(item as PaymentViewItem)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ItemDetailsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.vph_view_item_payments, parent, false)
        // This runs before any model is set, so it only flushes the binding's initial state.
        binding.executePendingBindings()
        return PaymentsViewHolder(binding)
    }

    inner class PaymentsViewHolder(val binding: ItemDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: PaymentViewItem) { binding.viewObservable = model }
    }
}
