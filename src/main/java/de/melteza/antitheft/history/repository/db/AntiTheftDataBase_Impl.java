/*
 * Defines and manages the SQLite schema behind the database class: eight tables, five of them
 * event logs keyed by a timestamp and three settings tables keyed by an integer primaryKey. On
 * open, the RoomOpenHelper callback creates the tables, or checks that the existing tables match
 * the expected column layout, and refuses the schema on the first difference. Opening also records
 * the database and starts the invalidation tracker, which watches the same eight table names.
 * clearAllTables empties every table in one transaction. The two DAO getters each create their
 * implementation once, on first use, and share it across threads.
 */
package de.melteza.antitheft.history.repository.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao;
import de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao_Impl;
import de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao;
import de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for schema version 1; it binds the table definitions, validation, change
 * tracking and both DAOs to the abstract AntiTheftDataBase.
 */
@SuppressWarnings("unchecked")
public final class AntiTheftDataBase_Impl extends AntiTheftDataBase {
  /**
   * Created on first call to actionCenterEventDao and reused afterwards; volatile lets the
   * unsynchronized fast-path read see a fully built instance published by another thread.
   */
  private volatile ActionCenterEventDao _actionCenterEventDao;

  /**
   * Lazily created the same way as the event DAO, guarded by the same lock on this instance.
   */
  private volatile ActionCenterSettingsDao _actionCenterSettingsDao;

  /**
   * Wraps the table create, drop, open and validation steps in a RoomOpenHelper callback, then
   * asks the configured factory for the SQLite helper that runs them.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the identity hash passed after the delegate must equal the
    // value stored in room_master_table by createAllTables, or the open treats the schema as
    // changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All five event tables use event-timestamp as their only primary key, so two events in
        // the same table cannot share a timestamp value; how a duplicate insert is resolved is up
        // to the DAO's insert statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action-center-events` (`event-timestamp` INTEGER NOT NULL, `event-name` TEXT NOT NULL, `event-type` TEXT NOT NULL, `event-DATE` TEXT NOT NULL, `event-TIME` TEXT NOT NULL, PRIMARY KEY(`event-timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action-center-alarm-events` (`event-timestamp` INTEGER NOT NULL, `event-name` TEXT NOT NULL, `event-type` TEXT NOT NULL, `event-DATE` TEXT NOT NULL, `event-TIME` TEXT NOT NULL, PRIMARY KEY(`event-timestamp`))");
        // Location events carry the same five base columns as the other event tables plus three
        // REAL NOT NULL columns placed first; onValidateSchema expects exactly these eight.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action-center-location-events` (`longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `radius` REAL NOT NULL, `event-timestamp` INTEGER NOT NULL, `event-name` TEXT NOT NULL, `event-type` TEXT NOT NULL, `event-DATE` TEXT NOT NULL, `event-TIME` TEXT NOT NULL, PRIMARY KEY(`event-timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action-center-lock-events` (`event-timestamp` INTEGER NOT NULL, `event-name` TEXT NOT NULL, `event-type` TEXT NOT NULL, `event-DATE` TEXT NOT NULL, `event-TIME` TEXT NOT NULL, PRIMARY KEY(`event-timestamp`))");
        // Settings events add two TEXT NOT NULL columns ahead of the shared event columns, giving
        // seven columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action-center-settings-events` (`appVersion` TEXT NOT NULL, `engineVersion` TEXT NOT NULL, `event-timestamp` INTEGER NOT NULL, `event-name` TEXT NOT NULL, `event-type` TEXT NOT NULL, `event-DATE` TEXT NOT NULL, `event-TIME` TEXT NOT NULL, PRIMARY KEY(`event-timestamp`))");
        // The settings tables are keyed by an explicit primaryKey INTEGER column, and every column
        // is INTEGER NOT NULL, so each stored value must be a non-null integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings-update` (`primaryKey` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `autoUpdate` INTEGER NOT NULL, `autoUpdateOnlyWlan` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings-web` (`primaryKey` INTEGER NOT NULL, `enableGuard` INTEGER NOT NULL, `enableGuardOnlyWlan` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings-scan` (`primaryKey` INTEGER NOT NULL, `autoScan` INTEGER NOT NULL, `periodicScan` INTEGER NOT NULL, `scanOnLowBattery` INTEGER NOT NULL, `scanOnCharging` INTEGER NOT NULL, `scanInterval` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // The bookkeeping table is created last and only here; dropAllTables does not drop it, so
        // it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so rerunning creation
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cf1ebe67e58ccb2c97da70c90a32bbc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the eight data tables for a destructive rebuild, then notifies every registered
        // callback through onDestructiveMigration so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `action-center-events`");
        _db.execSQL("DROP TABLE IF EXISTS `action-center-alarm-events`");
        _db.execSQL("DROP TABLE IF EXISTS `action-center-location-events`");
        _db.execSQL("DROP TABLE IF EXISTS `action-center-lock-events`");
        _db.execSQL("DROP TABLE IF EXISTS `action-center-settings-events`");
        _db.execSQL("DROP TABLE IF EXISTS `settings-update`");
        _db.execSQL("DROP TABLE IF EXISTS `settings-web`");
        _db.execSQL("DROP TABLE IF EXISTS `settings-scan`");
        // mCallbacks may be unset when no callbacks were registered, so each notification loop is
        // guarded against null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so registered callbacks can insert seed rows into a freshly
        // created database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialized and before
        // callbacks run, so anything they trigger through this instance already has an open
        // database to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step changes the tables they
        // would be attached to.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsActionCenterEvents = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, not-null flag, position in the primary key and
        // default value; position 1 marks the sole key column, and 0 marks a column outside the
        // key.
        _columnsActionCenterEvents.put("event-timestamp", new TableInfo.Column("event-timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterEvents.put("event-name", new TableInfo.Column("event-name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterEvents.put("event-type", new TableInfo.Column("event-type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterEvents.put("event-DATE", new TableInfo.Column("event-DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterEvents.put("event-TIME", new TableInfo.Column("event-TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have none either, or the
        // equals check below fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionCenterEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionCenterEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionCenterEvents = new TableInfo("action-center-events", _columnsActionCenterEvents, _foreignKeysActionCenterEvents, _indicesActionCenterEvents);
        final TableInfo _existingActionCenterEvents = TableInfo.read(_db, "action-center-events");
        // TableInfo.equals compares the table name, columns, foreign keys and indices; for
        // example, a live event-name column that allows NULL differs on the not-null flag and
        // fails validation here.
        if (! _infoActionCenterEvents.equals(_existingActionCenterEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "action-center-events(de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent).\n"
                  + " Expected:\n" + _infoActionCenterEvents + "\n"
                  + " Found:\n" + _existingActionCenterEvents);
        }
        // The alarm table's expected layout repeats the base event table's five columns exactly;
        // only the table name and the entity named in the error differ.
        final HashMap<String, TableInfo.Column> _columnsActionCenterAlarmEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsActionCenterAlarmEvents.put("event-timestamp", new TableInfo.Column("event-timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterAlarmEvents.put("event-name", new TableInfo.Column("event-name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterAlarmEvents.put("event-type", new TableInfo.Column("event-type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterAlarmEvents.put("event-DATE", new TableInfo.Column("event-DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterAlarmEvents.put("event-TIME", new TableInfo.Column("event-TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionCenterAlarmEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionCenterAlarmEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionCenterAlarmEvents = new TableInfo("action-center-alarm-events", _columnsActionCenterAlarmEvents, _foreignKeysActionCenterAlarmEvents, _indicesActionCenterAlarmEvents);
        final TableInfo _existingActionCenterAlarmEvents = TableInfo.read(_db, "action-center-alarm-events");
        if (! _infoActionCenterAlarmEvents.equals(_existingActionCenterAlarmEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "action-center-alarm-events(de.melteza.antitheft.history.repository.db.entities.AlarmEvent).\n"
                  + " Expected:\n" + _infoActionCenterAlarmEvents + "\n"
                  + " Found:\n" + _existingActionCenterAlarmEvents);
        }
        // Capacity 8 matches the location table's eight columns: the three REAL columns plus the
        // five shared event columns.
        final HashMap<String, TableInfo.Column> _columnsActionCenterLocationEvents = new HashMap<String, TableInfo.Column>(8);
        _columnsActionCenterLocationEvents.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("event-timestamp", new TableInfo.Column("event-timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("event-name", new TableInfo.Column("event-name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("event-type", new TableInfo.Column("event-type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("event-DATE", new TableInfo.Column("event-DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLocationEvents.put("event-TIME", new TableInfo.Column("event-TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionCenterLocationEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionCenterLocationEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionCenterLocationEvents = new TableInfo("action-center-location-events", _columnsActionCenterLocationEvents, _foreignKeysActionCenterLocationEvents, _indicesActionCenterLocationEvents);
        final TableInfo _existingActionCenterLocationEvents = TableInfo.read(_db, "action-center-location-events");
        if (! _infoActionCenterLocationEvents.equals(_existingActionCenterLocationEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "action-center-location-events(de.melteza.antitheft.history.repository.db.entities.LocationEvent).\n"
                  + " Expected:\n" + _infoActionCenterLocationEvents + "\n"
                  + " Found:\n" + _existingActionCenterLocationEvents);
        }
        // The lock table has the same five-column layout and the same single timestamp key.
        final HashMap<String, TableInfo.Column> _columnsActionCenterLockEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsActionCenterLockEvents.put("event-timestamp", new TableInfo.Column("event-timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLockEvents.put("event-name", new TableInfo.Column("event-name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLockEvents.put("event-type", new TableInfo.Column("event-type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLockEvents.put("event-DATE", new TableInfo.Column("event-DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterLockEvents.put("event-TIME", new TableInfo.Column("event-TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionCenterLockEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionCenterLockEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionCenterLockEvents = new TableInfo("action-center-lock-events", _columnsActionCenterLockEvents, _foreignKeysActionCenterLockEvents, _indicesActionCenterLockEvents);
        final TableInfo _existingActionCenterLockEvents = TableInfo.read(_db, "action-center-lock-events");
        if (! _infoActionCenterLockEvents.equals(_existingActionCenterLockEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "action-center-lock-events(de.melteza.antitheft.history.repository.db.entities.LockEvent).\n"
                  + " Expected:\n" + _infoActionCenterLockEvents + "\n"
                  + " Found:\n" + _existingActionCenterLockEvents);
        }
        // Seven expected columns for settings events, matching the two extra TEXT columns created
        // by createAllTables.
        final HashMap<String, TableInfo.Column> _columnsActionCenterSettingsEvents = new HashMap<String, TableInfo.Column>(7);
        _columnsActionCenterSettingsEvents.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("engineVersion", new TableInfo.Column("engineVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("event-timestamp", new TableInfo.Column("event-timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("event-name", new TableInfo.Column("event-name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("event-type", new TableInfo.Column("event-type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("event-DATE", new TableInfo.Column("event-DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionCenterSettingsEvents.put("event-TIME", new TableInfo.Column("event-TIME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionCenterSettingsEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionCenterSettingsEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionCenterSettingsEvents = new TableInfo("action-center-settings-events", _columnsActionCenterSettingsEvents, _foreignKeysActionCenterSettingsEvents, _indicesActionCenterSettingsEvents);
        final TableInfo _existingActionCenterSettingsEvents = TableInfo.read(_db, "action-center-settings-events");
        if (! _infoActionCenterSettingsEvents.equals(_existingActionCenterSettingsEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "action-center-settings-events(de.melteza.antitheft.history.repository.db.entities.SettingsEvent).\n"
                  + " Expected:\n" + _infoActionCenterSettingsEvents + "\n"
                  + " Found:\n" + _existingActionCenterSettingsEvents);
        }
        // The settings tables are checked last; each expects primaryKey at key position 1 and
        // every other column INTEGER NOT NULL at position 0.
        final HashMap<String, TableInfo.Column> _columnsSettingsUpdate = new HashMap<String, TableInfo.Column>(4);
        _columnsSettingsUpdate.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsUpdate.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsUpdate.put("autoUpdate", new TableInfo.Column("autoUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsUpdate.put("autoUpdateOnlyWlan", new TableInfo.Column("autoUpdateOnlyWlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsUpdate = new TableInfo("settings-update", _columnsSettingsUpdate, _foreignKeysSettingsUpdate, _indicesSettingsUpdate);
        final TableInfo _existingSettingsUpdate = TableInfo.read(_db, "settings-update");
        if (! _infoSettingsUpdate.equals(_existingSettingsUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "settings-update(de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings).\n"
                  + " Expected:\n" + _infoSettingsUpdate + "\n"
                  + " Found:\n" + _existingSettingsUpdate);
        }
        // The web settings table expects three columns, so an extra or missing column in the live
        // table is reported as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsSettingsWeb = new HashMap<String, TableInfo.Column>(3);
        _columnsSettingsWeb.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsWeb.put("enableGuard", new TableInfo.Column("enableGuard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsWeb.put("enableGuardOnlyWlan", new TableInfo.Column("enableGuardOnlyWlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsWeb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsWeb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsWeb = new TableInfo("settings-web", _columnsSettingsWeb, _foreignKeysSettingsWeb, _indicesSettingsWeb);
        final TableInfo _existingSettingsWeb = TableInfo.read(_db, "settings-web");
        if (! _infoSettingsWeb.equals(_existingSettingsWeb)) {
          return new RoomOpenHelper.ValidationResult(false, "settings-web(de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings).\n"
                  + " Expected:\n" + _infoSettingsWeb + "\n"
                  + " Found:\n" + _existingSettingsWeb);
        }
        // The scan settings table expects seven INTEGER columns; a live column stored as a
        // different type differs in affinity and fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsSettingsScan = new HashMap<String, TableInfo.Column>(7);
        _columnsSettingsScan.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("autoScan", new TableInfo.Column("autoScan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("periodicScan", new TableInfo.Column("periodicScan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("scanOnLowBattery", new TableInfo.Column("scanOnLowBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("scanOnCharging", new TableInfo.Column("scanOnCharging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("scanInterval", new TableInfo.Column("scanInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsScan.put("scanType", new TableInfo.Column("scanType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsScan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsScan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsScan = new TableInfo("settings-scan", _columnsSettingsScan, _foreignKeysSettingsScan, _indicesSettingsScan);
        final TableInfo _existingSettingsScan = TableInfo.read(_db, "settings-scan");
        if (! _infoSettingsScan.equals(_existingSettingsScan)) {
          return new RoomOpenHelper.ValidationResult(false, "settings-scan(de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings).\n"
                  + " Expected:\n" + _infoSettingsScan + "\n"
                  + " Found:\n" + _existingSettingsScan);
        }
        // Reached only when all eight tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cf1ebe67e58ccb2c97da70c90a32bbc", "43819c8fba5a57dff4ba7e64ef2d4129");
    // The file name comes from the caller's configuration, and the RoomOpenHelper above is
    // attached as the callback that drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation is chosen by the factory in the configuration, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and the tracker
    // watches only the base tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables named here; a new table left out of this list
    // would change without notifying anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "action-center-events","action-center-alarm-events","action-center-location-events","action-center-lock-events","action-center-settings-events","settings-update","settings-web","settings-scan");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block until they
    // finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so readers see either every table emptied or
      // none; with no foreign keys declared, the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `action-center-events`");
      _db.execSQL("DELETE FROM `action-center-alarm-events`");
      _db.execSQL("DELETE FROM `action-center-location-events`");
      _db.execSQL("DELETE FROM `action-center-lock-events`");
      _db.execSQL("DELETE FROM `action-center-settings-events`");
      _db.execSQL("DELETE FROM `settings-update`");
      _db.execSQL("DELETE FROM `settings-web`");
      _db.execSQL("DELETE FROM `settings-scan`");
      // Without this call, endTransaction rolls back every delete, which is what happens when any
      // execSQL above throws.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in the finally block so the transaction is always closed, whether or
      // not the deletes succeeded.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages back to the main file before VACUUM compacts
      // it; the returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports as required, so
    // the base class can check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActionCenterEventDao.class, ActionCenterEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActionCenterSettingsDao.class, ActionCenterSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list: any schema change past version 1 needs manual migrations or a
    // destructive fallback from the configuration.
    return Arrays.asList();
  }

  @Override
  public ActionCenterEventDao actionCenterEventDao() {
    // Fast path without a lock once the DAO exists; the second null check inside the lock ensures
    // only one thread constructs it when several arrive together.
    if (_actionCenterEventDao != null) {
      return _actionCenterEventDao;
    } else {
      synchronized(this) {
        if(_actionCenterEventDao == null) {
          _actionCenterEventDao = new ActionCenterEventDao_Impl(this);
        }
        return _actionCenterEventDao;
      }
    }
  }

  @Override
  public ActionCenterSettingsDao actionCenterSettingsDao() {
    // Same double-checked creation as the event DAO; both getters lock on this instance, so
    // creating one DAO briefly blocks a first call to the other.
    if (_actionCenterSettingsDao != null) {
      return _actionCenterSettingsDao;
    } else {
      synchronized(this) {
        if(_actionCenterSettingsDao == null) {
          _actionCenterSettingsDao = new ActionCenterSettingsDao_Impl(this);
        }
        return _actionCenterSettingsDao;
      }
    }
  }
}
