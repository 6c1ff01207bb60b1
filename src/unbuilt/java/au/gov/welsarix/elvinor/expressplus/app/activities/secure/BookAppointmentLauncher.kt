/*
 * Opens the appointments screen from the landing page. handle reads a stored response from the
 * repository under a fixed key and builds an intent from it together with the activity's session
 * and the appointment and claim ids, then starts that intent.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity

internal class BookAppointmentLauncher(
    private val repo: DatabaseRepository,
    private val activity: LandingPageActivity,
    private val appointmentId: String,
    private val claimId: String
) {
    suspend fun handle() {
        try {

            val getStateModulesRFCResponse =
                repo.fetch("appointments_rfc_response")

            val intent = AppointmentsActivity.Launcher.newIntent(
                activity,
                activity.viewModel.session,
                appointmentId,
                claimId,
                getStateModulesRFCResponse
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            DhsLogger.tag(LandingPageActivity::class.java.simpleName)
                .error(e, "openBookAppointment: Failed to launch book appointment.")
        }
    }
}
