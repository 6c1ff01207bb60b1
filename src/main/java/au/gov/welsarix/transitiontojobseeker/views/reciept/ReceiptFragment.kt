/*
 * Builds the receipt screen. A ReceiptViewObservable is created over the shared viewModel and tied
 * to the view lifecycle, then the receipt layout is inflated through data binding and given that
 * observable as its observable variable.
 */
package au.gov.welsarix.transitiontojobseeker.views.reciept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR as TransitionToJobSeekerBindings
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as TransitionToJobseekerFragment

class ReceiptFragment : TransitionToJobseekerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val receiptViewObservable =
            ReceiptViewObservable(viewModel, requireContext())
        receiptViewObservable.attachLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            TransitionToJobSeekerIds.receiptLayout,
            container,
            false
        )
        // The variable is set before the root is returned, so the layout has its data from the
        // start.
        binding.setVariable(TransitionToJobSeekerBindings.observable, receiptViewObservable)

        // Lets lifecycle-aware values in the binding update only while the view's lifecycle is
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
