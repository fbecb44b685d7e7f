/*
 * Defines the Room database that holds the four event history tables and the three action center
 * settings tables, and hands out one shared instance per process. Callers go through getInstance,
 * which builds the database lazily on first use under double-checked locking, and then obtain the
 * two DAOs from it. The schema is at version 1.
 */
package de.melteza.antitheft.history.repository.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import de.melteza.antitheft.actioncenter.repository.db.daos.ActionCenterSettingsDao
import de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings
import de.melteza.antitheft.history.repository.db.daos.ActionCenterEventDao
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent
import de.melteza.antitheft.history.repository.db.entities.LocationEvent
import de.melteza.antitheft.history.repository.db.entities.LockEvent
import de.melteza.antitheft.history.repository.db.entities.SettingsEvent

@Database(entities = [(ActionCenterEvent::class),(AlarmEvent::class),(LocationEvent::class),(LockEvent::class)
    , (SettingsEvent::class), (UpdateSettings::class), (WebSettings::class), (ScanSettings::class)], version = 1)
abstract class AntiTheftDataBase: RoomDatabase() {
    abstract fun actionCenterEventDao(): ActionCenterEventDao
    abstract fun actionCenterSettingsDao(): ActionCenterSettingsDao

    companion object{
        /**
         * Volatile so that a write made inside the lock by one thread is seen by the unlocked
         * check in other threads.
         */
        @Volatile private var INSTANCE: AntiTheftDataBase? = null

        fun getInstance(context: Context): AntiTheftDataBase{
            // The outer check skips locking once the database exists, and the inner check stops
            // two racing threads from each building a database.
            if(INSTANCE == null)
                synchronized(AntiTheftDataBase::class){
                    if(INSTANCE == null)
                        // Built from the application context, so the process-wide singleton does
                        // not hold on to the caller's context.
                        INSTANCE = Room.databaseBuilder(context.applicationContext, AntiTheftDataBase::class.java, "anti-theft-db").build()
                }
            // INSTANCE is non-null here because either an earlier call or the block above assigned
            // it.
            return INSTANCE!!
        }
    }
}
