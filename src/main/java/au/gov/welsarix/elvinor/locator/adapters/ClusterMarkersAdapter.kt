/*
 * Displays a list of map markers in a RecyclerView. Each marker is wrapped in a ClusterMarker
 * along with its position in the incoming collection, and its row is filled through data binding.
 * setMarkers builds the wrapped list on the calling thread and then swaps it into the backing list
 * on the main dispatcher. getItemCount, onBindViewHolder and getMarkerItem all read that backing
 * list, so they see new markers only after that coroutine runs. A tap on a row is passed to the
 * locator's onMarkerInfoClicked.
 */
package au.gov.welsarix.elvinor.locator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import app.core.common.features.locator.LayoutIds
import app.core.common.features.locator.databinding.ClusterMarkerBinding
import app.core.common.features.locator.models.ClusterMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClusterMarkersAdapter(private val locator: LocatorViewObservable) :
    RecyclerView.Adapter<ClusterMarkersAdapter.ClusterMarkersViewHolder>() {
    private val markers = arrayListOf<ClusterMarker>()
    /**
     * Returns null for any position outside the list rather than throwing. With three markers,
     * positions -1 and 3 both give null.
     */
    fun getMarkerItem(position: Int): MarkerItem? {
        return if (position in 0 until markers.size)
            markers[position].markerItem
        else
            null
    }

    override fun onBindViewHolder(markersViewHolder: ClusterMarkersViewHolder, position: Int) {
        // The position is not range-checked here because RecyclerView only asks for positions
        // below getItemCount, which reads this same list.
        markersViewHolder.binding.setMarker(markers[position])
        markersViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterMarkersViewHolder {
        val binding = DataBindingUtil.inflate<ClusterMarkerBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.clusterMarkers,
            parent,
            false
        )
        return ClusterMarkersViewHolder(binding)
    }

    /**
     * A null collection produces an empty list, which clears the adapter. Each index follows the
     * collection's iteration order, so the third item gets index 2.
     */
    fun setMarkers(newMarkers: Collection<MarkerItem>?) {
        val updated = arrayListOf<ClusterMarker>()
        newMarkers?.let { markerItems ->
            markerItems.forEachIndexed { index, markerItem ->
                updated.add(ClusterMarker(markerItem, index))
            }
        }
        // Big assumptions here! Its important to call notifyDataSetChanged on the UiThread
        GlobalScope.launch(Dispatchers.Main) {
            // Clearing, refilling and notifying in one main-thread block means the list size never
            // disagrees with what RecyclerView was last told.
            markers.clear()
            markers.addAll(updated)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return markers.size
    }


    /**
     * This is an inner class so the click handler can reach the adapter's locator.
     */
    inner class ClusterMarkersViewHolder(val binding: ClusterMarkerBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The clicked view is passed on, not the adapter position.
            locator.onMarkerInfoClicked(v)
        }
    }
}
