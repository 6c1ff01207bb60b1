package app.shared.core.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.childschoolingdetails.viewmodels.ChildViewModel

/** The children whose schooling is reported: one card each, a tap hands on to the child. */
class ChildAdapter : RecyclerView.Adapter<ChildAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<ChildViewModel> = listOf()

    fun setItems(items: List<ChildViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.getChildDetails()
        holder.itemView.setOnClickListener { item.onClicked() }
    }
}
