package de.melteza.protection.database.b2c

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import de.melteza.protection.database.b2c.daos.ProtectedAppsDao
import de.melteza.protection.database.b2c.entities.ProtectedApp

/**
 * The apps the user protects with the App Control PIN. Changing the entity's columns requires
 * raising version.
 */
@Database(entities = [(ProtectedApp::class)], version = 1)
abstract class AppControlDataBase : RoomDatabase() {
    abstract fun protectedAppsDao(): ProtectedAppsDao

    companion object {
        @Volatile
        private var INSTANCE: AppControlDataBase? = null

        /**
         * Returns the cached database, building it on the first call.
         */
        fun getInstance(context: Context): AppControlDataBase =
            INSTANCE ?: synchronized(AppControlDataBase::class) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppControlDataBase::class.java,
                    "app-control-db"
                ).build().also { INSTANCE = it }
            }
    }
}
