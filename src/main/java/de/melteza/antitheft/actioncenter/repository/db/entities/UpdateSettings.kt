package de.melteza.antitheft.actioncenter.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The interval is stored as given, with no range or unit check here.
 */
@Entity(tableName = "settings-update")
data class UpdateSettings(
    @PrimaryKey
    val primaryKey: Int = 0, // fixed key for the single row of the settings-update table
    val interval: Long,
    val autoUpdate: Boolean,
    val autoUpdateOnlyWlan: Boolean
)
