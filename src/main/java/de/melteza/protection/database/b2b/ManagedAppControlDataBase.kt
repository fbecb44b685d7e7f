package de.melteza.protection.database.b2b

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import de.melteza.protection.database.b2b.daos.ManagedProtectedAppsDao
import de.melteza.protection.database.b2b.entities.ManagedProtectedApp

/**
 * The apps device management allows on a managed device; every other launchable app is blocked.
 * Changing the entity's columns requires raising version.
 */
@Database(entities = [(ManagedProtectedApp::class)], version = 1)
abstract class ManagedAppControlDataBase : RoomDatabase() {
    abstract fun managedProtectedAppsDao(): ManagedProtectedAppsDao

    companion object {
        @Volatile
        private var INSTANCE: ManagedAppControlDataBase? = null

        /**
         * Returns the cached database, building it on the first call.
         */
        fun getInstance(context: Context): ManagedAppControlDataBase =
            INSTANCE ?: synchronized(ManagedAppControlDataBase::class) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ManagedAppControlDataBase::class.java,
                    "managed-app-control-db"
                ).build().also { INSTANCE = it }
            }
    }
}
