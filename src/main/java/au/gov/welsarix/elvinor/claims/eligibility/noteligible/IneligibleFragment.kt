/*
 * Inflates the not-eligible layout, turns taps on its four buttons into RxView click streams, and
 * passes them with the host activity and viewModel to an IneligibleViewObservable. The observable
 * follows the view lifecycle and is then set as the binding's viewObservable variable, so the
 * layout and the button handling share one instance.
 */
package au.gov.welsarix.elvinor.claims.eligibility.noteligible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.databinding.IneligibleFragmentBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.AbstractClaimsFragment
import com.jakewharton.rxbinding2.view.RxView

/**
 * Fragment displays the not eligible view with buttons to navigate to my claims, make a claim, payment finder or parenting payment
 */
class IneligibleFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: IneligibleViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<IneligibleFragmentBinding>(
            inflater, R.layout.claims_fragment_ineligible, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner

            // Qualified with the fragment because inside apply the bare name refers to the
            // binding's generated variable, which is assigned after this statement.
            this@IneligibleFragment.viewObservable = IneligibleViewObservable(activity!!,
                    viewModel,
                    RxView.clicks(btnMyClaims),
                    RxView.clicks(btnMakeClaim),
                    RxView.clicks(btnPaymentFinder),
                    RxView.clicks(btnParentingPayment)).also {
                it.observeLifecycle(viewLifecycleOwner)
            }
            viewObservable = this@IneligibleFragment.viewObservable
        }

        return binding.root
    }
}
