/*
 * Hosts the caring-details dashboard as a recycler list whose rows come from a
 * DashboardViewObservable. The observable is built in onCreate from the base class's viewModel and
 * the injected dispatcher, so it exists before any view does. onCreateView inflates the layout and
 * keeps the RecyclerView, and onViewCreated then attaches the observable's adapter and fills it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DashboardFragment : DashboardFragmentBase() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewObservable: DashboardViewObservable
    @Inject lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Create all Observables
        viewObservable = DashboardViewObservable(
            requireContext(),
            viewModel,
            mainDispatcher
        )
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dhs_recycler_view, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This relies on recyclerView having been set in onCreateView. Each new view gets the same
        // adapter and a freshly rebuilt list.
        recyclerView.adapter = viewObservable.adapter
        viewObservable.refreshItems()
    }
}
