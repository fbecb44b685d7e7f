/*
 * Lists the account or license states, each paired with a string resource for its label and a flag
 * telling whether premium features are active.
 */
package de.melteza.mobile.encryptedpreferences;

import de.melteza.mobilesecuritybusiness.R;

public enum AccountState {
    UNREGISTERED(R.string.license_state_unregistered, false),
    REGISTERED(R.string.license_state_registered, true),
    EXPIRED(R.string.license_state_expired, false),
    DEACTIVATED(R.string.license_state_deactivated, false),
    /**
     * Only REGISTERED enables premium. AccountStateListener stores and passes states as ordinals,
     * so reordering or inserting constants changes what the stored integers mean.
     */
    ON_HOLD(R.string.license_state_on_hold, false);

    private final int resourceName;
    private final boolean premiumActive;

    AccountState(int resourceName, boolean premiumActive) {
        this.resourceName = resourceName;
        this.premiumActive = premiumActive;
    }

    public int getResourceName() {
        return resourceName;
    }

    public boolean isPremiumActive() {
        return premiumActive;
    }
}
