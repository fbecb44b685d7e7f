/*
 * Room row of ManagedProtectedApps holding only a package name, its primary key.
 */
package de.melteza.protection.database.b2b.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ManagedProtectedApps",
)
data class ManagedProtectedApp(
    @PrimaryKey
    val packageName: String
)
