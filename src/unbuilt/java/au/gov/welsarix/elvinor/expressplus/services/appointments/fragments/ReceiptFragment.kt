/*
 * Builds the receipt screen from the hosting AppointmentsActivity and the base fragment's shared
 * viewModel, bound to the inflated layout under the view lifecycle. Unlike the other appointments
 * fragments here, it calls clearHomeAsUpIndicator once, when the fragment is created.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ReceiptViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptFragment : BaseAppointmentsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it happens once per fragment instance and before any view exists,
        // not on each view recreation.
        clearHomeAsUpIndicator()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not an AppointmentsActivity.
        val viewModel = ReceiptViewObservable(requireActivity() as AppointmentsActivity,
            viewModel
        )
        viewModel.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.appointments_fragment_receipt,
            container,
            false
        )
        // 307 is the generated id of the layout's bound variable
        binding.setVariable(307, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
