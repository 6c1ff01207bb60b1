/*
 * Builds the payment finder screen. It creates a PaymentFinderViewObservable over the shared
 * viewModel and ties it to the view lifecycle. It then inflates the payment finder layout through
 * data binding and hands the observable to that layout as its observable variable. It also makes
 * links inside the message text view respond to taps.
 */
package au.gov.welsarix.transitiontojobseeker.views.paymentfinder

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR as TransitionToJobSeekerBindings
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.modules.jobseeker.TransitionToJobSeekerViewIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as TransitionToJobseekerFragment

class PaymentFinderFragment : TransitionToJobseekerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val paymentFinderViewObservable =
            PaymentFinderViewObservable(viewModel, requireContext())
        // Uses viewLifecycleOwner rather than the fragment itself, because onCreateView makes a
        // fresh view, and a fresh observable, on each call.
        paymentFinderViewObservable.attachLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            TransitionToJobSeekerIds.paymentFinderLayout,
            container,
            false
        )
        binding.setVariable(TransitionToJobSeekerBindings.observable, paymentFinderViewObservable)

        val rootView = binding.root
        val messageTV = rootView.findViewById<TextView>(TransitionToJobSeekerViewIds.messageText)
        // Without LinkMovementMethod, links in the message text are shown but do not react to
        // taps.
        messageTV.movementMethod = LinkMovementMethod.getInstance()

        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
