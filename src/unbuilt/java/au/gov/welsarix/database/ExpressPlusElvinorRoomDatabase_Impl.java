/*
 * Defines the SQLite schema behind a Room database and hands out the DAO objects that read and
 * write it. When Room opens the file it calls createOpenHelper, which sets up a RoomOpenHelper
 * delegate, and that delegate creates, drops, opens and validates the nine tables. The
 * invalidation tracker watches the same nine tables, so DAO queries can be told when data changes.
 * Each getter builds its DAO once, on first call, and caches it in a volatile field shared by all
 * threads.
 */
package au.gov.welsarix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AppSessionDaoImpl;
import g.a.b.g.b.AppSessionHistoryDao;
import app.data.dao.AppSessionHistoryDaoImpl;
import g.a.b.g.b.AppSessionDao;
import g.a.b.g.b.KeyValueDataDao;
import app.data.dao.KeyValueDataDaoImpl;
import g.a.b.g.b.LogDao;
import g.a.b.g.b.LogDaoImpl;
import g.a.b.g.b.ConfigDao;
import app.data.dao.NetworkRequestDaoImpl;
import app.data.dao.NetworkResponseDao;
import app.data.dao.NetworkResponseDaoImpl;
import app.data.dao.OfficeDao;
import app.data.dao.UserSessionDaoImpl;
import g.a.b.g.b.OfficeDao2;
import app.data.dao.OfficeDaoImpl;
import app.data.dao.SuburbDao;
import app.data.dao.SuburbDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ExpressPlusElvinorRoomDatabase_Impl extends ExpressPlusElvinorRoomDatabase {
  /**
   * Each of these volatile fields starts as null and is filled once by its getter below. Volatile
   * is what lets the unlocked first read in each getter see a fully built DAO written by another
   * thread.
   */
  public volatile OfficeDao2 officeDao;

  public volatile LogDao logDao;

  public volatile ConfigDao networkRequestDao;

  public volatile NetworkResponseDao networkResponseDao;

  public volatile AppSessionHistoryDao appSessionHistoryDao;

  public volatile KeyValueDataDao keyValueDataDao;

  public volatile OfficeDao userSessionDao;

  public volatile SuburbDao suburbDao;

  public volatile AppSessionDao appSessionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the Delegate is the schema version, and an older stored version triggers
    // migration. The first string passed after the delegate must equal the one written into
    // room_master_table in createAllTables. On open Room compares the stored value with both
    // strings and fails if neither matches, so editing one copy without the other breaks every
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created in the order listed. key_value_data is created before user_session
        // even though it references it, which SQLite allows because foreign keys are only checked
        // when rows change. IF NOT EXISTS lets the method run again over partial tables without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_session` (`id` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, `crashed` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `osVersion` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_session_history` (`id` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, `crashed` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `osVersion` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE builds a delete chain. Deleting an app_session row removes its log,
        // network_request and user_session rows, and those deletions go on to remove
        // network_response and key_value_data rows. This works only while foreign_keys is on, as
        // onOpen sets it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `key_value_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_session_id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`user_session_id`) REFERENCES `user_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign key column gets its own index, so cascading deletes and lookups by parent
        // id can use the index and avoid a full table scan. The matching Index entries in
        // onValidateSchema must keep the same names.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_value_data_user_session_id` ON `key_value_data` (`user_session_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_session_id` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `log` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`app_session_id`) REFERENCES `app_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_app_session_id` ON `log` (`app_session_id`)");
        // gsk is nullable here but NOT NULL in user_session, so a request row may lack a value
        // that a user_session row must hold.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_session_id` TEXT NOT NULL, `gsk` TEXT, `url` TEXT NOT NULL, `headers` TEXT NOT NULL, `cookies` TEXT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`app_session_id`) REFERENCES `app_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_request_app_session_id` ON `network_request` (`app_session_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `network_request_id` INTEGER NOT NULL, `headers` TEXT NOT NULL, `cookies` TEXT NOT NULL, `payload` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`network_request_id`) REFERENCES `network_request`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_response_network_request_id` ON `network_response` (`network_request_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashed_crn` TEXT NOT NULL, `app_session_id` TEXT NOT NULL, `gsk` TEXT NOT NULL, `loginTimestamp` INTEGER NOT NULL, `logoutTimestamp` INTEGER, `lastInteraction` INTEGER NOT NULL, FOREIGN KEY(`app_session_id`) REFERENCES `app_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_session_app_session_id` ON `user_session` (`app_session_id`)");
        // office has no foreign keys. Its latitude and longitude may be NULL, while suburb
        // requires both. office stores postCode as INTEGER, but suburb stores postcode as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `office` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `addressLine1` TEXT NOT NULL, `addressLine2` TEXT NOT NULL, `suburb` TEXT NOT NULL, `state` TEXT NOT NULL, `postCode` INTEGER NOT NULL, `openHours` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suburb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `postcode` TEXT NOT NULL, `suburb` TEXT NOT NULL, `state` TEXT NOT NULL)");
        // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table at a single row.
        // Writing the row again on a rebuild overwrites it and does not add a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66c706821ec2da2eb2fb3857639e8403')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_session`");
        _db.execSQL("DROP TABLE IF EXISTS `app_session_history`");
        _db.execSQL("DROP TABLE IF EXISTS `key_value_data`");
        _db.execSQL("DROP TABLE IF EXISTS `log`");
        _db.execSQL("DROP TABLE IF EXISTS `network_request`");
        _db.execSQL("DROP TABLE IF EXISTS `network_response`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session`");
        _db.execSQL("DROP TABLE IF EXISTS `office`");
        _db.execSQL("DROP TABLE IF EXISTS `suburb`");
        // mCallbacks is null when no callbacks were registered, and the guard skips notification
        // in that case. Otherwise each callback hears about the drop in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so the database object is usable by the time the tracker and
        // callbacks below run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking for the nine tables named in createInvalidationTracker.
        // Because callbacks run after this, their writes are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's sync triggers for full-text tables, so
        // migrations can change tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppSession = new HashMap<String, TableInfo.Column>(7);
        // The arguments are column name, declared type, not-null flag, primary key position,
        // default value and origin. Here id is TEXT, not null and position 1 in the primary key.
        // Every non-key column gets position 0.
        _columnsAppSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("crashed", new TableInfo.Column("crashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSession.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live app_session table must have no foreign keys and no indices.
        // Adding an index to the CREATE SQL without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSession = new TableInfo("app_session", _columnsAppSession, _foreignKeysAppSession, _indicesAppSession);
        final TableInfo _existingAppSession = TableInfo.read(_db, "app_session");
        if (! _infoAppSession.equals(_existingAppSession)) {
          return new RoomOpenHelper.ValidationResult(false, "app_session(au.gov.welsarix.database.entities.AppSession).\n"
                  + " Expected:\n" + _infoAppSession + "\n"
                  + " Found:\n" + _existingAppSession);
        }
        final HashMap<String, TableInfo.Column> _columnsAppSessionHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsAppSessionHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("crashed", new TableInfo.Column("crashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessionHistory.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSessionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSessionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSessionHistory = new TableInfo("app_session_history", _columnsAppSessionHistory, _foreignKeysAppSessionHistory, _indicesAppSessionHistory);
        final TableInfo _existingAppSessionHistory = TableInfo.read(_db, "app_session_history");
        if (! _infoAppSessionHistory.equals(_existingAppSessionHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "app_session_history(au.gov.welsarix.database.entities.AppSessionHistory).\n"
                  + " Expected:\n" + _infoAppSessionHistory + "\n"
                  + " Found:\n" + _existingAppSessionHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyValueData = new HashMap<String, TableInfo.Column>(4);
        _columnsKeyValueData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValueData.put("user_session_id", new TableInfo.Column("user_session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValueData.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValueData.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValueData = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the delete action CASCADE, the update action NO
        // ACTION, the local columns and the referenced columns. They must match the FOREIGN KEY
        // clause in the key_value_data CREATE statement.
        _foreignKeysKeyValueData.add(new TableInfo.ForeignKey("user_session", "CASCADE", "NO ACTION",Arrays.asList("user_session_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyValueData = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique, which matches the plain CREATE INDEX statement.
        _indicesKeyValueData.add(new TableInfo.Index("index_key_value_data_user_session_id", false, Arrays.asList("user_session_id")));
        final TableInfo _infoKeyValueData = new TableInfo("key_value_data", _columnsKeyValueData, _foreignKeysKeyValueData, _indicesKeyValueData);
        final TableInfo _existingKeyValueData = TableInfo.read(_db, "key_value_data");
        if (! _infoKeyValueData.equals(_existingKeyValueData)) {
          return new RoomOpenHelper.ValidationResult(false, "key_value_data(au.gov.welsarix.database.entities.KeyValueData).\n"
                  + " Expected:\n" + _infoKeyValueData + "\n"
                  + " Found:\n" + _existingKeyValueData);
        }
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(5);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("log", new TableInfo.Column("log", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLog.add(new TableInfo.ForeignKey("app_session", "CASCADE", "NO ACTION",Arrays.asList("app_session_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(1);
        _indicesLog.add(new TableInfo.Index("index_log_app_session_id", false, Arrays.asList("app_session_id")));
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(au.gov.welsarix.database.entities.Log).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        final HashMap<String, TableInfo.Column> _columnsNetworkRequest = new HashMap<String, TableInfo.Column>(9);
        _columnsNetworkRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gsk is the one network_request column with the not-null flag false, matching its
        // nullable declaration.
        _columnsNetworkRequest.put("gsk", new TableInfo.Column("gsk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("cookies", new TableInfo.Column("cookies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequest.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkRequest = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetworkRequest.add(new TableInfo.ForeignKey("app_session", "CASCADE", "NO ACTION",Arrays.asList("app_session_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNetworkRequest = new HashSet<TableInfo.Index>(1);
        _indicesNetworkRequest.add(new TableInfo.Index("index_network_request_app_session_id", false, Arrays.asList("app_session_id")));
        final TableInfo _infoNetworkRequest = new TableInfo("network_request", _columnsNetworkRequest, _foreignKeysNetworkRequest, _indicesNetworkRequest);
        final TableInfo _existingNetworkRequest = TableInfo.read(_db, "network_request");
        if (! _infoNetworkRequest.equals(_existingNetworkRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "network_request(au.gov.welsarix.database.entities.NetworkRequest).\n"
                  + " Expected:\n" + _infoNetworkRequest + "\n"
                  + " Found:\n" + _existingNetworkRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsNetworkResponse = new HashMap<String, TableInfo.Column>(6);
        _columnsNetworkResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponse.put("network_request_id", new TableInfo.Column("network_request_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponse.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponse.put("cookies", new TableInfo.Column("cookies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponse.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkResponse = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetworkResponse.add(new TableInfo.ForeignKey("network_request", "CASCADE", "NO ACTION",Arrays.asList("network_request_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNetworkResponse = new HashSet<TableInfo.Index>(1);
        _indicesNetworkResponse.add(new TableInfo.Index("index_network_response_network_request_id", false, Arrays.asList("network_request_id")));
        final TableInfo _infoNetworkResponse = new TableInfo("network_response", _columnsNetworkResponse, _foreignKeysNetworkResponse, _indicesNetworkResponse);
        final TableInfo _existingNetworkResponse = TableInfo.read(_db, "network_response");
        if (! _infoNetworkResponse.equals(_existingNetworkResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "network_response(au.gov.welsarix.database.entities.NetworkResponse).\n"
                  + " Expected:\n" + _infoNetworkResponse + "\n"
                  + " Found:\n" + _existingNetworkResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(7);
        _columnsUserSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("hashed_crn", new TableInfo.Column("hashed_crn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("gsk", new TableInfo.Column("gsk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("loginTimestamp", new TableInfo.Column("loginTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // logoutTimestamp is the only nullable column in user_session, so a row can exist with no
        // logout time set.
        _columnsUserSession.put("logoutTimestamp", new TableInfo.Column("logoutTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("lastInteraction", new TableInfo.Column("lastInteraction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSession = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserSession.add(new TableInfo.ForeignKey("app_session", "CASCADE", "NO ACTION",Arrays.asList("app_session_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserSession = new HashSet<TableInfo.Index>(1);
        _indicesUserSession.add(new TableInfo.Index("index_user_session_app_session_id", false, Arrays.asList("app_session_id")));
        final TableInfo _infoUserSession = new TableInfo("user_session", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final TableInfo _existingUserSession = TableInfo.read(_db, "user_session");
        if (! _infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session(au.gov.welsarix.database.entities.UserSession).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, TableInfo.Column> _columnsOffice = new HashMap<String, TableInfo.Column>(10);
        _columnsOffice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are nullable here, unlike the same columns in suburb below.
        _columnsOffice.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("suburb", new TableInfo.Column("suburb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared INTEGER, so this has to stay in step with the INTEGER in the office CREATE
        // statement. The suburb table uses TEXT for its postcode.
        _columnsOffice.put("postCode", new TableInfo.Column("postCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("openHours", new TableInfo.Column("openHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffice = new TableInfo("office", _columnsOffice, _foreignKeysOffice, _indicesOffice);
        final TableInfo _existingOffice = TableInfo.read(_db, "office");
        if (! _infoOffice.equals(_existingOffice)) {
          return new RoomOpenHelper.ValidationResult(false, "office(au.gov.welsarix.database.entities.Office).\n"
                  + " Expected:\n" + _infoOffice + "\n"
                  + " Found:\n" + _existingOffice);
        }
        final HashMap<String, TableInfo.Column> _columnsSuburb = new HashMap<String, TableInfo.Column>(6);
        _columnsSuburb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuburb.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuburb.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuburb.put("postcode", new TableInfo.Column("postcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuburb.put("suburb", new TableInfo.Column("suburb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuburb.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuburb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuburb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuburb = new TableInfo("suburb", _columnsSuburb, _foreignKeysSuburb, _indicesSuburb);
        final TableInfo _existingSuburb = TableInfo.read(_db, "suburb");
        if (! _infoSuburb.equals(_existingSuburb)) {
          return new RoomOpenHelper.ValidationResult(false, "suburb(au.gov.welsarix.database.entities.Suburb).\n"
                  + " Expected:\n" + _infoSuburb + "\n"
                  + " Found:\n" + _existingSuburb);
        }
        // Reached only when all nine live tables match their expected shape, and Room then goes on
        // to open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "66c706821ec2da2eb2fb3857639e8403", "21e791fa995a1959d5e7d447946c2a0c");
    // The open callback is bound to the database name and context taken from Room's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the helper class used depends on how the
    // database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_session","app_session_history","key_value_data","log","network_request","network_response","user_session","office","suburb");
  }

  @Override
  public OfficeDao2 getOfficeDao() {
    if (officeDao != null) {
      return officeDao;
    } else {
      synchronized(this) {
        if(officeDao == null) {
          officeDao = new OfficeDaoImpl(this);
        }
        return officeDao;
      }
    }
  }

  @Override
  public LogDao getContactDao() {
    if (logDao != null) {
      return logDao;
    } else {
      synchronized(this) {
        if(logDao == null) {
          logDao = new LogDaoImpl(this);
        }
        return logDao;
      }
    }
  }

  @Override
  public ConfigDao getStaffDao() {
    if (networkRequestDao != null) {
      return networkRequestDao;
    } else {
      synchronized(this) {
        if(networkRequestDao == null) {
          networkRequestDao = new NetworkRequestDaoImpl(this);
        }
        return networkRequestDao;
      }
    }
  }

  @Override
  public NetworkResponseDao getReportDao() {
    if (networkResponseDao != null) {
      return networkResponseDao;
    } else {
      synchronized(this) {
        if(networkResponseDao == null) {
          networkResponseDao = new NetworkResponseDaoImpl(this);
        }
        return networkResponseDao;
      }
    }
  }

  @Override
  public AppSessionHistoryDao getAppSessionHistoryDao() {
    if (appSessionHistoryDao != null) {
      return appSessionHistoryDao;
    } else {
      synchronized(this) {
        if(appSessionHistoryDao == null) {
          appSessionHistoryDao = new AppSessionHistoryDaoImpl(this);
        }
        return appSessionHistoryDao;
      }
    }
  }

  @Override
  public KeyValueDataDao getAppointmentDao() {
    if (keyValueDataDao != null) {
      return keyValueDataDao;
    } else {
      synchronized(this) {
        if(keyValueDataDao == null) {
          keyValueDataDao = new KeyValueDataDaoImpl(this);
        }
        return keyValueDataDao;
      }
    }
  }

  @Override
  public OfficeDao getCalendarDao() {
    if (userSessionDao != null) {
      return userSessionDao;
    } else {
      synchronized(this) {
        if(userSessionDao == null) {
          userSessionDao = new UserSessionDaoImpl(this);
        }
        return userSessionDao;
      }
    }
  }

  @Override
  public SuburbDao getSessionDao() {
    if (suburbDao != null) {
      return suburbDao;
    } else {
      synchronized(this) {
        if(suburbDao == null) {
          suburbDao = new SuburbDaoImpl(this);
        }
        return suburbDao;
      }
    }
  }

  @Override
  public AppSessionDao getPrimaryDao() {
    if (appSessionDao != null) {
      return appSessionDao;
    } else {
      synchronized(this) {
        if(appSessionDao == null) {
          appSessionDao = new AppSessionDaoImpl(this);
        }
        return appSessionDao;
      }
    }
  }
}
