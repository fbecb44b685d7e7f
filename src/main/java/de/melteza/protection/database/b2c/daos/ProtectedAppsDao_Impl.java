/*
 * Stores and queries a Room table of app package names, each with an unlocked flag, and exposes
 * every operation as a suspending call that finishes through the given Continuation. Writes go
 * through CoroutinesRoom.execute inside a transaction, and reads run with a cancellation signal
 * and map cursor rows into ProtectedApp objects. Every operation opens a child span under the
 * current Sentry span when one exists, marks it OK or INTERNAL_ERROR with the throwable, and
 * finishes it in a finally block. The delete and update statements are built once in the
 * constructor, then acquired for each call and released after the transaction ends.
 */
package de.melteza.protection.database.b2c.daos;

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

import de.melteza.protection.database.b2c.entities.ProtectedApp;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ProtectedAppsDao on top of one RoomDatabase, and every statement object below is
 * bound to that same database.
 */
public final class ProtectedAppsDao_Impl implements ProtectedAppsDao {
  /**
   * Database used for every transaction, query and shared statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Turns a ProtectedApp into an INSERT OR REPLACE row, binding the package name and the flag as 1
   * or 0.
   */
  private final EntityInsertionAdapter<ProtectedApp> __insertionAdapterOfProtectedApp;

  /**
   * Statement objects like this one compile their SQL once and hand the same compiled statement to
   * each caller in turn, so every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProtectedAppWithPackageName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProtectedApps;

  private final SharedSQLiteStatement __preparedStmtOfResetUnlockedState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProtectedAppUnlock;

  /**
   * Builds the insertion adapter and the four shared statements; none of them run any SQL until a
   * DAO method uses them.
   */
  public ProtectedAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProtectedApp = new EntityInsertionAdapter<ProtectedApp>(__db) {
      @Override
      public String createQuery() {
        // When the new row violates a unique constraint of the table, SQLite deletes the
        // conflicting row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `protected-apps` (`appPackageName`,`isUnlocked`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProtectedApp value) {
        // A null package name is bound as SQL NULL rather than throwing.
        if (value.getAppPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppPackageName());
        }
        final int _tmp;
        // The boolean is stored as an integer, so unlocked true becomes 1 and false becomes 0;
        // reads turn any nonzero value back into true.
        _tmp = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteProtectedAppWithPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument bound, appPackageName = NULL is never true in SQL, so the delete
        // matches no rows.
        final String _query = "DELETE FROM `protected-apps` WHERE appPackageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProtectedApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `protected-apps`";
        return _query;
      }
    };
    this.__preparedStmtOfResetUnlockedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it locks every stored app again in one statement.
        final String _query = "UPDATE `protected-apps` SET isUnlocked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProtectedAppUnlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only an existing row; a package that is not in the table gets no row added, and
        // a null argument matches nothing.
        final String _query = "UPDATE `protected-apps` SET isUnlocked = 1 WHERE appPackageName = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveProtectedApp(final ProtectedApp protectedApp,
      final Continuation<? super Unit> continuation) {
    // The true argument runs the callable as a write inside a transaction, and its Unit result
    // resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns null when no span is active, and then every span call below is
        // skipped.
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        // The insert runs between begin and end; endTransaction commits only if
        // setTransactionSuccessful was reached, so an exception from insert rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProtectedApp.insert(protectedApp);
          __db.setTransactionSuccessful();
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          // The exception is rethrown after the span records it, so the caller's coroutine still
          // sees the failure.
          throw _sentry_throwable;
        } finally {
          // The transaction is ended before the span is finished, so the span's time covers the
          // commit or rollback.
          __db.endTransaction();
          if (_db_span != null) { _db_span.finish(); }
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteProtectedAppWithPackageName(final String packageName,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        // The argument is bound before the transaction starts; the same compiled statement is
        // rebound on every call, which is why it must be released in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProtectedAppWithPackageName.acquire();
        int _argIndex = 1;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so deleting a package that is not stored
          // completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_db_span != null) { _db_span.finish(); }
          // Returning the statement after endTransaction lets the next caller reuse it; skipping
          // this would force a new compile on each later call.
          __preparedStmtOfDeleteProtectedAppWithPackageName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllProtectedApps(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        // This statement takes no arguments, so it is executed directly after being acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProtectedApps.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; an empty table gives zero affected rows and no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_db_span != null) { _db_span.finish(); }
          __preparedStmtOfDeleteAllProtectedApps.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetUnlockedState(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        // Same acquire, execute and release sequence as the other writes, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetUnlockedState.acquire();
        __db.beginTransaction();
        try {
          // Resets the flag on all rows at once, including rows that are already 0.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_db_span != null) { _db_span.finish(); }
          __preparedStmtOfResetUnlockedState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProtectedAppUnlock(final String packageToStart,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        // The package name to unlock is bound at index 1, the only placeholder in the UPDATE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProtectedAppUnlock.acquire();
        int _argIndex = 1;
        if (packageToStart == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageToStart);
        }
        __db.beginTransaction();
        try {
          // Affects at most the rows whose package name matches; the count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_db_span != null) { _db_span.finish(); }
          // Released last, after the transaction has ended and the span has finished, just as in
          // the other writes.
          __preparedStmtOfUpdateProtectedAppUnlock.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllProtectedApps(final Continuation<? super List<ProtectedApp>> continuation) {
    // The query is acquired outside the callable and released in its finally block, so each call
    // owns one statement for the query's whole run.
    final String _sql = "SELECT * FROM `protected-apps`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument reads without a transaction, and the cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProtectedApp>>() {
      @Override
      public List<ProtectedApp> call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackageName");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ProtectedApp> _result = new ArrayList<ProtectedApp>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProtectedApp _item;
            final String _tmpAppPackageName;
            if (_cursor.isNull(_cursorIndexOfAppPackageName)) {
              _tmpAppPackageName = null;
            } else {
              _tmpAppPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            }
            final boolean _tmpIsUnlocked;
            final int _tmp;
            // An isUnlocked value of 0 gives false and any other value, such as 1, gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp != 0;
            // Each row gets its own ProtectedApp, built from the nullable name and the decoded
            // flag.
            _item = new ProtectedApp(_tmpAppPackageName,_tmpIsUnlocked);
            _result.add(_item);
          }
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          // The cursor is closed even when mapping throws, and the pooled query is released after
          // the span ends.
          _cursor.close();
          if (_db_span != null) { _db_span.finish(); }
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProtectedAppWithPackageName(final String packageName,
      final Continuation<? super ProtectedApp> continuation) {
    // A null packageName is bound as NULL, which matches no row, so the result is then null.
    final String _sql = "SELECT * FROM `protected-apps` WHERE appPackageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProtectedApp>() {
      @Override
      public ProtectedApp call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackageName");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final ProtectedApp _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpAppPackageName;
            if (_cursor.isNull(_cursorIndexOfAppPackageName)) {
              _tmpAppPackageName = null;
            } else {
              _tmpAppPackageName = _cursor.getString(_cursorIndexOfAppPackageName);
            }
            final boolean _tmpIsUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp != 0;
            _result = new ProtectedApp(_tmpAppPackageName,_tmpIsUnlocked);
          } else {
            // No matching row gives null, which the caller receives as the suspend result.
            _result = null;
          }
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          _cursor.close();
          if (_db_span != null) { _db_span.finish(); }
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProtectedAppsCount(final Continuation<? super Integer> continuation) {
    // COUNT(*) returns a single row, so an empty table yields 0, read from column index 0.
    final String _sql = "SELECT COUNT (*) FROM `protected-apps`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _db_span = _sentry_span != null ? _sentry_span.startChild("db", "de.melteza.protection.database.b2c.daos.ProtectedAppsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The null check covers a NULL in the first column, in which case the Integer result
            // is null rather than 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_db_span != null) { _db_span.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception _sentry_throwable) {
          if (_db_span != null) {
            _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          // Closes the cursor before releasing the statement, in the same order as the other
          // reads.
          _cursor.close();
          if (_db_span != null) { _db_span.finish(); }
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because the mapping above converts the String and boolean columns
   * directly, without any type converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
