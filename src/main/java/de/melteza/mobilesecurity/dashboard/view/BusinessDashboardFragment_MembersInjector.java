package de.melteza.mobilesecurity.dashboard.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class BusinessDashboardFragment_MembersInjector {
  public static void injectSecurePreferences(BusinessDashboardFragment instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
