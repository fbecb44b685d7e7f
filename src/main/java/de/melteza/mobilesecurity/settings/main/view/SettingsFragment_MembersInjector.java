/*
 * Dependency-injection setters: each static method assigns one injected dependency of
 * SettingsFragment directly, so the two fields they set must not be private.
 */
package de.melteza.mobilesecurity.settings.main.view;

import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;

public final class SettingsFragment_MembersInjector {
  public static void injectScanPreferences(SettingsFragment instance,
      ScanPreferences scanPreferences) {
    instance.scanPreferences = scanPreferences;
  }

  public static void injectSubscriptionInteractor(SettingsFragment instance,
      AccountSubscriptionInteractor subscriptionInteractor) {
    instance.subscriptionInteractor = subscriptionInteractor;
  }
}
