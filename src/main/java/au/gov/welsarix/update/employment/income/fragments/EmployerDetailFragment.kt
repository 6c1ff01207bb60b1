/*
 * Displays an employer's details as a reviewable summary. An EmployerDetailsObservable built once
 * in onCreate exposes reviewInfo. onCreateView binds it to the layout and observes reviewInfo,
 * rebuilding the ReviewInformationView on every emission. Taps inside that view are sent back
 * through viewModel.dispatchAction, so actions flow from the displayed data back to the view
 * model.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.update.employment.income.viewobservables.EmployerDetailsObservable
import au.gov.welsarix.widget.ReviewInformationView

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class EmployerDetailFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: EmployerDetailsObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, which reads viewObservable. Without an attached activity,
        // the property stays unset.
        activity?.also { activity ->
            EmployerDetailsObservable(activity.application, activity, viewModel).also {
                it.observeLifecycle(this)
                viewObservable = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.update_income_fragment_employer_details, container, false
        )

        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        val view = viewDataBinding.root.findViewById<ReviewInformationView>(ViewIds.update_income_fragment_employer_details)
        // Uses viewLifecycleOwner rather than the fragment as the owner. When the view is
        // recreated, the old observer is removed and the surviving observable no longer feeds a
        // destroyed view. A null value logs as null and is still passed to generateView.
        viewObservable.reviewInfo.observe(viewLifecycleOwner, Observer {
            Logger.tag(logTag).d("Update for editableReviewInformation:${it?.entries}")
            view.generateView(it, { onTapped ->
                viewModel.dispatchAction(onTapped)
            }, null)
        })

        return viewDataBinding.root
    }
}
