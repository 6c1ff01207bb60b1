/*
 * Inflates a data-bound layout, creates a ReportedAmountViewObservable from the result of n() and
 * the fragment context, and binds it to the layout. The binding is tied to the view lifecycle, and
 * the view found by R.id.tiet_hours_worked is paired with the observable's amountInput, with the
 * lambda passing its argument to the observable's g.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.reportedamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Screen for entering the reported amount.
 */

class ReportedAmountFragment : AbstractMiraVikIncomeFragment() {
    /**
     * This is set again on each onCreateView, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: ReportedAmountViewObservable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.cam_fragment_notifications_reported_amount, container, false)
        val activity = n()
        viewObservable = ReportedAmountViewObservable(activity, requireContext())
        viewObservable.A(viewLifecycleOwner)
        // Binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // This lets the binding observe LiveData exposed by the observable, scoped so that updates
        // stop when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.findViewById<View>(R.id.tiet_hours_worked).q(
            viewObservable.amountInput,
        ) { viewObservable.g(it) }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        o()
    }
}
