/*
 * Rx consumer that, given a possibly null token, opens the appointments screen from the landing
 * page, building the intent in a lifecycle-scope coroutine with the session, an empty string and
 * the stored callingCheckIdentity.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.appointments.AppointmentsActivity

import io.reactivex.functions.Consumer

import kotlinx.coroutines.launch

internal class OpenBookAppointmentConsumer(
    private val activity: LandingPageActivity,
    private val callingCheckIdentity: String?): Consumer<String?> {
    override fun accept(token: String?) {
        activity.lifecycleScope.launch {
            val intent = AppointmentsActivity.createIntent(
                activity,
                activity.landingPageViewModel.session,
                "",
                callingCheckIdentity,
                token
            )
            activity.startActivity(intent)
        }
    }

}
