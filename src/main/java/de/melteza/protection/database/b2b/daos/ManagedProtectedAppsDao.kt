package de.melteza.protection.database.b2b.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.melteza.protection.database.b2b.entities.ManagedProtectedApp

@Dao
interface ManagedProtectedAppsDao {
    /**
     * REPLACE makes inserting an already stored packageName overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProtectedApp(protectedApp: ManagedProtectedApp)

    @Query("DELETE FROM ManagedProtectedApps")
    suspend fun deleteAllProtectedApps()

    /**
     * packageName is the primary key, so at most one row matches; with none the result is null.
     */
    @Query("SELECT * FROM ManagedProtectedApps WHERE packageName = :packageName")
    suspend fun getManagedProtectedApp(packageName: String): ManagedProtectedApp?
}
