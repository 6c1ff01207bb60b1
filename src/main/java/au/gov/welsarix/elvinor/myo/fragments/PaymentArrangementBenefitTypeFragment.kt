/*
 * Shows the benefit type step by inflating its layout and binding a view observable, built from
 * myoViewModel, into it. No text inputs are wired by hand here, so all of the screen's behaviour
 * comes from that observable and the layout's bindings.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementBenefitTypeViewObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class PaymentArrangementBenefitTypeFragment : BaseMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewObservable = PaymentArrangementBenefitTypeViewObservable(myoViewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_benefit_type, container, false)
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update on screen.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
