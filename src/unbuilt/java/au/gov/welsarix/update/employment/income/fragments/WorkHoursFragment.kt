package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.WorkHoursObservable

import app.core.common.features.income.update.resources.BindingVariables
import app.core.common.features.income.update.resources.LayoutIds
import app.core.common.features.income.update.resources.ViewIds

class WorkHoursFragment: AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: WorkHoursObservable

    /**
     * Passed to the observable as a callback. Each field is restored only if it is empty, and
     * typed values are left as they are.
     */
    private fun refreshHours() {
        viewObservable.hoursField.resetIfEmpty()
        viewObservable.secondTextField.resetIfEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_work_hours, container, false)

        activity?.let {
            // Must be assigned before the fields are bound below, since both bindings read
            // viewObservable.
            this.viewObservable = WorkHoursObservable(it, viewModel, { refreshHours() })
                    .apply { observeLifecycle(this@WorkHoursFragment) }
        }

        // Without an attached activity, viewObservable stays unset and this and the reads below
        // throw.
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = this

        // bind the hours text field
        val workHours = binding.root.findViewById<View>(ViewIds.update_income_fragment_work_hours)
        workHours.bindTextField(viewObservable.hoursField, viewObservable)

        // bind the work minutes text field
        val workMinutes = binding.root.findViewById<View>(ViewIds.update_income_fragment_work_minutes)
        workMinutes.bindTextField(viewObservable.secondTextField, viewObservable)

        return binding.root
    }
}
