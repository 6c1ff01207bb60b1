/*
 * Handles the employer name screen, which has two text fields. An EmployerNameObservable is
 * created once in onCreate against the fragment lifecycle, with refreshValidation as its callback.
 * Each onCreateView binds that same observable to the new layout. It links the name view to
 * textInput and the view at ViewIds.update_income_fragment_abn to secondTextInput.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.update.employment.income.viewobservables.EmployerNameObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class EmployerNameFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: EmployerNameObservable

    /**
     * Passed to the observable as a callback. It touches viewObservable, so it must not run before
     * onCreate has assigned it.
     */
    fun refreshValidation() {
        resetIfEmpty(viewObservable.textInput)
        resetIfEmpty(viewObservable.secondTextInput)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also { activity ->
            EmployerNameObservable(activity.application, activity, viewModel) { refreshValidation() }.also {
                it.observeLifecycle(this)
                viewObservable = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.update_income_fragment_employer_name, container, false
        )
        // The observable outlives individual views, so it is rebound here to every newly inflated
        // layout and given this view's lifecycle.
        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        val employerName = viewDataBinding.root.findViewById<View>(ViewIds.update_income_fragment_name)
        bindTextField(employerName, viewObservable.textInput, viewObservable)

        val abn = viewDataBinding.root.findViewById<View>(ViewIds.update_income_fragment_abn)
        bindTextField(abn, viewObservable.secondTextInput, viewObservable)

        return viewDataBinding.root
    }
}
