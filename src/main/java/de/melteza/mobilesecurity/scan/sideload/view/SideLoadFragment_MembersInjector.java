/*
 * Writes the given SecurePreferences directly into the fragment's package-visible
 * securePreferences field.
 */
package de.melteza.mobilesecurity.scan.sideload.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class SideLoadFragment_MembersInjector {

    public static void injectSecurePreferences(SideLoadFragment instance, SecurePreferences securePreferences) {
        instance.securePreferences = securePreferences;
    }
}
