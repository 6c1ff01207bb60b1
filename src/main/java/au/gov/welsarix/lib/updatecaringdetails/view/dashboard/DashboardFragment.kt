/*
 * Shows the dashboard as a RecyclerView list. onCreate builds a DashboardViewObservable from the
 * base fragment's viewModel and passes this fragment to its listenToLifecycle. onCreateView
 * inflates the layout and keeps the RecyclerView. onViewCreated attaches the observable's adapter
 * and asks it for a first render. The Android lifecycle runs onCreate before onCreateView, so
 * viewObservable is set before it is read.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * [Fragment] displaying the dashboard screen.
 */
internal class DashboardFragment : BaseBindingFragment() {

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewObservable: DashboardViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observable is made once per fragment instance, not per view. A recreated view reuses
        // the same adapter and the cards it already stored.
        viewObservable = DashboardViewObservable(requireContext(), viewModel).apply {
            listenToLifecycle(this@DashboardFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(LayoutIds.dashboard, container, false)

        recyclerView = rootView.findViewById(ViewIds.recyclerView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before updateView, so the data set by updateView reaches
        // this RecyclerView. updateView renders whatever the observers have stored so far.
        recyclerView.adapter = viewObservable.adapter
        viewObservable.updateView()
    }
}
