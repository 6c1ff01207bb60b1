package shared.mobile.core.library.common.support.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SelectChildViewModel

/** The children to pick from in the enrolment flow: a row shows the child and a tap selects it. */
class ChildSelectionAdapter : RecyclerView.Adapter<ChildSelectionAdapter.Holder>() {

    private val children = ArrayList<SelectChildViewModel>()

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun setData(children: List<SelectChildViewModel>) {
        this.children.clear()
        this.children.addAll(children)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cen_list_item_child, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val child = children[position]
        holder.title.text = child.title
        holder.title.setOnClickListener { child.onClick() }
    }

    override fun getItemCount(): Int = children.size
}
