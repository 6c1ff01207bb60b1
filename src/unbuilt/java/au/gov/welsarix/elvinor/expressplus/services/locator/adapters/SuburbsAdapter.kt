/*
 * Shows a list of suburbs, with each Suburb wrapped in a SuburbViewModel and bound to a row
 * inflated from the suburb item layout. updateSuburbs builds the new list on the calling thread
 * and then hands it to a coroutine on mainDispatcher. That coroutine replaces the backing list and
 * notifies the adapter. A tap on any row is passed to the locator's onSuburbSelected.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.LocatorBinding3
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.SuburbViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SuburbsAdapter(
        private val locator: LocatorViewObservable,
        private val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<SuburbsAdapter.SuburbsViewHolder>() {
    /**
     * Backing list read by binding and getItemCount. It is only ever replaced inside the coroutine
     * that updateSuburbs launches.
     */
    private val suburbs = ArrayList<SuburbViewModel>()
    override fun onBindViewHolder(suburbsViewHolder: SuburbsViewHolder, position: Int) {
        suburbsViewHolder.binding.locatorObservable = suburbs[position]
        // Applies locatorObservable at once, so recycled rows never briefly show a previous
        // suburb.
        suburbsViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuburbsViewHolder {
        val binding = DataBindingUtil.inflate<LocatorBinding3>(LayoutInflater.from(parent.context), R.layout.bm_list_view_item_suburb, parent, false)
        return SuburbsViewHolder(binding)
    }

    fun updateSuburbs(newSuburbs: Collection<Suburb>?) {
        val updated = ArrayList<SuburbViewModel>()
        // A null collection and an empty one both give an empty list, which clears the adapter.
        if (newSuburbs != null && newSuburbs.isNotEmpty()) {
            for (suburb in newSuburbs) {
                // One view model per suburb, in iteration order. Duplicates are kept as separate
                // rows.
                updated.add(SuburbViewModel(suburb))
            }
        }
        // The list swap and notice are queued on mainDispatcher in the process-wide lifecycle scope, so they
        // arrive after this method returns, not during it.
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            suburbs.clear()
            suburbs.addAll(updated)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = suburbs.size

    inner class SuburbsViewHolder(
            val binding: LocatorBinding3
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The row view itself is handed over, not its position or suburb.
            locator.onSuburbSelected(v)
        }
    }
}
