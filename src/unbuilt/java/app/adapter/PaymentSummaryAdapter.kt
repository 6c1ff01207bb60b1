/*
 * Renders a ServiceCardModel as a card that lists payers and their payment events, with views
 * built by hand rather than through data binding. Each bind clears the card's LinearLayout and
 * rebuilds it from item.items, a list of maps. Each entry adds a heading row with its name and
 * optional ABN, then one action tile per map in its payEvents list. Tile text comes from
 * buildPaidText, which picks a string template from the paid-from and paid-until flags and renders
 * it as markdown. Tiles with an onTapped value pass that string to the model's listener when
 * clicked.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.mapping.SafeCasts
import app.mapping.hide
import app.mapping.inflateLayout
import app.mapping.show
import app.mapping.wrapBidi
import app.messages.ServiceCardModel
import app.models.TypedModel
import app.util2.DateUtils2
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentSummaryAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as PaymentSummaryViewHolder).bind(item as ServiceCardModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PaymentSummaryViewHolder(parent)
    }

    inner class PaymentSummaryViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
        viewGroup.inflateLayout(R.layout.cam_view_lienarlayout_no_padding)
    ) {

        fun bind(item: ServiceCardModel) {
            itemView.renderItems(item)
        }

        /**
         * Rows already shown are removed first, so a null items list leaves the card empty. An
         * empty list shows only the T62 message.
         */
        fun View.renderItems(item: ServiceCardModel) {
            val context = context
            val linearLayout = findViewById<LinearLayout>(R.id.linear_layout)
            // Clearing matters because holders are reused; without it, rows from the previously
            // bound card would stay above the new ones.
            linearLayout.removeAllViews()
            val items = item.items ?: return

            if (items.isEmpty()) {
                val emptyMessage = context.getString(R.string.T62)
                linearLayout.addView(createTextView(emptyMessage, context))
                return
            }

            addPaymentDetails(item, items, linearLayout, context)
        }

        fun addPaymentDetails(
            item: ServiceCardModel,
            items: List<Map<String, Any?>>,
            linearLayout: LinearLayout,
            context: Context
        ) {
            // Each entry is read by key. name and abn must be present as Strings, because the hard
            // casts throw on a missing key or another type.
            items.forEach { entry ->
                val payGroupLayout = LayoutInflater.from(context)
                    .inflate(R.layout.dhs_text_body_bold_sub_heading, null, false)

                val name = entry["name"] as String
                payGroupLayout.findViewById<TextView>(R.id.tv_label).text = name

                val abn = entry["abn"] as String
                if (abn.isNotEmpty()) {
                    // abnLabel falls back to "ABN" when it is missing or not a String, giving
                    // "ABN: " followed by the wrapped number.
                    val abnLabel = entry["abnLabel"] as? String ?: "ABN"
                    val value = "$abnLabel: ${abn.wrapBidi()}"
                    payGroupLayout.findViewById<View>(R.id.tv_value).show()
                    payGroupLayout.findViewById<TextView>(R.id.tv_value).text = value
                } else {
                    payGroupLayout.findViewById<View>(R.id.tv_value).hide()
                }

                linearLayout.addView(payGroupLayout)

                // A missing payEvents value skips to the next entry and leaves just the heading.
                // return@forEach ends only this lambda call, not addPaymentDetails.
                val payEvents = entry["payEvents"]?.let { SafeCasts.asMapList(it) } ?: return@forEach
                payEvents.forEach { event ->
                    val paymentLayout = LayoutInflater.from(context)
                        .inflate(R.layout.cam_action_tile, null)

                    // Every event field is optional. Absent or mistyped strings become empty, and
                    // each flag is true only for a Boolean true, so a missing flag counts as
                    // false.
                    val paidAmount = event["paidAmount"] as? String ?: ""
                    val backPayTotal = event["backPayTotal"] as? String ?: ""
                    val paidDate = DateUtils2.formatDefaultDate(event["paidDate"] as? String ?: "")
                    val onPaymentTapped = event["onTapped"] as? String ?: ""
                    val frequency = event["frequency"] as? String ?: ""
                    val paidUntil = event["paidUntil"] as? Boolean == true
                    val paidFrom = event["paidFrom"] as? Boolean == true

                    // With no onTapped target, the chevron is made INVISIBLE rather than GONE, so
                    // it keeps its space and the tile lines up with tappable ones; no click
                    // listener is set.
                    if (onPaymentTapped.isEmpty()) {
                        paymentLayout.findViewById<View>(R.id.iv_chevron).visibility = View.INVISIBLE
                    } else {
                        paymentLayout.findViewById<ConstraintLayout>(R.id.constraint_layout).setOnClickListener { view ->
                            onPaymentTapped(item, onPaymentTapped, view)
                        }
                    }

                    // The amount-paid view is hidden when neither flag is set.
                    if (!paidFrom && !paidUntil) {
                        paymentLayout.findViewById<View>(R.id.tv_amount_paid).visibility = View.GONE
                    }

                    // A new markdown renderer is built for each tile, and the ** markers from
                    // formatBoldAmount become bold text here.
                    paymentLayout.findViewById<TextView>(R.id.tv_title).text =
                        DhsMarkdown.Builder(context).configure().build().render(
                            buildPaidText(
                                paidAmount,
                                paidDate,
                                paidFrom,
                                paidUntil,
                                frequency,
                                context
                            )
                        )

                    // A back-pay total takes the description slot. Otherwise, a plain payment
                    // shows the amount followed by its frequency label, for example "100.00" with
                    // code "T118" gives "100.00 " plus that label, and the row is hidden when the
                    // code yields no label.
                    if (backPayTotal.isNotEmpty()) {
                        paymentLayout.findViewById<TextView>(R.id.tv_description).text =
                            context.getString(R.string.T138, backPayTotal.wrapBidi())
                    } else {
                        if (!paidFrom && !paidUntil) {
                            val paidFreq = frequencyLabel(frequency, context)
                            paymentLayout.findViewById<TextView>(R.id.tv_description).run {
                                if (paidFreq.isNotEmpty()) {
                                    text = "${paidAmount} ${frequencyLabel(frequency, context)}"
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }

                    linearLayout.addView(paymentLayout)
                }
            }
        }

        /**
         * Builds the single body-text row used for the empty-list message.
         */
        fun createTextView(text: String, context: Context): View {
            return LayoutInflater.from(context)
                .inflate(R.layout.cam_view_body_text, null).apply {
                    findViewById<TextView>(R.id.tv_message).text = text
                }
        }

        /**
         * target is the event's onTapped string, passed unchanged; a null listener makes the tap
         * do nothing.
         */
        private fun onPaymentTapped(item: ServiceCardModel, target: String, view: View) {
            item.listener?.invoke(target)
        }

        fun buildPaidText(
            paidAmount: String,
            paidDate: String,
            isPaidFrom: Boolean,
            isPaidUntil: Boolean,
            frequency: String,
            context: Context
        ): String {
            // Paid-until takes priority when both flags are true; with neither set, the template
            // without a frequency is used.
            val message = when {
                isPaidUntil -> buildPaidUntilMessage(paidAmount, paidDate, frequency, context)
                isPaidFrom -> buildPaidFromMessage(paidAmount, paidDate, frequency, context)
                else -> buildPaidMessage(paidAmount, paidDate, context)
            }
            // One replace pass turns each pair of spaces into one, tidying a gap such as one an
            // empty frequency label could leave; three spaces become two.
            return message.replace("  ", " ")
        }

        fun buildPaidFromMessage(
            paidAmount: String,
            paidDate: String,
            frequency: String,
            context: Context
        ): String {
            val normalized = formatBoldAmount(paidAmount)
            return context.getString(
                R.string.T187,
                normalized,
                frequencyLabel(frequency, context),
                paidDate
            )
        }

        fun buildPaidMessage(paidAmount: String, paidDate: String, context: Context): String {
            val normalized = formatBoldAmount(paidAmount)
            return context.getString(R.string.T139, normalized, paidDate)
        }

        fun buildPaidUntilMessage(
            paidAmount: String,
            paidDate: String,
            frequency: String,
            context: Context
        ): String {
            val normalized = formatBoldAmount(paidAmount)
            return context.getString(
                R.string.T188,
                normalized,
                frequencyLabel(frequency, context),
                paidDate
            )
        }

        /**
         * Wraps the amount in markdown bold markers, so "12.50" becomes "**", the wrapped "12.50",
         * then "**".
         */
        fun formatBoldAmount(paidAmount: String) = "**${paidAmount.wrapBidi()}**"

        /**
         * Only the five listed codes map to string resources. Any other code, including an empty
         * one, yields an empty label, which hides the description row for plain payments.
         */
        fun frequencyLabel(frequency: String, context: Context): String {
            return when (frequency) {
                "T118" -> context.getString(R.string.T118)
                "T119" -> context.getString(R.string.T119)
                "T120" -> context.getString(R.string.T120)
                "T493" -> context.getString(R.string.T493)
                "T496" -> context.getString(R.string.T496)
                else -> ""
            }
        }
    }
}
