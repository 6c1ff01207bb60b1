/*
 * Shows the review-and-submit summary for the intent flow. It follows the same pattern as the edit
 * screen: it inflates the layout, binds a ReviewAndSubmitIntentViewObservable scoped to the view
 * lifecycle, and regenerates the ReviewInformationView on each emission of info. Row actions are
 * forwarded to viewModel.dispatchAction. It logs no creation message, draws nothing before the
 * first emission and adds no per-label views.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitIntentViewObservable
import au.gov.welsarix.widget.ReviewInformationView

class ReviewAndSubmitIntentFragment: AbstractTortaRenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.reviewAndSubmitIntent, container, false)

        val viewObservable = ReviewAndSubmitIntentViewObservable(viewModel)
        // Observation follows the view's lifecycle, so each newly created view gets its own
        // observable and observer.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        layoutBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        val detailsView = layoutBinding.root.findViewById<ReviewInformationView>(ViewIds.reviewInformationView)
        viewObservable.info.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Map<String, Any>> {
            Logger.withTag(logTag).debug("Update for editableReviewInformation:$it")
            // The whole summary is rebuilt from the latest info on every update, and null means no
            // extra views are inflated for any label.
            detailsView.generateView(it, { viewModel.dispatchAction(it) }, null)
        })

        return layoutBinding.root
    }
}
