package de.melteza.mobilesecurity.customlogin.view;

import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor;
import de.melteza.mobilesecurity.customlogin.LoginValidator;

public final class CustomLoginViewModel_MembersInjector {
  public static void injectCorePreferences(CustomLoginViewModel instance, CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectCustomLoginInteractor(CustomLoginViewModel instance, CustomLoginInteractor customLoginInteractor) {
    instance.customLoginInteractor = customLoginInteractor;
  }

  public static void injectLoginValidator(CustomLoginViewModel instance, LoginValidator loginValidator) {
    instance.loginValidator = loginValidator;
  }
}
