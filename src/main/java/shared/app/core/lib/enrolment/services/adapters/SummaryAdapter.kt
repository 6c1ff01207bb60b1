package shared.app.core.lib.enrolment.services.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel

/**
 * The enrolments of the enrolment flow's summary: each row shows an enrolment's detail and status,
 * and a tap hands it to its view model.
 */
class SummaryAdapter : RecyclerView.Adapter<SummaryAdapter.Holder>() {

    private val items = ArrayList<SummaryEnrolmentItemViewModel>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val detail: TextView = view.findViewById(R.id.cen_enrolment_detail)
        val status: TextView = view.findViewById(R.id.cen_enrolment_status)
    }

    fun setItems(items: Collection<SummaryEnrolmentItemViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cen_list_item_enrolment, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.detail.text = item.detail.toString()
        holder.status.text = item.status.toString()
        holder.itemView.setOnClickListener { item.onClicked() }
    }

    override fun getItemCount(): Int = items.size
}
