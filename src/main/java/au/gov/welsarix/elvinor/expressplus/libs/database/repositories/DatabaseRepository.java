package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app's SQLite database: one row per app launch (app_session) with the signed-in user's
 * session id and the time of the last interaction. The database can be exported as a log file
 * for crash reports.
 */
public class DatabaseRepository extends SQLiteOpenHelper {
    private static final String NAME = "dhs_app.db";
    private static final String EXPORT_NAME = "dhs_app_log.db";

    private final Context context;
    private final boolean loggingEnabled;
    private final String appSessionUuid;
    private long appSessionId;
    private Long userSessionId;
    private Logger.TaggedLogger logger = Logger.tag("DatabaseRepository");
    private final BehaviorSubject<Long> lastActivity = BehaviorSubject.createDefault(0L);
    private String cacheUser;

    public DatabaseRepository(Context context, boolean loggingEnabled, String appSessionUuid) {
        super(context, NAME, null, 1);
        this.context = context.getApplicationContext();
        this.loggingEnabled = loggingEnabled;
        this.appSessionUuid = appSessionUuid;
        ContentValues values = new ContentValues();
        values.put("uuid", appSessionUuid);
        values.put("started", System.currentTimeMillis());
        appSessionId = getWritableDatabase().insert("app_session", null, values);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_session (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT NOT NULL, started INTEGER NOT NULL, user_session_id INTEGER, last_activity INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setLogger(Logger.TaggedLogger logger) {
        this.logger = logger;
    }

    public long getAppSessionId() {
        return appSessionId;
    }

    public Long getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(long userSessionId) {
        this.userSessionId = userSessionId;
        ContentValues values = new ContentValues();
        values.put("user_session_id", userSessionId);
        getWritableDatabase().update("app_session", values, "id = ?", new String[]{String.valueOf(appSessionId)});
    }

    /**
     * @return -1 while no user is signed in, 1 while a user session is open.
     */
    public int sessionState() {
        return userSessionId != null && userSessionId > 0 ? 1 : -1;
    }

    /** Records the time of the user's last interaction with any screen. */
    public void storeLastActivity(long time) {
        ContentValues values = new ContentValues();
        values.put("last_activity", time);
        getWritableDatabase().update("app_session", values, "id = ?", new String[]{String.valueOf(appSessionId)});
        lastActivity.onNext(time);
    }

    public Observable<Long> observeLastActivity() {
        return lastActivity;
    }

    /**
     * Reads this launch's row again, e.g. after another activity changed it.
     */
    public void refresh() {
        try (Cursor cursor = getReadableDatabase().query("app_session", new String[]{"user_session_id"},
                "uuid = ?", new String[]{appSessionUuid}, null, null, null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                userSessionId = cursor.getLong(0);
            }
        }
    }

    /**
     * Marks whose responses this launch caches; cached responses of any other customer are dropped.
     */
    public void setUser(String gsk, String crn) {
        this.cacheUser = crn;
        SQLiteDatabase db = getWritableDatabase();
        ensureResponseCache(db);
        db.delete("response_cache", "user <> ?", new String[]{crn});
    }

    /** The cached response under the key; fails with NoSuchElementException when none is kept. */
    public Single<String> read(String key) {
        return Single.fromCallable(() -> {
            SQLiteDatabase db = getWritableDatabase();
            ensureResponseCache(db);
            try (Cursor cursor = db.query("response_cache", new String[]{"value"}, "key = ? AND user = ?",
                    new String[]{key, String.valueOf(cacheUser)}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            throw new java.util.NoSuchElementException("No cached response for " + key);
        });
    }

    public void delete(String key) {
        SQLiteDatabase db = getWritableDatabase();
        ensureResponseCache(db);
        db.delete("response_cache", "key = ?", new String[]{key});
    }

    private static void ensureResponseCache(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS response_cache (key TEXT NOT NULL, user TEXT NOT NULL, value TEXT, PRIMARY KEY (key, user))");
    }

    /**
     * Copies the database file to the app's cache folder, where getLogFile finds it.
     */
    public Completable exportDatabase(Context context) {
        return Completable.fromAction(this::flushLogs);
    }

    public void flushLogs() {
        if (!loggingEnabled) {
            return;
        }
        File source = context.getDatabasePath(NAME);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(exportFile())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            logger.exception(e, "Failed to export database");
        }
    }

    public File getLogFile() {
        File file = exportFile();
        return file.exists() ? file : null;
    }

    private File exportFile() {
        return new File(context.getCacheDir(), EXPORT_NAME);
    }
}
