/*
 * Maps Android location provider names onto a fixed enum, falling back to OTHER.
 */
package de.melteza.mobilesecurity.business.mdm.actions

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

enum class AndroidNetworkProvider {
    GPS, NETWORK, PASSIVE, OTHER;

    companion object {
        /**
         * Case-insensitive through uppercase(): "gps" gives GPS, while an unrecognised name such
         * as "fused" yields OTHER and writes a debug log entry.
         */
        fun ofProviderString(value: String): AndroidNetworkProvider {
            lateinit var result: AndroidNetworkProvider
            try {
                result = AndroidNetworkProvider.valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                result = OTHER
                Log.debug(
                    Flow.MDM, AndroidNetworkProvider::class.java,
                    "Could not find NetworkProvider with value: $value. Continue with $result."
                )
            }
            return result
        }
    }
}
