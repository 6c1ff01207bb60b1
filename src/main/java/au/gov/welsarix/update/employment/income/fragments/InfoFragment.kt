/*
 * Shows the info step of the update-income flow. onCreate builds an InfoViewObservable from the
 * host activity and the inherited viewModel, and ties it to the fragment's own lifecycle.
 * onCreateView then inflates the info layout with data binding and hands it that observable. The
 * observable is made once per fragment instance, so a recreated view reuses the same one.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.InfoViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds

class InfoFragment : AbstractUpdateEmploymentIncomeFragment() {

    /**
     * Must be assigned before onCreateView reads it, and onCreate assigns it only when activity is
     * non-null.
     */
    lateinit var viewObservable: InfoViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The fragment itself, not viewLifecycleOwner, is the lifecycle owner here, because
            // the observable outlives any single view.
            this.viewObservable = InfoViewObservable(it, viewModel).apply { observeLifecycle(this@InfoFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_info, container, false)
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views, and it stops when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
