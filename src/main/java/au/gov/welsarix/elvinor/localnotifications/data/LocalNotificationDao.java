package au.gov.welsarix.elvinor.localnotifications.data;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import au.gov.welsarix.elvinor.localnotifications.model.LocalNotification;

/**
 * Reads and marks stored local notifications. The message is kept as its lines joined by "\n".
 */
public class LocalNotificationDao {
    private final LocalNotificationDatabase database;

    LocalNotificationDao(LocalNotificationDatabase database) {
        this.database = database;
    }

    public LocalNotification findById(long id) {
        try (Cursor cursor = database.getReadableDatabase().query(LocalNotificationDatabase.TABLE, null,
                "id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
            return new LocalNotification(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("type")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    message == null ? Collections.emptyList() : Arrays.asList(message.split("\n")),
                    new Date(cursor.getLong(cursor.getColumnIndexOrThrow("scheduled_date"))),
                    cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("shown")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("lights")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("light_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("light_on_ms")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("light_off_ms")));
        }
    }

    public void markAsShown(long id) {
        setFlag(id, "shown");
    }

    public void markAsActioned(LocalNotification notification) {
        setFlag(notification.getId(), "actioned");
    }

    private void setFlag(long id, String column) {
        ContentValues values = new ContentValues();
        values.put(column, 1);
        database.getWritableDatabase().update(LocalNotificationDatabase.TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }
}
