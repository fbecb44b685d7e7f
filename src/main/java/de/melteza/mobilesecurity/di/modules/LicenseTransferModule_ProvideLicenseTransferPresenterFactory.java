package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract;

public final class LicenseTransferModule_ProvideLicenseTransferPresenterFactory {
  public static LicenseTransferContract.Presenter provideLicenseTransferPresenter(LicenseTransferModule instance, LicenseTransferContract.View view, CorePreferences corePreferences, SecurePreferences securePreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseTransferPresenter(view, corePreferences, securePreferences));
  }
}
