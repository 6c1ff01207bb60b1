/*
 * Stores local notifications in SQLite across three tables: notifications, their text lines
 * (linked by notification_id) and receipts. Reads and writes share one writable SQLiteDatabase
 * held in a field, with openCount counting nested users. Every public access method pairs
 * openDatabase with closeDatabase in a finally block, and the connection is closed only when that
 * count drops below one. Query results come back one row per line and are merged into
 * LocalNotification objects through readNotifications, buildNotification and the typed cursor
 * getters. Disabling and marking actioned are also offered as background tasks.
 */
package app.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.expressplus.libs.notifications.model.LocalNotification;

import bolts.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SQLite helper for stored notifications. Reads and writes share one writable connection counted
 * by openCount.
 */
public class NotificationsDbHelper extends SQLiteOpenHelper {
    /**
     * Table names; they also serve as the FROM targets in NotificationColumns and the DROP targets
     * in onUpgrade.
     */
    static final String NOTIFICATIONS_TABLE = "notification";
    static final String NOTIFICATIONS_LINES_TABLE = "line";
    static final String NOTIFICATIONS_RECEIPTS_TABLE = "receipt";

    static final String NOTIFICATIOM_ID_COLUMN = "_id";
    static final String USERID_COLUMN = "userid";
    static final String ALARM_COLUMN = "alarm";
    static final String TITLE_COLUMN = "title";
    static final String CODE_COLUMN = "code";
    static final String ENABLED_COLUMN = "enabled";
    static final String ACTIONED_COLUMN = "actioned";
    static final String ALARM_SET_COLUMN = "alarmset";
    static final String INTENT_COLUMN = "intent";
    static final String RECEIPT_LITERAL_COLUMN = "receiptliteral";

    static final String APP_METADATA_COLUMN = "appmetadata";

    /**
     * Line-table columns: notification_id holds the owning notification's _id, and the join in
     * NotificationColumns matches on it.
     */
    static final String NOTIFICATION_ID_COLUMN = "notification_id";
    static final String LINE_COLUMN = "line";

    /**
     * The alarm is an INTEGER holding the millisecond time read back by getAlarmDate. New rows
     * default to enabled 1, actioned 0 and alarmset 1.
     */
    public static final String CREATE_NOTIFICATION_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT NOT NULL, %s INTEGER NOT NULL, %s TEXT NOT NULL, %s TEXT, %s INTEGER DEFAULT 1, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 1, %s TEXT, %s TEXT, %s TEXT)",
            NOTIFICATIONS_TABLE, NOTIFICATIOM_ID_COLUMN, USERID_COLUMN, ALARM_COLUMN, CODE_COLUMN, TITLE_COLUMN, ENABLED_COLUMN, ACTIONED_COLUMN, ALARM_SET_COLUMN, INTENT_COLUMN, RECEIPT_LITERAL_COLUMN, APP_METADATA_COLUMN);
    public static final String CREATE_LINE_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s INTEGER, %s TEXT)",
            NOTIFICATIONS_LINES_TABLE, NOTIFICATIOM_ID_COLUMN, NOTIFICATION_ID_COLUMN, LINE_COLUMN);
    /**
     * The receipt table's last column is the literal name "sent", defaulting to 0.
     */
    public static final String CREATE_RECEIPT_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT NOT NULL, %s TEXT, %s INTEGER DEFAULT 0)",
            NOTIFICATIONS_RECEIPTS_TABLE, NotificationsDbHelper.NOTIFICATIOM_ID_COLUMN, NotificationsDbHelper.USERID_COLUMN, NotificationsDbHelper.RECEIPT_LITERAL_COLUMN, "sent");

    // Table aliases used in the notification query.
    static final String select = "n";
    static final String join = "l";

    public final Context appContext;
    /**
     * Number of callers currently holding the shared database, kept by openDatabase and
     * closeDatabase.
     */
    public int openCount;
    /**
     * Set on the first openDatabase call, and closed once openCount falls below one.
     */
    public SQLiteDatabase database;

    public NotificationsDbHelper(final Context context){
        // The helper opens the file "Notifications.db" at schema version 4. A device with an older
        // version runs onUpgrade.
        super(context, "Notifications.db", null, 4);

        // Keeps the application context rather than the caller's context, so the helper does not
        // hold a shorter-lived one.
        appContext = context.getApplicationContext();

        openCount = 0;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(CREATE_NOTIFICATION_TABLE);
        db.execSQL(CREATE_LINE_TABLE);
        db.execSQL(CREATE_RECEIPT_TABLE);
    }

    /**
     * Any version change drops all three tables and recreates them through onCreate, so every
     * stored notification, line and receipt is lost.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATIONS_LINES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATIONS_RECEIPTS_TABLE);

        onCreate(db);
    }

    /**
     * Returns the enabled notifications with the given code. They are merged from the joined rows
     * by readNotifications, and the list is empty when none match.
     */
    public List<LocalNotification> getEnabledNotifications(final String code){
        final ContentValues values = new ContentValues();
        values.put(ENABLED_COLUMN, 0);

        final String[] whereArgs = new String[]{code, "1"};
        // The bare code and enabled names need no alias because only the notification table has
        // them. Enabled is matched as the string "1".
        final String sql = String.format("%s and %s = ? and %s = ?", NotificationColumns.selectNotificationsQuery, CODE_COLUMN, ENABLED_COLUMN);
        final SQLiteDatabase db = openDatabase();
        try {
            try(final Cursor cursor = db.rawQuery(sql, whereArgs)) {
                return readNotifications(cursor);
            }
        } finally {
            closeDatabase();
        }
    }

    /**
     * Runs disableNotifications on a Bolts background thread. The returned Task is not kept, so
     * callers cannot wait for it or see its result.
     */
    public void disableNotificationsAsync(final String subjectId, final String code) {
        Task.callInBackground(() -> disableNotificationsTask(subjectId, code));
    }

    /**
     * Adapts the void method to the Callable form that Task.callInBackground expects.
     */
    private Void disableNotificationsTask(final String subjectId, final String code) throws Exception {
        disableNotifications(subjectId, code);
        return null;
    }

    /**
     * This method is synchronized on the helper, as markActioned is, so the two cannot run at the
     * same time.
     */
    public final synchronized void disableNotifications(final String subjectId, final String code) {
        try {
            final SQLiteDatabase db = openDatabase();

            final ContentValues values = new ContentValues();
            values.put(ENABLED_COLUMN, 0);

            // Only rows for this user and code that are still enabled and not yet actioned are
            // disabled. Actioned notifications keep their enabled flag.
            final String sql = String.format("%s = ? and %s = ? and %s = ? and %s = ?", USERID_COLUMN, CODE_COLUMN, ENABLED_COLUMN, ACTIONED_COLUMN);
            final String[] whereArgs = new String[]{subjectId, code, "1", "0"};
            final int count = db.update(NOTIFICATIONS_TABLE, values, sql, whereArgs);

            Logger.tag("NotificationsDbHelper").verbose("Disabled %d '%s' notifications.", count, code);
        } catch (final Exception e) {
            Logger.tag("NotificationsDbHelper").error(e, "Failed to disable all notifications for code " + code);
        } finally {
            closeDatabase();
        }
    }

    public void markActionedAsync(final long notificationId) {
        Task.callInBackground(() -> markActionedTask(notificationId));
    }

    private Void markActionedTask(final long notificationId) throws Exception {
        markActioned(notificationId);
        return null;
    }

    /**
     * Unlike disableNotifications, this method catches nothing, so an exception reaches the caller
     * after the database is released.
     */
    public final synchronized void markActioned(final long notificationId) {
        try {
            final SQLiteDatabase db = openDatabase();

            final ContentValues values = new ContentValues();
            values.put(ACTIONED_COLUMN, 1);

            final String sql = String.format("%s = ?", NOTIFICATIOM_ID_COLUMN);
            final String[] whereArgs = new String[]{String.valueOf(notificationId)};
            final int count = db.update(NOTIFICATIONS_TABLE, values, sql, whereArgs);

            // A count of 0 means no row has this _id. Since _id is the primary key, 1 is the
            // expected result.
            if (count == 0) {
                Logger.tag("NotificationsDbHelper").verbose("Failed to update the 'actioned' flag for notification with id %d", notificationId);
            } else if (count != 1) {
                Logger.tag("NotificationsDbHelper").warn("Updated the 'actioned' flag for %d notifications with id %d. This should never happen.", count, notificationId);
            } else {
                Logger.tag("NotificationsDbHelper").verbose("Set the 'actioned' flag for notification with id %d", notificationId);
            }
        } finally {
            closeDatabase();
        }
    }

    // Closes the writable database once the last user has released it.
    public final synchronized void closeDatabase() {
        // Example: two nested users raise openCount from 0 to 2. The first close leaves 1 with the
        // connection open, and the second reaches 0 and closes it.
        if (--openCount < 1) {
            database.close();
        }
    }

    // Opens the writable database for the first user and counts further users.
    public final synchronized SQLiteDatabase openDatabase() {
        // The post-increment compares the old value, so only the call that finds the count at 0
        // asks SQLiteOpenHelper for the database. Later calls reuse the field.
        if (openCount++ == 0) {
            database = getWritableDatabase();
        }

        return database;
    }

    /**
     * Returns null both when no notification has this id and when more than one is built from the
     * result. Each case is logged.
     */
    public LocalNotification getNotification(final long notificationId) {
        final String[] whereArgs = new String[]{String.valueOf(notificationId)};
        // The qualified "n._id" is needed here because _id exists in both joined tables.
        final String sql = String.format("%s and %s = ?", NotificationColumns.selectNotificationsQuery, NotificationColumns.idColumn);

        final SQLiteDatabase db = openDatabase();
        try (final Cursor cursor = db.rawQuery(sql, whereArgs)) {
            final List<LocalNotification> notifications = readNotifications(cursor);
            if (notifications.isEmpty()) {
                Logger.tag("NotificationsDbHelper").notice("Failed to find notification with id %d", notificationId);
                return null;
            } else if (notifications.size() > 1) {
                Logger.tag("NotificationsDbHelper").warn("Found more than one record with id %d", notificationId);
                return null;
            }

            return notifications.get(0);
        } finally {
            closeDatabase();
        }
    }

    // Consecutive rows with the same id are merged into one notification, each adding a line.
    public static List<LocalNotification> readNotifications(final Cursor cursor) {
        // The cursor is read from its first row, whatever its current position.
        Logger.tag("NotificationsDbHelper").verbose("Found %d notification records", cursor.getCount());

        boolean hasNext;
        long next = -1;

        final List<LocalNotification> notifications = new ArrayList<>();
        // An empty cursor makes moveToFirst false, so an empty list is returned. The outer loop
        // has no step of its own: the inner loop leaves the cursor on the first row of the next
        // notification.
        for (hasNext = cursor.moveToFirst(); hasNext; ) {
            final LocalNotification.Builder builder = buildNotification(cursor);
            // Trace: the rows (5,"a"), (5,"b") and (7,"c") give notification 5 with lines a and b.
            // At row 7 the loop breaks, and the outer pass builds notification 7 from that row,
            // giving two results.
            for (hasNext = cursor.moveToNext(); hasNext; hasNext = cursor.moveToNext()) {
                next = getLong(cursor, NOTIFICATIOM_ID_COLUMN);
                // Only adjacent rows are compared, so rows with the same id count as one
                // notification only when the query returns them next to each other.
                if (next == builder.getId()) {
                    builder.addLine(getString(cursor, LINE_COLUMN));
                } else {
                    break;
                }
            }

            notifications.add(builder.build());
        }

        return notifications;
    }

    /**
     * Reads the current row only and does not move the cursor. The row's line becomes the
     * builder's first line, and further lines are added by readNotifications.
     */
    public static LocalNotification.Builder buildNotification(final Cursor cursor) {
        final long id = getLong(cursor, NOTIFICATIOM_ID_COLUMN);
        final String subjectId = getString(cursor, USERID_COLUMN);
        final String code = getString(cursor, CODE_COLUMN);
        final Date alarm = getAlarmDate(cursor);
        final String title = getString(cursor, TITLE_COLUMN);
        final String line = getString(cursor, LINE_COLUMN);
        final boolean enabled = getBoolean(cursor, ENABLED_COLUMN);
        final boolean actioned = getBoolean(cursor, ACTIONED_COLUMN);
        final boolean alarmSet = getBoolean(cursor, ALARM_SET_COLUMN);
        final String intent = getString(cursor, INTENT_COLUMN);
        final String receiptLiteral = getString(cursor, RECEIPT_LITERAL_COLUMN);
        final String metaData = getString(cursor, APP_METADATA_COLUMN);

        return new LocalNotification.Builder()
                .id(id)
                .userId(subjectId)
                .alarm(alarm)
                .code(code)
                .title(title)
                .addLine(line)
                .enabled(enabled)
                .actioned(actioned)
                .alarmSet(alarmSet)
                .intent(intent)
                .receiptLiteral(receiptLiteral)
                .appMetadata(metaData);
    }

    /**
     * The stored INTEGER is used as milliseconds since the epoch.
     */
    public static Date getAlarmDate(final Cursor cursor) {
        final long alarmTime = getLong(cursor, ALARM_COLUMN);
        return new Date(alarmTime);
    }

    public static String getString(final Cursor cursor, final String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the result has no column with
        // this bare name.
        final int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(columnIndex);
    }

    public static long getLong(final Cursor cursor, final String column) {
        final int columnIndex = cursor.getColumnIndexOrThrow(column);
        return cursor.getLong(columnIndex);
    }

    /**
     * Any nonzero value counts as true, so a stored 2 reads as true and only 0 as false.
     */
    public static boolean getBoolean(final Cursor cursor, final String column) {
        return getLong(cursor, column) != 0;
    }

}
