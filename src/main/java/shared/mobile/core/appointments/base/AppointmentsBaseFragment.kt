package shared.mobile.core.appointments.base

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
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

    private var navController: NavController? = null
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /** Follows the flow's screens: once this screen shows, the booking is done and the toolbar gives no way back. */
    fun observeNavigation() {
        destinationListener?.let { navController?.removeOnDestinationChangedListener(it) }
        val controller = NavHostFragment.findNavController(this)
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.appointments_receipt) {
                requireActivity().findViewById<Toolbar>(R.id.appointments_toolbar).navigationIcon = null
            }
        }
        controller.addOnDestinationChangedListener(listener)
        navController = controller
        destinationListener = listener
    }

    override fun onDestroy() {
        destinationListener?.let { navController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        navController = null
        super.onDestroy()
    }
}
