/*
 * Receives Firebase Cloud Messaging callbacks. On each message it logs the sender and data, and
 * when a notification payload with a non-null body is present it shows a system notification that
 * opens PushNotificationReceiverActivity with the data's action and params. Refreshed registration
 * tokens are saved to app preferences under gcmToken.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.PushNotificationReceiverActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import preferences.AppPreferences
import java.util.Random
import java.util.UUID
import kotlin.math.abs

class DhsFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        DhsLogger.tag(TAG).debug("From: ${remoteMessage.from}")
        DhsLogger.tag(TAG).debug("Message data payload: " + remoteMessage.data)
        logTaskCompleted()

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Falls back to the app's core message string when the notification has no title; a
            // message with no body shows nothing.
            val title = it.title ?: getString(R.string.epc_core_message)
            val text = it.body
            DhsLogger.tag(TAG).debug("$title - $text")
            val sampleData = remoteMessage.data

            if (text != null) {
                sendNotification2(title, text, sampleData)
            }
        }
    }

    /**
     * Called when the FCM registration token is updated; the token is stored in the preferences.
     */
    override fun onNewToken(token: String) {
        DhsLogger.tag(TAG).debug("Refreshed token: $token")
        // The inner apply() with no arguments is the editor's own save call, not the Kotlin scope
        // function, so the editor is both filled and saved here.
        AppPreferences.getPreferences().edit().apply {
            putString("gcmToken", token)
            apply()
        }
    }

    /**
     * Immutable plus one-shot from API 23 (M) onward, where FLAG_IMMUTABLE exists; older versions
     * get only one-shot.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
    } else {
        PendingIntent.FLAG_ONE_SHOT
    }

    private fun logTaskCompleted() {
        DhsLogger.tag(TAG).debug("Short lived task is done.")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification2(messageTitle: String, messageBody: String, messageData: Map<String, String>) {
        DhsLogger.tag(TAG).debug("sendNotification('$messageTitle', '$messageBody', $messageData)")
        // Missing action or params keys become empty strings, so the receiver activity always gets
        // both extras.
        val intent = Intent(this, PushNotificationReceiverActivity::class.java)
        intent.putExtra("action", messageData["action"] ?: "")
        intent.putExtra("params", messageData["params"] ?: "")

        // The same random id serves as the PendingIntent request code and the notification id, so
        // messages normally get their own intent and notification slot rather than replacing an
        // earlier one.
        val uniqueId = abs(Random().nextInt())
        DhsLogger.tag(TAG).debug("sendNotification action:" + (messageData["action"] ?: "") + " params:" + (messageData["params"] ?: "") + " uniqueId:" + uniqueId)
        val pendingIntent = PendingIntent.getActivity(this, uniqueId, intent, pendingIntentFlags)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Posts on the channel id EPC_defaultChannelId; a random group key per notification keeps
        // each one out of any shared group.
        val notificationBuilder = NotificationCompat.Builder(this, "EPC_defaultChannelId")
                .setSmallIcon(R.drawable.ic_notif_white_unity_star)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setGroup(UUID.randomUUID().toString())

        NotificationManagerCompat.from(this).notify(uniqueId, notificationBuilder.build())
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }

}
