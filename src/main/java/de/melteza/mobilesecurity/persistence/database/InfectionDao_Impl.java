/*
 * Stores, changes and reads the scan findings for installed apps and for files, kept in two tables
 * (app_infection and file_infection) with the same nine columns, through Room on one shared
 * RoomDatabase. The constructor builds one insert, one delete and one update adapter per table;
 * the insert, remove and update methods each run one adapter call inside its own transaction. The
 * two list getters run a query once and map each row back into an object. The two LiveData getters
 * register the same query with the invalidation tracker so it is re-run after the table changes.
 * When a Sentry span is active, every database call except the LiveData getters' registration is
 * recorded as a child "db" span whose status reflects success or failure.
 */
package de.melteza.mobilesecurity.persistence.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.ScanTypeConverter;
import de.melteza.scan.ScanType;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements InfectionDao for both entity types: the App and File variants of each operation are
 * line-for-line copies that differ only in table name and entity class, so a schema change must be
 * applied to both tables, all three adapters per table and every cursor-mapping block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfectionDao_Impl implements InfectionDao {
  // Single database handle shared by all six adapters and all queries; transactions, cursors and
  // the invalidation tracker all come from it.
  private final RoomDatabase __db;

  // Prepared-statement wrapper for app_infection inserts; built once in the constructor and reused
  // for every insert call.
  private final EntityInsertionAdapter<AppInfection> __insertionAdapterOfAppInfection;

  // Same as the app insert adapter, but writing to file_infection.
  private final EntityInsertionAdapter<FileInfection> __insertionAdapterOfFileInfection;

  // Deletes app_infection rows by matching the entity's path, so only the path of the passed
  // object matters when removing.
  private final EntityDeletionOrUpdateAdapter<AppInfection> __deletionAdapterOfAppInfection;

  // Deletes file_infection rows by path; the other fields of the passed object are not bound.
  private final EntityDeletionOrUpdateAdapter<FileInfection> __deletionAdapterOfFileInfection;

  // Rewrites every column of the app_infection row whose path equals the entity's path.
  private final EntityDeletionOrUpdateAdapter<AppInfection> __updateAdapterOfAppInfection;

  // Rewrites every column of the file_infection row whose path equals the entity's path.
  private final EntityDeletionOrUpdateAdapter<FileInfection> __updateAdapterOfFileInfection;

  // Stores the database and creates the six adapters; nothing touches the database here, and the
  // statements are compiled later, when an adapter is first used.
  public InfectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfection = new EntityInsertionAdapter<AppInfection>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that when the new row breaks a uniqueness or not-null constraint, SQLite
        // skips it without an error, so insert() returns normally and the stored row keeps its old
        // values, including its first_found.
        return "INSERT OR IGNORE INTO `app_infection` (`detection_name`,`detection_name_hash`,`path`,`category`,`malware`,`is_ignored`,`is_shown_to_user`,`detected_by`,`first_found`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfection value) {
        // Each nullable string is bound to the placeholder with the same position as its column in
        // the query above; a null value becomes SQL NULL rather than the text "null".
        if (value.getDetectionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetectionName());
        }
        if (value.getDetectionNameHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDetectionNameHash());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // getters below read any non-zero value as true.
        _tmp = value.isMalware() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIgnored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShownToUser() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // The scan type is stored as the integer ScanTypeConverter.toInt returns, and read back
        // through ScanTypeConverter.toScanType, so the two methods must stay inverse to each other
        // or read-back values change.
        stmt.bindLong(8, ScanTypeConverter.toInt(value.getScanType()));
        // first_found is stored unchanged as a 64-bit integer, so no precision is lost between
        // write and read.
        stmt.bindLong(9, value.getFirstFound());
      }
    };
    this.__insertionAdapterOfFileInfection = new EntityInsertionAdapter<FileInfection>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the app insert; the bind method below must
        // keep positions 1 to 9 in this exact order.
        return "INSERT OR IGNORE INTO `file_infection` (`detection_name`,`detection_name_hash`,`path`,`category`,`malware`,`is_ignored`,`is_shown_to_user`,`detected_by`,`first_found`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfection value) {
        if (value.getDetectionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetectionName());
        }
        if (value.getDetectionNameHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDetectionNameHash());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        final int _tmp;
        _tmp = value.isMalware() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIgnored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShownToUser() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, ScanTypeConverter.toInt(value.getScanType()));
        stmt.bindLong(9, value.getFirstFound());
      }
    };
    this.__deletionAdapterOfAppInfection = new EntityDeletionOrUpdateAdapter<AppInfection>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose path equals the bound value are deleted; if no row matches, the
        // statement deletes nothing and no error is raised.
        return "DELETE FROM `app_infection` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfection value) {
        // When the path is null, the comparison `path = NULL` is never true in SQL, so the delete
        // matches no rows.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
      }
    };
    this.__deletionAdapterOfFileInfection = new EntityDeletionOrUpdateAdapter<FileInfection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `file_infection` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfection value) {
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPath());
        }
      }
    };
    this.__updateAdapterOfAppInfection = new EntityDeletionOrUpdateAdapter<AppInfection>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 9 carry the new values, and position 10 is the path used to find the row.
        // OR REPLACE means that if the new values clash with another row's unique constraint,
        // SQLite deletes that other row and then finishes the update.
        return "UPDATE OR REPLACE `app_infection` SET `detection_name` = ?,`detection_name_hash` = ?,`path` = ?,`category` = ?,`malware` = ?,`is_ignored` = ?,`is_shown_to_user` = ?,`detected_by` = ?,`first_found` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfection value) {
        if (value.getDetectionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetectionName());
        }
        if (value.getDetectionNameHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDetectionNameHash());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        final int _tmp;
        _tmp = value.isMalware() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIgnored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShownToUser() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, ScanTypeConverter.toInt(value.getScanType()));
        stmt.bindLong(9, value.getFirstFound());
        // The WHERE value is taken from the same object as the SET values, so the update finds the
        // row by the object's current path; after the path is changed in the object, the row
        // stored under the old path is not matched.
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
      }
    };
    this.__updateAdapterOfFileInfection = new EntityDeletionOrUpdateAdapter<FileInfection>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the app update, on file_infection; the bind method below fills the
        // same ten positions in the same way.
        return "UPDATE OR REPLACE `file_infection` SET `detection_name` = ?,`detection_name_hash` = ?,`path` = ?,`category` = ?,`malware` = ?,`is_ignored` = ?,`is_shown_to_user` = ?,`detected_by` = ?,`first_found` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfection value) {
        if (value.getDetectionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDetectionName());
        }
        if (value.getDetectionNameHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDetectionNameHash());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        final int _tmp;
        _tmp = value.isMalware() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIgnored() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShownToUser() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, ScanTypeConverter.toInt(value.getScanType()));
        stmt.bindLong(9, value.getFirstFound());
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
      }
    };
  }

  // Writes one app finding in its own transaction; conflicting rows are skipped by the OR IGNORE
  // statement and nothing is returned.
  @Override
  public void insert(final AppInfection infection) {
    // A child span is created only when Sentry already has an active span on this thread;
    // otherwise _sentry_tx stays null and every tracing step below is skipped.
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    // Room throws here if the call runs inside a coroutine-suspending transaction, because a
    // blocking transaction on this thread could deadlock with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInfection.insert(infection);
      // Marks the transaction for commit; without this call endTransaction would roll the insert
      // back even though no exception was thrown.
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      // The exception is passed on after being recorded on the span, so callers still see the
      // failure and the finally block still ends the transaction.
      throw e;
    } finally {
      // Commits if setTransactionSuccessful was reached, otherwise rolls back; then the span is
      // closed whether the call succeeded or failed.
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Same transaction and span handling as the app insert, writing to file_infection through the
  // file adapter.
  @Override
  public void insert(final FileInfection infection) {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileInfection.insert(infection);
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Deletes the app finding whose path equals infection.getPath(), in its own transaction with the
  // same commit, rollback and span rules as insert.
  @Override
  public void remove(final AppInfection infection) {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but this method drops it, so callers cannot
      // tell whether any row existed.
      __deletionAdapterOfAppInfection.handle(infection);
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Removes a file finding by path; the transaction and tracing steps mirror the app remove.
  @Override
  public void remove(final FileInfection infection) {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileInfection.handle(infection);
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Overwrites the stored app finding that has the same path, committing only if the statement
  // completes without an exception.
  @Override
  public void update(final AppInfection infection) {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matched rows is not an error here; the transaction still commits and the span is
      // marked OK.
      __updateAdapterOfAppInfection.handle(infection);
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Same update flow as for apps, applied to file_infection through the file update adapter.
  @Override
  public void update(final FileInfection infection) {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFileInfection.handle(infection);
      __db.setTransactionSuccessful();
      if(_sentry_tx!=null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch(Exception e) {
      if(_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
    }
  }

  // Reads all app findings in one blocking query and returns them as a new list, which is empty
  // when the table has no rows. The cursor is closed and the statement released on both the
  // success and the failure path.
  @Override
  public List<AppInfection> getAppInfections() {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    // Rows come back sorted by detection_name in ascending order; in SQLite, NULL names sort
    // before all non-null names.
    final String _sql = "SELECT * from app_infection ORDER BY detection_name ASC";
    // Zero bind arguments, since the query has no placeholders; the acquired statement must be
    // released once the cursor is no longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, outside any transaction opened here, and
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<AppInfection> _result;
    try {
      try {
        // Column positions are looked up by name once, before the loop; if any column is missing
        // from the result, getColumnIndexOrThrow throws, and the catch blocks below record the
        // failure and close the cursor.
        final int _cursorIndexOfDetectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name");
        final int _cursorIndexOfDetectionNameHash = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name_hash");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfIsMalware = CursorUtil.getColumnIndexOrThrow(_cursor, "malware");
        final int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ignored");
        final int _cursorIndexOfIsShownToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shown_to_user");
        final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_by");
        final int _cursorIndexOfFirstFound = CursorUtil.getColumnIndexOrThrow(_cursor, "first_found");
        // The row count sizes the list up front, so adding rows in the loop does not force it to
        // grow.
        _result = new ArrayList<AppInfection>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AppInfection _item;
          final String _tmpDetectionName;
          if (_cursor.isNull(_cursorIndexOfDetectionName)) {
            _tmpDetectionName = null;
          } else {
            _tmpDetectionName = _cursor.getString(_cursorIndexOfDetectionName);
          }
          final String _tmpDetectionNameHash;
          if (_cursor.isNull(_cursorIndexOfDetectionNameHash)) {
            _tmpDetectionNameHash = null;
          } else {
            _tmpDetectionNameHash = _cursor.getString(_cursorIndexOfDetectionNameHash);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final boolean _tmpIsMalware;
          final int _tmp;
          // Any non-zero stored value maps to true, so a row holding 2 reads back as true, just as
          // 1 does.
          _tmp = _cursor.getInt(_cursorIndexOfIsMalware);
          _tmpIsMalware = _tmp != 0;
          final boolean _tmpIsIgnored;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnored);
          _tmpIsIgnored = _tmp_1 != 0;
          final boolean _tmpIsShownToUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownToUser);
          _tmpIsShownToUser = _tmp_2 != 0;
          final ScanType _tmpScanType;
          // The stored integer is turned back into a ScanType only through the converter; an
          // integer it does not know is handled however toScanType handles it.
          _tmpScanType = ScanTypeConverter.toScanType(_cursor.getInt(_cursorIndexOfScanType));
          final long _tmpFirstFound;
          _tmpFirstFound = _cursor.getLong(_cursorIndexOfFirstFound);
          // Fields are passed in the same order the insert binds them, so the constructor's
          // parameter order must match this list.
          _item = new AppInfection(_tmpDetectionName,_tmpDetectionNameHash,_tmpPath,_tmpCategory,_tmpIsMalware,_tmpIsIgnored,_tmpIsShownToUser,_tmpScanType,_tmpFirstFound);
          _result.add(_item);
        }
      } catch (Exception e) {
        // Only Exceptions mark the span with INTERNAL_ERROR; an Error skips this block and reaches
        // the outer catch with the span status unchanged.
        if(_sentry_tx != null) {
          _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tx.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      // On failure the span is finished without overriding the error status
      _cursor.close();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
      // Releasing the statement returns it to Room's pool; this happens only after the cursor is
      // closed, because the cursor was created from it.
      _statement.release();
      throw e;
    }
    // Success path: the cursor is closed before the span is finished as OK, so the span's duration
    // includes the cleanup, and the statement is released last.
    _cursor.close();
    if(_sentry_tx!=null) {
      _sentry_tx.finish(io.sentry.SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns a LiveData whose value is produced by running the same sorted query as
  // getAppInfections; the query is run again whenever the invalidation tracker reports a change to
  // app_infection.
  @Override
  public LiveData<List<AppInfection>> getLiveDataAppInfections() {
    final String _sql = "SELECT * from app_infection ORDER BY detection_name ASC";
    // Acquired once per LiveData and reused on every run of call(), so it is released in
    // finalize() rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which changes trigger a re-run; the false flag means each
    // run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_infection"}, false, new Callable<List<AppInfection>>() {
      @Override
      public List<AppInfection> call() throws Exception {
        ISpan _currentTransactionSpan = Sentry.getSpan();
        ISpan _sentry_tx = null;
        if(_currentTransactionSpan != null) {
          _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
        }
        // Each run opens a new cursor from the shared statement and starts its own span, so every
        // refresh is traced separately.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<AppInfection> _result;
        try {
          try {
            final int _cursorIndexOfDetectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name");
            final int _cursorIndexOfDetectionNameHash = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name_hash");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsMalware = CursorUtil.getColumnIndexOrThrow(_cursor, "malware");
            final int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ignored");
            final int _cursorIndexOfIsShownToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shown_to_user");
            final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_by");
            final int _cursorIndexOfFirstFound = CursorUtil.getColumnIndexOrThrow(_cursor, "first_found");
            _result = new ArrayList<AppInfection>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AppInfection _item;
              final String _tmpDetectionName;
              if (_cursor.isNull(_cursorIndexOfDetectionName)) {
                _tmpDetectionName = null;
              } else {
                _tmpDetectionName = _cursor.getString(_cursorIndexOfDetectionName);
              }
              final String _tmpDetectionNameHash;
              if (_cursor.isNull(_cursorIndexOfDetectionNameHash)) {
                _tmpDetectionNameHash = null;
              } else {
                _tmpDetectionNameHash = _cursor.getString(_cursorIndexOfDetectionNameHash);
              }
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final boolean _tmpIsMalware;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsMalware);
              _tmpIsMalware = _tmp != 0;
              final boolean _tmpIsIgnored;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnored);
              _tmpIsIgnored = _tmp_1 != 0;
              final boolean _tmpIsShownToUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownToUser);
              _tmpIsShownToUser = _tmp_2 != 0;
              final ScanType _tmpScanType;
              _tmpScanType = ScanTypeConverter.toScanType(_cursor.getInt(_cursorIndexOfScanType));
              final long _tmpFirstFound;
              _tmpFirstFound = _cursor.getLong(_cursorIndexOfFirstFound);
              _item = new AppInfection(_tmpDetectionName,_tmpDetectionNameHash,_tmpPath,_tmpCategory,_tmpIsMalware,_tmpIsIgnored,_tmpIsShownToUser,_tmpScanType,_tmpFirstFound);
              _result.add(_item);
            }
          } catch (Exception e) {
            if(_sentry_tx != null) {
              _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tx.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // On failure the cursor is closed but the statement is kept, because later refreshes of
          // the same LiveData still need it.
          _cursor.close();
          if(_sentry_tx!=null) {
            _sentry_tx.finish();
          }
          throw e;
        }
        _cursor.close();
        if(_sentry_tx!=null) {
          _sentry_tx.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      // Releases the shared statement only when the callable is garbage-collected, so the
      // statement stays held for as long as the LiveData can still re-run its query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads all file findings, ordered by detection_name, in one blocking query; the cursor
  // handling, column lookup and tracing match getAppInfections, and an empty table gives an empty
  // list.
  @Override
  public List<FileInfection> getFileInfections() {
    ISpan _currentTransactionSpan = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if(_currentTransactionSpan != null) {
      _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
    }
    final String _sql = "SELECT * from file_infection ORDER BY detection_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<FileInfection> _result;
    try {
      try {
        final int _cursorIndexOfDetectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name");
        final int _cursorIndexOfDetectionNameHash = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name_hash");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfIsMalware = CursorUtil.getColumnIndexOrThrow(_cursor, "malware");
        final int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ignored");
        final int _cursorIndexOfIsShownToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shown_to_user");
        final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_by");
        final int _cursorIndexOfFirstFound = CursorUtil.getColumnIndexOrThrow(_cursor, "first_found");
        _result = new ArrayList<FileInfection>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FileInfection _item;
          final String _tmpDetectionName;
          if (_cursor.isNull(_cursorIndexOfDetectionName)) {
            _tmpDetectionName = null;
          } else {
            _tmpDetectionName = _cursor.getString(_cursorIndexOfDetectionName);
          }
          final String _tmpDetectionNameHash;
          if (_cursor.isNull(_cursorIndexOfDetectionNameHash)) {
            _tmpDetectionNameHash = null;
          } else {
            _tmpDetectionNameHash = _cursor.getString(_cursorIndexOfDetectionNameHash);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final boolean _tmpIsMalware;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMalware);
          _tmpIsMalware = _tmp != 0;
          final boolean _tmpIsIgnored;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnored);
          _tmpIsIgnored = _tmp_1 != 0;
          final boolean _tmpIsShownToUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownToUser);
          _tmpIsShownToUser = _tmp_2 != 0;
          final ScanType _tmpScanType;
          _tmpScanType = ScanTypeConverter.toScanType(_cursor.getInt(_cursorIndexOfScanType));
          final long _tmpFirstFound;
          _tmpFirstFound = _cursor.getLong(_cursorIndexOfFirstFound);
          // FileInfection is built from the same nine values, in the same order, as AppInfection.
          _item = new FileInfection(_tmpDetectionName,_tmpDetectionNameHash,_tmpPath,_tmpCategory,_tmpIsMalware,_tmpIsIgnored,_tmpIsShownToUser,_tmpScanType,_tmpFirstFound);
          _result.add(_item);
        }
      } catch (Exception e) {
        if(_sentry_tx != null) {
          _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_tx.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if(_sentry_tx!=null) {
        _sentry_tx.finish();
      }
      _statement.release();
      throw e;
    }
    _cursor.close();
    if(_sentry_tx!=null) {
      _sentry_tx.finish(io.sentry.SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // LiveData of all file findings, refreshed whenever file_infection changes; as with the app
  // variant, each refresh reuses one statement, which finalize() releases.
  @Override
  public LiveData<List<FileInfection>> getLiveDataFileInfections() {
    final String _sql = "SELECT * from file_infection ORDER BY detection_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"file_infection"}, false, new Callable<List<FileInfection>>() {
      @Override
      public List<FileInfection> call() throws Exception {
        ISpan _currentTransactionSpan = Sentry.getSpan();
        ISpan _sentry_tx = null;
        if(_currentTransactionSpan != null) {
          _sentry_tx = _currentTransactionSpan.startChild("db","de.melteza.mobilesecurity.persistence.database.InfectionDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<FileInfection> _result;
        try {
          try {
            final int _cursorIndexOfDetectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name");
            final int _cursorIndexOfDetectionNameHash = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_name_hash");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsMalware = CursorUtil.getColumnIndexOrThrow(_cursor, "malware");
            final int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ignored");
            final int _cursorIndexOfIsShownToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shown_to_user");
            final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_by");
            final int _cursorIndexOfFirstFound = CursorUtil.getColumnIndexOrThrow(_cursor, "first_found");
            _result = new ArrayList<FileInfection>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FileInfection _item;
              final String _tmpDetectionName;
              if (_cursor.isNull(_cursorIndexOfDetectionName)) {
                _tmpDetectionName = null;
              } else {
                _tmpDetectionName = _cursor.getString(_cursorIndexOfDetectionName);
              }
              final String _tmpDetectionNameHash;
              if (_cursor.isNull(_cursorIndexOfDetectionNameHash)) {
                _tmpDetectionNameHash = null;
              } else {
                _tmpDetectionNameHash = _cursor.getString(_cursorIndexOfDetectionNameHash);
              }
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final boolean _tmpIsMalware;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsMalware);
              _tmpIsMalware = _tmp != 0;
              final boolean _tmpIsIgnored;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnored);
              _tmpIsIgnored = _tmp_1 != 0;
              final boolean _tmpIsShownToUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShownToUser);
              _tmpIsShownToUser = _tmp_2 != 0;
              final ScanType _tmpScanType;
              _tmpScanType = ScanTypeConverter.toScanType(_cursor.getInt(_cursorIndexOfScanType));
              final long _tmpFirstFound;
              _tmpFirstFound = _cursor.getLong(_cursorIndexOfFirstFound);
              _item = new FileInfection(_tmpDetectionName,_tmpDetectionNameHash,_tmpPath,_tmpCategory,_tmpIsMalware,_tmpIsIgnored,_tmpIsShownToUser,_tmpScanType,_tmpFirstFound);
              _result.add(_item);
            }
          } catch (Exception e) {
            if(_sentry_tx != null) {
              _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tx.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if(_sentry_tx!=null) {
            _sentry_tx.finish();
          }
          throw e;
        }
        _cursor.close();
        if(_sentry_tx!=null) {
          _sentry_tx.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: ScanTypeConverter is called only through static methods, so no
  // converter instances have to be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
