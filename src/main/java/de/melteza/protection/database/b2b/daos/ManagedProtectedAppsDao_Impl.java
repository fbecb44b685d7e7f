/*
 * Stores and looks up package names in the ManagedProtectedApps table through Room, exposing each
 * operation as a suspending call via CoroutinesRoom.execute. Writes run in an explicit transaction
 * that is committed only if the insert or delete completes, while the single-row lookup runs a
 * bound, cancellable query. Every operation opens a Sentry child span under the current span when
 * there is one, marks it OK or INTERNAL_ERROR with the thrown exception, and finishes it once the
 * database work ends.
 */
package de.melteza.protection.database.b2b.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.melteza.protection.database.b2b.entities.ManagedProtectedApp;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ManagedProtectedAppsDao_Impl implements ManagedProtectedAppsDao {
  private final RoomDatabase __db;

  /**
   * Writes one row per app; INSERT OR REPLACE replaces a row that conflicts on a unique key
   * instead of failing.
   */
  private final EntityInsertionAdapter<ManagedProtectedApp> __insertionAdapterOfManagedProtectedApp;

  /**
   * Shared delete statement: each use must acquire it and later release it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProtectedApps;

  public ManagedProtectedAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedProtectedApp = new EntityInsertionAdapter<ManagedProtectedApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ManagedProtectedApps` (`packageName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedProtectedApp value) {
        // A null package name is bound as SQL NULL rather than passed to bindString.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProtectedApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ManagedProtectedApps";
        return _query;
      }
    };
  }

  @Override
  public Object insertProtectedApp(final ManagedProtectedApp managedProtectedApp,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's side; the explicit begin and end
    // below still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan parentSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan childSpan = (parentSpan != null ? parentSpan.startChild("db", "de.melteza.protection.database.b2b.daos.ManagedProtectedAppsDao") : (io.sentry.ISpan) null);
        // Order matters: begin, write, mark successful, then end in finally; if the insert throws,
        // setTransactionSuccessful is skipped so endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfManagedProtectedApp.insert(managedProtectedApp);
          __db.setTransactionSuccessful();
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (java.lang.Exception e) {
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            childSpan.setThrowable(e);
          }
          // Rethrown after being recorded on the span, so the suspending caller still receives the
          // failure.
          throw e;
        } finally {
          __db.endTransaction();
          if (childSpan != null) {
            childSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllProtectedApps(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan parentSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan childSpan = (parentSpan != null ? parentSpan.startChild("db", "de.melteza.protection.database.b2b.daos.ManagedProtectedAppsDao") : (io.sentry.ISpan) null);
        // Acquired before the transaction and released in the finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProtectedApps.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (java.lang.Exception e) {
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (childSpan != null) {
            childSpan.finish();
          }
          __preparedStmtOfDeleteAllProtectedApps.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getManagedProtectedApp(final String packageName,
      final Continuation<? super ManagedProtectedApp> $completion) {
    final String _sql = "SELECT * FROM ManagedProtectedApps WHERE packageName = ?";
    // Acquired from Room's pool with one argument slot; it stays bound until the callable has run
    // and is released in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction; the cancellation signal lets the running
    // query be cancelled along with the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagedProtectedApp>() {
      @Override
      public ManagedProtectedApp call() throws Exception {
        final io.sentry.ISpan parentSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan childSpan = (parentSpan != null ? parentSpan.startChild("db", "de.melteza.protection.database.b2b.daos.ManagedProtectedAppsDao") : (io.sentry.ISpan) null);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final ManagedProtectedApp _result;
          // Only the first row is read; when no row matches, for example a package name that was
          // never inserted, the method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _result = new ManagedProtectedApp(_tmpPackageName);
          } else {
            _result = null;
          }
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (childSpan != null) {
            childSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
            childSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // The cursor is closed, the span finished and the pooled query released whether the read
          // succeeded or threw.
          _cursor.close();
          if (childSpan != null) {
            childSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are required because the only column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
