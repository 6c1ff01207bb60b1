package app.common.core.childcare.subsidy.attendance.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SummaryItemViewModel

/**
 * The weekly attendance summaries: each row shows its week and details, and a tap opens that week.
 */
class SummaryAdapter : RecyclerView.Adapter<SummaryAdapter.Holder>() {

    private var items: List<SummaryItemViewModel> = emptyList()

    fun setItems(items: List<SummaryItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.att_list_item_summary, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.dates.text = item.dates
        holder.details.text = item.details.joinToString("\n") { it.values.joinToString("  ") }
        holder.itemView.setOnClickListener { item.onClicked() }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dates: TextView = view.findViewById(R.id.att_summary_dates)
        val details: TextView = view.findViewById(R.id.att_summary_details)
    }
}
