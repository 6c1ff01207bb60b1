/*
 * Shows the adjusted-amount transition screen as a plain RecyclerView. Its rows come from an
 * AdjustedAmountViewObservable built on the shared income view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.adjustedamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AdjustedAmountFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The observable is bound to the view lifecycle, so a new one is created and bound for
        // each new view.
        val observable = AdjustedAmountViewObservable(viewModel, requireContext())
        observable.bindLifecycle(viewLifecycleOwner)

        val binding = inflater.inflate(
                R.layout.dhs_recycler_view,
                container,
                false
        )
        // The observable owns the adapter and refills it each time its observed data changes, so
        // the fragment only attaches it here.
        binding.findViewById<RecyclerView>(R.id.recyclerView).adapter = observable.adapter
        return binding
    }
}
