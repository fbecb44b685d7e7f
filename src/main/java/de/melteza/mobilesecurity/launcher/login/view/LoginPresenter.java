/*
 * Sits between LoginDialog and LoginInteractor. It validates input for the login button and the
 * login click, starts the interactor with itself as callback, and turns the callback results into
 * view calls. The view reference is nullable and cleared by detachView, and every view call is
 * guarded, so results that arrive after the dialog is destroyed are ignored.
 */
package de.melteza.mobilesecurity.launcher.login.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.launcher.login.ILoginCallback;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.mobilesecuritybusiness.R;

/** This is the presenter which contains the UI logic of the {@link LoginDialog}. */
public class LoginPresenter implements LoginContract.Presenter, ILoginCallback {

  @Nullable private LoginContract.View view;
  private final LoginInteractor interactor;
  private final FeatureToggleInteractor featureToggleInteractor;

  public LoginPresenter(@NonNull LoginContract.View view,
                        LoginInteractor interactor,
                        FeatureToggleInteractor featureToggleInteractor) {
    this.view = view;
    this.interactor = interactor;
    this.featureToggleInteractor = featureToggleInteractor;
  }

  @Override
  public void onClickLogin(String username, String password) {
    // Invalid input is ignored without feedback; the same check drives the login button's enabled
    // state.
    if (isInputValid(username, password)) {
        interactor.loginUser(username, password, this);
    }
  }

  @Override
  public void onClickCancel() {
    if (view != null) {
        view.dismiss();
    }
  }

  private boolean isInputValid(String username, String password) {
    return InputValidator.isValidUsername(username) && InputValidator.isValidPassword(password);
  }

  @Override
  public void onTextChange(final String username, final String password) {
    if (view != null) {
        view.enableLoginButton(isInputValid(username, password));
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
    // Feature toggles for the initial setup are initialised even when the view is already
    // detached; navigation happens only while a view is attached.
    featureToggleInteractor.init(FeatureToggleInteractor.Feature.INITIAL_SETUP);
    if (view != null) {
        view.onLoginFinished();
    }
  }

  @Override
  public void onLoginError(int statusCode, String manageDeviceUrl) {
    if (view == null) {
        return;
    }
    // 5724 opens the license transfer dialog, 5703 and -203 show fixed messages, and 5725 picks a
    // dialog by URL; any code not listed shows the unknown-error message.
    switch (statusCode) {
      case 5724:
          view.showLicenseTransferDialog();
          break;
      case 5703:
          view.showErrorMessage(R.string.launcher_login_error_invalid_login);
          break;
      case -203:
          view.showErrorMessage(R.string.launcher_login_error_no_connection);
          break;
      case 5725:
          // An empty URL, as the interactor's own error paths pass, leads to contact support;
          // otherwise the URL goes to the dialog that shows it.
          if (manageDeviceUrl.isEmpty())
              view.showContactSupport();
          else
              view.showMyGDataDialog(manageDeviceUrl);
          break;
      default:
        view.showErrorMessage(R.string.launcher_error_unknown);
        break;
    }
  }

  @Override
  public void detachView() {
    this.view = null;
  }
}
