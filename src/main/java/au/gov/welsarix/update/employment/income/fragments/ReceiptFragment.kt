/*
 * Shows the receipt step of the update-income flow. onCreate builds a ReceiptViewObservable from
 * the application, activity and viewModel, scoped to the fragment. onCreateView binds that
 * observable into the receipt layout. It also feeds the observable's info LiveData into a
 * ReviewInformationView, which is rebuilt on each update, and taps in that view are sent to
 * viewModel. onResume clears the home-as-up indicator each time the screen returns to the
 * foreground.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.update.employment.income.viewobservables.ReceiptViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.ReviewViewObservable
import au.gov.welsarix.widget.ReviewInformationView

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ReceiptFragment : AbstractUpdateEmploymentIncomeFragment() {

    lateinit var viewObservable: ReceiptViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // It is scoped to the fragment rather than the view, so the same instance is rebound
            // when the view is recreated.
            this.viewObservable = ReceiptViewObservable(it.application, it, viewModel).apply { observeLifecycle(this@ReceiptFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.update_income_fragment_receipt, container, false)
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val reviewInformationView = binding.root.findViewById<ReviewInformationView>(ViewIds.ues_fragment_receipt_review_information_view)

        // Data for Review Information View
        val editableReviewInformation = (viewObservable as ReviewViewObservable).info

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view gets exactly one observer and no stale view is regenerated.
        editableReviewInformation.observe(viewLifecycleOwner, Observer { info ->
            Logger.tag(logTag).debug("Update for editableReviewInformation:" + info?.entries)
            // The cast only relabels the map type and checks no values. A null info passes through
            // as null, each tapped action is forwarded to viewModel.dispatchAction, and the third
            // argument is always null.
            @Suppress("UNCHECKED_CAST")
            reviewInformationView.generateView(info as Map<String, Any>?,
                    {onTapped -> viewModel.dispatchAction(onTapped)},
                    null
            )
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only on first display, so the indicator is cleared again
        // after coming back from another screen.
        clearHomeAsUpIndicator()
    }

}
