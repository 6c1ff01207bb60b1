/*
 * Builds the payment arrangement frequency screen. It wraps the shared viewModel in a view
 * observable, ties that observable to the view lifecycle, and hands it to the inflated layout as
 * its viewObservable binding variable.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementFrequencyViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class PaymentArrangementFrequencyFragment : MyoBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementFrequencyViewObservable(viewModel)
        // Passing viewLifecycleOwner rather than the fragment ties the observable to the view,
        // which can be destroyed and recreated while the fragment lives.
        viewObservable.listenToLifecycle(this.viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_frequency, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData used in layout expressions is not observed and the
        // bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
