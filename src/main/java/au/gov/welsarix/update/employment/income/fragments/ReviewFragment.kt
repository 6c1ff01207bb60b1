/*
 * Shows the review step of the update-income flow. onCreate builds a ReviewViewObservable from the
 * application, activity and viewModel, scoped to the fragment. onCreateView binds it into the
 * review layout and observes its info LiveData. On each change it regenerates a
 * ReviewInformationView from the new map, and taps in that view are dispatched to viewModel as
 * actions.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.update.employment.income.viewobservables.ReviewViewObservable
import au.gov.welsarix.widget.ReviewInformationView

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ReviewFragment: AbstractUpdateEmploymentIncomeFragment() {

    lateinit var viewObservable: ReviewViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Because it is created once per fragment, the info LiveData and its current value
            // persist across view recreation.
            this.viewObservable = ReviewViewObservable(it.application, it, viewModel).apply { observeLifecycle(this@ReviewFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_review, container, false)
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // This view is found by id in the inflated layout and is regenerated from the observer
        // below.
        val reviewInformationView = binding.root.findViewById<ReviewInformationView>(ViewIds.update_income_fragment_review_information)

        // Data for Review Information View
        val editableReviewInformation = viewObservable.info

        // Listen for the information object to be updated
        editableReviewInformation.observe(viewLifecycleOwner,  Observer<Map<String, Any?>?> { info ->
            Logger.tag(logTag).debug("Update for editableReviewInformation:" + info?.entries)
            // The LiveData carries Map<String, Any?>? but generateView takes Map<String, Any>?, so
            // null values reach it unchecked. The tap callback forwards the action to
            // viewModel.dispatchAction, and the third argument is null.
            @Suppress("UNCHECKED_CAST")
            reviewInformationView.generateView(info as Map<String, Any>?,
                    {onTapped -> viewModel.dispatchAction(onTapped)},
                    null
            )

        })

        return binding.root

    }
}
