/*
 * Acts as a LocationListener that checks each delivered fix and passes the result to the success
 * or error function of a LocationCallbackPair. A fix at exactly 0.0/0.0 counts as invalid and is
 * replaced by the newest last-known location from BestEffortLocationManager. If no such location
 * exists, the error function runs. The status and provider callbacks only log.
 */
package de.melteza.antitheft.actioncenter.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * Forwards location change to callback
 *
 * @constructor Creates an AntiTheftLocatorCallback
 * @property [LocationListener] Listens to location updates
 */
class AntiTheftLocatorCallback(
    private val antiTheftPreferences: AntiTheftPreferences?,
    private val bestEffortLocationManager: BestEffortLocationManager,
    private val locationCallbackPair: LocationCallbackPair
) : LocationListener {
    /**
     * Handles location change
     *
     * @param location New Location which should only be used, if already valid
     */
    override fun onLocationChanged(location: Location) {
        // Log this fact
        Log.debug(Flow.LOCATE, AntiTheftLocatorCallback::class.java, "onLocationChanged() - old location: $location")
        try {
            // Nullable because the fallback lookup may find no cached location at all.
            var currentLocation: Location? = location
            // Location seems to be invalid. Get last known valid location.
            if(location.longitude == 0.0 && location.latitude == 0.0) {
                // For example, latitude 0.0 with longitude 0.0 is swapped for the newest cached
                // fix. Latitude 0.0 with longitude 12.5 is kept, since only both coordinates being
                // zero counts as invalid.
                currentLocation = bestEffortLocationManager.getLastKnownLocation()
            }

            // Location is valid
            if (currentLocation != null) {
                // An exception thrown inside onSuccess is caught below and leads to onError as
                // well, so one delivery can trigger both callbacks.
                locationCallbackPair.onSuccess(currentLocation)
                Log.debug(Flow.LOCATE, AntiTheftLocator::class.java, "Location successfully retrieved.")
            }
            // Location is invalid
            else {
                Log.debug(Flow.LOCATE, AntiTheftLocator::class.java, "Failed to get location.")
                locationCallbackPair.onError()
            }
        } catch (securityException: java.lang.SecurityException) {
            // Missing location permission turns off both battery location and remote location in
            // the preferences before the error is reported.
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java, "Permission error by getting Location")
            antiTheftPreferences?.setBatteryLocationActivated(false)
            antiTheftPreferences?.setRemoteLocationAllowed(false)
            locationCallbackPair.onError()
        } catch (exception: Exception) {
            Log.error(Flow.LOCATE, AntiTheftLocatorCallback::class.java, "Unexpected error occurred while retrieving current location.", exception)
            locationCallbackPair.onError()
        }
    }

    /**
     * The deprecated status callback is overridden only to log.
     */
    @Suppress("Deprecation")
    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {
        Log.debug(Flow.LOCATE, AntiTheftLocatorCallback::class.java, "onStatusChanged provider: $provider, status: $status, extras: $extras")
    }

    /**
     * Enabling or disabling a provider is only logged; no request is restarted or cancelled here.
     */
    override fun onProviderDisabled(provider: String) {
        Log.debug(Flow.LOCATE, AntiTheftLocatorCallback::class.java, "onProviderDisabled provider: $provider")
    }

    override fun onProviderEnabled(provider: String) {
        Log.debug(Flow.LOCATE, AntiTheftLocatorCallback::class.java, "onProviderEnabled provider: $provider")
    }
}
