package de.melteza.mobilesecurity.license.deleteaccount;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

public final class DeleteAccountFragment_MembersInjector {
  public static void injectUpdateManagerService(DeleteAccountFragment instance, UpdateManagerService updateManagerService) {
    instance.updateManagerService = updateManagerService;
  }

  public static void injectFeatureTogglePreferences(DeleteAccountFragment instance, FeatureTogglePreferences featureTogglePreferences) {
    instance.featureTogglePreferences = featureTogglePreferences;
  }

  public static void injectSecurePreferences(DeleteAccountFragment instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }
}
