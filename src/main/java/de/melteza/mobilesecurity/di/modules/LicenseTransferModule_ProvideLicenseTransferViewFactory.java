package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseTransferContract;

public final class LicenseTransferModule_ProvideLicenseTransferViewFactory {
  public static LicenseTransferContract.View provideLicenseTransferView(LicenseTransferModule instance, LicenseErrorDialog dialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseTransferView(dialog));
  }
}
