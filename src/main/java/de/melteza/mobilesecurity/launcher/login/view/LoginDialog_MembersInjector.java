package de.melteza.mobilesecurity.launcher.login.view;

import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;

public final class LoginDialog_MembersInjector {
  public static void injectPresenter(LoginDialog instance, LoginContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureTogglePreferences(LoginDialog instance, FeatureTogglePreferences featureTogglePreferences) {
    instance.featureTogglePreferences = featureTogglePreferences;
  }
}
