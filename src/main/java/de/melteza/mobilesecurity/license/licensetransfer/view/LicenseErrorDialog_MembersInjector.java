package de.melteza.mobilesecurity.license.licensetransfer.view;

public final class LicenseErrorDialog_MembersInjector {
  public static void injectPresenter(LicenseErrorDialog instance, LicenseTransferContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
