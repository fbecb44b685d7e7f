/*
 * Tells whether an infection report concerns a file or an app.
 */
package de.melteza.mobilesecurity.business.mdm.scanreports

enum class InfectionType {
    FILE_INFECTION,
    APP_INFECTION
}
