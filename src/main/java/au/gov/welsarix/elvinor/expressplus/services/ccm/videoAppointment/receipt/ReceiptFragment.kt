/*
 * Inflates the video appointment receipt layout with data binding and gives it a
 * ReceiptViewObservable built from the fragment's context and ccmViewModel, registered against the
 * view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class ReceiptFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binder = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ccm_fragment_video_appt_receipt,
            container,
            false
        )
        val observable = ReceiptViewObservable(requireContext(), ccmViewModel)
        observable.registerLifecycle(viewLifecycleOwner)
        // Data binding variable id of the layout's observable
        binder.setVariable(307, observable)
        // Binding expressions that read LiveData, such as the observable's details, only update
        // while a lifecycle owner is set on the binding.
        binder.lifecycleOwner = viewLifecycleOwner
        return binder.root
    }
}
