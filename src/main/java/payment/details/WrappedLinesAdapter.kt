/*
 * Lists a payment's component lines as rows in one RecyclerView item and colours deductions. The
 * holder uses the same linear-layout container as the lines adapter. bindItems clears it, then
 * inflates a wrapped row per map in item.data, fills in the label and amount, and turns the amount
 * red when the map flags a deduction.
 */
package payment.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.mapping.inflateLayout as inflate
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import paymenthistory.PaymentComponentViewItem

class WrappedLinesAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as WrappedViewHolder).bindItems(item as PaymentComponentViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WrappedViewHolder(parent)
    }

    inner class WrappedViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.vph_view_item_payment_details_linear_layout)) {

        fun bindItems(item: PaymentComponentViewItem) = with(itemView) {
            val linearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout
            // This removes the rows left over from the holder's previous bind.
            linearLayout.removeAllViews()

            item.data.map {
                val viewLine = LayoutInflater.from(itemView.context).inflate(R.layout.vph_view_item_payment_wrapped, null)
                val label = it["label"] as String
                val amount = it["value"] as String
                // isDeduction must be present and a Boolean, and label and value must be Strings,
                // or the casts throw.
                val isDeduction = it["isDeduction"] as Boolean
                viewLine.findViewById<TextView>(R.id.label).text = label
                viewLine.findViewById<TextView>(R.id.amount).text = amount

                // Deductions are highlighted in red
                if (isDeduction) {
                    // Inside with(itemView), context is the item view's context. Rows are inflated
                    // fresh on each bind, so rows that are not deductions need no colour reset.
                    viewLine.findViewById<TextView>(R.id.amount).setTextColor(ContextCompat.getColor(context, R.color.dhs_alert_red))
                }
                linearLayout.addView(viewLine)
            }
        }
    }
}
