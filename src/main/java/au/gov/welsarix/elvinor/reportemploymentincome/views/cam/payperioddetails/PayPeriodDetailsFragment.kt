/*
 * Builds the pay period details screen with data binding: it inflates the layout, creates a new
 * PayPeriodDetailsViewObservable over the shared viewModel, ties it to the view lifecycle and
 * gives it to the layout as its observable variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperioddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.shared.common.feature.res.BindingIds
import app.shared.common.feature.res.LayoutIds

class PayPeriodDetailsFragment: AbstractMiraVikIncomeFragment(){

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.payPeriodDetails, container, false)
        val observables = PayPeriodDetailsViewObservable(viewModel, requireContext())
        observables.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.observable, observables)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
