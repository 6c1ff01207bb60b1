/*
 * Builds the relationship status screen. A RelationshipStatusViewObservable is created over the
 * shared viewModel and tied to the view lifecycle. The relationship status layout is then inflated
 * through data binding and given that observable as its observable variable.
 */
package au.gov.welsarix.transitiontojobseeker.views.relationshipstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR as TransitionToJobSeekerBindings
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as TransitionToJobseekerFragment

class RelationshipStatusFragment : TransitionToJobseekerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val relationshipStatusViewObservable =
            RelationshipStatusViewObservable(viewModel, requireContext())
        relationshipStatusViewObservable.attachLifecycle(viewLifecycleOwner)

        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            TransitionToJobSeekerIds.relationshipStatusLayout,
            container,
            false
        )
        binding.setVariable(TransitionToJobSeekerBindings.observable, relationshipStatusViewObservable)
        // Uses the view's lifecycle, so bound values stop updating once this view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
