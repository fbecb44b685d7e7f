package de.melteza.antitheft.actioncenter.repository.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With the default key, saving replaces the one stored row.
 */
@Entity(tableName = "settings-web")
data class WebSettings(
    @PrimaryKey
    val primaryKey: Int = 0, // fixed key for the single row of the settings-web table
    val enableGuard: Boolean,
    val enableGuardOnlyWlan: Boolean
)
