/*
 * Static helpers that each assign one dependency (core preferences, secure preferences or the
 * preferences migrator) directly onto the matching field of a BusinessLauncherActivity; they do no
 * null checks and can be called in any order.
 */
package de.melteza.mobilesecurity.business.launcher;

import de.melteza.mobile.encryptedpreferences.PreferencesMigrator;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;

public final class BusinessLauncherActivity_MembersInjector {
  public static void injectCorePreferences(BusinessLauncherActivity instance,
      CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectSecurePreferences(BusinessLauncherActivity instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  public static void injectPreferencesMigrator(BusinessLauncherActivity instance,
      PreferencesMigrator preferencesMigrator) {
    instance.preferencesMigrator = preferencesMigrator;
  }
}
