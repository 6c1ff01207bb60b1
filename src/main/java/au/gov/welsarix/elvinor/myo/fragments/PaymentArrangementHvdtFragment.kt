/*
 * Builds the payment arrangement HVDT screen. It creates a view observable over the inherited
 * viewModel, attaches it to the view's lifecycle, and exposes it to the inflated data-binding
 * layout.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementHVDTViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class PaymentArrangementHvdtFragment : MyoBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementHVDTViewObservable(viewModel)
        // The view lifecycle owner is used so the observable's lifetime matches the inflated view,
        // not the longer-lived fragment.
        viewObservable.listenToLifecycle(this.viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_hvdt, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        // Required for LiveData-backed binding expressions in the layout to refresh automatically.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
