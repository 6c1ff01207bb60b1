/*
 * Shows the overdue-payment action screen by inflating its data-binding layout and binding a new
 * ActionOverduePaymentViewObservable built from the context and the shared myoViewModel. Both the
 * binding and the observable follow the view's lifecycle, so a fresh observable is made each time
 * the view is recreated.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.myo.viewobservables.ActionOverduePaymentViewObservable
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.databinding.ActionOverduePaymentBinding
import app.shared.common.features.myo.ui.MyoFragment

class ActionOverduePaymentFragment : MyoFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<ActionOverduePaymentBinding>(inflater,
               MyoLayoutIds.actionOverduePayment,
                container,
                false
        )

        with (binding) {
            // The view lifecycle owner lets LiveData in the layout expressions refresh the views,
            // and stops those updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewObservable = ActionOverduePaymentViewObservable(requireContext(), myoViewModel).apply {
                listenToLifecycle(viewLifecycleOwner)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
