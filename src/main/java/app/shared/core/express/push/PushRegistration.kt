package app.shared.core.express.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.shared.core.common.tracking.TrackerFactory

/**
 * Reports, for the signed-in customer, whether this device accepts push notifications; the push
 * registration itself is made by the landing page view model once the customer's context loads.
 */
object PushRegistration {

    @JvmStatic
    fun register(context: Context, crn: String) {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        TrackerFactory.getTracker().enterAction("pushRegistration").apply {
            reportValue("crn", crn)
            reportValue("enabled", enabled.toString())
        }.leaveAction()
    }
}
