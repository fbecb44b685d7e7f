package de.melteza.antitheft.history.repository.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Holds the columns that every event table inherits: timestamp as primary key, name, type, and
 * date and time stored as strings. The DAO sorts on the timestamp.
 */
@Entity(tableName = "action-center-events")
abstract class ActionCenterEvent(@ColumnInfo(name = "event-timestamp") @PrimaryKey val timestamp: Long
            , @ColumnInfo(name = "event-name") val eventName: String
            , @ColumnInfo(name = "event-type") val eventType: String
            , @ColumnInfo(name = "event-DATE") val date: String
            , @ColumnInfo(name = "event-TIME") val time: String)
