package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Extends AbstractMiraVikIncomeFragment to do view and observable initialisation see ConfirmEmployerFragment.kt comments for details
 */
class ConfirmEmployerSummaryFragment : AbstractMiraVikIncomeFragment() {
    /**
     * This follows the same steps as ConfirmEmployerFragment. The observable is initialised
     * against the view lifecycle before the layout is inflated and bound.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = ConfirmEmployerSummaryViewObservable(
            nextCancelViewModel,
            requireContext()
        )
        observable.initialise(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.stp_fragment_confirm_employer_summary, container, false)
        binding.setVariable(307, observable)
        // Without this the bound observables would not update the views after inflation.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
