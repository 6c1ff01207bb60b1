/*
 * Removes study-details local notifications. It looks them up in LocalNotificationHelper by the
 * UPDATE_STUDY_DETAILS code and cancels each one in the system NotificationManager. It then
 * dismisses them in the repository for the current session's crn. Any exception is logged rather
 * than thrown.
 */
package analytics

import android.app.NotificationManager
import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.notifications.model.NotificationCodes
import notifications.local.LocalNotificationHelper

object StudyDetailNotificationHelper {
    val notificationRepository = LocalNotificationHelper()

    fun deleteStudyDetailNotifications(context: Context) {
        try {
            notificationRepository.getNotifications(
                context,
                NotificationCodes.UPDATE_STUDY_DETAILS.code
            ).also {
                Logger.tag("StudyDetailNotificationHelper")
                    .debug("Found ${it.size} local notifications to delete.")
                // Because also is inline, this return leaves deleteStudyDetailNotifications
                // itself, so the dismiss call is skipped when nothing was found.
                if (it.isEmpty()) return

                context.getSystemService(Context.NOTIFICATION_SERVICE)
                    .let { service -> service as NotificationManager }
                    .also { manager ->
                        it.map { notification -> notification.id }
                            .forEach { it: Long -> cancelNotification(manager, it) }
                    }
                // Dismissal runs only after all cancels. A failing cancel is caught inside
                // cancelNotification, so it does not stop the remaining ones.
                notificationRepository.dismissNotification(
                    context,
                    AccountSession.getInstance()
                        .crn,
                    NotificationCodes.UPDATE_STUDY_DETAILS.code
                )
            }
        } catch (e: Exception) {
            Logger.tag("StudyDetailNotificationHelper")
                .error(e, "Failed to delete study details local notifications.")
        }
    }

    fun cancelNotification(notificationManager: NotificationManager, id: Long) {
        // The stored Long id is narrowed to Int, keeping its low 32 bits; for example, 4294967297
        // becomes 1.
        val notificationId = id.toInt()
        try {
            notificationManager.cancel(notificationId)
        } catch (e: Exception) {
            Logger.tag("StudyDetailNotificationHelper")
                .error(e, "Failed to cancel notification manager job for id: $id")
        }
    }
}
