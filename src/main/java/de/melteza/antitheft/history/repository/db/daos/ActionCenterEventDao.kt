/*
 * Room data access for the four event tables, with single-row inserts and a read and a delete for
 * each table. Two transactional helpers combine them: getAllActionCenterEvents merges all tables
 * into one list ordered newest first, and deleteAllActionenterEvents empties all four tables
 * together. Room generates the implementation, and AntiTheftDataBase.actionCenterEventDao returns
 * it.
 */
package de.melteza.antitheft.history.repository.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent
import de.melteza.antitheft.history.repository.db.entities.LocationEvent
import de.melteza.antitheft.history.repository.db.entities.LockEvent
import de.melteza.antitheft.history.repository.db.entities.SettingsEvent

@Dao
interface ActionCenterEventDao {
    /**
     * With the default abort strategy, inserting a row whose timestamp already exists in that
     * table throws, since timestamp is the primary key.
     */
    @Insert
    suspend fun addLocationEvent(locationEvent: LocationEvent)

    @Insert
    suspend fun addLockEvent(lockEvent: LockEvent)

    @Insert
    suspend fun addAlarmEvent(alarmEvent: AlarmEvent)

    /**
     * Blocking reads, called here only from getAllActionCenterEvents, whose transaction lets the
     * four reads see one consistent state.
     */
    @Query("SELECT * FROM `action-center-alarm-events`")
    fun getAllAlarmEvents():List<AlarmEvent>

    @Query("SELECT * FROM `action-center-location-events`")
    fun getAllLocationEvents():List<LocationEvent>

    @Query("SELECT * FROM `action-center-lock-events`")
    fun getAllLockEvents():List<LockEvent>

    @Query("SELECT * FROM `action-center-settings-events`")
    fun getAllSettingsEvents():List<SettingsEvent>

    // Newest events first
    @Transaction
    suspend fun getAllActionCenterEvents(): List<ActionCenterEvent>{
        // Rows are appended table by table, in the order alarm, location, lock, settings.
        val actionCenterEvents = ArrayList<ActionCenterEvent>()
        actionCenterEvents.addAll(getAllAlarmEvents())
        actionCenterEvents.addAll(getAllLocationEvents())
        actionCenterEvents.addAll(getAllLockEvents())
        actionCenterEvents.addAll(getAllSettingsEvents())

        // sortBy is stable and ascending, so timestamps 5, 9, 2 become 2, 5, 9, and after the
        // reverse 9, 5, 2; rows with equal timestamps end up in reverse table order.
        if (actionCenterEvents.size > 1){
            actionCenterEvents.sortBy { event -> event.timestamp }
        }
        // Reversing an empty or one-item list changes nothing, so this step needs no guard.
        actionCenterEvents.reverse()

        return actionCenterEvents
    }

    @Query("DELETE FROM `action-center-alarm-events`")
    suspend fun deleteAlarmEvents()

    @Query("DELETE FROM `action-center-location-events`")
    suspend fun deleteLocactionEvents()

    @Query("DELETE FROM `action-center-lock-events`")
    suspend fun deleteLockvents()

    @Query("DELETE FROM `action-center-settings-events`")
    suspend fun deleteSettingsEvents()

    /**
     * Runs in one transaction, so if any delete fails the others roll back and the tables are not
     * left partly cleared.
     */
    @Transaction
    suspend fun deleteAllActionenterEvents(){
        deleteAlarmEvents()
        deleteLocactionEvents()
        deleteLockvents()
        deleteSettingsEvents()
    }
}
