/*
 * Finds the current location by trying enabled providers in a fixed priority order: fused (Android
 * S and newer), then gps, then network. When a provider yields no valid fix, the next one is
 * tried, and the final failure callback runs once the list is used up. The public
 * determineLocation builds the list and starts the chain, the internal overload recurses over the
 * remaining providers, and the private overload makes one getCurrentLocation request.
 * getLastKnownLocation separately returns the newest cached fix across all providers.
 */
package de.melteza.antitheft.actioncenter.location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi

import de.melteza.mobile.buildconfig.BuildVersionAccessor
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import java.util.concurrent.Executor

/**
 * The build version comes from the injected accessor, so passing a different accessor changes how
 * the fused check sees the SDK level.
 */
class BestEffortLocationManager(
    private val locationManager: LocationManager,
    private val buildVersionAccessor: BuildVersionAccessor = DefaultBuildVersionAccessor(),
) {
    /**
     * Determines current location using the given provider.
     * Calls [onError] if the provider delivers no valid location.
     * This function should be preferred if [Build.VERSION_CODES.R] or newer is used.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @SuppressLint("MissingPermission")
    private fun determineLocation(executor: Executor, provider: String, onSuccess: (location: Location) -> Unit, onError: () -> Unit) {
        // No cancellation signal is passed, so the request cannot be cancelled from here. The
        // result lambda runs on the given executor and receives null when no fix is available.
        locationManager.getCurrentLocation(provider, null, executor) { location ->
            try {
                // If provided location is valid
                if(location != null && (location.longitude != 0.0 || location.latitude != 0.0)) {
                    onSuccess(location)
                } else {
                    onError()
                }
            } catch (exception: Exception) {
                // Exceptions thrown by onSuccess land here too, which makes onError try the next
                // provider.
                Log.error(Flow.LOCATE, this::class.java, "Could not get location of device!", exception)
                onError()
            }
        }
    }

    /**
     * Only providers from getProviders(true), that is enabled ones, are considered, and names
     * other than fused, gps and network are dropped. For example, enabled [passive, network, gps]
     * gives [gps, network] below Android S.
     */
    private fun getOrderedProviderToUse(): List<String> {
        val allEnabledProvider = locationManager.getProviders(true)
        if(allEnabledProvider.isEmpty()) {
            Log.error(Flow.LOCATE, BestEffortLocationManager::class.java, "Could not get any location provider.")
            return emptyList()
        }

        // Order is important as the first element has highest priority etc.
        val providerToTry = arrayListOf<String>()
        // On S or newer with fused enabled, the same example gives [fused, gps, network].
        if (getAndroidSOrNewer() && allEnabledProvider.contains("fused")) {
            providerToTry.add("fused")
        }
        if(allEnabledProvider.contains("gps")) {
            providerToTry.add("gps")
        }
        if(allEnabledProvider.contains("network")) {
            providerToTry.add("network")
        }

        return providerToTry
    }

    /**
     * The annotation lets lint treat this result as an SDK version check.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    private fun getAndroidSOrNewer() = buildVersionAccessor.getBuildVersionCode() >= Build.VERSION_CODES.S

    /**
     * Tries to determine the location using the given provider. If unsuccessful the next
     * provider in the ordered list is tried. This process ends if location could be determined or if
     * there is no more provider available.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    internal fun determineLocation(
        executor: Executor,
        provider: String,
        onSuccess: (location: Location) -> Unit,
        orderedProviderToUse: List<String>,
        onFinalFailure: () -> Unit,
    ) {
        Log.debug(Flow.LOCATE, BestEffortLocationManager::class.java, "Using $provider provider to determine location.")
        determineLocation(executor = executor,
            provider = provider,
            onSuccess = onSuccess,
            onError = {
                // No more provider available. Report up.
                 if(orderedProviderToUse.isEmpty()) {
                     // Reached only after the last remaining provider has also failed.
                     onFinalFailure()
                 }
                // Try next provider
                else {
                     val nextProvider = orderedProviderToUse.first()
                     // Each name is added to the list at most once, so minus removes it completely
                     // and each provider is tried at most once. For example, [fused, gps, network]
                     // runs fused with [gps, network], then gps with [network], then network with
                     // [].
                     determineLocation(executor, nextProvider, onSuccess, orderedProviderToUse.minus(nextProvider), onFinalFailure)
                 }
            })
    }

    @RequiresApi(Build.VERSION_CODES.R)
    @SuppressLint("MissingPermission")
    fun determineLocation(executor: Executor, onSuccess: (location: Location) -> Unit, onFinalFailure: () -> Unit) {
        // An empty list reports failure at once, without any location request.
        val orderedProviderToUse = getOrderedProviderToUse()
        if(orderedProviderToUse.isEmpty()){
            Log.error(Flow.LOCATE, BestEffortLocationManager::class.java, "No provider available. Can't locate.")
            onFinalFailure()
            return
        }

        val firstProvider = orderedProviderToUse.first()
        determineLocation(executor, firstProvider, onSuccess, orderedProviderToUse.minus(firstProvider), onFinalFailure)
    }

    @SuppressLint("MissingPermission")
    @Suppress("Deprecation")
    fun getLastKnownLocation(): Location? {
        // Unlike the ordering above, this covers all providers, disabled ones included.
        val allProviders = locationManager.allProviders

        val locations = ArrayList<Location>()
        for (provider in allProviders) {
            // Providers without a cached fix are skipped.
            val location = locationManager.getLastKnownLocation(provider) ?: continue
            locations.add(location)
        }

        // Picks the fix with the largest time value, or null when no provider has one.
        return locations.maxByOrNull { location -> location.time }
    }
}
