/*
 * Supplies the account settings screen's objects to Dagger. The fragment is bound as the view. The
 * presenter is built from that view plus login, license, secure preference and subscription
 * collaborators. The subscription interactor is created from the Context so that the presenter can
 * receive it. None of the methods carries a scope annotation, so Dagger runs a method again for
 * each injection request and yields a new presenter or interactor each time.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$Presenter;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsContract$View;
import de.melteza.mobilesecurity.settings.account.view.AccountSettingsPresenter;
import de.melteza.mobilesecurity.settings.account.view.SubSettingsAccountFragment;

/**
 * Module which provides all objects necessary for account
 * settings.
 */
@Module
class SettingsModule {

    @Provides
    AccountSubscriptionInteractor providesAccountSubscriptionInteractor(Context context) {
        return new AccountSubscriptionInteractor(context);
    }

    /**
     * The view argument is resolved through provideAccountSettingsView below, which hands back the
     * SubSettingsAccountFragment from the graph. The presenter is therefore wired to that
     * fragment.
     */
    @Provides
    AccountSettingsContract$Presenter provideAccountSettingsPresenter(AccountSettingsContract$View view,
                                                                      LoginInteractor loginInteractor,
                                                                      LicenseInteractor licenseInteractor,
                                                                      SecurePreferences securePreferences,
                                                                      AccountSubscriptionInteractor accountSubscriptionInteractor) {
        return new AccountSettingsPresenter(view, loginInteractor, licenseInteractor, securePreferences, accountSubscriptionInteractor);
    }

    @Provides
    AccountSettingsContract$View provideAccountSettingsView(SubSettingsAccountFragment subSettingsAccountFragment) {
        return subSettingsAccountFragment;
    }
}
