/*
 * Lists a payment's label and value lines as rows inside a single RecyclerView item. The holder
 * inflates a shared linear-layout container. bindLines clears it and inflates one row per map in
 * item.data, reading the label and value strings, and makes the row bold when its label mentions a
 * net total.
 */
package payment.details

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mapping.inflateLayout as inflate
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import paymenthistory.PaymentInfoViewItem

class PaymentLinesAdapter : ItemDelegate {

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as LinesViewHolder).bindLines(item as PaymentInfoViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LinesViewHolder(parent)
    }

    inner class LinesViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.vph_view_item_payment_details_linear_layout)) {

        /**
         * Shows one label and value row per entry of item.data in place of any earlier rows,
         * keeping list order; an empty list shows no rows.
         */
        fun bindLines(item: PaymentInfoViewItem) = with(itemView) {
            val linearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout
            // A recycled holder still carries the rows from its last bind, so they are removed
            // before new rows are added.
            linearLayout.removeAllViews()

            item.data.map {
                // Each row is inflated fresh, so a bold typeface from an earlier bind never
                // carries over to a row that is not a net total.
                val viewLine = LayoutInflater.from(itemView.context).inflate(R.layout.vph_view_item_payment, null)
                // Both label and value must hold Strings. A missing key or a value of another type
                // makes the cast throw.
                val label = it["label"] as String
                val amount = it["value"] as String

                val labelView = viewLine.findViewById<TextView>(R.id.label)
                val amountView = viewLine.findViewById<TextView>(R.id.amount)
                labelView.text = label
                amountView.text = amount

                // Net totals are shown in bold
                if (label.contains("Net")) {
                    labelView.typeface = Typeface.DEFAULT_BOLD
                    amountView.typeface = Typeface.DEFAULT_BOLD
                }

                linearLayout.addView(viewLine)
            }
        }
    }
}
