/*
 * Static setters that store the presenter and the three preference objects in the fragment's
 * package-private fields. They must run before onCreateView and onResume, which read these fields.
 * Each setter only assigns, so a repeated call keeps the last value.
 */
package de.melteza.mobilesecurity.settings.account.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;

public final class SubSettingsAccountFragment_MembersInjector {
  public static void injectPresenter(
      final SubSettingsAccountFragment instance,
      final AccountSettingsContract$Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecurePreferences(
      final SubSettingsAccountFragment instance, final SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  public static void injectCorePreferences(
      final SubSettingsAccountFragment instance, final CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectFeatureTogglePreferences(
      final SubSettingsAccountFragment instance, final FeatureTogglePreferences featureTogglePreferences) {
    instance.featureTogglePreferences = featureTogglePreferences;
  }
}
