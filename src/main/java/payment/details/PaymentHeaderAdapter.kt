/*
 * Shows the payment-details header through data binding. createViewHolder inflates the header
 * layout into a ModalBinding, and bind passes the HeaderViewItem to the binding's item variable.
 */
package payment.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ModalBinding
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import paymenthistory.HeaderViewItem

class PaymentHeaderAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        with(holder as HeaderViewHolder) {
            bind(item as HeaderViewItem)
            // This applies the new item at once instead of on the next frame, so the row already
            // shows its data when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ModalBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.vph_view_item_payment_details_header, parent, false)
        return HeaderViewHolder(binding)
    }

    inner class HeaderViewHolder(val binding: ModalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: HeaderViewItem) {
            binding.item = model
        }
    }
}
