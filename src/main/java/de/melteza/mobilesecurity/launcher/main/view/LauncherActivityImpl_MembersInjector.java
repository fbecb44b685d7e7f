package de.melteza.mobilesecurity.launcher.main.view;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;

public final class LauncherActivityImpl_MembersInjector {
  public static void injectCorePreferences(LauncherActivityImpl instance, CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectSecurePreferences(LauncherActivityImpl instance, SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  public static void injectLoginInteractor(LauncherActivityImpl instance, LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void injectFeatureToggleInteractor(LauncherActivityImpl instance, FeatureToggleInteractor featureToggleInteractor) {
    instance.featureToggleInteractor = featureToggleInteractor;
  }

  public static void injectFeatureTogglePreferences(LauncherActivityImpl instance, FeatureTogglePreferences featureTogglePreferences) {
    instance.featureTogglePreferences = featureTogglePreferences;
  }
}
