package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.SelectOptionViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds

/** Screen of the flow's option questions (who is paid, type of work, job plan, timing, care at work). */
class SelectOptionFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: SelectOptionViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_select_option, container, false)

        activity?.let {
            this.viewObservable = SelectOptionViewObservable(it, viewModel)
                    .apply { observeLifecycle(viewLifecycleOwner) }
        }

        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
