/*
 * Shows the declaration screen by binding a DeclarationViewObservable into its inflated layout.
 * The observable is built once in onCreate and observes the fragment's own lifecycle, so it
 * survives view destruction and is rebound to each new view in onCreateView.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.DeclarationViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds

class DeclarationFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: DeclarationViewObservable

    /**
     * Must run before onCreateView reads viewObservable. If no activity is attached at this point,
     * the property stays unset and the binding step throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also { activity ->
            DeclarationViewObservable(activity, viewModel).also {
                it.observeLifecycle(this)
                viewObservable = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.update_income_fragment_declaration, container, false)
        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        return viewDataBinding.root
    }
}
