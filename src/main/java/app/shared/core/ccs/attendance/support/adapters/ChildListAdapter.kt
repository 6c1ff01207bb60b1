package app.shared.core.ccs.attendance.support.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.ChildItemViewModel

/** The children whose attendance can be viewed: a row shows the child's name and a tap selects it. */
class ChildListAdapter : RecyclerView.Adapter<ChildListAdapter.Holder>() {

    private var items: List<ChildItemViewModel> = emptyList()

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun updateItems(items: List<ChildItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.att_list_item_child, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.name.setOnClickListener { item.onClicked() }
    }
}
