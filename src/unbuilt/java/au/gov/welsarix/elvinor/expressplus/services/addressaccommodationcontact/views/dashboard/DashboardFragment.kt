/*
 * A fragment that shows the dashboard in a RecyclerView, with a DashboardViewObservable supplying
 * both the adapter and the data observation.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class DashboardFragment : DashboardFragmentBase() {
    /**
     * This must be assigned before onCreateView runs, or reading the lateinit property throws.
     */
    lateinit var mainDispatcher:CoroutineDispatcher
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = getAacViewModel()
        val textModel = DashboardViewObservable(viewModel,requireActivity(),mainDispatcher)
        // Observation is bound to the view lifecycle, so it follows the view rather than the
        // fragment.
        textModel.observeLifecycle(viewLifecycleOwner)
        return inflater.inflate(R.layout.dhs_recycler_view, container, false).also {
            it.findViewById<RecyclerView>(R.id.recyclerView).apply {
                this.adapter = textModel.adapter
            }
            // The refresh runs after the adapter is attached to the RecyclerView, so its items
            // have a view to bind to.
            textModel.refreshAdapter()
        }
    }
}
