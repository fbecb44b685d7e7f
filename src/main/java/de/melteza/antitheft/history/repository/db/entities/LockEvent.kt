/*
 * Lock event row in its own table, with no columns beyond the five that every event shares.
 */
package de.melteza.antitheft.history.repository.db.entities

import androidx.room.Entity

@Entity(tableName = "action-center-lock-events")
class LockEvent(timestamp: Long,
                eventName: String,
                eventType: String,
                date: String,
                time: String)
    : ActionCenterEvent(timestamp, eventName, eventType, date, time)
