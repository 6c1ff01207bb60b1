/*
 * Defines the SQLite schema of an eight-table Room database, the hooks that create, drop, open and
 * check it, and one lazily built DAO per DAO interface. createOpenHelper wraps a RoomOpenHelper
 * delegate in the SupportSQLiteOpenHelper made by the configured factory. createAllTables builds
 * the schema, onOpen turns on foreign keys and starts change tracking, and onValidateSchema
 * compares every live table with its expected shape. The table names in the CREATE, DROP and
 * DELETE statements, in onValidateSchema and in createInvalidationTracker must be kept in step
 * when a table is added or renamed. ON DELETE CASCADE foreign keys tie key_value_data to
 * user_session, user_session and network_request to app_session, and network_response to
 * network_request.
 */
package au.gov.welsarix.elvinor.expressplus.libs.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.AppSessionDaoImpl;
import app.data.dao.AppSessionHistoryDaoImpl;
import app.data.dao.KeyValueDao;
import app.data.dao.KeyValueDataDaoImpl;
import app.data.dao.NetworkRequestDao;
import app.data.dao.NetworkRequestDaoImpl;
import app.data.dao.NetworkResponseDao;
import app.data.dao.NetworkResponseDaoImpl;
import app.data.dao.OfficeDao;
import app.data.dao.OfficeDaoImpl;
import app.data.dao.SessionDao;
import app.data.dao.SessionListener;
import app.data.dao.SuburbDao;
import app.data.dao.SuburbDaoImpl;
import app.data.dao.UserSessionDao;
import app.data.dao.UserSessionDaoImpl;

/**
 * Each DAO accessor below builds its implementation at most once per database instance and caches
 * it in the matching volatile field, so callers share one DAO object per interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpressPlusElvinorRoomDatabase_Impl extends ExpressPlusElvinorRoomDatabase {
  // The DAO cache fields are volatile so that a thread reading a non-null value outside the lock
  // also sees the object fully built inside synchronized(this).
  public volatile SessionDao _sessionDao;

  // Holds the AppSessionHistoryDaoImpl returned by sessionListener(); it follows the same cache
  // pattern as the other fields even though its name and type differ.
  public volatile SessionListener _sessionHistoryDao;

  public volatile KeyValueDao _keyValueDao;

  public volatile NetworkRequestDao _networkRequestDao;

  public volatile NetworkResponseDao _networkResponseDao;

  public volatile UserSessionDao _userSessionDao;

  public volatile OfficeDao _officeDao;

  public volatile SuburbDao _suburbDao;

  // The returned helper opens the file named by configuration.name through
  // configuration.sqliteOpenHelperFactory, and the callback built here decides whether to create,
  // migrate or only validate on each open.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(7) declares schema version 7, which RoomOpenHelper compares with the file's stored
    // version to choose create, migrate or plain open. The first hash string passed after the
    // delegate equals the one written into room_master_table below, so the two must change
    // together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs on a new file and again after dropAllTables in a destructive migration. Every
      // statement uses IF NOT EXISTS, so on a partly built file only the missing tables and
      // indexes are added.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // app_session is keyed by a TEXT id supplied by the caller rather than an autoincrement
        // integer; network_request and user_session point at it through that string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_session` (`id` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, `crashed` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `osVersion` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same columns as app_session but no foreign keys, so rows here stay when app_session rows
        // are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_session_history` (`id` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, `crashed` INTEGER NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `osVersion` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a user_session row cascades here and removes its key/value rows; the cascade
        // only fires on connections where onOpen has enabled foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `key_value_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_session_id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`user_session_id`) REFERENCES `user_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so cascades and lookups by user session do not scan every
        // row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_key_value_data_user_session_id` ON `key_value_data` (`user_session_id`)");
        // gsk is the only nullable text column in this table; deleting the parent app_session row
        // removes these rows, which cascades on to network_response.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_session_id` TEXT NOT NULL, `gsk` TEXT, `url` TEXT NOT NULL, `headers` TEXT NOT NULL, `cookies` TEXT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`app_session_id`) REFERENCES `app_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_request_app_session_id` ON `network_request` (`app_session_id`)");
        // Child of network_request, so deleting one app_session row can remove rows here, two
        // levels down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `network_request_id` INTEGER NOT NULL, `headers` TEXT NOT NULL, `cookies` TEXT NOT NULL, `payload` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`network_request_id`) REFERENCES `network_request`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_network_response_network_request_id` ON `network_response` (`network_request_id`)");
        // logoutTimestamp is the only nullable column, so a session can be stored while it has no
        // logout time; loginTimestamp and lastInteraction are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashed_crn` TEXT NOT NULL, `app_session_id` TEXT NOT NULL, `gsk` TEXT NOT NULL, `loginTimestamp` INTEGER NOT NULL, `logoutTimestamp` INTEGER, `lastInteraction` INTEGER NOT NULL, FOREIGN KEY(`app_session_id`) REFERENCES `app_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_session_app_session_id` ON `user_session` (`app_session_id`)");
        // office stands alone with no foreign keys; unlike suburb its latitude and longitude may
        // be NULL, and its postCode is INTEGER where suburb stores postcode as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `office` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `addressLine1` TEXT NOT NULL, `addressLine2` TEXT NOT NULL, `suburb` TEXT NOT NULL, `state` TEXT NOT NULL, `postCode` INTEGER NOT NULL, `openHours` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suburb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `postcode` TEXT NOT NULL, `suburb` TEXT NOT NULL, `state` TEXT NOT NULL)");
        // room_master_table keeps the schema identity string that RoomOpenHelper reads on later
        // opens to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing row instead of failing, so recreating the
        // schema still leaves a single identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa9524164a33507e6153781cb5af0a9c')");
      }

      // Used for destructive migrations; drops the eight schema tables, leaving room_master_table
      // in place, then lets each registered callback react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps a missing table from aborting the remaining drops.
        _db.execSQL("DROP TABLE IF EXISTS `app_session`");
        _db.execSQL("DROP TABLE IF EXISTS `app_session_history`");
        _db.execSQL("DROP TABLE IF EXISTS `key_value_data`");
        _db.execSQL("DROP TABLE IF EXISTS `network_request`");
        _db.execSQL("DROP TABLE IF EXISTS `network_response`");
        _db.execSQL("DROP TABLE IF EXISTS `user_session`");
        _db.execSQL("DROP TABLE IF EXISTS `office`");
        _db.execSQL("DROP TABLE IF EXISTS `suburb`");
        // mCallbacks is null when the builder registered none; the indexed loop calls each
        // callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper runs this after createAllTables on a new file, so callbacks can already
      // write to every table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step, before the database is handed to
      // callers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the rest of this method and later Room calls use this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before user callbacks run, so it is
        // ready by the time they touch the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any Migration runs; removes Room's FTS content sync triggers from the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what the file reports,
      // returning at the first table that differs with a message showing both descriptions. Only
      // when all eight tables match does it report success, so a migration that leaves any table
      // out of shape is caught before the database is used.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 7 here. Column arguments are name, declared type,
        // NOT NULL flag, position in the primary key (1 for id, 0 for columns outside the key),
        // default value and origin.
        final HashMap<String, TableInfo.Column> _columnsApp_session = new HashMap<String, TableInfo.Column>(7);
        _columnsApp_session.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("crashed", new TableInfo.Column("crashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so a live app_session table carrying any foreign key or index would
        // not compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_session = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_session = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp_session = new TableInfo("app_session", _columnsApp_session, _foreignKeysApp_session, _indicesApp_session);
        // Reads the columns, foreign keys and indexes the file itself records for this table name.
        final TableInfo _existingApp_session = TableInfo.read(_db, "app_session");
        // On a mismatch validation stops here and the tables after this one are not checked.
        if (! _infoApp_session.equals(_existingApp_session)) {
          return new RoomOpenHelper.ValidationResult(false, "app_session(au.gov.welsarix.elvinor.expressplus.libs.database.entities.AppSession).\n"
                  + " Expected:\n" + _infoApp_session + "\n"
                  + " Found:\n" + _existingApp_session);
        }
        // Expected layout is the same as app_session's, including the TEXT primary key id, but it
        // is compared separately against its own table.
        final HashMap<String, TableInfo.Column> _columnsApp_session_history = new HashMap<String, TableInfo.Column>(7);
        _columnsApp_session_history.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("crashed", new TableInfo.Column("crashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_session_history.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_session_history = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_session_history = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp_session_history = new TableInfo("app_session_history", _columnsApp_session_history, _foreignKeysApp_session_history, _indicesApp_session_history);
        final TableInfo _existingApp_session_history = TableInfo.read(_db, "app_session_history");
        if (! _infoApp_session_history.equals(_existingApp_session_history)) {
          return new RoomOpenHelper.ValidationResult(false, "app_session_history(au.gov.welsarix.elvinor.expressplus.libs.database.entities.AppSessionHistory).\n"
                  + " Expected:\n" + _infoApp_session_history + "\n"
                  + " Found:\n" + _existingApp_session_history);
        }
        // Four columns, so capacity 4; every column here carries the NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsKey_value_data = new HashMap<String, TableInfo.Column>(4);
        _columnsKey_value_data.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey_value_data.put("user_session_id", new TableInfo.Column("user_session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey_value_data.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKey_value_data.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKey_value_data = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns, and must match the CASCADE and NO ACTION clauses in
        // createAllTables.
        _foreignKeysKey_value_data.add(new TableInfo.ForeignKey("user_session", "CASCADE", "NO ACTION", Arrays.asList("user_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKey_value_data = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; the name must equal the
        // one in the CREATE INDEX statement or the comparison fails.
        _indicesKey_value_data.add(new TableInfo.Index("index_key_value_data_user_session_id", false, Arrays.asList("user_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoKey_value_data = new TableInfo("key_value_data", _columnsKey_value_data, _foreignKeysKey_value_data, _indicesKey_value_data);
        final TableInfo _existingKey_value_data = TableInfo.read(_db, "key_value_data");
        if (! _infoKey_value_data.equals(_existingKey_value_data)) {
          return new RoomOpenHelper.ValidationResult(false, "key_value_data(au.gov.welsarix.elvinor.expressplus.libs.database.entities.KeyValueData).\n"
                  + " Expected:\n" + _infoKey_value_data + "\n"
                  + " Found:\n" + _existingKey_value_data);
        }
        final HashMap<String, TableInfo.Column> _columnsNetwork_request = new HashMap<String, TableInfo.Column>(9);
        _columnsNetwork_request.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false NOT NULL flag matches the plain TEXT gsk column in network_request, whereas
        // user_session declares its gsk NOT NULL.
        _columnsNetwork_request.put("gsk", new TableInfo.Column("gsk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("cookies", new TableInfo.Column("cookies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_request.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same foreign-key shape as user_session's: app_session_id refers to app_session.id with
        // CASCADE on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork_request = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetwork_request.add(new TableInfo.ForeignKey("app_session", "CASCADE", "NO ACTION", Arrays.asList("app_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNetwork_request = new HashSet<TableInfo.Index>(1);
        _indicesNetwork_request.add(new TableInfo.Index("index_network_request_app_session_id", false, Arrays.asList("app_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoNetwork_request = new TableInfo("network_request", _columnsNetwork_request, _foreignKeysNetwork_request, _indicesNetwork_request);
        final TableInfo _existingNetwork_request = TableInfo.read(_db, "network_request");
        if (! _infoNetwork_request.equals(_existingNetwork_request)) {
          return new RoomOpenHelper.ValidationResult(false, "network_request(au.gov.welsarix.elvinor.expressplus.libs.database.entities.NetworkRequest).\n"
                  + " Expected:\n" + _infoNetwork_request + "\n"
                  + " Found:\n" + _existingNetwork_request);
        }
        // Six columns; network_request_id is its only foreign-key column and is indexed.
        final HashMap<String, TableInfo.Column> _columnsNetwork_response = new HashMap<String, TableInfo.Column>(6);
        _columnsNetwork_response.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_response.put("network_request_id", new TableInfo.Column("network_request_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_response.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_response.put("cookies", new TableInfo.Column("cookies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_response.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork_response.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork_response = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNetwork_response.add(new TableInfo.ForeignKey("network_request", "CASCADE", "NO ACTION", Arrays.asList("network_request_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNetwork_response = new HashSet<TableInfo.Index>(1);
        _indicesNetwork_response.add(new TableInfo.Index("index_network_response_network_request_id", false, Arrays.asList("network_request_id"), Arrays.asList("ASC")));
        final TableInfo _infoNetwork_response = new TableInfo("network_response", _columnsNetwork_response, _foreignKeysNetwork_response, _indicesNetwork_response);
        final TableInfo _existingNetwork_response = TableInfo.read(_db, "network_response");
        if (! _infoNetwork_response.equals(_existingNetwork_response)) {
          return new RoomOpenHelper.ValidationResult(false, "network_response(au.gov.welsarix.elvinor.expressplus.libs.database.entities.NetworkResponse).\n"
                  + " Expected:\n" + _infoNetwork_response + "\n"
                  + " Found:\n" + _existingNetwork_response);
        }
        // Seven columns, of which only logoutTimestamp carries a false NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsUser_session = new HashMap<String, TableInfo.Column>(7);
        _columnsUser_session.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser_session.put("hashed_crn", new TableInfo.Column("hashed_crn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser_session.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser_session.put("gsk", new TableInfo.Column("gsk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser_session.put("loginTimestamp", new TableInfo.Column("loginTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable, matching the logoutTimestamp column declared without NOT NULL.
        _columnsUser_session.put("logoutTimestamp", new TableInfo.Column("logoutTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser_session.put("lastInteraction", new TableInfo.Column("lastInteraction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser_session = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUser_session.add(new TableInfo.ForeignKey("app_session", "CASCADE", "NO ACTION", Arrays.asList("app_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUser_session = new HashSet<TableInfo.Index>(1);
        _indicesUser_session.add(new TableInfo.Index("index_user_session_app_session_id", false, Arrays.asList("app_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoUser_session = new TableInfo("user_session", _columnsUser_session, _foreignKeysUser_session, _indicesUser_session);
        final TableInfo _existingUser_session = TableInfo.read(_db, "user_session");
        if (! _infoUser_session.equals(_existingUser_session)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session(au.gov.welsarix.elvinor.expressplus.libs.database.entities.UserSession).\n"
                  + " Expected:\n" + _infoUser_session + "\n"
                  + " Found:\n" + _existingUser_session);
        }
        // Ten columns, no foreign keys and no indexes.
        final HashMap<String, TableInfo.Column> _columnsOffice = new HashMap<String, TableInfo.Column>(10);
        _columnsOffice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are nullable here but NOT NULL in suburb, so the two tables'
        // coordinates cannot be described by one shared column definition.
        _columnsOffice.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("suburb", new TableInfo.Column("suburb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER here, while suburb's postcode is TEXT, so the two tables store postcodes in
        // different types.
        _columnsOffice.put("postCode", new TableInfo.Column("postCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffice.put("openHours", new TableInfo.Column("openHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffice = new TableInfo("office", _columnsOffice, _foreignKeysOffice, _indicesOffice);
        final TableInfo _existingOffice = TableInfo.read(_db, "office");
        if (! _infoOffice.equals(_existingOffice)) {
          return new RoomOpenHelper.ValidationResult(false, "office(au.gov.welsarix.elvinor.expressplus.libs.database.entities.Office).\n"
                  + " Expected:\n" + _infoOffice + "\n"
                  + " Found:\n" + _existingOffice);
        }
        // Six columns; all carry the NOT NULL flag, including the coordinates.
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
          return new RoomOpenHelper.ValidationResult(false, "suburb(au.gov.welsarix.elvinor.expressplus.libs.database.entities.Suburb).\n"
                  + " Expected:\n" + _infoSuburb + "\n"
                  + " Found:\n" + _existingSuburb);
        }
        // Reached only when all eight tables compared equal; the null message is used for the
        // success case.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa9524164a33507e6153781cb5af0a9c", "d06289b2e35aa03974b9e3eef545e857");
    // The helper configuration carries the context, the file name from the Room configuration and
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not yet open the file; the callback runs when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of query results are notified through this tracker when any of the listed tables
  // change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no database views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would never notify observers of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_session","app_session_history","key_value_data","network_request","network_response","user_session","office","suburb");
  }

  // Empties every table in one transaction, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the file for writing if it is not already open, which can run the create, migrate and
    // open hooks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction means either every table is emptied or, on failure, none is.
      super.beginTransaction();
      // With foreign keys on, deleting app_session first already cascades through user_session,
      // network_request and their children; the later deletes clear whatever rows remain.
      _db.execSQL("DELETE FROM `app_session`");
      _db.execSQL("DELETE FROM `app_session_history`");
      _db.execSQL("DELETE FROM `key_value_data`");
      _db.execSQL("DELETE FROM `network_request`");
      _db.execSQL("DELETE FROM `network_response`");
      _db.execSQL("DELETE FROM `user_session`");
      _db.execSQL("DELETE FROM `office`");
      _db.execSQL("DELETE FROM `suburb`");
      // Without this mark, endTransaction in the finally block rolls back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, committing or rolling back even when a delete throws.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log content into the main file before compacting; the
      // cursor is closed straight away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made while an
      // outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that the builder supplied them.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SessionDao is served by AppSessionDaoImpl, so its converters come from that class.
    _typeConvertersMap.put(SessionDao.class, AppSessionDaoImpl.getRequiredConverters());
    // SessionListener is served by AppSessionHistoryDaoImpl, matching sessionListener() below.
    _typeConvertersMap.put(SessionListener.class, AppSessionHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeyValueDao.class, KeyValueDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetworkRequestDao.class, NetworkRequestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetworkResponseDao.class, NetworkResponseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionDao.class, UserSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfficeDao.class, OfficeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuburbDao.class, SuburbDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every schema upgrade relies on migrations registered on the builder
  // or on destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the first check avoids locking once the DAO is cached, and the second,
  // under the lock, stops two threads that both saw null from each building an instance.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          // Built with this database, so the DAO runs its queries through this instance's open
          // helper.
          _sessionDao = new AppSessionDaoImpl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Returns the AppSessionHistoryDaoImpl under the SessionListener type, cached in
  // _sessionHistoryDao with the same locking as sessionDao().
  @Override
  public SessionListener sessionListener() {
    if (_sessionHistoryDao != null) {
      return _sessionHistoryDao;
    } else {
      synchronized(this) {
        if(_sessionHistoryDao == null) {
          _sessionHistoryDao = new AppSessionHistoryDaoImpl(this);
        }
        return _sessionHistoryDao;
      }
    }
  }

  // Same lazy, locked construction as sessionDao(), backed by KeyValueDataDaoImpl.
  @Override
  public KeyValueDao keyValueDao() {
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDataDaoImpl(this);
        }
        return _keyValueDao;
      }
    }
  }

  // Same lazy, locked construction, backed by NetworkRequestDaoImpl.
  @Override
  public NetworkRequestDao networkRequestDao() {
    if (_networkRequestDao != null) {
      return _networkRequestDao;
    } else {
      synchronized(this) {
        if(_networkRequestDao == null) {
          _networkRequestDao = new NetworkRequestDaoImpl(this);
        }
        return _networkRequestDao;
      }
    }
  }

  // Same lazy, locked construction, backed by NetworkResponseDaoImpl.
  @Override
  public NetworkResponseDao networkResponseDao() {
    if (_networkResponseDao != null) {
      return _networkResponseDao;
    } else {
      synchronized(this) {
        if(_networkResponseDao == null) {
          _networkResponseDao = new NetworkResponseDaoImpl(this);
        }
        return _networkResponseDao;
      }
    }
  }

  // Same lazy, locked construction, backed by OfficeDaoImpl.
  @Override
  public OfficeDao officeDao() {
    if (_officeDao != null) {
      return _officeDao;
    } else {
      synchronized(this) {
        if(_officeDao == null) {
          _officeDao = new OfficeDaoImpl(this);
        }
        return _officeDao;
      }
    }
  }

  // Same lazy, locked construction, backed by SuburbDaoImpl.
  @Override
  public SuburbDao suburbDao() {
    if (_suburbDao != null) {
      return _suburbDao;
    } else {
      synchronized(this) {
        if(_suburbDao == null) {
          _suburbDao = new SuburbDaoImpl(this);
        }
        return _suburbDao;
      }
    }
  }

  // Same lazy, locked construction, backed by UserSessionDaoImpl and cached in _userSessionDao.
  @Override
  public UserSessionDao userSessionDao() {
    if (_userSessionDao != null) {
      return _userSessionDao;
    } else {
      synchronized(this) {
        if(_userSessionDao == null) {
          _userSessionDao = new UserSessionDaoImpl(this);
        }
        return _userSessionDao;
      }
    }
  }
}
