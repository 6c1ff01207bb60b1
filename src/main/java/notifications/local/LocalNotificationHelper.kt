/*
 * Handles local notification work: registering the default notification channel, and reading or
 * disabling stored notifications through the database helper obtained from
 * NotificationsDbProvider.getInstance. Each method takes a Context and fetches the helper again,
 * so the class holds no state of its own. Disabling upper-cases the code before passing it on,
 * while lookup passes the code unchanged.
 */
package notifications.local

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import app.notifications.NotificationsDbProvider
import au.gov.welsarix.elvinor.expressplus.libs.notifications.model.LocalNotification
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Locale

class LocalNotificationHelper {

    /**
     * Creates default notification channel.
     */
    fun createDefaultChannel(context: Context) {
        // Notification channels exist only from Android O onward, so older versions skip channel
        // creation entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channelName = context.getString(R.string.default_channel_name)
        val channelDescription = context.getString(R.string.default_channel_description)
        // The channel id is a fixed string, so repeated calls address the same channel and only
        // refresh its name and description.
        val builder = NotificationChannelCompat.Builder("EPC_defaultChannelId", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(channelName)
            .setDescription(channelDescription)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(builder.build())
    }

    /**
     * Locally disables notification with matching [crn] and [code].
     */
    fun dismissNotification(context: Context, crn: String, code: String) {
        // require throws IllegalArgumentException, so blank or whitespace-only values never reach
        // the database.
        require(crn.isNotBlank()) { "The 'crn' parameter cannot be null or empty." }
        require(code.isNotBlank()) { "The 'code' parameter cannot be null or empty." }

        val databaseHelper = NotificationsDbProvider.getInstance(context).getDbHelper()
        // Upper-casing with a fixed English locale keeps the stored match independent of the
        // device's locale.
        databaseHelper.disableNotificationsAsync(crn, code.uppercase(Locale.ENGLISH))
    }

    /**
     * Retrieves notifications data reflected by [code].
     */
    fun getNotifications(context: Context, code: String): List<LocalNotification> {
        val databaseHelper = NotificationsDbProvider.getInstance(context).getDbHelper()
        val notifications = databaseHelper.getEnabledNotifications(code)
        // A null result from the helper becomes an empty list, so callers never receive null.
        return notifications ?: emptyList()
    }
}
