/*
 * Shows the review-and-submit summary for an edit. It inflates the layout, binds a
 * ReviewAndSubmitEditViewObservable whose lifecycle follows the view, and rebuilds the
 * ReviewInformationView every time that observable's info emits. Actions raised from the rows go
 * straight to viewModel.dispatchAction. Unlike the add-course screen, nothing is drawn until the
 * first emission, and no extra per-label views are supplied.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitEditViewObservable
import au.gov.welsarix.widget.ReviewInformationView

class ReviewAndSubmitEditFragment: AbstractTortaRenFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    Logger.withTag(logTag).debug("onCreateView:${hashCode()}")
    val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.reviewAndSubmitEdit, container, false)

    val viewObservable = ReviewAndSubmitEditViewObservable(viewModel)
    // Tying the observable to viewLifecycleOwner stops its observation when the view is destroyed,
    // even though the fragment may remain.
    viewObservable.observeLifecycle(viewLifecycleOwner)
    layoutBinding.setVariable(BindingVariables.viewObservable, viewObservable)

    val detailsView = layoutBinding.root.findViewById<ReviewInformationView>(ViewIds.reviewInformationView)

    viewObservable.info.observe(viewLifecycleOwner, Observer<Map<String, Any>> {
      Logger.withTag(logTag).debug("Update for editableReviewInformation:${it?.entries}")
      // The whole view is regenerated from the latest map, and passing null as the third argument
      // means no row gets an extra inflated view.
      detailsView.generateView(it, { viewModel.dispatchAction(it) }, null)
    })

    return layoutBinding.root
  }
}
