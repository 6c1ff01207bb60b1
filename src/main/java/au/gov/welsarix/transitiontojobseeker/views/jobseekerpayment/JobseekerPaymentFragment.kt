/*
 * Builds the jobseeker payment screen by wrapping the view model from the base fragment in a
 * JobseekerPaymentViewObservable and handing that to a data-bound layout as its observable
 * variable. Both the observable and the binding follow the view's lifecycle owner, not the
 * fragment's.
 */
package au.gov.welsarix.transitiontojobseeker.views.jobseekerpayment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import app.features.modules.transitiontojobseeker.TransitionToJobSeekerIds
import shared.app.modules.jobseeker.TransitionToJobSeekerViewIds as ViewIds
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobSeekerFragment

class JobseekerPaymentFragment : BaseTransitionToJobSeekerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel = getViewModel()
        // A new observable is made each time the view is created, so it is never shared with an
        // earlier view of this fragment.
        val observable =
            JobseekerPaymentViewObservable(viewModel, requireContext())
        observable.attachLifecycle(viewLifecycleOwner)
        // Inflation passes false because the fragment manager attaches the returned root to the
        // container itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, TransitionToJobSeekerIds.jobseekerPayment, container, false)
        binding.setVariable(BR.observable, observable)
        // Make links in the message TextView clickable
        val textView = binding.root.findViewById<TextView>(ViewIds.tv_message)
        textView.movementMethod = LinkMovementMethod.getInstance()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
