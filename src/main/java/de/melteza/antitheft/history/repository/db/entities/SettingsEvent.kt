/*
 * Settings event row in its own table, adding app and engine version strings. ActionCenterEventDao
 * reads and clears this table.
 */
package de.melteza.antitheft.history.repository.db.entities

import androidx.room.Entity

@Entity(tableName = "action-center-settings-events")
class SettingsEvent(timestamp: Long,
                    eventName: String,
                    eventType: String,
                    date: String,
                    time: String,
                    val appVersion: String,
                    val engineVersion: String)
    : ActionCenterEvent(timestamp, eventName, eventType, date, time)
