/*
 * Schedules stored local notifications as wake-up alarms and shows each one when its alarm
 * broadcast comes back to this receiver. scheduleAlarm wraps the notification id in a broadcast
 * PendingIntent from createPendingIntent and hands it to AlarmManager. onReceive reads that id
 * back and loads the row through LocalNotificationDao. It posts the notification only if the row
 * is enabled and not yet shown, with NotificationActionedService as the tap target, then marks the
 * row shown.
 */
package au.gov.welsarix.elvinor.notifications.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import au.gov.welsarix.elvinor.notifications.services.NotificationActionedService;

import au.gov.welsarix.elvinor.analytics.AnalyticsEventBuilder;
import au.gov.welsarix.elvinor.analytics.AnalyticsTracker;
import au.gov.welsarix.elvinor.core.R;
import au.gov.welsarix.elvinor.localnotifications.data.LocalNotificationDao;
import au.gov.welsarix.elvinor.localnotifications.data.LocalNotificationDatabase;
import au.gov.welsarix.elvinor.localnotifications.model.LocalNotification;

public class LocalNotificationReceiver extends BroadcastReceiver {

    /**
     * The action embeds the notification type and the request code is the id cast to int, so each
     * stored notification gets its own PendingIntent. The cast keeps only the low 32 bits, so id
     * 4294967297 gives request code 1.
     */
    public final PendingIntent createPendingIntent(Context context, LocalNotification notification) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.setAction(String.format("au.gov.welsarix.elvinor.notifications.%s", notification.getType()));
        intent.putExtra("id", notification.getId());

        return PendingIntent.getBroadcast(context, (int) notification.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public final int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.notification_icon;
        }
        else {
            return R.drawable.app_icon;
        }
    }

    /**
     * RTC_WAKEUP reads the scheduled Date as wall-clock milliseconds since the epoch and wakes the
     * device when it fires. Setting it again with a matching PendingIntent replaces the earlier
     * alarm, and without an alarm service nothing is scheduled.
     */
    public void scheduleAlarm(Context context, LocalNotification notification) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(context, notification);

        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getScheduledDate().getTime(), pendingIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a power service no wake lock can be taken, so the broadcast is dropped.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }

        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "au.gov.welsarix.elvinor:wakelock");
        // The one-minute timeout frees the lock by itself if a path, such as a thrown exception,
        // never reaches release.
        wakeLock.acquire(60*1000L /*1 minute*/);

        // A missing id extra yields -1, so any negative id ends the broadcast; every early return
        // after the acquire releases the wake lock first.
        long id = intent.getLongExtra("id", -1);
        if (id < 0) {
            wakeLock.release();
            return;
        }

        LocalNotificationDao notificationStore = LocalNotificationDatabase.getInstance(context).localNotificationDao();
        LocalNotification notification = notificationStore.findById(id);

        // Only enabled notifications that have not been shown yet are displayed
        if (notification == null || !notification.isEnabled() || notification.isShown()) {
            wakeLock.release();
            return;
        }

        String receivedMessage = String.format("Received alarm for %s notification.", notification.getType());

        // The joined lines serve as the analytics label, the collapsed text and the expanded big
        // text, so lines a and b become a, newline, b in all three.
        String text = TextUtils.join("\n", notification.getMessageLines());
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setCategory(context.getString(R.string.notification_received_event_category));
        eventBuilder.setAction(context.getString(R.string.notification_received_event_action));
        eventBuilder.setLabel(text);
        AnalyticsTracker.getInstance().trackEvent(eventBuilder.build());

        Intent completeIntent = new Intent(context, NotificationActionedService.class);
        completeIntent.putExtra("id", id);

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // request code, so the id it carries stays current.
        PendingIntent completePendingIntent = PendingIntent.getService(context, (int) id, completeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
        String title = notification.getTitle();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "EPC_defaultChannelId");
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setTicker(title);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setLargeIcon(largeIcon);

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.bigText(text);
        notificationBuilder.setStyle(notificationStyle);

        notificationBuilder.setContentIntent(completePendingIntent);
        if (notification.hasLights()) {
            notificationBuilder.setLights(notification.getLightColor(), notification.getLightOnMs(), notification.getLightOffMs());
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Posting under the id cast to int means a later post for the same id replaces the one
            // on screen.
            notificationManager.notify((int) id, notificationBuilder.build());
        }

        // The row is marked shown even when no notification manager was found, so the check above
        // rejects any later alarm for this id.
        notificationStore.markAsShown(id);
        wakeLock.release();
    }
}
