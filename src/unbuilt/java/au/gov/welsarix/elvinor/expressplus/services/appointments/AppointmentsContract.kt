/*
 * Lets a caller start AppointmentsActivity through the Activity Result API and get back whether it
 * succeeded. The input Bundle becomes the launch Intent through the activity's own factory. The
 * companion builds that Bundle, also by delegating to the activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session

class AppointmentsContract : ActivityResultContract<Bundle, Boolean>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return AppointmentsActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancelled or any other result code maps to false, and the returned intent is never read,
        // so a null intent is fine.
        return resultCode == Activity.RESULT_OK
    }

    companion object {
        /**
         * Creates the arguments bundle used to start [AppointmentsActivity].
         */
        fun createArguments(
            session: Session,
            appointmentId: String?,
            claimId: String?,
            appointmentsSummary: String?
        ) = AppointmentsActivity.createArguments(session, appointmentId, claimId, appointmentsSummary)
    }
}
