package de.melteza.antitheft.actioncenter.location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper

import androidx.annotation.RequiresApi

import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import java.util.concurrent.Executor

/**
 * Location requests for anti-theft. If a SecurityException shows that location permission is
 * missing, battery location and remote location are switched off in the preferences and onError is
 * called.
 */
class AntiTheftLocator(
    private val antiTheftPreferences: AntiTheftPreferences?,
    private val locationManager: LocationManager,
    private val bestEffortLocationManager: BestEffortLocationManager = BestEffortLocationManager(locationManager),
) {
    /**
     * Request current location. It will be delivered through the [onSuccess] or [onError] callback.
     * This function should be preferred if [Build.VERSION_CODES.R] or newer is used.
     *
     * @param onSuccess called if current location is known
     * @param onError called if current location is not known
     *
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(executor: Executor, onSuccess: (location: Location) -> Unit, onError: () -> Unit) {
        try {
            // Log this fact
            Log.debug(Flow.LOCATE, AntiTheftLocator::class.java, "Requesting current location.")

            // The callback swaps an exact (0,0) fix for the newest last-known fix before calling
            // onSuccess.
            val antiTheftLocatorCallback = AntiTheftLocatorCallback(
                antiTheftPreferences = antiTheftPreferences,
                bestEffortLocationManager = bestEffortLocationManager,
                locationCallbackPair = LocationCallbackPair(onSuccess, onError))

            // Providers are tried in the order fused, gps, network. onError runs only after every
            // provider has failed, or at once if none is enabled.
            bestEffortLocationManager.determineLocation(executor, antiTheftLocatorCallback::onLocationChanged, onError)
        } catch (securityException: java.lang.SecurityException) {
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java, "Can't determine current location. Authorisation error caused by missing permission.", securityException)
            // Without permission, location-dependent features are disabled before the failure is
            // reported.
            antiTheftPreferences?.setBatteryLocationActivated(false)
            antiTheftPreferences?.setRemoteLocationAllowed(false)
            onError.invoke()
        } catch (exception: Exception) {
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java, "Could not get location of device!", exception)
            onError.invoke()
        }
    }

    /**
     * Request single update for current location. It will be delivered through the [onSuccess] or [onError] callback.
     *
     * @param looper looper to which the location update intent is sent
     * @param onSuccess called if current location is known
     * @param onError called if current location is not known
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(looper: Looper?, onSuccess: (location: Location) -> Unit, onError: () -> Unit) {
        try {
            // Log this fact
            Log.debug(Flow.LOCATE, AntiTheftLocator::class.java, "Requesting current location.")

            val antiTheftLocatorCallback = AntiTheftLocatorCallback(
                antiTheftPreferences = antiTheftPreferences,
                bestEffortLocationManager = bestEffortLocationManager,
                locationCallbackPair = LocationCallbackPair(onSuccess, onError))

            // Asks only the network provider, for one fix. A null looper means the calling
            // thread's looper receives it.
            locationManager.requestSingleUpdate(
                LocationManager.NETWORK_PROVIDER,
                antiTheftLocatorCallback,
                looper
            )
        } catch (securityException: java.lang.SecurityException) {
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java, "Can't request single update for location. Authorisation error caused by missing permission.", securityException)
            antiTheftPreferences?.setBatteryLocationActivated(false)
            antiTheftPreferences?.setRemoteLocationAllowed(false)
            onError.invoke()
        } catch (exception: Exception) {
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java,"Could not get location of device!", exception)
            onError.invoke()
        }
    }

    /**
     * Returns the last known location of the location provider.
     * If no location provider was found (or the location provider couldn't have been started) null is returned.
     *
     * @return The last known location or null
     */
    @SuppressLint("MissingPermission")
    fun getLastLocationData(): Location? {
        try {
            // Gives the newest fix by fix time across all providers, or null if none has one.
            return bestEffortLocationManager.getLastKnownLocation()
        } catch (securityException: java.lang.SecurityException) {
            Log.error(Flow.LOCATE, AntiTheftLocator::class.java, "Can't read last known location. Authorisation error caused by missing permission.", securityException)
        }

        // Reached only after a SecurityException; any other exception propagates to the caller.
        return null
    }
}
