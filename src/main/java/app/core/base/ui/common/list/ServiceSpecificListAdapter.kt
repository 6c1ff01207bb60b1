package app.core.base.ui.common.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list of a flow's items, each shown in the row layout [rowLayoutId] by [bind]. */
class ServiceSpecificListAdapter(private val rowLayoutId: Int, private val bind: (View, Any) -> Unit) :
    RecyclerView.Adapter<ServiceSpecificListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<Any> = listOf()

    fun replace(items: Collection<Any>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(rowLayoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.itemView, items[position])
}
