/*
 * Shows the preamble step of the update-income flow. Each call to onCreateView inflates the
 * preamble layout, builds a fresh PreambleViewObservable from the activity and viewModel, and ties
 * it to the view's lifecycle. It then binds that observable into the layout. Recreating the view
 * therefore replaces the previous observable instead of reusing it.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.PreambleViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds

class PreambleFragment: AbstractUpdateEmploymentIncomeFragment() {

    lateinit var viewObservable: PreambleViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_preamble, container, false)
        activity?.let {
            // Observation follows viewLifecycleOwner, so it ends together with the view that this
            // call creates.
            this.viewObservable = PreambleViewObservable(it, viewModel).apply { observeLifecycle(viewLifecycleOwner) }
        }
        // The lateinit read here relies on the assignment above; with no activity attached it was
        // never set and this line throws.
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
