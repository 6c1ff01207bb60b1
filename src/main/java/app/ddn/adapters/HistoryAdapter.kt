/*
 * Shows child details items in a RecyclerView with a text filter. Every item is kept in allItems
 * and the displayed subset in visibleItems. setItems and setFilterText each update their input,
 * rebuild the subset through applyFilter and then refresh the whole list. Binding hands each
 * visible item to the cell's data-binding model.
 */
package app.ddn.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionListBindingBase
import childdetails.ChildDetailsItem
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Locale

class HistoryAdapter: RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val allItems = ArrayList<ChildDetailsItem>()
    private val visibleItems = ArrayList<ChildDetailsItem>()

    /**
     * Becomes true on the first setItems, even with an empty list, so isLoaded separates not
     * loaded yet from loaded with nothing.
     */
    private var hasLoaded = false

    private var filterText: String? = null

    class HistoryViewHolder(val binding: OptionListBindingBase, itemView: View)
        : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.binding.setModel(visibleItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = DataBindingUtil.inflate<OptionListBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.ddn_cell_history,
                parent, false)
        return HistoryViewHolder(binding, binding.root)
    }

    override fun getItemCount(): Int = visibleItems.size

    fun setItems(newData: List<ChildDetailsItem>) {
        hasLoaded = true
        allItems.clear()
        allItems.addAll(newData)
        applyFilter()
        notifyDataSetChanged()
    }

    fun setFilterText(filter: CharSequence) {
        // Lowercased with the default locale. An empty filter becomes the empty string, which
        // applyFilter treats like no filter.
        filterText = when {
            TextUtils.isEmpty(filter) -> ""
            else -> filter.toString().toLowerCase(Locale.getDefault())
        }
        applyFilter()
        notifyDataSetChanged()
    }

    private fun applyFilter() {
        visibleItems.clear()
        when {
            TextUtils.isEmpty(filterText) -> visibleItems.addAll(allItems)
            else -> allItems.filterTo(visibleItems, {it.matchesFilter(filterText) })
        }
    }

    fun isLoaded(): Boolean = hasLoaded

    /**
     * Counts all items, not just those the filter leaves visible.
     */
    fun hasItems(): Boolean = allItems.isNotEmpty()

}
