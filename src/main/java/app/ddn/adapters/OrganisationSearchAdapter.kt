/*
 * Keeps every organisation it has been given, plus a filtered copy that the RecyclerView actually
 * shows, so row counts, binding and getItem all index the filtered list. addItems appends to the
 * full list and setFilter stores a lowercased filter. Both then rebuild the filtered list through
 * applyFilter and redraw every row with notifyDataSetChanged. Whether an organisation matches is
 * decided by its own containsText.
 */
package app.ddn.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrganisationBindingBase
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.ArrayList
import java.util.Locale

class OrganisationSearchAdapter : RecyclerView.Adapter<OrganisationSearchAdapter.OrganisationViewHolder>() {


    /**
     * The list only grows, since addItems appends and nothing clears it, so passing the same data
     * twice shows each organisation twice.
     */
    private val items = ArrayList<OrganisationPresentationModel>()

    private val filteredItems = ArrayList<OrganisationPresentationModel>()

    /**
     * Null until setFilter is first called; null and empty both mean every item is shown.
     */
    private var filter: String? = null

    /**
     * Rebuilds filteredItems from scratch but does not notify the RecyclerView, so any outside
     * caller must refresh the list itself afterwards.
     */
    fun applyFilter() {
        filteredItems.clear()
        if (TextUtils.isEmpty(filter)) {
            filteredItems.addAll(items)
        } else {
            for (item in items) {
                if (item.containsText(filter)) {
                    filteredItems.add(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: OrganisationViewHolder, position: Int) =
        holder.binding.setPresentationModel(filteredItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganisationViewHolder =
        OrganisationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.ddn_cell_org_search_results,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = filteredItems.size

    /** The organisation shown in row `position`. */
    fun getItem(position: Int): OrganisationPresentationModel = filteredItems[position]

    fun addItems(newData: List<OrganisationPresentationModel>) {
        items.addAll(newData)
        applyFilter()
        notifyDataSetChanged()
    }

    fun setFilter(filter: CharSequence) {
        // An empty filter is stored as "" and any other is lowercased with the default locale, for
        // example "Red Cross" becomes "red cross".
        this.filter =
            if (TextUtils.isEmpty(filter)) "" else filter.toString().toLowerCase(Locale.getDefault())
        applyFilter()
        notifyDataSetChanged()
    }

    inner class OrganisationViewHolder(val binding: OrganisationBindingBase) : RecyclerView.ViewHolder(binding.root)
}
