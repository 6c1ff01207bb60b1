/*
 * Builds the payment frequency screen by inflating its data-bound layout and binding a
 * PaymentFrequencyViewObservable, built over the shared viewModel, as the layout's viewObservable
 * variable. No text fields are wired here, so all interaction goes through the binding.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.paymentfrequency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.common.base.resources.ids.BindingIds
import shared.common.base.resources.ids.LayoutIds

/**
* PAYMENT FREQUENCY
*
* Fragment for payment frequency
*
*/
class PaymentFrequencyFragment : AbstractMiraVikIncomeFragment() {

    // region Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutIds.fragment_payment_frequency, container, false)

        // Observation is registered against viewLifecycleOwner, tying it to this view rather than
        // the fragment.
        val observables = PaymentFrequencyViewObservable(viewModel, requireContext()).also {
            it.registerLifecycleObserver(viewLifecycleOwner)
        }
        rootView.apply {
            setVariable(BindingIds.viewObservable, observables)
            // Lets LiveData in the layout refresh the views.
            lifecycleOwner = viewLifecycleOwner
        }
        return rootView.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion
}
