/*
 * Shows the review screen: onCreate builds a ReviewViewObservable from the host activity, its
 * application and the base fragment's viewModel, and onCreateView binds it into the inflated
 * layout. Each reviewInfo value is then rendered by the layout's ReviewInformationView, and
 * actions the widget raises go back through viewModel.dispatchAction.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.update.employment.viewobservables.ReviewViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.modules.employment.res.ViewIds
import shared.lib.core.ui.workflow.fragments.BaseFragment

class ReviewFragment : BaseFragment() {

    private lateinit var viewObservable: ReviewViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observable is created only when an activity is attached; onCreateView reads it
        // unconditionally, so it must run after this block has set it.
        activity?.let {
            viewObservable =
                ReviewViewObservable(
                    application = it.application,
                    context = it,
                    updateEmploymentStatusViewModel = viewModel
                )
            viewObservable.attachToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, Layouts.update_employment_fragment_review, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val reviewInformationView =
            binding.root.findViewById<ReviewInformationView>(ViewIds.ues_fragment_review_information_view)

        // Bound to the view lifecycle, so the observer ends with the view and each rebuilt view
        // registers exactly one; a null map is passed on as null.
        viewObservable.reviewInfo.observe(viewLifecycleOwner, Observer {
            Logger.tag(logTag).v("Update for editableReviewInformation:${it?.entries}")
            @Suppress("UNCHECKED_CAST")
            reviewInformationView.generateView(it as Map<String, Any>?, {
                viewModel.dispatchAction(it)
            }, null)
        })
        return binding.root
    }

}
