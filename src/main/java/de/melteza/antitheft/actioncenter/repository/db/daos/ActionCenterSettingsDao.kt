/*
 * Room data access for three settings tables, each read and written as one row. Each get query
 * selects the table's whole content into a single entity. Each save uses REPLACE, so the entities'
 * fixed primary key of 0 makes any save overwrite the earlier row instead of adding one. Every
 * method suspends and must be called from a coroutine.
 */
package de.melteza.antitheft.actioncenter.repository.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.melteza.antitheft.actioncenter.repository.db.entities.ScanSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.UpdateSettings
import de.melteza.antitheft.actioncenter.repository.db.entities.WebSettings

@Dao
interface ActionCenterSettingsDao {
    // Settings Update
    @Query("SELECT * FROM `settings-update`")
    suspend fun getUpdateSettings(): UpdateSettings

    /**
     * REPLACE removes the row with a conflicting primary key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUpdateSettings(updateSettings: UpdateSettings)

    // Settings Scan
    @Query("SELECT * FROM `settings-scan`")
    suspend fun getScanSettings(): ScanSettings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveScanSettings(scanSettings: ScanSettings)

    // Settings Web
    @Query("SELECT * FROM `settings-web`")
    suspend fun getWebSettings(): WebSettings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveWebSettings(webSettings: WebSettings)
}
