package de.melteza.protection.database.b2c.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.melteza.protection.database.b2c.entities.ProtectedApp

@Dao
interface ProtectedAppsDao {
    /**
     * REPLACE makes saving an already stored package overwrite its row, unlock flag included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProtectedApp(protectedApp: ProtectedApp)

    @Query("DELETE FROM `protected-apps` WHERE appPackageName=:packageName")
    suspend fun deleteProtectedAppWithPackageName(packageName: String)

    @Query("DELETE FROM `protected-apps`")
    suspend fun deleteAllProtectedApps()

    /**
     * Locks every protected app again, e.g. when the screen goes off.
     */
    @Query("UPDATE `protected-apps` SET isUnlocked = 0")
    suspend fun resetUnlockedState()

    @Query("UPDATE `protected-apps` SET isUnlocked = 1 WHERE appPackageName = :packageToStart")
    suspend fun updateProtectedAppUnlock(packageToStart: String)

    @Query("SELECT * FROM `protected-apps`")
    suspend fun getAllProtectedApps(): List<ProtectedApp>

    /**
     * Null when the package is not protected.
     */
    @Query("SELECT * FROM `protected-apps` WHERE appPackageName=:packageName")
    suspend fun getProtectedAppWithPackageName(packageName: String): ProtectedApp?

    @Query("SELECT COUNT (*) FROM `protected-apps`")
    suspend fun getProtectedAppsCount(): Int
}
