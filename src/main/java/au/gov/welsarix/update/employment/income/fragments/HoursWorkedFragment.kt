/*
 * Runs the hours-worked screen, which has a single text field. onCreateView creates a
 * HoursWorkedViewObservable scoped to the view lifecycle and passes refreshValidation as its
 * callback. It then binds the observable into the layout and links the hours field view to its
 * textInput.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.HoursWorkedViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class HoursWorkedFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: HoursWorkedViewObservable

    /**
     * Callback for the observable. It resets only textInput, the one input this screen has.
     */
    fun refreshValidation() {
        resetIfEmpty(viewObservable.textInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.update_income_fragment_hours_worked, container, false)

        // Without an attached activity, viewObservable is never assigned and the next setVariable
        // call throws.
        activity?.also { activity ->
            HoursWorkedViewObservable(activity, viewModel) { refreshValidation() }.also {
                it.observeLifecycle(viewLifecycleOwner)
                viewObservable = it
            }
        }

        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        val hoursWorked = viewDataBinding.root.findViewById<View>(ViewIds.update_income_fragment_hours_worked)
        bindTextField(hoursWorked, viewObservable.textInput, viewObservable)

        return viewDataBinding.root
    }
}
