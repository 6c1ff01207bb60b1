/*
 * Builds the no-further-assistance screen. It creates a view observable over the shared transition
 * view model and subscribes it for the lifetime of the fragment's view, then inflates the
 * data-bound layout and hands the observable to that layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.nofurtherassistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import transition.BaseTransitionFragment

class NoFurtherAssistanceFragment : BaseTransitionFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = NoFurtherAssistanceViewObservable(viewModel, requireContext())
        // Observing with viewLifecycleOwner ties updates to the current view, and a recreated view
        // gets a new observable from this method.
        observable.observe(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.transition_to_jobseeker_fragment_no_further_assistance,
            container,
            false
        )
        // 307 is the generated data binding id of the observable variable
        binding.setVariable(307, observable)
        // Without a lifecycle owner, the binding would not react to LiveData changes in its bound
        // expressions.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
