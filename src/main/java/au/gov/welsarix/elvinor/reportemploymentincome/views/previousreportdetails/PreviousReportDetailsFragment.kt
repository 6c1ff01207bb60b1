/*
 * Builds the previous-report details screen: on view creation it makes a
 * PreviousReportDetailsViewObservable over the shared view model and ties it to the view's
 * lifecycle. It then inflates the shared recycler layout and attaches the observable's adapter,
 * which later receives the period line, detail cards and update button.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.previousreportdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.modules.employmentincome.LayoutIds
import app.shared.core.modules.employmentincome.ViewIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

/**
 * Fragment that shows the details of a previous report.
 */
class PreviousReportDetailsFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = PreviousReportDetailsViewObservable(viewModel, requireContext(), this)
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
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
