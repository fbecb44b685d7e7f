package de.melteza.mobilesecurity.submodulesupport;

import android.content.SharedPreferences;

/**
 * Start-up glue between the app and its sub-modules.
 */
public final class SubmoduleUtils {

    static final String KEY_OEM_OPTION = "OEM_OPTION";
    static final String OEM_PARTNER_GOOGLE_FREEMIUM = "PARTNER_GOOGLE_FREEMIUM";

    private SubmoduleUtils() {
    }

    /**
     * The update manager module of this build reports its results through return codes and its
     * attached preferences, and raises no events, so there is nothing to subscribe to.
     */
    public static void setUpUpdateManagerEventListener() {
    }

    public static void setOemOptionPartnerToGoogleFreemium(SharedPreferences preferences) {
        preferences.edit().putString(KEY_OEM_OPTION, OEM_PARTNER_GOOGLE_FREEMIUM).apply();
    }
}
