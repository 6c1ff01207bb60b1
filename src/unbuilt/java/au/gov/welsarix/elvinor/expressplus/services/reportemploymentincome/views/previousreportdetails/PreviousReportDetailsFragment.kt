/*
 * Builds the previous report details screen by creating an observable over the report view model,
 * tying it to the view lifecycle, inflating a layout that holds a RecyclerView, giving that list
 * the observable's adapter and then starting the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.previousreportdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PreviousReportDetailsFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val observable = PreviousReportDetailsViewObservable(getReportViewModel(), requireContext(), this)
        observable.bindLifecycle(viewLifecycleOwner)

        val view = inflater.inflate(R.layout.dhs_recycler_view, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = observable.getAdapter()
        // The observable is started only after its adapter is attached to the list, so the items
        // it pushes land in an adapter the list already shows.
        observable.start()

        return view
    }
}
