package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$Presenter;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$View;

public final class SettingsModule_ProvideAccountSettingsPresenterFactory {
  public static AccountSettingsContract$Presenter provideAccountSettingsPresenter(SettingsModule instance, AccountSettingsContract$View view, LoginInteractor loginInteractor, LicenseInteractor licenseInteractor, SecurePreferences securePreferences, AccountSubscriptionInteractor accountSubscriptionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsPresenter(view, loginInteractor, licenseInteractor, securePreferences, accountSubscriptionInteractor));
  }
}
