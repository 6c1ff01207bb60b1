/*
 * Runs on the IntentService worker thread for each tap on a notification posted by
 * LocalNotificationReceiver, which puts the notification id in the intent. The analytics event is
 * logged first. The id is then checked and the row loaded through LocalNotificationDao. The app's
 * launch activity is started, and the row is marked actioned last.
 */
package au.gov.welsarix.elvinor.notifications.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;

import au.gov.welsarix.elvinor.analytics.AnalyticsEventBuilder;
import au.gov.welsarix.elvinor.analytics.AnalyticsTracker;
import au.gov.welsarix.elvinor.core.R;
import au.gov.welsarix.elvinor.localnotifications.data.LocalNotificationDao;
import au.gov.welsarix.elvinor.localnotifications.data.LocalNotificationDatabase;
import au.gov.welsarix.elvinor.localnotifications.model.LocalNotification;

/**
 * Handles a tap on a local notification: records the event, opens the app
 * and marks the notification as actioned.
 */
public class NotificationActionedService extends IntentService {

    public NotificationActionedService() {
        super("NotificationActionedService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Logged before any check, so taps with a null intent or an unknown id are still counted.
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setCategory(getString(R.string.notification_actioned_event_category));
        eventBuilder.setAction(getString(R.string.notification_actioned_event_action));
        eventBuilder.setLabel(getString(R.string.notification_actioned_event_label));
        AnalyticsTracker.getInstance().trackEvent(eventBuilder.build());

        // The system can deliver a null intent when it restarts the service.
        if (intent == null) {
            return;
        }

        long id = intent.getLongExtra("id", -1);
        if (id < 0) {
            return;
        }

        LocalNotificationDao notificationStore = LocalNotificationDatabase.getInstance(getBaseContext()).localNotificationDao();
        LocalNotification notification = notificationStore.findById(id);

        if (notification == null) {
            return;
        }

        PackageManager pm = getPackageManager();
        // The launch intent from PackageManager carries FLAG_ACTIVITY_NEW_TASK, which starting an
        // activity from a service needs.
        Intent launchAppIntent = pm.getLaunchIntentForPackage(getPackageName());
        startActivity(launchAppIntent);

        notificationStore.markAsActioned(notification);
    }
}
