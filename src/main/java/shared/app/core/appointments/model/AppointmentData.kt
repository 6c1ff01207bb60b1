package shared.app.core.appointments.model

import android.content.Context
import au.gov.welsarix.appointments.AppointmentsActivity
import au.gov.welsarix.jscore.model.Session

/**
 * One appointment of the landing page list, read from the script's map; a missing or non-string
 * entry reads as "". The summary response is asked for when it is needed, so it is the latest one.
 * A tap opens the appointment in the appointments flow, handing it the summary it was listed from.
 */
class AppointmentData(
    data: Map<String, Any>?,
    private val context: Context,
    private val session: Session,
    private val responseProvider: () -> String
) {
    val appointmentId = data?.get("id") as? String ?: ""
    val title = data?.get("title") as? String ?: ""
    val dateAndTime = data?.get("dateAndTime") as? String ?: ""
    val location = data?.get("location") as? String ?: ""

    fun getResponse(): String = responseProvider()

    fun onClicked() {
        AppointmentsActivity.createIntent(context, session, appointmentId, null, getResponse())
            .let { context.startActivity(it) }
    }
}
