/*
 * Builds the pay period details screen: it inflates a data-bound layout, creates a view observable
 * over the shared income view model, attaches it to the view lifecycle and hands it to the layout
 * so the date pickers bind to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.payperioddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PayPeriodDetailsFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_pay_period_details,
            container,
            false
        )

        // A fresh observable is built each time the view is created, so it is tied to this view
        // rather than the fragment.
        val viewObservable = PayPeriodDetailsViewObservable(viewModel, requireContext())
        viewObservable.attach(viewLifecycleOwner)

        // Binding variable id of the view observable in the layout
        binding.setVariable(307, viewObservable)
        // Needed so LiveData in binding expressions updates the views and stops with the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
