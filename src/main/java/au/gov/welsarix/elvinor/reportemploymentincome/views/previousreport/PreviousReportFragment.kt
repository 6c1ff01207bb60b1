/*
 * Builds the previous-reports screen: when the view is created it makes a
 * PreviousReportViewObservable over the shared view model, inflates the shared recycler layout and
 * gives that observable's adapter to the RecyclerView. The observable then fills the list with a
 * title card and one tile per report entry.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.previousreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.modules.employmentincome.LayoutIds
import app.shared.core.modules.employmentincome.ViewIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

/**
 * Fragment that shows the list of previous reports.
 */
class PreviousReportFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val viewObservable = PreviousReportViewObservable(viewModel, requireContext(), this)
        // The observable is tied to viewLifecycleOwner, whose lifecycle ends with this view rather
        // than with the fragment.
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)

        val view = inflater.inflate(LayoutIds.recyclerViewFragment, container, false)

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = viewObservable.adapter
        viewObservable.setAdapter()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
