/*
 * Row delegate that draws a RecoTableItem as a titled table. Each bind clears the reco_table
 * container, adds a heading holding the item's title, then appends one row per visible entry in
 * rows through ReconciliationAdapter.addDetailRow. Child views are rebuilt on every bind rather
 * than reused.
 */
package app.reconciliation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.inflateLayout
import app.models.TypedModel
import reconciliation.RecoTableItem

class RecoTableAdapter : ItemDelegate {
    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as RecoTableViewHolder).bind(item as RecoTableItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecoTableViewHolder(parent)
    }
    inner class RecoTableViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateLayout(R.layout.reco_table)) {

        fun bind(item: RecoTableItem) {
            // Find views within the inflated layout
            val layout = itemView.findViewById<View>(R.id.linear_layout) as LinearLayout
            // Holders are recycled, so without this clear the rows of the previous item would stay
            // above the new heading.
            layout.removeAllViews()

            // Inflate and populate table heading
            val headingView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.reco_table_heading_item, layout, false)
            layout.addView(headingView)
            val tvHeading = headingView.findViewById<TextView>(R.id.tv_heading)
            tvHeading.text = item.title

            // Add detail rows that are explicitly not hidden
            item.rows?.forEach { value ->
                if (value["hidden"] == false) {
                    // Reached only when hidden holds exactly false; a missing or null hidden entry
                    // is not equal to false, so that row is skipped. A null rows list adds
                    // nothing.
                    ReconciliationAdapter.addDetailRow(
                        layout,
                        R.layout.reco_table_item,
                        value,
                        itemView.context
                    )
                }
            }
        }
    }

}
