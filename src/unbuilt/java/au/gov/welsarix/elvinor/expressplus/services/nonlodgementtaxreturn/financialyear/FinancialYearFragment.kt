/*
 * Builds the financial year screen. It creates a FinancialYearViewObservable from the activity,
 * the shared view model and the view lifecycle owner, starts it listening, then inflates the bound
 * layout and attaches the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.financialyear

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.FinancialYearBinding
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R

class FinancialYearFragment : AbstractNonLodgementTaxReturnFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity: FragmentActivity = requireActivity()
        val viewModel = getViewModel()

        // The view lifecycle owner goes to both the observable and the binding, so the tile group
        // and the layout follow the view's lifetime rather than the fragment's.
        val observable = FinancialYearViewObservable(activity, viewModel, viewLifecycleOwner)
        observable.listenToLifecycle(viewLifecycleOwner)

        val binding: FinancialYearBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nltr_financial_year, container, false)
        binding.observable = observable
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
