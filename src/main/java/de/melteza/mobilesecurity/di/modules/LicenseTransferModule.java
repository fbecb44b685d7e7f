package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferPresenter;

@Module
class LicenseTransferModule {

    @Provides
    LicenseTransferContract.View provideLicenseTransferView(LicenseErrorDialog dialog) {
        return dialog;
    }

    @Provides
    LicenseTransferContract.Presenter provideLicenseTransferPresenter(LicenseTransferContract.View view,
                                                                      CorePreferences corePreferences,
                                                                      SecurePreferences securePreferences) {
        return new LicenseTransferPresenter(view, corePreferences, securePreferences);
    }
}
