/*
 * Builds the appointment details screen by wrapping the hosting AppointmentsActivity and the base
 * fragment's shared viewModel in a view observable, which is bound to the inflated layout. The
 * what-to-bring list is observed separately. Every emission rebuilds a LinearLayout with one
 * inflated row per item, and each row is bound to its item and tied to the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AppointmentDetailsBinding
import app.model.AppointmentItem
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AppointmentDetailsViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class AppointmentDetailsFragment : BaseAppointmentsFragment() {

    private fun populateWhatToBring(
        whatToBring: LinearLayout,
        whatToBringList: List<AppointmentItem>
    ) {
        // Clearing first makes each emission replace the rows instead of appending to them; an
        // empty list leaves the container empty.
        whatToBring.removeAllViews()
        whatToBringList.forEach {
            // attachToParent is false, so the row is added only once, by addView below, after its
            // variable has been set.
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.appointments_what_to_bring_item,
                whatToBring,
                false
            )
            dataBinding.lifecycleOwner = viewLifecycleOwner
            // 307 is the generated id of the layout's bound variable
            dataBinding.setVariable(307, it)
            whatToBring.addView(dataBinding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host is not an AppointmentsActivity; the local name shadows the
        // inherited viewModel, which is passed in.
        val viewModel = AppointmentDetailsViewObservable(requireActivity() as AppointmentsActivity, viewModel)
        viewModel.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<AppointmentDetailsBinding>(
            inflater,
            R.layout.appointments_fragment_appointment_details,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.observable = viewModel

        val whatToBring = binding.root.findViewById<LinearLayout>(R.id.appointments_its_details_whatToBring)
        viewModel.getWhatToBring().observe(viewLifecycleOwner) {
            populateWhatToBring(whatToBring, it)
        }
        return binding.root
    }
}
