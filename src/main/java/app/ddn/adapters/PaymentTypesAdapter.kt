/*
 * Shows a fixed list of deduction payment type presentation models in a RecyclerView, binding each
 * one through data binding into the payment type cell layout.
 */
package app.ddn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeductionsPaymentTypeBinding
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * No method here replaces this list or notifies changes.
 */
class PaymentTypesAdapter(private val items: List<DeductionsPaymentTypePresentationModel>)
    : RecyclerView.Adapter<PaymentTypesAdapter.PaymentTypeViewHolder>() {

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.binding.setPresentationModel(items[position])
        // Applies the new model at once rather than on the next frame, so a recycled cell never
        // shows the previous row's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val binding = DataBindingUtil.inflate<DeductionsPaymentTypeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.ddn_cell_payment_types,
                parent, false)
        return PaymentTypeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class PaymentTypeViewHolder(val binding: DeductionsPaymentTypeBinding): RecyclerView.ViewHolder(binding.root)
}
