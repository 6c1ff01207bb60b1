/*
 * Shows markers in a RecyclerView, optionally sorted by distance from an origin. setSortOrigin
 * installs the comparator, and it only affects lists passed to setMarkers afterwards. setMarkers
 * wraps and sorts the markers on the calling thread, then swaps them into the backing list on the
 * main dispatcher. Rows are bound through the generic setVariable call with BindingIds.marker. A
 * tap on a row is passed to the locator's navigateToMarker.
 */
package au.gov.welsarix.elvinor.locator.adapters

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import com.google.android.gms.maps.model.LatLng
import app.core.common.features.locator.BindingIds
import app.core.common.features.locator.LayoutIds
import app.core.common.features.locator.databinding.MarkerBinding
import app.core.common.features.locator.models.ClusterMarker
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Comparator

class MarkersAdapter(private val locator: LocatorViewObservable) :
    RecyclerView.Adapter<MarkersAdapter.MarkersViewHolder>() {
    /**
     * This stays null until setSortOrigin is called. While it is null, no sorting happens and
     * markers keep their incoming order.
     */
    private var comparator: LocationComparator? = null
    private val markers = ArrayList<ClusterMarker>()

    override fun onBindViewHolder(markersViewHolder: MarkersViewHolder, position: Int) {
        markersViewHolder.binding.setVariable(BindingIds.marker, markers[position])
        markersViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkersViewHolder {
        val binding = DataBindingUtil.inflate<MarkerBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.markers,
            parent,
            false
        )
        return MarkersViewHolder(binding)
    }

    /**
     * Passing null still installs a comparator, one that sorts by title. So calling
     * setSortOrigin(null) is not the same as never calling it.
     */
    fun setSortOrigin(origin: LatLng?) {
        comparator = LocationComparator(origin)
    }

    fun setMarkers(newMarkers: Collection<MarkerItem>?) {
        Logger.tag("MarkersAdapter").log("Received %d new markers", newMarkers?.size ?: 0)
        // Indexes are assigned before sorting. They reflect the order the markers arrived in, not
        // their displayed position.
        val sorted = ArrayList<ClusterMarker>()
        newMarkers?.let { markerItems ->
            markerItems.forEachIndexed { index, markerItem ->
                sorted.add(ClusterMarker(markerItem, index))
            }
        }
        // Collections.sort is stable, so markers at equal distances, or with equal titles, keep
        // their incoming order.
        comparator?.let { comparator ->
            Collections.sort(sorted, comparator)
        }
        // The list is swapped and notifyDataSetChanged is called together on the UiThread
        GlobalScope.launch(Dispatchers.Main) {
            markers.clear()
            markers.addAll(sorted)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return markers.size
    }

    class LocationComparator(private val origin: LatLng?) : Comparator<ClusterMarker> {
        override fun compare(o1: ClusterMarker, o2: ClusterMarker): Int {
            // Without an origin, markers are ordered by title instead of by distance.
            if (origin == null) return o1.title.compareTo(o2.title)
            val l1 = o1.markerItem.position
            val l2 = o2.markerItem.position
            // A single one-element array is reused for both calls. distanceBetween writes the
            // distance in metres into results[0]. f1 must be read before the second call
            // overwrites that slot.
            val results = FloatArray(1)
            Location.distanceBetween(
                origin.latitude,
                origin.longitude,
                l1.latitude,
                l1.longitude,
                results
            )
            val f1 = results[0]
            Location.distanceBetween(
                origin.latitude,
                origin.longitude,
                l2.latitude,
                l2.longitude,
                results
            )
            val f2 = results[0]
            // Sorts ascending by distance, nearest first. Markers 200 m and 50 m from the origin
            // end up as 50 m, then 200 m.
            return f1.compareTo(f2)
        }
    }

    /**
     * The binding is held as a plain ViewDataBinding because onBindViewHolder only uses
     * setVariable.
     */
    inner class MarkersViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The clicked view is passed on, not the adapter position.
            locator.navigateToMarker(v)
        }
    }
}
