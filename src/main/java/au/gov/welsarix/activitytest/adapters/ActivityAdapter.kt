package au.gov.welsarix.activitytest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The rows of one person's activities on the review: each activity's label and value, then the
 * person's other circumstances (label and value) when the script gives them.
 */
class ActivityAdapter : RecyclerView.Adapter<ActivityAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    var items: List<Map<String, Any>> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var otherCircumstanceData: Map<String, String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size + if (otherCircumstanceData.isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.at_activity_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row: Map<String, Any?> = if (position < items.size) items[position] else otherCircumstanceData!!
        holder.itemView.findViewById<TextView>(R.id.at_activity_label).text = row["label"]?.toString() ?: ""
        holder.itemView.findViewById<TextView>(R.id.at_activity_value).text = row["value"]?.toString() ?: ""
    }
}
