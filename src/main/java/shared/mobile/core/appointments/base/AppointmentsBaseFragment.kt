package shared.mobile.core.appointments.base

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import au.gov.welsarix.appointments.AppointmentsActivity
import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Base of the manage-appointments step screens: each reads the activity's view model, which runs
 * the flow's script.
 */
abstract class AppointmentsBaseFragment : Fragment() {

    fun appointmentsModel(): AppointmentsViewModel = (requireActivity() as AppointmentsActivity).viewModel

    /** Follows the flow's screens: once this screen shows, the booking is done and the toolbar gives no way back. */
    fun observeNavigation() {
        NavHostFragment.findNavController(this).addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.appointments_receipt) {
                requireActivity().findViewById<Toolbar>(R.id.appointments_toolbar).navigationIcon = null
            }
        }
    }
}
