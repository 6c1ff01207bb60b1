/*
 * Inflates the review-information layout, binds a ReviewInformationProvidedViewObservable built
 * from the shared viewModel, and redraws the ReviewInformationView each time the observable's
 * reviewInformationData emits. The observable publishes a map of review data, the observer logs
 * the update, and generateView renders the map into the widget. Every registration uses
 * viewLifecycleOwner rather than the fragment, so a new set is made each time onCreateView runs.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReviewInformationProvidedViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

/**
 * Section for the "Review information provided" screen
 */
class ReviewInformationProvidedFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_review_information_provided,
            container,
            false
        )

        // The observable gets the view's lifecycle owner, which ends in onDestroyView, earlier
        // than the fragment's own while the fragment sits on the back stack.
        val reviewInformationProvidedViewModel = ReviewInformationProvidedViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        viewDataBinding.setVariable(BindingVariables.viewObservable, reviewInformationProvidedViewModel)
        // Needed for LiveData used in the layout's binding expressions to update the views;
        // without an owner the binding does not observe them.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        val reviewInformationView = viewDataBinding.root.findViewById<ReviewInformationView>(
            ViewIds.review_information_view
        )
        // LiveData hands an active observer its latest value, so data set before this view existed
        // is still drawn once the view starts.
        reviewInformationProvidedViewModel.reviewInformationData.observe(
            viewLifecycleOwner, object : Observer<Map<String, Any?>?> {
                override fun onChanged(reviewInfoData: Map<String, Any?>?) {
                    Logger.withTag(logTag).log("Observer Update drawReview call")
                    // The cast is unchecked and changes nothing at runtime; a null map reaches
                    // generateView as null.
                    @Suppress("UNCHECKED_CAST")
                    reviewInformationView.generateView(reviewInfoData as Map<String, Any>?)
                }
            })

        return viewDataBinding.root
    }
}
