package app.shared.core.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/** The current activities' rows: each shows its label and value, and a tap on an editable one goes to its view model. */
class ActivitiesAdapter : RecyclerView.Adapter<ActivitiesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<ClickableActivityViewModel> = listOf()

    fun updateList(items: List<ClickableActivityViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.at_activity_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.at_activity_label).text = item.label
        holder.itemView.findViewById<TextView>(R.id.at_activity_value).text = item.getValue()
        holder.itemView.setOnClickListener { if (item.isEditable()) item.onClick() }
        holder.itemView.isClickable = item.isEditable()
    }
}
