/*
 * Shows the income summary as a list: it builds a ReportIncomeSummaryViewObservable with the view
 * lifecycle owner, registers it against that owner, inflates a plain layout and gives the layout's
 * RecyclerView the adapter the observable owns.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.reportincomesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class ReportIncomeSummaryFragment: AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val observables = ReportIncomeSummaryViewObservable(viewModel, viewLifecycleOwner, requireContext())
        observables.registerLifecycleObserver(viewLifecycleOwner);
        val root = inflater.inflate(LayoutIds.reportIncomeSummary, container, false)
        val recyclerView = root.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = observables.adapter
        return root
    }

    /**
     * onResume runs every time the fragment returns to the foreground, so the keyboard is hidden
     * on each return and not only on first display.
     */
    override fun onResume() {
        super.onResume()
        this.hideKeyboard()
    }
}
