/*
 * Dialog fragment that collects an account name and password, hands them to the presenter, and
 * then renders the presenter's results. Text watchers on both fields report every change to
 * presenter.onTextChange, which decides through enableLoginButton whether the login button is
 * usable. Clicking that button or the keyboard's done action calls presenter.onClickLogin. The
 * presenter then drives the view back through onLoginStarted, onLoginFinished, showErrorMessage
 * and the three methods that open LicenseErrorDialog variants. The hosting activity is held only
 * between onAttach and onDetach, and onDestroy detaches the view from the presenter so late login
 * results are dropped.
 */
package de.melteza.mobilesecurity.launcher.login.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.base.view.BaseDialogFragment;
import de.melteza.mobilesecurity.databinding.FragmentDialogLoginExistingAccountBinding;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivity;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecuritybusiness.R;

/** Dialog for checking the license by a given account. */
public class LoginDialog extends BaseDialogFragment
        implements LoginContract.View, LicenseErrorDialog.Callback {
    public static final String TAG = LoginDialog.class.getName();
    private FragmentDialogLoginExistingAccountBinding binding;

  /**
   * Set in onAttach and cleared in onDetach; it is null whenever the fragment is not attached,
   * which onLoginFinished checks before navigating.
   */
  @Nullable private LauncherActivity containingActivity;

    /**
     * Package-private and assigned from outside this class. The listeners, onLoginFinished and
     * onDestroy dereference this field and presenter without null checks, so both must be set
     * before any of those run.
     */
    FeatureTogglePreferences featureTogglePreferences;
    LoginContract.Presenter presenter;

  /**
   * Creates a new Instance of this Dialog.
   *
   * @return The newly created instance.
   */
  public static LoginDialog newInstance() {
    return new LoginDialog();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that is not a LauncherActivity fails fast here, because navigation after login calls
    // LauncherActivity methods.
    if (!(context instanceof LauncherActivity))
      throw new InterfaceListenerException(context, LauncherActivity.class);

    containingActivity = (LauncherActivity) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    containingActivity = null;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
    // The root is inflated without being attached to the container, as a fragment's returned view
    // must be.
    binding = FragmentDialogLoginExistingAccountBinding.inflate(inflater, container, false);
    setupViews();
    return binding.getRoot();
  }

  private void setupViews() {
    binding.launcherLoginBtnCancel.setOnClickListener(view -> presenter.onClickCancel());
    binding.launcherLoginBtnLogin.setOnClickListener(view -> loginUser());
    // Starts disabled; only presenter.onTextChange, through enableLoginButton, turns it on once
    // both fields pass validation.
    binding.launcherLoginBtnLogin.setEnabled(false);
    binding.textInputEditTextLoginPassword.setTransformationMethod(
        PasswordTransformationMethod.getInstance());
      // The keyboard's done action acts like the login button; returning false leaves the action
      // unconsumed for default handling.
      binding.textInputEditTextLoginPassword.setOnEditorActionListener((view, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
              loginUser();
          }
          return false;
      });
    binding.textInputEditTextLoginUsername.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit clears an error shown on the field's layout.
            binding.textInputLayoutLoginUsername.setError("");
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Necessary implementation, but not needed.
          }

          @Override
          public void afterTextChanged(Editable s) {
            // Both fields are sent on every change, so the presenter judges the pair and not just
            // the field that changed.
            onFormTextChange(binding.textInputEditTextLoginUsername, binding.textInputEditTextLoginPassword);
          }
        });
    binding.textInputEditTextLoginPassword.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.textInputLayoutLoginPassword.setError("");
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Necessary implementation, but not needed.
          }

          @Override
          public void afterTextChanged(Editable s) {
            onFormTextChange(binding.textInputEditTextLoginUsername, binding.textInputEditTextLoginPassword);
          }
        });
  }

  private void onFormTextChange(final TextInputEditText usernameTextField, final TextInputEditText passwordTextField) {
    // Forwards only when both editables exist; otherwise the button state stays as it was.
    if (usernameTextField.getText() != null && passwordTextField.getText() != null) {
      presenter.onTextChange(
          usernameTextField.getText().toString(),
          passwordTextField.getText().toString());
    }
  }

  @SuppressWarnings("ConstantConditions") // Warning is invalid since we check for null.
  private void loginUser() {
    // Reads through the layouts' edit texts and falls back to an empty string, so the presenter
    // always gets non-null values; the presenter ignores input that fails validation.
    String username = "";
    if (binding.textInputLayoutLoginUsername.getEditText() != null
        && binding.textInputLayoutLoginUsername.getEditText().getText() != null) {
      username = binding.textInputLayoutLoginUsername.getEditText().getText().toString();
    }
    String password = "";
    if (binding.textInputLayoutLoginPassword.getEditText() != null
        && binding.textInputLayoutLoginPassword.getEditText().getText() != null) {
      password = binding.textInputLayoutLoginPassword.getEditText().getText().toString();
    }
    presenter.onClickLogin(username, password);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onStart() {
    super.onStart();

    // Force the width of the Dialog.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // A MATCH_PARENT width overrides the dialog's default width; this is done in onStart, once
        // the dialog's window exists.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  @Override
  public void onLoginStarted() {
    startLoginProgressAnimation();
  }

  @Override
  public void onLoginFinished() {
    // The animation stops before navigating away. If onboarding is available the activity shows
    // it, otherwise it opens the dashboard; without an attached activity only an error is logged.
    stopLoginProgressAnimation();
    if (containingActivity != null) {
        if (featureTogglePreferences.isOnboardingAvailable()) {
            containingActivity.showOnBoarding();
        } else {
            containingActivity.showDashboardActivity();
        }
    } else {
        Log.error(Flow.CORE, LoginDialog.class, "The containing activity must not be null!");
    }
  }

  @Override
  public void showErrorMessage(int messageId) {
    stopLoginProgressAnimation();
    showSnackBar(messageId);
  }

  @Override
  public void showLicenseTransferDialog() {
    stopLoginProgressAnimation();
    Bundle bundle = new Bundle();
    // The current field contents go to the dialog as arguments, and this dialog becomes its
    // callback so that it can trigger retryLogin.
    bundle.putString("TRANSFER_USERNAME", String.valueOf(binding.textInputEditTextLoginUsername.getText()));
    bundle.putString("TRANSFER_PASSWORD", String.valueOf(binding.textInputEditTextLoginPassword.getText()));
    LicenseErrorDialog dialog = new LicenseErrorDialog();
    dialog.setArguments(bundle);
    dialog.setCallback(this);
    dialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  @Override
  public void showMyGDataDialog(String url) {
    stopLoginProgressAnimation();
    Bundle bundle = new Bundle();
    // Only the URL is passed and no callback is set, so this variant cannot trigger retryLogin.
    bundle.putString("SHOW_MY_GDATA", url);
    LicenseErrorDialog dialog = new LicenseErrorDialog();
    dialog.setArguments(bundle);
    dialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  @Override
  public void enableLoginButton(boolean enabled) {
    binding.launcherLoginBtnLogin.setEnabled(enabled);
  }

  @Override
  public void showContactSupport() {
    stopLoginProgressAnimation();
    Bundle bundle = new Bundle();
    // A flag selects the support variant; no callback is set here either.
    bundle.putBoolean("CONTACT_SUPPORT", true);
    LicenseErrorDialog dialog = new LicenseErrorDialog();
    dialog.setArguments(bundle);
    dialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  private void showSnackBar(@StringRes int resId) {
    // Without a view no snackbar is shown, and the message is dropped rather than shown later.
    if (getView() != null) {
        Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG).show();
    }
  }

  private void startLoginProgressAnimation() {
    // Remove the text to display the animation.
    binding.launcherLoginBtnLogin.setText("");
    binding.launcherLoginBtnLogin.setEnabled(false);

    // Show the progress image and start its animation.
    binding.ivAnimatedCircle.setVisibility(View.VISIBLE);
    ((Animatable) binding.ivAnimatedCircle.getDrawable()).start();
  }

  private void stopLoginProgressAnimation() {
    // Restores the label and re-enables the button; the circle is only hidden, not stopped.
    binding.launcherLoginBtnLogin.setText(R.string.launcher_login_button);
    binding.launcherLoginBtnLogin.setEnabled(true);
    binding.ivAnimatedCircle.setVisibility(View.GONE);
  }

  @Override
  public void retryLogin() {
    // Re-reads the fields as they are now, not the values put into the transfer dialog's
    // arguments.
    loginUser();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the presenter's view turns late results from a still-running request into no-ops.
    presenter.detachView();
  }
}
