/*
 * Shows the payment arrangement screen by binding a PaymentArrangementObservable, built over
 * myoViewModel, into its inflated layout, with the view's lifecycle as owner.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class PaymentArrangementFragment : BaseMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new observable is made on each onCreateView, so anything held only by it is lost when
        // the view is rebuilt. State that must last belongs in myoViewModel.
        val viewObservable = PaymentArrangementObservable(myoViewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement, container, false)
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
