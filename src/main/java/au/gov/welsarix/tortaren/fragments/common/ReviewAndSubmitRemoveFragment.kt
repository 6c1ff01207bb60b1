package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitRemoveViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds

/**
 * Review and submit screen for a removal.
 */
class ReviewAndSubmitRemoveFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach it a second time.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_review_and_submit_remove,
            container,
            false
        )

        // Uses the view lifecycle, not the fragment's, so observation stops with each view.
        val heroVO = ReviewAndSubmitRemoveViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        viewDataBinding.setVariable(BindingVariables.viewObservable, heroVO)

        val reviewInformationView = viewDataBinding.root.findViewById<ReviewInformationView>(
            ViewIds.review_information_view
        )
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        // Returning from the back stack then registers one fresh observer instead of stacking
        // duplicates. A null map is passed on to generateView unchanged.
        heroVO.info.observe(viewLifecycleOwner, object : Observer<Map<String, Any?>?> {
            override fun onChanged(editableReviewInformation: Map<String, Any?>?) {
                Logger.withTag(logTag).log("Update for editableReviewInformation:" + editableReviewInformation)
                @Suppress("UNCHECKED_CAST")
                reviewInformationView.generateView(editableReviewInformation as Map<String, Any>?)
            }
        })

        return viewDataBinding.root
    }
}
