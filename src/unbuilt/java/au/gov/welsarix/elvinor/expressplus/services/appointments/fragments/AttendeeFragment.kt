/*
 * Builds the attendee screen: an observable wrapping the context and the base fragment's shared
 * viewModel is tied to the view lifecycle and set as the layout's bound variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AttendeeViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class AttendeeFragment : BaseAppointmentsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local name shadows the inherited viewModel, which is passed in as the observable's
        // source.
        val viewModel = AttendeeViewObservable(requireContext(), viewModel)
        viewModel.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.appointments_fragment_attendee,
            container,
            false
        )
        // 307 is the generated id of the layout's bound variable
        binding.setVariable(307, viewModel)
        // With a lifecycle owner set, LiveData used in the layout updates only while the view is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
