package app.core.lib.feature.payment.adapter

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.core.lib.feature.payment.items.PaymentOptionItem

/** The payment options as radio rows; a tap chooses the option. */
class PaymentOptionAdapter : RecyclerView.Adapter<PaymentOptionAdapter.Holder>() {

    private var items: List<PaymentOptionItem> = emptyList()

    fun setItems(list: List<PaymentOptionItem>?) {
        items = list ?: emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(RadioButton(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.button.text = item.label
        holder.button.isChecked = item.selected
        holder.button.setOnClickListener { item.select() }
    }

    override fun getItemCount() = items.size

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
