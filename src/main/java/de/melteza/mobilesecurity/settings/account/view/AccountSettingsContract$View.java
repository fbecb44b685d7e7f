package de.melteza.mobilesecurity.settings.account.view;

import androidx.annotation.StringRes;

/**
 * View of the account settings screen: the login form, the licence limit and the way to account
 * deletion or licence transfer.
 */
public interface AccountSettingsContract$View {

  void onLoginStarted();

  void enableSubmitButton(boolean isEnabled);

  void onLoginFinished();

  void showErrorMessage(@StringRes int messageId);

  /**
   * @param days days until the licence ends
   */
  void setLicenceLimit(long days);

  void onCancellationStarted();

  void showDeletionNotPossibleDialog();

  void navigateToAccountDeletion();

  void showLicenseTransfer();

  void showMyGDataDialog(String manageDeviceUrl);

  void showContactSupport();
}
