/*
 * Display names for the four event kinds, each held as a string.
 */
package de.melteza.antitheft.history.repository.db.entities

enum class ActionCenterEventName(val value:String){
    LOCATION("Location"),
    ALARM("Alarm"),
    LOCK("Lock"),
    SETTINGS("SETTINGS")
}
