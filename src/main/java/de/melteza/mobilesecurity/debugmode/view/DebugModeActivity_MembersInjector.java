package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class DebugModeActivity_MembersInjector {
  public static void injectSecurePreferences(DebugModeActivity instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
