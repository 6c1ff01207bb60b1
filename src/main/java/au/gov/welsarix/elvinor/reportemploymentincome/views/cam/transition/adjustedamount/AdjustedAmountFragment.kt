/*
 * Builds the adjusted-amount screen's view by inflating a container layout that holds a
 * RecyclerView and giving it the adapter of a new AdjustedAmountViewObservable, which fills the
 * list from the shared view model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.adjustedamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AdjustedAmountFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is created each time the view is created and is tied to
        // viewLifecycleOwner, so its registration follows the view's lifetime rather than the
        // fragment's.
        AdjustedAmountViewObservable(viewModel, requireContext()).also { it.registerLifecycleObserver(viewLifecycleOwner) }.also { observable ->
            return inflater.inflate(R.layout.report_employment_income_recycler_view_container, container, false).also { view ->
                (view.findViewById(R.id.recycler_view) as RecyclerView).adapter = observable.adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
