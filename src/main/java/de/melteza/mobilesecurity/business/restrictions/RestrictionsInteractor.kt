/*
 * Turns the app's managed configuration from Android's RestrictionsManager into an MdmRestrictions
 * value. It keeps only keys that the device policy has set and the app's manifest also declares,
 * then reads the device alias and onboarding id from those keys as strings. A value is returned
 * only when both are non-empty. Otherwise the method returns null, and it logs an error only if
 * some managed configuration was present.
 */
package de.melteza.mobilesecurity.business.restrictions

import android.content.Context
import android.content.RestrictionsManager
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.launcher.MdmRestrictionKeys
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions

class RestrictionsInteractor {

    fun readManagedRestrictions(restrictionsManager: RestrictionsManager, context: Context): MdmRestrictions? {

        val manifestRestrictions = restrictionsManager.getManifestRestrictions(context.packageName)
        val appRestrictions = restrictionsManager.applicationRestrictions.keySet()

        if (appRestrictions.isNotEmpty()) Log.info(Flow.MDM, RestrictionsInteractor::class.java, "Started with managed configurations set for keys: ${appRestrictions.toTypedArray().contentToString()}")

        // filter restrictions for managedApp-restrictions listed in AndroidManifest.xml
        val validRestrictions = ArrayList<String>()
        // Each policy key is scanned linearly against the manifest entries; a key set by the
        // policy but not declared in the manifest is dropped here without any log line.
        for (key in appRestrictions) {
            var validKey = false
            for (validRestriction in manifestRestrictions) {
                if (validRestriction.key == key) {
                    validKey = true
                    break
                }
            }
            if (validKey)
                validRestrictions.add(key)
        }

        var alias = ""
        var onboardingId = ""

        // read values for valid restrictions
        for (key in validRestrictions) {
            val set = restrictionsManager.applicationRestrictions
            // A missing or null value falls back to the empty string, which the final check treats
            // as not set.
            val value = set.getString(key, "")


            // A key declared in the manifest but not one of the two handled here is logged as an
            // error and otherwise ignored.
            when {
                MdmRestrictionKeys.DEVICE_ALIAS.key == key -> {
                    if (value.isNotEmpty()) Log.info(Flow.MDM, RestrictionsInteractor::class.java, "Device alias set.")
                    alias = value!!
                }
                MdmRestrictionKeys.ONBOARDING_ID.key == key -> {
                    if (value.isNotEmpty()) Log.info(Flow.MDM, RestrictionsInteractor::class.java, "Onboarding id set.")
                    onboardingId = value!!
                }
                else -> Log.error(Flow.MDM, RestrictionsInteractor::class.java, "Unsupported restriction key: $key")
            }
        }

        // check if both mandatory managedApp restrictions are set
        return if (alias.isNotEmpty() && onboardingId.isNotEmpty()) {
            Log.info(Flow.MDM, RestrictionsInteractor::class.java, "All necessary managed configurations set.")
            // Constructor arguments go onboarding id first, then alias.
            MdmRestrictions(onboardingId, alias)
        } else {
            // With no managed configuration at all, null is returned without an error log, so
            // unmanaged installs add nothing to the log.
            if (appRestrictions.isNotEmpty()) {
                Log.error(Flow.MDM, RestrictionsInteractor::class.java, "Not all necessary managed configurations set. Necessary: onboardingID, deviceAlias")
            }
            null
        }
    }

}
