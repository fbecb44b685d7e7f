/*
 * Alarm event row in its own table, holding only the five inherited base columns.
 */
package de.melteza.antitheft.history.repository.db.entities

import androidx.room.Entity

@Entity(tableName = "action-center-alarm-events")
class AlarmEvent(timestamp: Long, eventName: String, eventType: String, date: String, time: String)
    : ActionCenterEvent(timestamp, eventName, eventType, date, time)
