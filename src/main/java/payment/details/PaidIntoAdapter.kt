/*
 * Renders a payment's paid-into accounts as one RecyclerView item type through ItemDelegate.
 * createViewHolder inflates a card that holds a LinearLayout. bind casts the holder and the item,
 * then the holder rebuilds that layout's children from the item's list of maps, with one inflated
 * row per account.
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

class PaidIntoAdapter : ItemDelegate {

    /**
     * This works only with holders made by this delegate's createViewHolder and with
     * PaymentInfoViewItem items. Any other type throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as PaidIntoViewHolder).bind(item as PaymentInfoViewItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PaidIntoViewHolder(parent)
    }

    inner class PaidIntoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.vph_view_item_payment_paid_into)) {

        /**
         * Clears the container, then adds one account row per map in item.data, in list order; an
         * empty list adds nothing.
         */
        fun bind(item: PaymentInfoViewItem) {
            val itemView = itemView
            val linearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout
            // Holders are recycled, so rows from an earlier bind must be removed first or they
            // would pile up under the new ones.
            linearLayout.removeAllViews()

            item.data.forEach { information ->
                val viewLine = LayoutInflater.from(itemView.context).inflate(R.layout.vph_view_item_acc_info, null)
                val accName = viewLine.findViewById<TextView>(R.id.acc_name)
                val bsb = viewLine.findViewById<TextView>(R.id.bsb)
                val accNumber = viewLine.findViewById<TextView>(R.id.acc_number)
                val amount = viewLine.findViewById<TextView>(R.id.amount)
                // Each map needs String values under accountName, bsb, accountNumber and amount. A
                // missing key or a value of another type makes the cast throw.
                accName.text = information["accountName"] as String
                bsb.text = information["bsb"] as String
                accNumber.text = information["accountNumber"] as String
                amount.text = information["amount"] as String
                // This sets the amount to normal weight, whatever the row layout declares.
                amount.typeface = Typeface.DEFAULT

                linearLayout.addView(viewLine)
            }
        }
    }
}
