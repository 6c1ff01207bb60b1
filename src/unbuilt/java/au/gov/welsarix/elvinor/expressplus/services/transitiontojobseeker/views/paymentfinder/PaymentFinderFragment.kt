/*
 * Builds the payment-finder screen. A PaymentFinderViewObservable over the shared view model is
 * observed for the view's lifetime and set on the inflated layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.paymentfinder

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import transition.BaseTransitionFragment

class PaymentFinderFragment : BaseTransitionFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = PaymentFinderViewObservable(viewModel, requireContext())
        observable.observe(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.transition_to_jobseeker_fragment_payment_finder,
            container,
            false
        )
        // 307 is the generated data binding id of the observable variable
        binding.setVariable(307, observable)
        // This lookup must run after inflation so that tv_message exists. LinkMovementMethod makes
        // the links in its rendered markdown respond to taps, which a plain TextView ignores.
        binding.root.findViewById<TextView>(R.id.tv_message).movementMethod = LinkMovementMethod.getInstance()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
