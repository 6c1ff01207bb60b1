/*
 * Holds one lazily created NotificationsDbHelper for the whole process, so every caller shares its
 * open count and connection.
 */
package app.notifications;

import android.content.Context;

/**
 * Provides the shared notifications database helper.
 */
public class NotificationsDbProvider {
    public static NotificationsDbProvider instance;
    public NotificationsDbHelper dbHelper;

    /**
     * Synchronized so two first calls cannot create two instances. The context is used only by the
     * first call and is ignored afterwards.
     */
    public static synchronized NotificationsDbProvider getInstance(final Context context) {
        if (instance == null) {
            instance = new NotificationsDbProvider();
            instance.dbHelper = new NotificationsDbHelper(context);
        }

        return instance;
    }

    public NotificationsDbHelper getDbHelper() {
        return this.dbHelper;
    }
}
