/*
 * Row delegate that renders a ReconciliationItem's values map as a table inside reco_table. bind
 * checks four optional keys in a fixed order: tableBalanceDetail, tableOffsetting, tableTotal and
 * dueDate. From these it appends a details heading with rows, an adjustments section, a coloured
 * total row and an uncoloured due-date row. addDetailRow in the companion is also called by
 * RecoTableAdapter. Values are cast without checks, so a key holding the wrong shape throws during
 * bind.
 */
package app.reconciliation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.BalanceBindings
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.inflateLayout
import app.models.TypedModel
import reconciliation.ReconciliationItem

class ReconciliationAdapter(val isHistorical: Boolean = false) : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as ReconciliationViewHolder).bind(item as ReconciliationItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReconciliationViewHolder(parent)
    }

    inner class ReconciliationViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateLayout(R.layout.reco_table)) {

        fun bind(item: ReconciliationItem) {
            val layout = itemView.findViewById<View>(R.id.linear_layout) as LinearLayout
            // Inflate details rows
            if (item.values.containsKey("tableBalanceDetail")) {
                val title = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.reco_table_heading_item, layout, false)
                // Clearing happens only when tableBalanceDetail is present; the later sections
                // append to whatever the container already holds.
                layout.removeAllViews()
                layout.addView(title)
                val tvHeading = title.findViewById<TextView>(R.id.tv_heading)
                tvHeading.text = "Details of balancing"

                // An empty list still leaves the heading shown; a null value under this key makes
                // the cast throw.
                val detailRows = item.values["tableBalanceDetail"] as List<Map<String, Any>>
                detailRows.forEach { value ->
                    addDetailRow(layout, R.layout.reco_table_item, value, itemView.context)
                }
            }

            // Inflate offsetting rows
            if (item.values.containsKey("tableOffsetting")) {
                val offsettingRows = item.values["tableOffsetting"] as List<Map<String, Any>>
                // Unlike the details section, an empty adjustments list adds no heading.
                if (offsettingRows.isNotEmpty()) {
                    val title = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.reco_table_heading_item, layout, false)
                    layout.addView(title)
                    val tvHeading = title.findViewById<TextView>(R.id.tv_heading)
                    tvHeading.text = "Adjustments made"
                    offsettingRows.forEach { value ->
                        addDetailRow(layout, R.layout.reco_table_item, value, itemView.context)
                    }
                }
            }
            // Inflate total row
            if (item.values.containsKey("tableTotal")) {
                val totalRowValue = item.values["tableTotal"] as Map<String, Any>
                // The total row passes isBalanceType true, so its label and value are coloured by
                // the map's type entry.
                if (totalRowValue.isNotEmpty()) {
                    addTotalRowView(
                        layout,
                        true,
                        layoutId = R.layout.reco_table_total_item,
                        map = totalRowValue,
                        context = itemView.context
                    )
                }
            }
            //Inflate due date
            if (item.values.containsKey("dueDate")) {
                val dateValue = item.values["dueDate"] as Map<String, Any>
                if (dateValue.isNotEmpty()) {
                    // The due date reuses the total-row layout without colouring, so its map needs
                    // no type entry.
                    addTotalRowView(
                        layout,
                        isBalanceType = false,
                        R.layout.reco_table_total_item,
                        dateValue,
                        context = itemView.context
                    )
                }
            }
        }

    }

    companion object {

        /**
         * Inflates one row, adds it to layout, and fills tvMessage and tvBalance from the label
         * and value entries. The row layout must contain both ids, and both entries must be
         * Strings or the cast throws. Returns the added view.
         */
        fun addDetailRow(
            layout: ViewGroup,
            layoutId: Int,
            map: Map<String, Any>,
            context: Context
        ): View {
            // Inflating with attachToRoot false uses layout only to build LayoutParams; addView
            // then attaches the row.
            val due = LayoutInflater.from(context).inflate(layoutId, layout, false)
            layout.addView(due)
            val tvRate = due.findViewById<TextView>(R.id.tvMessage)
            val tvBalance = due.findViewById<TextView>(R.id.tvBalance)
            tvRate.text = map["label"] as String
            tvBalance.text = map["value"] as String
            return due
        }

        /**
         * Works like addDetailRow but fills tvTotal and tvBalance. When isBalanceType is true, the
         * map's type entry is cast to String and applied as the colour of both texts.
         */
        private fun addTotalRowView(
            layout: ViewGroup,
            isBalanceType: Boolean,
            layoutId: Int,
            map: Map<String, Any>,
            context: Context
        ) {
            val total = LayoutInflater.from(context).inflate(layoutId, layout, false)
            layout.addView(total)
            val tvTotal = total.findViewById<TextView>(R.id.tvTotal)
            val tvBalance = total.findViewById<TextView>(R.id.tvBalance)
            tvTotal.text = map["label"] as String
            tvBalance.text = map["value"] as String
            if (isBalanceType) {
                val colorResource = map["type"] as String
                BalanceBindings.setBalanceTextColour(tvTotal, colorResource)
                BalanceBindings.setBalanceTextColour(tvBalance, colorResource)
            }
        }
    }


}
