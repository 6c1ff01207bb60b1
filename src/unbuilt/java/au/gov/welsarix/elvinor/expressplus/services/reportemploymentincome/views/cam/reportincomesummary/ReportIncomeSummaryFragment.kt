/*
 * Shows the income report summary as a list: the fragment builds a view observable tied to the
 * view lifecycle, inflates a plain RecyclerView layout, gives the list the observable's adapter,
 * and reloads data each time the screen resumes.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.reportincomesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ReportIncomeSummaryFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = ReportIncomeSummaryViewObservable(viewModel, viewLifecycleOwner, requireContext())
        viewObservable.attach(viewLifecycleOwner)

        val root = inflater.inflate(R.layout.dhs_recycler_view_sans_padding, container, false)
        root.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = viewObservable.adapter
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so the summary shows changes made on
        // screens visited in the meantime.
        refreshData()
    }
}
