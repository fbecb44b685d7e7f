package de.melteza.mobilesecurity.settings.appcontrol;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class SubSettingsAppControlRecoveryEmailFragment_MembersInjector {
  public static void injectSecurePreferences(SubSettingsAppControlRecoveryEmailFragment instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
