/*
 * Shows a list of marker items in a RecyclerView, with each row inflated from the cluster info
 * window layout. updateMarkers wraps the incoming items in MarkerViewModel objects and hands them
 * to a coroutine on mainDispatcher. That coroutine replaces the backing list and then notifies the
 * adapter. Binding, item counts and getMarkerItem all read that same list. A tap on any row is
 * passed to the locator's onMarkerSelected.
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
import app.databinding.LocatorBinding
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel
import au.gov.welsarix.elvinor.expressplus.services.locator.views.MarkerItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ClusterMarkersAdapter(
        private val locator: LocatorViewObservable,
        private val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<ClusterMarkersAdapter.ClusterMarkersViewHolder>() {
    /**
     * Backing list for every row. It is changed only inside the coroutine that updateMarkers
     * launches, so readers see it swapped in one step along with the change notice.
     */
    private val markers = ArrayList<MarkerViewModel>()

    fun getMarkerItem(position: Int): MarkerItem? {
        // Positions outside the list give null instead of an exception. For example, both -1 and
        // markers.size return null.
        return if (position in markers.indices) markers[position].markerItem else null
    }

    override fun onBindViewHolder(markersViewHolder: ClusterMarkersViewHolder, position: Int) {
        markersViewHolder.binding.viewObservable = markers[position]
        // Applies the new viewObservable at once, so a recycled holder does not show the previous
        // marker's data until the next frame.
        markersViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterMarkersViewHolder {
        val binding = DataBindingUtil.inflate<LocatorBinding>(LayoutInflater.from(parent.context), R.layout.bm_list_view_cluster_info_window, parent, false)
        return ClusterMarkersViewHolder(binding)
    }

    fun updateMarkers(newMarkers: Collection<MarkerItem>?) {
        // A null collection becomes an empty list, which clears the adapter. Each view model gets
        // its index in input order, so three items get 0, 1 and 2.
        val newItems = newMarkers?.mapIndexed { index, markerItem -> MarkerViewModel(markerItem, index) }.orEmpty()
        // The list is replaced together with the change notice on mainDispatcher, in the
        // process-wide scope rather than a screen's.
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            markers.clear()
            markers.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = markers.size

    /**
     * Inner class, so the click handler can reach the adapter's locator.
     */
    inner class ClusterMarkersViewHolder(val binding: LocatorBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The clicked row view is passed, not its position or its marker item.
            locator.onMarkerSelected(v)
        }
    }
}
