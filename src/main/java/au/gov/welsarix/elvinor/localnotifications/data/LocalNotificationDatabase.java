package au.gov.welsarix.elvinor.localnotifications.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The on-device store of local notifications (one table, "local_notification").
 */
public class LocalNotificationDatabase extends SQLiteOpenHelper {
    static final String TABLE = "local_notification";

    private static LocalNotificationDatabase instance;

    private final LocalNotificationDao dao = new LocalNotificationDao(this);

    private LocalNotificationDatabase(Context context) {
        super(context, "local_notifications.db", null, 1);
    }

    public static synchronized LocalNotificationDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalNotificationDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public LocalNotificationDao localNotificationDao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, type TEXT NOT NULL, title TEXT, message TEXT,"
                + " scheduled_date INTEGER NOT NULL, enabled INTEGER DEFAULT 1, shown INTEGER DEFAULT 0, actioned INTEGER DEFAULT 0,"
                + " lights INTEGER DEFAULT 0, light_color INTEGER DEFAULT 0, light_on_ms INTEGER DEFAULT 0, light_off_ms INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
