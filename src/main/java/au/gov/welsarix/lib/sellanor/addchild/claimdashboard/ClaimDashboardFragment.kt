/*
 * Builds the claim dashboard screen. It creates a ClaimDashboardViewObservable from the shared
 * view model and ties it to the view lifecycle. It then sets up a recycler view with a vertical
 * linear layout. The recycler view's adapter subscribes to the observable's child cards.
 */
package au.gov.welsarix.lib.sellanor.addchild.claimdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.app.core.lib.childcare.LayoutIds
import common.app.core.lib.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

internal class ClaimDashboardFragment : AddChildFragment() {

	/**
	 * Replaced on each onCreateView; reading it before the first view exists throws.
	 */
	lateinit var viewObservable: ClaimDashboardViewObservable
		private set

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(LayoutIds.fragment_claim_dashboard, container, false)

		val viewModel = addChildViewModel()
		viewObservable = ClaimDashboardViewObservable(viewModel)
		viewObservable.addLifecycleObserver(viewLifecycleOwner)

		view.findViewById<RecyclerView>(ViewIds.recycler_view).apply {
			// Content changes do not resize the recycler view, so layout passes can be skipped
			// when rows are updated.
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context)
			// The view lifecycle owner makes the adapter dispose its subscription when the view is
			// destroyed, even if the fragment survives.
			adapter = ClaimDashboardAdapter(context, viewLifecycleOwner, viewObservable)
		}

		return view
	}
}
