/*
 * Saves and loads three separate settings records (update, web and scan), each in its own Room
 * table through a pair of suspend-style save and get methods. Saves use an insertion adapter,
 * built once in the constructor, that binds entity fields into an INSERT OR REPLACE statement and
 * runs it inside a transaction through CoroutinesRoom. Reads run a SELECT *, map only the first
 * row back into the entity by column name, and yield null when the table is empty. Each save and
 * read opens a Sentry child span under the current span, if there is one, and marks it OK or
 * INTERNAL_ERROR with the exception. All methods share the single RoomDatabase passed to the
 * constructor.
 */
package de.melteza.antitheft.actioncenter.repository.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings;
import de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings;
import de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionCenterSettingsDao_Impl implements ActionCenterSettingsDao {
  // Database shared by every adapter and query below: saves open and end transactions on it, and
  // reads run their cursors against it.
  private final RoomDatabase __db;

  // Binds an UpdateSettings into the statement from its createQuery and executes it;
  // saveUpdateSettings uses it only inside a transaction.
  private final EntityInsertionAdapter<UpdateSettings> __updateSettingsInsertionAdapter;

  private final EntityInsertionAdapter<WebSettings> __webSettingsInsertionAdapter;

  private final EntityInsertionAdapter<ScanSettings> __scanSettingsInsertionAdapter;

  // Builds all three insertion adapters up front against the same database, so each save only has
  // to bind fields and execute.
  public ActionCenterSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateSettingsInsertionAdapter = new EntityInsertionAdapter<UpdateSettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes and rewrites any row whose primaryKey already exists, so saving with
        // an existing key overwrites the stored settings instead of failing on the key conflict.
        return "INSERT OR REPLACE INTO `settings-update` (`primaryKey`,`interval`,`autoUpdate`,`autoUpdateOnlyWlan`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateSettings value) {
        // Parameter indices are 1-based and follow the column order in the INSERT text above.
        // Reordering one side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getPrimaryKey());
        stmt.bindLong(2, value.getInterval());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The
        // getters map any nonzero value back to true.
        _tmp = value.getAutoUpdate() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAutoUpdateOnlyWlan() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__webSettingsInsertionAdapter = new EntityInsertionAdapter<WebSettings>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the update table: saving with an existing primaryKey
        // overwrites that row.
        return "INSERT OR REPLACE INTO `settings-web` (`primaryKey`,`enableGuard`,`enableGuardOnlyWlan`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebSettings value) {
        // Three parameters in the INSERT's column order: the key, then the two guard flags as 1 or
        // 0.
        stmt.bindLong(1, value.getPrimaryKey());
        final int _tmp;
        _tmp = value.getEnableGuard() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnableGuardOnlyWlan() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__scanSettingsInsertionAdapter = new EntityInsertionAdapter<ScanSettings>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, with the four flags before the two numeric fields. The bind method below
        // must keep exactly this order.
        return "INSERT OR REPLACE INTO `settings-scan` (`primaryKey`,`autoScan`,`periodicScan`,`scanOnLowBattery`,`scanOnCharging`,`scanInterval`,`scanType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanSettings value) {
        // For example, a ScanSettings with autoScan true and periodicScan false binds 1 at index 2
        // and 0 at index 3.
        stmt.bindLong(1, value.getPrimaryKey());
        final int _tmp;
        _tmp = value.getAutoScan() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPeriodicScan() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getScanOnLowBattery() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getScanOnCharging() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        // Interval and type are bound as longs with no conversion, and the getter reads them back
        // with getLong.
        stmt.bindLong(6, value.getScanInterval());
        stmt.bindLong(7, value.getScanType());
      }
    };
  }

  // Returns Object because this is a Kotlin suspend function seen from Java. The value is either
  // Unit or the coroutine suspension marker.
  @Override
  public Object saveUpdateSettings(final UpdateSettings updateSettings,
      Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable in Room's transaction context. The
    // explicit begin and end calls below form the actual transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns the active span or null. With no active span, no child is created
        // and the null checks skip every span call below.
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        // The insert commits only if setTransactionSuccessful is reached. An exception from the
        // insert skips that call, and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __updateSettingsInsertionAdapter.insert(updateSettings);
          __db.setTransactionSuccessful();
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          // The failure is recorded on the span and then rethrown unchanged, so the calling
          // coroutine still receives the original exception.
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentryChild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // endTransaction runs on both success and failure, committing or rolling back. The span
          // is finished after it, so the span's duration includes the commit.
          __db.endTransaction();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
        }
      }
    }, continuation);
  }

  // Same flow as saveUpdateSettings, but writes to the settings-web table through the web adapter.
  @Override
  public Object saveWebSettings(final WebSettings webSettings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        __db.beginTransaction();
        try {
          __webSettingsInsertionAdapter.insert(webSettings);
          __db.setTransactionSuccessful();
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentryChild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
        }
      }
    }, continuation);
  }

  // Same transaction and span handling as the other saves, for the settings-scan table.
  @Override
  public Object saveScanSettings(final ScanSettings scanSettings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        __db.beginTransaction();
        try {
          __scanSettingsInsertionAdapter.insert(scanSettings);
          __db.setTransactionSuccessful();
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_sentryChild != null) {
            _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentryChild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
        }
      }
    }, continuation);
  }

  // Loads the update-settings row, or null if the table is empty. If several rows exist, only the
  // first one the query returns is used.
  @Override
  public Object getUpdateSettings(Continuation<? super UpdateSettings> continuation) {
    final String _sql = "SELECT * FROM `settings-update`";
    // The SQL has no placeholders, so zero bind arguments are requested. The pooled statement is
    // released on both exit paths once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which ties it to cancellation of the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false here means the read is not wrapped in a transaction, unlike the saves.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UpdateSettings>() {
      @Override
      public UpdateSettings call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UpdateSettings _result;
        try {
          try {
            // Columns are found by name, not position, so SELECT * does not depend on column
            // order. A missing column throws here even when the table is empty, because these
            // lookups run before moveToFirst.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpdate");
            final int _cursorIndexOfAutoUpdateOnlyWlan = CursorUtil.getColumnIndexOrThrow(_cursor, "autoUpdateOnlyWlan");
            // moveToFirst returns false on an empty result, which is how the null result arises.
            // Rows after the first are never read.
            if(_cursor.moveToFirst()) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final long _tmpInterval;
              _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
              final boolean _tmpAutoUpdate;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoUpdate);
              // For example, a stored 1 becomes true and 0 becomes false; any other integer also
              // reads as true.
              _tmpAutoUpdate = _tmp != 0;
              final boolean _tmpAutoUpdateOnlyWlan;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdateOnlyWlan);
              _tmpAutoUpdateOnlyWlan = _tmp_1 != 0;
              _result = new UpdateSettings(_tmpPrimaryKey,_tmpInterval,_tmpAutoUpdate,_tmpAutoUpdateOnlyWlan);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            // This inner catch only tags the span with the error. Cleanup is left to the outer
            // catch, which also covers throwables that are not Exceptions.
            if (_sentryChild != null) {
              _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryChild.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // Error path: close the cursor, finish the span with the error status already set,
          // return the pooled statement, then rethrow the original throwable.
          _cursor.close();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // The success path repeats the same cleanup in the same order, but finishes the span with
        // status OK.
        _cursor.close();
        if (_sentryChild != null) {
          _sentryChild.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Loads the first settings-web row into a WebSettings, or null when the table has no rows.
  // Cursor, span and statement handling match getUpdateSettings.
  @Override
  public Object getWebSettings(Continuation<? super WebSettings> continuation) {
    final String _sql = "SELECT * FROM `settings-web`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebSettings>() {
      @Override
      public WebSettings call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final WebSettings _result;
        try {
          try {
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfEnableGuard = CursorUtil.getColumnIndexOrThrow(_cursor, "enableGuard");
            final int _cursorIndexOfEnableGuardOnlyWlan = CursorUtil.getColumnIndexOrThrow(_cursor, "enableGuardOnlyWlan");
            if(_cursor.moveToFirst()) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final boolean _tmpEnableGuard;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnableGuard);
              _tmpEnableGuard = _tmp != 0;
              final boolean _tmpEnableGuardOnlyWlan;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableGuardOnlyWlan);
              _tmpEnableGuardOnlyWlan = _tmp_1 != 0;
              // Arguments must follow the WebSettings constructor's parameter order: key,
              // enableGuard, then enableGuardOnlyWlan.
              _result = new WebSettings(_tmpPrimaryKey,_tmpEnableGuard,_tmpEnableGuardOnlyWlan);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_sentryChild != null) {
              _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryChild.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentryChild != null) {
          _sentryChild.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Same read pattern for the settings-scan table: maps seven columns into a ScanSettings, or
  // returns null when the table is empty.
  @Override
  public Object getScanSettings(Continuation<? super ScanSettings> continuation) {
    final String _sql = "SELECT * FROM `settings-scan`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScanSettings>() {
      @Override
      public ScanSettings call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db", "de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ScanSettings _result;
        try {
          try {
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfAutoScan = CursorUtil.getColumnIndexOrThrow(_cursor, "autoScan");
            final int _cursorIndexOfPeriodicScan = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicScan");
            final int _cursorIndexOfScanOnLowBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "scanOnLowBattery");
            final int _cursorIndexOfScanOnCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "scanOnCharging");
            final int _cursorIndexOfScanInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "scanInterval");
            final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "scanType");
            if(_cursor.moveToFirst()) {
              final int _tmpPrimaryKey;
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              final boolean _tmpAutoScan;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAutoScan);
              _tmpAutoScan = _tmp != 0;
              final boolean _tmpPeriodicScan;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPeriodicScan);
              _tmpPeriodicScan = _tmp_1 != 0;
              final boolean _tmpScanOnLowBattery;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfScanOnLowBattery);
              _tmpScanOnLowBattery = _tmp_2 != 0;
              final boolean _tmpScanOnCharging;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfScanOnCharging);
              _tmpScanOnCharging = _tmp_3 != 0;
              final long _tmpScanInterval;
              // Interval and type are read back as longs, matching how they were bound. The four
              // flags use getInt and the nonzero test.
              _tmpScanInterval = _cursor.getLong(_cursorIndexOfScanInterval);
              final long _tmpScanType;
              _tmpScanType = _cursor.getLong(_cursorIndexOfScanType);
              _result = new ScanSettings(_tmpPrimaryKey,_tmpAutoScan,_tmpPeriodicScan,_tmpScanOnLowBattery,_tmpScanOnCharging,_tmpScanInterval,_tmpScanType);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_sentryChild != null) {
              _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryChild.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentryChild != null) {
          _sentryChild.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // The list is empty because every column maps to an int, long or boolean, which Room stores
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
