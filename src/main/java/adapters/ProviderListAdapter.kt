/*
 * Shows provider items in a RecyclerView. Each row is inflated from a data-binding layout, and the
 * row's item is handed to the binding when the row is bound. replaceItems swaps the whole backing
 * list and redraws every row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ProviderItemViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ProviderListAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    private val items = mutableListOf<ProviderItemViewObservable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cdb_list_item_provider, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(307, items[position])
        // Runs the binding at once, so a recycled row never shows the previous item's values for a
        // frame.
        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed collection
     * are not shown; an empty collection clears the list.
     */
    fun replaceItems(data: Collection<ProviderItemViewObservable>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
