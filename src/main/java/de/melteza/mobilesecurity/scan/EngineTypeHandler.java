/*
 * Picks the scan engine: GDATA by default, and ALL only when a premium account is active and the
 * device is not connected to MDM.
 */
package de.melteza.mobilesecurity.scan;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.scan.enums.EngineType;

public class EngineTypeHandler {
    public EngineType getEngineTypeForScan(
            final CorePreferences corePreferences,
            final SecurePreferences securePreferences) {
        EngineType engineType = EngineType.GDATA;
        if (securePreferences.getAccountState().isPremiumActive()) {
           // A premium account connected to MDM therefore stays on GDATA.
           if (!corePreferences.isConnectedToMDM()) {
               engineType = EngineType.ALL;
           }
        }
        return engineType;
    }
}
