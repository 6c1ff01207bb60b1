package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.CaringTimeViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

/** Screen of the caring time question: hours and minutes. */
class CaringTimeFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: CaringTimeViewObservable

    /** An empty field is sent again on Next, so the flow checks it. */
    private fun refreshTime() {
        resetIfEmpty(viewObservable.hoursInput)
        resetIfEmpty(viewObservable.minutesInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_caring_time, container, false)

        activity?.let {
            this.viewObservable = CaringTimeViewObservable(it, viewModel) { refreshTime() }
                    .apply { observeLifecycle(viewLifecycleOwner) }
        }

        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        bindTextField(binding.root.findViewById(ViewIds.update_income_fragment_caring_hours), viewObservable.hoursInput, viewObservable)
        bindTextField(binding.root.findViewById(ViewIds.update_income_fragment_caring_minutes), viewObservable.minutesInput, viewObservable)
        return binding.root
    }
}
