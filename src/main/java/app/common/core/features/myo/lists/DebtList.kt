package app.common.core.features.myo.lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.features.myo.items.DebtItem

/** The debt summary's rows: each debt's title and amount, a tap selects it. */
class DebtList : RecyclerView.Adapter<DebtList.Holder>() {

    private var items: List<DebtItem> = emptyList()

    fun updateItems(list: List<DebtItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = "${item.title}  ${item.amount}"
        holder.text.setOnClickListener { item.select() }
    }

    override fun getItemCount() = items.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
