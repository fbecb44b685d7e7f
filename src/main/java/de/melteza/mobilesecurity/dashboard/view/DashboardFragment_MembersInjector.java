package de.melteza.mobilesecurity.dashboard.view;

import android.content.IntentFilter;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;

public final class DashboardFragment_MembersInjector {
  public static void injectSignaturesUpdateFilter(DashboardFragment instance, IntentFilter signaturesUpdateFilter) {
    instance.signaturesUpdateFilter = signaturesUpdateFilter;
  }

  public static void injectDashboardPresenter(DashboardFragment instance, IDashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }

  public static void injectSecurePreferences(DashboardFragment instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
