/*
 * Inflates the payment frequency layout, binds a new PaymentFrequencyViewObservable to it and
 * returns the root. Unlike the other screens, it wires no text field, so all interaction goes
 * through the layout's bindings.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.paymentfrequency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentFrequencyFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_notification_payment_frequency,
            container,
            false
        )
        // A new observable is created each time the view is created, and it is given
        // viewLifecycleOwner rather than the fragment, whose lifecycle outlasts a destroyed view.
        val viewObservable =
            PaymentFrequencyViewObservable(getViewModel(), requireContext()).also { vo ->
                vo.bindLifecycleOwner(viewLifecycleOwner)
            }
        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
