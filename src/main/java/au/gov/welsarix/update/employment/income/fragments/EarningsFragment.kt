/*
 * Drives the earnings screen, which has an amount field and an hours field. onCreateView builds a
 * new EarningsViewObservable for each view, binds it to the layout, then links each field view to
 * its input on the observable through bindTextField. The observable receives refreshValidation as
 * a callback, which applies resetIfEmpty to both inputs.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.EarningsViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class EarningsFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: EarningsViewObservable

    /**
     * Called back by the observable. It reads viewObservable, so it only works after onCreateView
     * has assigned it.
     */
    fun refreshValidation() {
        resetIfEmpty(viewObservable.amountInput)
        resetIfEmpty(viewObservable.hoursInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.update_income_fragment_earnings, container, false
        )

        // Observes viewLifecycleOwner, so its observations end when this view is destroyed.
        // Without an attached activity, viewObservable is never set and the setVariable call below
        // throws.
        activity?.also { activity ->
            EarningsViewObservable(activity, viewLifecycleOwner, viewModel) { refreshValidation() }.also {
                it.observeLifecycle(viewLifecycleOwner)
                viewObservable = it
            }
        }

        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        val amount = viewDataBinding.root.findViewById<View>(ViewIds.update_income_fragment_earnings_amount)
        bindTextField(amount, viewObservable.amountInput, viewObservable)

        val hoursWorked = viewDataBinding.root.findViewById<View>(ViewIds.update_income_fragment_earnings_hours)
        bindTextField(hoursWorked, viewObservable.hoursInput, viewObservable)

        return viewDataBinding.root
    }
}
