package au.gov.welsarix.transitiontojobseeker.views.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment

/**
 * A fragment representing the information screen.
 */
class InformationFragment : TransitionToJobSeekerFragment() {
    /**
     * A new observable is created on each view creation and tied to viewLifecycleOwner, not the
     * fragment, because the view can be destroyed and recreated while the fragment lives.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // create the observable for this screen
        val observable = InformationViewObservable(viewModel, requireContext())

        // make the observable listen to the lifecycle
        observable.attachLifecycle(viewLifecycleOwner)

        // inflate the layout and bind the observable
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            TransitionToJobSeekerIds.information,
            container,
            false
        )
        // BR.observable must match a variable declared in the inflated layout, or setVariable
        // returns false and binds nothing.
        binding.setVariable(BR.observable, observable)
        // Without a lifecycle owner, LiveData used in binding expressions never updates the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
