/*
 * Sets AntiTheftActivity.securePreferences, which has to happen before its fragment-attach
 * listener builds handlers.
 */
package de.melteza.mobilesecurity.antitheft;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class AntiTheftActivity_MembersInjector {
  public static void injectSecurePreferences(AntiTheftActivity instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
