package de.melteza.antitheft.view

/**
 * The location features a location permission is asked for.
 */
enum class FeatureType {
    REMOTE_LOCATE,
    LOW_BATTERY
}
