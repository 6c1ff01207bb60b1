/*
 * Shows the work-hours step of the update-income flow. onCreateView builds a WorkHoursObservable
 * with a callback to refreshHours and binds it into the layout. It then pairs the hours and
 * minutes views with the observable's two inputs through the inherited bindTextField. refreshHours
 * passes those same two inputs to resetIfEmpty in turn.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.WorkHoursObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class WorkHoursFragment: AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: WorkHoursObservable

    /**
     * Handles hours, from textInput, first and minutes, from textInput2, second, which matches the
     * order the fields are bound below.
     */
    private fun refreshHours() {
        resetIfEmpty(viewObservable.textInput)
        resetIfEmpty(viewObservable.textInput2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_work_hours, container, false)

        activity?.let {
            // The callback reads viewObservable, which is assigned only after this constructor
            // returns, so the observable must not call it during its own construction.
            this.viewObservable = WorkHoursObservable(it, viewModel, { refreshHours() })
                    .apply { observeLifecycle(viewLifecycleOwner) }
        }

        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // bind the hours text field
        val workHours = binding.root.findViewById<View>(ViewIds.update_income_fragment_work_hours)
        // Each view is bound to its own input: hours to textInput here and minutes to textInput2
        // below. Swapping the inputs would cross the two fields.
        bindTextField(workHours, viewObservable.textInput, viewObservable)

        // bind the work minutes text field
        val workMinutes = binding.root.findViewById<View>(ViewIds.update_income_fragment_work_minutes)
        bindTextField(workMinutes, viewObservable.textInput2, viewObservable)

        return binding.root
    }
}
