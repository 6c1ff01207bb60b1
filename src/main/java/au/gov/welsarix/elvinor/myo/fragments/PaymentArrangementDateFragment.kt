/*
 * Shows the date step by binding a view observable, made from the context and myoViewModel, into
 * the inflated layout. Nothing else is set up in code, so the screen's behaviour comes only from
 * that observable and the layout's bindings.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementDateViewObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class PaymentArrangementDateFragment : BaseMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext throws if the fragment is not attached, but during onCreateView it always
        // is.
        val viewObservable = PaymentArrangementDateViewObservable(requireContext(), myoViewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_date, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        return binding.root
    }
}
