/*
 * Static helpers that each assign one preference object directly into a field of a
 * RestartServiceReceiver instance; they do no checks, so a null argument is stored as is, and each
 * must run before the receiver reads that field.
 */
package de.melteza.mobilesecurity.receiver;

import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;

public final class RestartServiceReceiver_MembersInjector {
  public static void injectPreferencesMigrator(RestartServiceReceiver instance,
      PreferencesMigrator preferencesMigrator) {
    instance.preferencesMigrator = preferencesMigrator;
  }

  public static void injectSecurePreferences(RestartServiceReceiver instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  public static void injectCorePreferences(RestartServiceReceiver instance,
      CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }
}
