/*
 * Builds the next steps screen by wrapping the view model from the base fragment in a
 * NextStepsViewObservable and handing it to a data-bound layout as its observable variable. The
 * observable is attached to the view's lifecycle owner before inflation, and the binding is given
 * the same owner.
 */
package au.gov.welsarix.transitiontojobseeker.views.nextsteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobSeekerFragment

class NextStepsFragment : BaseTransitionToJobSeekerFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel = getViewModel()
        val observable =
            NextStepsViewObservable(
                viewModel,
                requireContext()
            )
        observable.attachLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater,TransitionToJobSeekerIds.nextSteps,container,false)
        binding.setVariable(BR.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
