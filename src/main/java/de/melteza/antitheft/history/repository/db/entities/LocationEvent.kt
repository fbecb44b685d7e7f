/*
 * Location event row in its own table, storing longitude, latitude and a Float radius as extra
 * columns beside the five inherited ones.
 */
package de.melteza.antitheft.history.repository.db.entities

import androidx.room.Entity

@Entity(tableName = "action-center-location-events")
class LocationEvent(timestamp: Long,
                    eventName: String,
                    eventType: String,
                    date: String, time: String,
                    val longitude: Double,
                    val latitude: Double,
                    val radius: Float)
    : ActionCenterEvent(timestamp, eventName, eventType, date, time)
