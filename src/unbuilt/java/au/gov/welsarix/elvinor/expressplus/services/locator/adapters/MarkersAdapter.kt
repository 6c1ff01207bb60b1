/*
 * Lists marker items ordered by distance from the user's location. Each row is inflated from the
 * list item layout and bound through a generic data binding variable. updateMarkers builds and
 * sorts the view models on the calling thread. A coroutine on mainDispatcher then swaps them into
 * the backing list and notifies the adapter. A tap on a row goes to the locator's
 * onNavigateToMarker.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.adapters

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.LocatorDetailBindingBase
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel
import au.gov.welsarix.elvinor.expressplus.services.locator.views.MarkerItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections

class MarkersAdapter(
        private val locator: LocatorViewObservable,
        private val mainDispatcher: CoroutineDispatcher
) : RecyclerView.Adapter<MarkersAdapter.MarkersViewHolder>() {
    /**
     * Backing list read by binding and getItemCount. It is replaced only inside the coroutine that
     * updateMarkers launches.
     */
    private val markers = ArrayList<MarkerViewModel>()
    override fun onBindViewHolder(markersViewHolder: MarkersViewHolder, position: Int) {
        // 307 is the data binding variable id of the marker view model
        markersViewHolder.binding.setVariable(307, markers[position])
        markersViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkersViewHolder {
        // The holder keeps this only as a ViewDataBinding, so binding has to go through
        // setVariable rather than a typed property.
        val binding = DataBindingUtil.inflate<LocatorDetailBindingBase>(LayoutInflater.from(parent.context), R.layout.bm_list_view_item, parent, false)
        return MarkersViewHolder(binding)
    }

    /**
     * myLocation is non-null here, so the comparator always sorts by distance for this call and
     * never falls back to titles.
     */
    fun updateMarkers(newMarkers: Collection<MarkerItem>?, myLocation: LatLng) {
        AppLogger.tag("MarkersAdapter").debug("Received %d new markers", newMarkers?.size ?: 0)
        val temp = ArrayList<MarkerViewModel>()
        // Indexes follow the input order and are assigned before sorting. If A (far) gets 0 and B
        // (near) gets 1, the sorted list is B(1), A(0), so an index need not match the row
        // position.
        newMarkers?.forEachIndexed { index, markerItem -> temp.add(MarkerViewModel(markerItem, index)) }

        // Collections.sort is stable, so markers at equal distance keep their input order. The
        // sort runs before the coroutine is launched.
        Collections.sort(temp, DistanceComparator(myLocation))
        // The list is replaced together with the change notice on mainDispatcher.
        ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
            markers.clear()
            markers.addAll(temp)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = markers.size

    inner class MarkersViewHolder(
            val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Passes the tapped row view rather than its position.
            locator.onNavigateToMarker(v)
        }
    }

    // Sorts markers by distance from the given location, or by title when there is none
    class DistanceComparator(private val location: LatLng?) : Comparator<MarkerViewModel> {
        override fun compare(o1: MarkerViewModel, o2: MarkerViewModel): Int {
            // Falls back to case-sensitive String ordering, where "Zeta" sorts before "alpha".
            if (location == null) return o1.title.compareTo(o2.title)
            val latLng1 = o1.markerItem.position
            val latLng2 = o2.markerItem.position

            // The one-element array is reused for both calls. distanceBetween writes the distance
            // in metres into index 0, so each result is copied out before the next call.
            val result = FloatArray(1)
            Location.distanceBetween(location.latitude, location.longitude, latLng1.latitude, latLng1.longitude, result);
            val first = result[0]
            Location.distanceBetween(location.latitude, location.longitude, latLng2.latitude, latLng2.longitude, result);
            val last = result[0]
            // The nearer marker sorts first. For 500 m against 1200 m the result is negative, so
            // o1 comes before o2.
            return first.compareTo(last)
        }
    }

    companion object
}
