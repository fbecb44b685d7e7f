package de.melteza.mobilesecurity.navigation.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class NavigationActivity_MembersInjector {
  public static void injectSecurePreferences(NavigationActivity instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
