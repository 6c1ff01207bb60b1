/*
 * Hosts the dashboard list. It creates a DashboardViewObservable bound to the view lifecycle,
 * points the layout's RecyclerView at that observable's adapter, and then asks the observable to
 * refresh the adapter. The observable fills the adapter as its observed data arrives.
 */
package au.gov.welsarix.addressaccommodationcontact.views.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.mobile.core.feature.IdResources
import shared.mobile.core.feature.LayoutIds

class DashboardFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireActivity throws if the fragment is not attached. The activity is then used as the
        // Context for colours and markdown.
        val dashboardViewObservable = DashboardViewObservable(viewModel, requireActivity())
        dashboardViewObservable.registerLifecycle(viewLifecycleOwner)
        val root = inflater.inflate(LayoutIds.fragmentDashboard, container, false)
        val cardsRecyclerView = root.findViewById<RecyclerView>(IdResources.recyclerView)
        cardsRecyclerView.adapter = dashboardViewObservable.adapter
        // Runs after the adapter is attached, so the refresh reaches a RecyclerView that is
        // already showing it.
        dashboardViewObservable.refreshAdapter()
        return root
    }
}
