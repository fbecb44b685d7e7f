package de.melteza.antitheft.actioncenter.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name contains a hyphen, so raw queries must quote it with backticks.
 */
@Entity(tableName = "settings-scan")
data class ScanSettings(
    @PrimaryKey
    val primaryKey: Int = 0, // fixed key for the single row of the settings-scan table
    val autoScan: Boolean,
    val periodicScan: Boolean,
    val scanOnLowBattery: Boolean,
    val scanOnCharging: Boolean,
    val scanInterval: Long,
    val scanType: Long
)
