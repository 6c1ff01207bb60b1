package app.shared.common.core.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.activitytest.viewmodels.LabelValue
import au.gov.welsarix.centrelinkexpressplus.R

/** A list of label and value rows. */
class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<LabelValue> = listOf()

    fun updateItems(items: List<LabelValue>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.at_activity_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.at_activity_label).text = items[position].label
        holder.itemView.findViewById<TextView>(R.id.at_activity_value).text = items[position].value
    }
}
