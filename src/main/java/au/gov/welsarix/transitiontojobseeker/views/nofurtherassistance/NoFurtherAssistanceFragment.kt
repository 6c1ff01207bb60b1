/*
 * Builds the no further assistance screen. A NoFurtherAssistanceViewObservable over the view model
 * is tied to the view's lifecycle and given to a data-bound layout as its observable variable.
 */
package au.gov.welsarix.transitiontojobseeker.views.nofurtherassistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobSeekerFragment

class NoFurtherAssistanceFragment : BaseTransitionToJobSeekerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel = getViewModel()
        val observable =
            NoFurtherAssistanceViewObservable(
                viewModel,
                requireContext()
            )
        observable.attachLifecycle(viewLifecycleOwner)
        // run sets up the binding and yields its root as the fragment's view. The false flag
        // leaves attaching the root to the container to the fragment manager.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater,
            TransitionToJobSeekerIds.noFurtherAssistance, container, false).run {
            setVariable(BR.observable, observable)
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

}
