/*
 * Builds the confirmation screen by binding an observable over the context and the base fragment's
 * shared viewModel to the inflated layout, scoped to the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ConfirmationViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmationFragment : BaseAppointmentsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new observable is made on every view creation; the local name shadows the inherited
        // viewModel that is passed to it.
        val viewModel = ConfirmationViewObservable(requireContext(), viewModel)
        viewModel.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.appointments_fragment_confirmation,
                container,
                false)
        // 307 is the generated id of the layout's bound variable
        binding.setVariable(307, viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
