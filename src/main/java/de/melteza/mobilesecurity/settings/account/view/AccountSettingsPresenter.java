/*
 * Connects the account settings screen to the login, license and subscription interactors. The
 * screen forwards form edits and clicks. The presenter validates username and password, then
 * starts login or license queries with itself as the callback. It routes the results back to the
 * view as progress, messages, dialogs or navigation. The view reference is nullable and cleared by
 * detachView, and each login and license callback checks it first, so results that arrive after
 * the screen is gone are dropped.
 */
package de.melteza.mobilesecurity.settings.account.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.launcher.login.ILoginCallback;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.license.LicenseInteractor;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.mobilesecuritybusiness.R;

public class AccountSettingsPresenter implements AccountSettingsContract$Presenter, ILoginCallback,
    de.melteza.mobilesecurity.license.LicenseInteractor.Callback {

  private final LoginInteractor loginInteractor;
  private final LicenseInteractor licenseInteractor;
  private final SecurePreferences securePreferences;
  @Nullable
  private AccountSettingsContract$View view;
  private final AccountSubscriptionInteractor accountSubscriptionInteractor;

  public AccountSettingsPresenter(
      @NonNull final AccountSettingsContract$View view,
      final LoginInteractor loginInteractor,
      final LicenseInteractor licenseInteractor,
      final SecurePreferences securePreferences,
      final AccountSubscriptionInteractor accountSubscriptionInteractor) {
    this.view = view;
    this.loginInteractor = loginInteractor;
    this.securePreferences = securePreferences;
    this.accountSubscriptionInteractor = accountSubscriptionInteractor;
    this.licenseInteractor = licenseInteractor;
  }

  @Override
  public void onClickLogin(@Nullable final String userName, @Nullable final String password) {
    // Validation runs again here, not only on form changes, because the keyboard Done action calls
    // login whether or not the button is enabled. Invalid input therefore never reaches the
    // interactor.
    if (isFormValid(userName, password)) {
      loginInteractor.loginUser(userName, password, this);
    }
  }

  @Override
  public void onFormValueChanged(final String username, final String password) {
    if (view != null) {
      // The button is enabled only when both fields pass; one invalid field is enough to disable
      // it.
      view.enableSubmitButton(isFormValid(username, password));
    }
  }

  private boolean isFormValid(final String username, final String password) {
    // Both validators always run, and the form counts as valid only when both accept.
    boolean isUsernameValid = InputValidator.isValidUsername(username);
    boolean isPasswordValid = InputValidator.isValidPassword(password);
    return isUsernameValid && isPasswordValid;
  }

  @Override
  public void getAccountLoginLimit() {
    // The presenter is the callback, so the answer comes back through onAccountRemainingDays.
    licenseInteractor.getLoginLimit(this);
  }

  @Override
  public void handleCancelSubscription() {
    if (view != null) {
      // Progress is shown before the request is sent. The fragment resets it in onResume.
      view.onCancellationStarted();
    }
    accountSubscriptionInteractor.cancelSubscription();
  }

  @Override
  public void onDeleteAccount() {
    // An account with an active premium state gets an explanatory dialog instead of the deletion
    // screen.
    if (securePreferences.getAccountState().isPremiumActive()) {
      view.showDeletionNotPossibleDialog();
    } else {
      view.navigateToAccountDeletion();
    }
  }

  @Override
  public void onLoginStart() {
    if (view != null) {
      view.onLoginStarted();
    }
  }

  @Override
  public void onLoginSuccess() {
    if (view != null) {
      view.onLoginFinished();
    }
  }

  @Override
  public void onLoginError(final int statusCode, final String manageDeviceUrl) {
    if (view != null) {
      // -203 and 5703 each show their own snackbar message, and 5724 opens the license transfer
      // dialog. 5725 opens the device management dialog with the given URL, or the contact support
      // dialog when the URL is empty. Any other code shows the generic error.
      switch (statusCode) {
        case -203:
          view.showErrorMessage(R.string.launcher_login_error_no_connection);
          break;
        case 5703:
          view.showErrorMessage(R.string.launcher_login_error_invalid_login);
          break;
        case 5724:
          view.showLicenseTransfer();
          break;
        case 5725:
          if (manageDeviceUrl.isEmpty()) {
            view.showContactSupport();
          } else {
            view.showMyGDataDialog(manageDeviceUrl);
          }
          break;
        default:
          view.showErrorMessage(R.string.launcher_error_unknown);
          break;
      }
    }
  }

  @Override
  public void onAccountRemainingDays(int remainingDays) {
    if (view != null) {
      view.setLicenceLimit(remainingDays);
    }
  }

  @Override
  public void detachView() {
    // From here on, results of pending login or license requests no longer reach a view.
    view = null;
  }
}
