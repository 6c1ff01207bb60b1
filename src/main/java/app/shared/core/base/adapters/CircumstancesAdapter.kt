package app.shared.core.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.activitytest.viewmodels.ClickableCircumstanceViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/** The customer's other circumstances: one row each, a tappable row hands its tap to the circumstance. */
class CircumstancesAdapter : RecyclerView.Adapter<CircumstancesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<ClickableCircumstanceViewModel> = listOf()

    fun setData(items: List<ClickableCircumstanceViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.at_activity_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.at_activity_label).text = item.label
        holder.itemView.isClickable = item.isTappable()
        holder.itemView.setOnClickListener { item.onClick() }
    }
}
