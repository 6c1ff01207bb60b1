/*
 * Builds the pre-booking information screen by binding an observable over the context and the base
 * fragment's shared viewModel to the inflated layout under the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.PreBookInfoViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class PreBookInfoFragment : BaseAppointmentsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observable is registered with the view lifecycle owner, so it follows this view
        // rather than the fragment instance.
        val viewModel = PreBookInfoViewObservable(requireContext(), viewModel)
        viewModel.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.appointments_fragment_pre_book_info,
            container,
            false
        )
        // 307 is the generated id of the layout's bound variable
        binding.setVariable(307, viewModel)
        // The lifecycle owner lets LiveData in the layout refresh the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
