/*
 * Shows the start-date step of the update-income flow. onCreateView inflates the start-date
 * layout, builds a StartDateViewObservable from the activity and viewModel, and ties it to the
 * view lifecycle. It then binds that observable into the layout, so every view recreation gets a
 * new observable.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.StartDateViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds

class StartDateFragment: AbstractUpdateEmploymentIncomeFragment() {

    lateinit var viewObservable: StartDateViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_start_date, container, false)
        activity?.let {
            // Observation follows viewLifecycleOwner, so it ends when this view is destroyed.
            this.viewObservable = StartDateViewObservable(it, viewModel)
                    .apply { observeLifecycle(viewLifecycleOwner) }
        }
        // This read relies on the assignment above having run, which needs an attached activity.
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
