/*
 * Stores four kinds of history events (alarm, location, lock and settings) in four separate SQLite
 * tables through Room, and reads or clears each table as a whole. Each add and delete method wraps
 * a prepared insert or delete in a database transaction and runs it through CoroutinesRoom, so the
 * caller suspends until it completes. Each getAll method runs a blocking SELECT * and maps every
 * cursor row into an entity. Every single-table operation opens a child Sentry span under the
 * current span when one exists, marks it OK or INTERNAL_ERROR, and finishes it on its normal and
 * exception exits. The combined read and delete-all methods hand off to the interface's default
 * bodies inside one Room transaction.
 */
package de.melteza.antitheft.history.repository.db.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent;
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent;
import de.melteza.antitheft.history.repository.db.entities.LocationEvent;
import de.melteza.antitheft.history.repository.db.entities.LockEvent;
import de.melteza.antitheft.history.repository.db.entities.SettingsEvent;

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
 * Room implementation of ActionCenterEventDao bound to one RoomDatabase. All adapters and shared
 * statements are built once in the constructor and reused for as long as this object lives.
 */
public final class ActionCenterEventDao_Impl implements ActionCenterEventDao {
    /**
     * Database that every adapter, shared statement and query here runs against. It also supplies
     * the beginTransaction, setTransactionSuccessful and endTransaction calls used by the add and
     * delete methods.
     */
    private final RoomDatabase __db;
    /**
     * One insertion adapter per entity table. Each pairs an INSERT statement with a bind method
     * whose parameter positions must match the column order written in that statement's SQL.
     */
    private final EntityInsertionAdapter<AlarmEvent> __insertionAdapterOfAlarmEvent;
    private final EntityInsertionAdapter<LocationEvent> __insertionAdapterOfLocationEvent;
    private final EntityInsertionAdapter<LockEvent> __insertionAdapterOfLockEvent;
    private final EntityInsertionAdapter<SettingsEvent> __insertionAdapterOfSettingsEvent;
    /**
     * Reusable DELETE statements without parameters, one per table. Each is acquired before use
     * and released afterwards so later calls can reuse the same compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmEvents;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLocactionEvents;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLockvents;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSettingsEvents;

    /**
     * Builds the four insertion adapters and four delete statements against the given database.
     * Room compiles each statement from its createQuery text when it is first acquired, not here.
     */
    public ActionCenterEventDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAlarmEvent = new EntityInsertionAdapter<AlarmEvent>(roomDatabase) {
            // Binds one AlarmEvent to the five placeholders in createQuery order: timestamp as a
            // long, then name, type, date and time as text. Each text value is written as SQL NULL
            // when its getter returns null, so no null is passed to bindString.
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AlarmEvent alarmEvent) {
                // Position 1 is the timestamp column. bindLong takes the primitive directly, so
                // this adapter never writes NULL into that column.
                supportSQLiteStatement.bindLong(1, alarmEvent.getTimestamp());
                if (alarmEvent.getEventName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alarmEvent.getEventName());
                }
                if (alarmEvent.getEventType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alarmEvent.getEventType());
                }
                if (alarmEvent.getDate() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alarmEvent.getDate());
                }
                if (alarmEvent.getTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, alarmEvent.getTime());
                }
            }

            // INSERT OR ABORT makes a constraint violation abort the statement with an exception.
            // The calling method then skips setTransactionSuccessful, so the surrounding
            // transaction is rolled back and nothing is stored.
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `action-center-alarm-events` (`event-timestamp`,`event-name`,`event-type`,`event-DATE`,`event-TIME`) VALUES (?,?,?,?,?)";
            }
        };
        // Location rows put three numeric values ahead of the shared event columns, so the shared
        // columns shift to positions 4 through 8 here.
        this.__insertionAdapterOfLocationEvent = new EntityInsertionAdapter<LocationEvent>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LocationEvent locationEvent) {
                // Longitude, latitude and radius are all bound as doubles. Radius is later read
                // back with getFloat, so on read its value comes back at float precision.
                supportSQLiteStatement.bindDouble(1, locationEvent.getLongitude());
                supportSQLiteStatement.bindDouble(2, locationEvent.getLatitude());
                supportSQLiteStatement.bindDouble(3, locationEvent.getRadius());
                supportSQLiteStatement.bindLong(4, locationEvent.getTimestamp());
                if (locationEvent.getEventName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, locationEvent.getEventName());
                }
                if (locationEvent.getEventType() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, locationEvent.getEventType());
                }
                if (locationEvent.getDate() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, locationEvent.getDate());
                }
                if (locationEvent.getTime() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, locationEvent.getTime());
                }
            }

            // Eight placeholders. Any column added to this list needs a matching bind call at the
            // same position in bind above.
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `action-center-location-events` (`longitude`,`latitude`,`radius`,`event-timestamp`,`event-name`,`event-type`,`event-DATE`,`event-TIME`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Uses the same column layout and binding as the alarm adapter, but writes to the
        // lock-event table.
        this.__insertionAdapterOfLockEvent = new EntityInsertionAdapter<LockEvent>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LockEvent lockEvent) {
                supportSQLiteStatement.bindLong(1, lockEvent.getTimestamp());
                if (lockEvent.getEventName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lockEvent.getEventName());
                }
                if (lockEvent.getEventType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lockEvent.getEventType());
                }
                if (lockEvent.getDate() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, lockEvent.getDate());
                }
                if (lockEvent.getTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, lockEvent.getTime());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `action-center-lock-events` (`event-timestamp`,`event-name`,`event-type`,`event-DATE`,`event-TIME`) VALUES (?,?,?,?,?)";
            }
        };
        // Settings rows put the two version strings first, so the timestamp moves to position 3
        // and the shared text columns to positions 4 through 7.
        this.__insertionAdapterOfSettingsEvent = new EntityInsertionAdapter<SettingsEvent>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SettingsEvent settingsEvent) {
                // Both version strings may be null and fall back to bindNull, like the other text
                // columns.
                if (settingsEvent.getAppVersion() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, settingsEvent.getAppVersion());
                }
                if (settingsEvent.getEngineVersion() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, settingsEvent.getEngineVersion());
                }
                // The timestamp is bound as a primitive long, so it is the one settings column
                // this adapter never sets to NULL.
                supportSQLiteStatement.bindLong(3, settingsEvent.getTimestamp());
                if (settingsEvent.getEventName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, settingsEvent.getEventName());
                }
                if (settingsEvent.getEventType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, settingsEvent.getEventType());
                }
                if (settingsEvent.getDate() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, settingsEvent.getDate());
                }
                if (settingsEvent.getTime() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, settingsEvent.getTime());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `action-center-settings-events` (`appVersion`,`engineVersion`,`event-timestamp`,`event-name`,`event-type`,`event-DATE`,`event-TIME`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Each delete statement has no WHERE clause and empties its whole table.
        this.__preparedStmtOfDeleteAlarmEvents = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `action-center-alarm-events`";
            }
        };
        this.__preparedStmtOfDeleteLocactionEvents = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `action-center-location-events`";
            }
        };
        this.__preparedStmtOfDeleteLockvents = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `action-center-lock-events`";
            }
        };
        this.__preparedStmtOfDeleteSettingsEvents = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `action-center-settings-events`";
            }
        };
    }

    /**
     * The Object return value and the trailing Continuation are the Java form of a Kotlin suspend
     * function. The caller suspends while CoroutinesRoom runs the callable, and the true argument
     * marks the work as a transaction.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object addAlarmEvent(final AlarmEvent alarmEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // A child span is opened only when a Sentry span is already active in the current
                // scope. Otherwise startChild stays null and every span call below is skipped.
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                // The transaction begins after the span opens. Because the span is finished only
                // after endTransaction, its duration covers the commit or rollback as well.
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    ActionCenterEventDao_Impl.this.__insertionAdapterOfAlarmEvent.insert(alarmEvent);
                    // Marks the transaction for commit. If insert throws, this line is skipped and
                    // endTransaction rolls the insert back.
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // Records the failure on the span and then rethrows it unchanged, so the
                    // suspended caller receives the original exception.
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    // Runs on every exit from the try: it commits or rolls back first and only
                    // then finishes the span.
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                }
            }
        }, continuation);
    }

    /**
     * Follows the same transactional, span-wrapped flow as addAlarmEvent, using the location
     * adapter.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object addLocationEvent(final LocationEvent locationEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    ActionCenterEventDao_Impl.this.__insertionAdapterOfLocationEvent.insert(locationEvent);
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                }
            }
        }, continuation);
    }

    /**
     * Runs the same flow again for a lock event. The add methods differ only in which adapter's
     * insert runs inside the transaction.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object addLockEvent(final LockEvent lockEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    ActionCenterEventDao_Impl.this.__insertionAdapterOfLockEvent.insert(lockEvent);
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                }
            }
        }, continuation);
    }

    // Runs the interface's default implementation inside a single transaction.
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object getAllActionCenterEvents(final Continuation<? super List<? extends ActionCenterEvent>> continuation) {
        // The lambda receives the transaction's own continuation. Whatever the interface's default
        // body does with this DAO therefore happens inside one Room transaction rather than
        // several separate ones.
        return RoomDatabaseKt.withTransaction(this.__db,
                continuation2 -> ActionCenterEventDao.DefaultImpls.getAllActionCenterEvents(this, continuation2),
                continuation);
    }

    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object deleteAllActionenterEvents(final Continuation<? super Unit> continuation) {
        // The default body runs inside one transaction. If it fails partway, the changes it made
        // before the failure are rolled back together.
        return RoomDatabaseKt.withTransaction(this.__db,
                continuation2 -> ActionCenterEventDao.DefaultImpls.deleteAllActionenterEvents(this, continuation2),
                continuation);
    }

    /**
     * Empties the alarm-event table. Unlike the add methods, it takes a shared statement and must
     * hand it back at the end of the finally block.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object deleteAlarmEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                // Takes the shared statement before the transaction opens. While this call holds
                // it, a concurrent acquire on the same holder gets a separately compiled statement
                // instead.
                SupportSQLiteStatement acquire = ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteAlarmEvents.acquire();
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, which is discarded
                    // here. An already empty table simply deletes nothing and the transaction
                    // still commits.
                    acquire.executeUpdateDelete();
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    // The statement is released last, after the transaction ends and the span
                    // finishes, so it is not handed back while still in use.
                    ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteAlarmEvents.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Runs the same delete flow for the location table, through its own shared statement.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object deleteLocactionEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                SupportSQLiteStatement acquire = ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteLocactionEvents.acquire();
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteLocactionEvents.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Runs the same delete flow for the lock table.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object deleteLockvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                SupportSQLiteStatement acquire = ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteLockvents.acquire();
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteLockvents.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Runs the same delete flow for the settings table. Each delete method commits in its own
     * transaction, so calling several of them in a row is not atomic.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public Object deleteSettingsEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
                SupportSQLiteStatement acquire = ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteSettingsEvents.acquire();
                ActionCenterEventDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ActionCenterEventDao_Impl.this.__db.setTransactionSuccessful();
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (startChild != null) {
                        startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                        startChild.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ActionCenterEventDao_Impl.this.__db.endTransaction();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    ActionCenterEventDao_Impl.this.__preparedStmtOfDeleteSettingsEvents.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of every alarm row. There is no WHERE or ORDER BY, so rows come back in
     * whatever order SQLite scans the table.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public List<AlarmEvent> getAllAlarmEvents() {
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
        // Borrows a pooled query object with zero bind arguments. It is released on both the
        // success path and the failure path below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `action-center-alarm-events`", 0);
        // Throws when called from a coroutine context inherited from a suspending Room transaction
        // while not on that transaction's thread. This stops the blocking read from running
        // outside the transaction the caller is in.
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory, and no cancellation
        // signal is passed. The cursor stays tied to the database until it is closed.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        List<AlarmEvent> arrayList;
        try {
            try {
                // Column indexes are looked up by name, so the mapping does not depend on SELECT *
                // column order. A missing column throws IllegalArgumentException.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "event-timestamp");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "event-name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "event-type");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "event-DATE");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "event-TIME");
                // The list is presized to the row count. An empty table yields an empty list,
                // never null.
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // Each text column is checked with isNull first so that SQL NULL becomes a
                    // Java null. The timestamp is read as a primitive long.
                    arrayList.add(new AlarmEvent(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                }
            } catch (Exception e) {
                // Only Exceptions reach this handler. It tags the span as failed and rethrows so
                // the outer handler can release the resources.
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Cleanup for any Throwable: close the cursor, finish the span without overriding the
            // status set above, return the query to the pool, then rethrow. A Throwable that is
            // not an Exception finishes the span with no status set.
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw e;
        }
        // The success path repeats the same cleanup outside any finally block, this time finishing
        // the span with OK.
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        // The list was filled while the cursor was open. By now the cursor is closed and the query
        // released, so the list holds only entity objects.
        return arrayList;
    }

    /**
     * Uses the same read pattern for location rows. The constructor takes the event fields first
     * and the coordinates last, which is the reverse of the column order.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public List<LocationEvent> getAllLocationEvents() {
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `action-center-location-events`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        List<LocationEvent> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "radius");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "event-timestamp");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "event-name");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "event-type");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "event-DATE");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "event-TIME");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // Arguments follow the constructor order, not the column order. For example,
                    // the timestamp comes from index 4; name, type, date and time come from 5 to
                    // 8; then longitude, latitude and radius come from 1 to 3, with radius read by
                    // getFloat.
                    arrayList.add(new LocationEvent(query.getLong(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getFloat(columnIndexOrThrow3)));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                // Rethrows after tagging the span, so a bad column name or type conversion reaches
                // the caller unchanged.
                throw e;
            }
        } catch (Throwable e) {
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw e;
        }
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    /**
     * Uses the same read pattern as getAllAlarmEvents against the lock table. The column set and
     * constructor order are identical.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public List<LockEvent> getAllLockEvents() {
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `action-center-lock-events`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        List<LockEvent> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "event-timestamp");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "event-name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "event-type");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "event-DATE");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "event-TIME");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // Five constructor arguments in column order: the timestamp from index 1 as a
                    // long, then four text columns that may be null.
                    arrayList.add(new LockEvent(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw e;
        }
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    /**
     * In settings rows the version columns come first in the table but last in the constructor.
     */
    @Override // de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
    public List<SettingsEvent> getAllSettingsEvents() {
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", "de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao") : null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `action-center-settings-events`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        List<SettingsEvent> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "appVersion");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "engineVersion");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "event-timestamp");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "event-name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "event-type");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "event-DATE");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "event-TIME");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // The constructor order is: timestamp from index 3; name, type, date and time
                    // from 4 to 7; then appVersion from 1 and engineVersion from 2. Every text
                    // value is null-checked.
                    arrayList.add(new SettingsEvent(query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw e;
        }
        // Releases the cursor, span and pooled query in the same order as the other reads before
        // returning the list.
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    /**
     * Reports that this DAO needs no Room type converters. When written, every column maps
     * directly to a long, a double or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
