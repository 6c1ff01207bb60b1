package au.gov.welsarix.elvinor.notifications.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import au.gov.welsarix.elvinor.localnotifications.data.LocalNotificationDatabase;
import au.gov.welsarix.elvinor.localnotifications.model.LocalNotification;
import au.gov.welsarix.elvinor.notifications.services.NotificationActionedService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalNotificationReceiverTest {

    private static final long ID = 7;
    private static final long WHEN = 4_102_444_800_000L;

    private Context context;
    private LocalNotificationDatabase database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = LocalNotificationDatabase.getInstance(context);
        database.getWritableDatabase().delete("local_notification", null, null);
    }

    private void store(long id, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", "USD");
        values.put("title", "Update your study details");
        values.put("message", "Your study ends soon.\nTell us what changed.");
        values.put("scheduled_date", WHEN);
        values.put("enabled", enabled ? 1 : 0);
        database.getWritableDatabase().insert("local_notification", null, values);
    }

    private Intent alarm(long id) {
        return new Intent(context, LocalNotificationReceiver.class).putExtra("id", id);
    }

    @Test
    public void alarmPostsTheStoredNotificationOnce() {
        store(ID, true);
        LocalNotification notification = database.localNotificationDao().findById(ID);
        LocalNotificationReceiver receiver = new LocalNotificationReceiver();

        receiver.scheduleAlarm(context, notification);
        ShadowAlarmManager.ScheduledAlarm scheduled =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(WHEN, scheduled.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);

        receiver.onReceive(context, alarm(ID));
        receiver.onReceive(context, alarm(ID));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getNotification((int) ID);
        assertEquals("Update your study details", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your study ends soon.\nTell us what changed.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(database.localNotificationDao().findById(ID).isShown());
    }

    @Test
    public void disabledUnknownOrMissingIdsPostNothing() {
        store(ID, false);
        LocalNotificationReceiver receiver = new LocalNotificationReceiver();

        receiver.onReceive(context, alarm(ID));
        receiver.onReceive(context, alarm(99));
        receiver.onReceive(context, new Intent(context, LocalNotificationReceiver.class));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void tappingTheNotificationOpensTheAppAndMarksItActioned() {
        store(ID, true);
        NotificationActionedService service = Robolectric.setupService(NotificationActionedService.class);

        service.onHandleIntent(new Intent(context, NotificationActionedService.class).putExtra("id", ID));

        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(context.getPackageName(), started.getPackage() != null ? started.getPackage() : started.getComponent().getPackageName());
        try (android.database.Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT actioned FROM local_notification WHERE id = ?", new String[]{String.valueOf(ID)})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void eachPostedNotificationActionsItsOwnId() {
        store(ID, true);
        store(ID + 1, true);
        LocalNotificationReceiver receiver = new LocalNotificationReceiver();

        receiver.onReceive(context, alarm(ID));
        receiver.onReceive(context, alarm(ID + 1));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent first = shadowOf(manager).getNotification((int) ID).contentIntent;
        assertEquals(ID, shadowOf(first).getSavedIntent().getLongExtra("id", -1));
    }
}
