/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. When a message carries
 * a notification body, onMessageReceived passes that body and the message's data map to
 * sendNotification. sendNotification puts the data's action and params entries into an intent for
 * PushNotificationReceiverActivity and posts a system notification that opens it. onNewToken
 * stores each refreshed token in shared preferences under gcmToken. A message with no notification
 * payload, or with a null body, is only logged.
 */
package au.gov.welsarix.centrelinkexpressplus.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import shared.app.core.data.services.PreferencesHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class DhsFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.tag("MyFirebaseMsgService").info("From: ${remoteMessage.from}")

        remoteMessage.data.isEmpty()

        Logger.tag("MyFirebaseMsgService").info("Message data payload: " + remoteMessage.data)

        logShortLivedTaskDone()

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification: RemoteMessage.Notification ->

            val body = notification.body
            Logger.tag("MyFirebaseMsgService").info("Message Notification Body: $body")

            // A null body posts nothing, even when the data map has entries.
            if (body != null) {
                val msgData = remoteMessage.data
                sendNotification(body, msgData)
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.tag("MyFirebaseMsgService").info("Refreshed token")

        // Save GCM token into local storage
        val editor = PreferencesHelper.getPreferences().edit()
        // Each refresh overwrites the previous value under the same key, and apply() writes
        // asynchronously.
        editor.putString("gcmToken", token)
        editor.apply()
    }

    fun logShortLivedTaskDone() {
        Logger.tag("MyFirebaseMsgService").info("Short lived task is done.")
    }

    /**
     * Create and show a simple notification containing the received push message payload.
     *
     * @param messageBody FCM message body received.
     */
    fun sendNotification(messageBody: String, msgData: Map<String, String>) {

        // Put notification details into intent
        val intent = Intent().setClassName(this, "au.gov.welsarix.centrelinkexpressplus.activities.anonymous.PushNotificationReceiverActivity")
        // Missing keys become empty strings, so the activity always gets both extras; for example,
        // a data map holding only action=x gives params="".
        intent.putExtra("action", msgData["action"] ?: "")
        intent.putExtra("params", msgData["params"] ?: "")

        // Log message
        Logger.tag("MyFirebaseMsgService")
            .info("sendNotification action:${msgData["action"] ?: ""} params:${msgData["params"] ?: ""}")

        // FLAG_ONE_SHOT lets this pending intent fire only once, and FLAG_IMMUTABLE keeps the
        // extras fixed, since Android 12 requires a mutability flag.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = "dhs_default_channel"
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.drawable.ic_notif_white_unity_star)
            setContentTitle(getString(R.string.epc_core_message))
            setContentText(messageBody)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not fail, so this can run
            // on every message; channelId must match the builder's for the notification to show on
            // Oreo and later.
            val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id is always 0, each new push replaces the notification already on screen.
        notificationManager.notify(
            0 /* ID of notification */,
            notificationBuilder.build()
        )
    }
}
