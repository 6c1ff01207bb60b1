package app.core.base.features.dls.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.dls.model.DocumentType

/**
 * Rows of document categories; a tap hands the row's category and position to the listener.
 */
class CategoryListAdapter : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {

    private var items: List<DocumentType> = emptyList()
    private var onSelected: ((DocumentType, Int) -> Unit)? = null

    fun updateItems(items: List<DocumentType>?, onSelected: (DocumentType, Int) -> Unit) {
        this.items = items ?: emptyList()
        this.onSelected = onSelected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dls_category_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.setTextColor(item.getTextColor())
        holder.check.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onSelected?.invoke(item, holder.adapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.categoryTitle)
        val check: View = view.findViewById(R.id.categorySelected)
    }
}
