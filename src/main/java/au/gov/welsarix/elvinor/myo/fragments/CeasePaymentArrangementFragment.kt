/*
 * Shows the screen for ceasing a payment arrangement by inflating its data-binding layout and
 * binding a new CeasePaymentArrangementViewObservable that reads the shared myoViewModel. Unlike
 * the overdue-payment screen, its observable gets no context.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.myo.viewobservables.CeasePaymentArrangementViewObservable
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.databinding.CeasePaymentArrangementBinding
import app.shared.common.features.myo.ui.MyoFragment

class CeasePaymentArrangementFragment : MyoFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // Passing the container with attach set to false gives the root the parent's layout
        // params, while the fragment manager adds the view itself.
        val binding = DataBindingUtil.inflate<CeasePaymentArrangementBinding>(inflater,
               MyoLayoutIds.ceasePaymentArrangement,
                container,
                false
        )

        with (binding) {
            // Must be the view's lifecycle owner, not the fragment's, so LiveData bindings stop
            // when only the view is torn down.
            lifecycleOwner = viewLifecycleOwner
            viewObservable = CeasePaymentArrangementViewObservable(myoViewModel).apply {
                listenToLifecycle(viewLifecycleOwner)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
