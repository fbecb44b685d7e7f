/*
 * Shows the account settings screen: credential fields, the license status text, and buttons to
 * connect, reset the password, upgrade, cancel a subscription and delete the account. Input goes
 * to the presenter, which validates it. The presenter answers through the view methods here, which
 * toggle progress bars, show snackbars, open license error dialogs or navigate. The fields are
 * injected before onCreateView, which already reads the secure and feature-toggle preferences.
 * Stored credentials are filled in on every resume, and the license limit is requested then and
 * again after a successful login.
 */
package de.melteza.mobilesecurity.settings.account.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.android.support.DaggerFragment;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.databinding.FragmentSettingsAccountBinding;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountActivity;
import de.melteza.mobilesecurity.license.licensetransfer.view.LicenseErrorDialog;
import de.melteza.mobilesecurity.purchase.view.PurchaseActivity;
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.mobilesecurity.util.TextViewLinkCreator;
import de.melteza.mobilesecuritybusiness.R;

public class SubSettingsAccountFragment extends DaggerFragment
    implements AccountSettingsContract$View {

  /**
   * These are set by SubSettingsAccountFragment_MembersInjector and never assigned by this class
   * itself.
   */
  AccountSettingsContract$Presenter presenter;
  SecurePreferences securePreferences;
  CorePreferences corePreferences;
  FeatureTogglePreferences featureTogglePreferences;
  // edit texts
  private TextInputEditText editTextUsername;
  private TextInputEditText editTextPassword;
  private TextInputLayout editTextLayoutUsername;
  private TextInputLayout editTextLayoutPassword;
  private TextView licenceStatus;

  // button
  private MaterialButton btnConnect;
  private MaterialButton btnUpgradeToPremium;
  private MaterialButton btnCancelSubscription;
  /**
   * The view methods below reach buttons and progress bars through this binding, so they rely on
   * onCreateView having run.
   */
  private FragmentSettingsAccountBinding binding;

  public static SubSettingsAccountFragment newInstance() {
    return new SubSettingsAccountFragment();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentSettingsAccountBinding.inflate(inflater, container, false);
    licenceStatus = binding.settingsAccountLicenceStatus;
    editTextLayoutUsername = binding.textInputLayoutSettingsAccountUsername;
    editTextLayoutPassword = binding.textInputLayoutSettingsAccountPassword;
    btnUpgradeToPremium = binding.buttonSettingsAccountUpgradeToPremium;
    btnCancelSubscription = binding.buttonSettingsAccountCancelSubscription;
    btnConnect = binding.buttonSettingsAccountConnect;
    editTextUsername = binding.textInputEditTextSettingsAccountUsername;
    editTextPassword = binding.textInputEditTextSettingsAccountPassword;

    // Upgrade and cancel visibility is decided once, from the account state at view creation.
    // onResume does not refresh it.
    showPurchaseIfAvailability();
    showCancelSubscriptionIfAvailable();
    // Each field shows its own error as soon as its validator rejects the text. The presenter
    // separately enables the connect button from both fields together.
    addEditTextListenerToView(
        editTextUsername,
        editTextLayoutUsername,
        R.string.launcher_login_invalid_username,
        InputValidator::isValidUsername);
    addEditTextListenerToView(
        editTextPassword,
        editTextLayoutPassword,
        R.string.launcher_login_invalid_password,
        InputValidator::isValidPassword);
    btnConnect.setOnClickListener(v -> connect());
    binding.buttonSettingsAccountForgotPassword.setOnClickListener(
        v -> {
          showPasswordWebView();
        });
    btnCancelSubscription.setOnClickListener(v -> presenter.handleCancelSubscription());

    binding.buttonSettingsAccountUpgradeToPremium.setOnClickListener(view -> startActivity(new Intent(getActivity(), PurchaseActivity.class)));

    // Done on the password keyboard logs in like the connect button. Returning false leaves the
    // event unconsumed, so default handling still runs.
    editTextPassword.setOnEditorActionListener(
        (v, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            connect();
          }
          return false;
        });

    // When isLitCity("business") holds, the delete button is hidden and never gets a listener.
    if (FlavorDecider.isLitCity("business")) {
      binding.deleteAccountButton.setVisibility(View.GONE);
    } else {
      binding.deleteAccountButton.setVisibility(View.VISIBLE);
      binding.deleteAccountButton.setOnClickListener(
          v -> presenter.onDeleteAccount()
      );
    }

    // When isGoogle("business") holds, both credential fields are read-only. The forgot-password
    // button is made INVISIBLE, not GONE, so it keeps its space in the layout.
    if (FlavorDecider.isGoogle("business")) {
      binding.textInputEditTextSettingsAccountPassword.setEnabled(false);
      binding.textInputEditTextSettingsAccountUsername.setEnabled(false);
      binding.buttonSettingsAccountForgotPassword.setVisibility(View.INVISIBLE);
    }

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // Each return to the screen re-enables the cancel button and hides its progress bar, undoing
    // onCancellationStarted. It also reloads stored credentials and the license limit.
    super.onResume();
    updateLoginData();
    presenter.getAccountLoginLimit();
    binding.buttonSettingsAccountCancelSubscription.setEnabled(true);
    binding.progressBarCancellation.setVisibility(View.GONE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the presenter's view reference so that late login or license results are ignored.
    presenter.detachView();
  }

  private String getInputText(final TextInputEditText textInputEditText) {
    // The null check turns a missing Editable into an empty string, so the presenter gets text
    // from here and never null.
    return textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
  }

  private void addEditTextListenerToView(
      final TextInputEditText textInputEditText,
      final TextInputLayout textInputLayout,
      final int errorId,
      final InputValidator.StringValidator validator) {

    textInputEditText.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(
              final CharSequence charSequence, final int i, final int i1, final int i2) {
            // The error is cleared before every edit and set again only if the new text is still
            // invalid, so a corrected field loses its error at once.
            textInputLayout.setErrorEnabled(false);
          }

          @Override
          public void onTextChanged(
              final CharSequence charSequence, final int i, final int i1, final int i2) {
          }

          @Override
          public void afterTextChanged(final Editable editable) {
            if (!validator.isValid(editable.toString())) {
              onInvalidInput(textInputLayout, errorId);
            }

            // Both fields are passed, not just the edited one, because the connect button depends
            // on both.
            presenter.onFormValueChanged(
                getInputText(editTextUsername), getInputText(editTextPassword));
          }
        });
  }

  private void updateLoginData() {
    final String accountName = securePreferences.getAccountName();
    final String accountPassword = securePreferences.getAccountPassword();

    // Credentials are filled in only when both stored values are non-empty; otherwise the fields
    // keep what the user typed.
    if (!accountName.isEmpty()
        && !accountPassword.isEmpty()
        && editTextLayoutUsername.getEditText() != null
        && editTextLayoutPassword.getEditText() != null) {
      editTextUsername.setText(accountName);
      // The masking transformation is set explicitly so that the restored password appears hidden.
      editTextLayoutPassword
          .getEditText()
          .setTransformationMethod(PasswordTransformationMethod.getInstance());
      editTextPassword.setText(accountPassword);
      // Updates the connect button for the restored credentials.
      presenter.onFormValueChanged(getInputText(editTextUsername), getInputText(editTextPassword));
    }
  }

  private void connect() {
    final String userName = String.valueOf(editTextUsername.getText());
    final String password = String.valueOf(editTextPassword.getText());

    presenter.onClickLogin(userName, password);
  }

  private void showPasswordWebView() {
    replaceFragment(
        WebViewFragment.newInstance(
            requireContext().getString(R.string.account_settings_url_forgot_password)));
  }

  private void showSnackBar(@StringRes final int resId) {
    // Without a view, for example when a result arrives after the view was destroyed, no snackbar
    // is shown.
    if (getView() != null) {
      Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG).show();
    }
  }

  public void onInvalidInput(final TextInputLayout textInputLayout, final int errorId) {
    textInputLayout.setError(getString(errorId));
  }

  @Override
  public void onLoginStarted() {
    binding.progressBarLogin.setVisibility(View.VISIBLE);
  }

  @Override
  public void enableSubmitButton(final boolean isEnabled) {
    btnConnect.setEnabled(isEnabled);
  }

  /**
   * The license status and the settings activity's navigation header are both refreshed, because
   * both depend on the account that just logged in.
   */
  @Override
  public void onLoginFinished() {
    binding.progressBarLogin.setVisibility(View.GONE);
    showSnackBar(R.string.account_settings_login_successful);
    presenter.getAccountLoginLimit();
    updateNavigationHeader();
  }

  @Override
  public void showErrorMessage(@StringRes final int messageId) {
    binding.progressBarLogin.setVisibility(View.GONE);
    showSnackBar(messageId);
  }

  /**
   * -2 and -1 are special values. -2 shows the subscription text, values above 31 the
   * valid-license text, and -1 the expired text; anything else shows the count, so 14 gives the
   * validity message with "14". The account state is checked afterwards and overrides all of
   * these: UNREGISTERED shows the invalid-license text, and ON_HOLD shows a store link.
   */
  @Override
  public void setLicenceLimit(final long days) {
    if (days == -2) {
      licenceStatus.setText(getString(R.string.account_expiry_valid_subscription));
    } else if (days > 31) {
      licenceStatus.setText(R.string.account_expiry_valid_license);
    } else if (days == -1) {
      licenceStatus.setText(getString(R.string.account_expiry_expired));
    } else {
      licenceStatus.setText(
          getString(R.string.settings_account_licence_info_validity, String.valueOf(days)));
    }
    if (securePreferences.getAccountState() == AccountState.UNREGISTERED) {
      licenceStatus.setText(getString(R.string.settings_account_license_invalid));
    } else if (securePreferences.getAccountState() == AccountState.ON_HOLD) {
      setOnHoldLinkText(licenceStatus);
    }
  }

  /**
   * Inserts the store name into the on-hold description and turns just that name into a link.
   * Tapping it opens the app's store page, whose URL comes from formatting link_google_play with
   * the package name.
   */
  private void setOnHoldLinkText(final TextView licenceStatusLabel) {
    final String playStoreName = getString(R.string.playStore_link);

    TextViewLinkCreator.createTextViewLink(
        licenceStatusLabel,
        getString(R.string.license_on_hold_description, playStoreName),
        playStoreName,
        v -> {
          String url =
              String.format(getString(R.string.link_google_play), "de.melteza.mobilesecuritybusiness");
          startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        });
  }

  @Override
  public void onCancellationStarted() {
    // The disabled button blocks repeated cancellation requests until onResume enables it again.
    binding.buttonSettingsAccountCancelSubscription.setEnabled(false);
    binding.progressBarCancellation.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDeletionNotPossibleDialog() {
    new AlertDialog.Builder(requireContext())
        .setTitle(R.string.deletion_not_possible_title)
        .setMessage(R.string.deletion_not_possible_description)
        .setPositiveButton(R.string._ok, (dialogInterface, i) -> dialogInterface.dismiss())
        .create()
        .show();
  }

  @Override
  public void navigateToAccountDeletion() {
    Intent intent = new Intent(requireContext(), DeleteAccountActivity.class);
    // NEW_TASK allows starting the activity from a plain Context. SINGLE_TOP avoids a second copy
    // when the deletion screen is already on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    requireContext().startActivity(intent);
  }

  /**
   * Each error dialog hides the login progress first, since the login ended with this result.
   */
  @Override
  public void showLicenseTransfer() {
    binding.progressBarLogin.setVisibility(View.GONE);
    final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
    final Bundle bundle = new Bundle();
    // The dialog receives the stored account name and password, not the text currently in the
    // fields.
    bundle.putString("TRANSFER_USERNAME", securePreferences.getAccountName());
    bundle.putString("TRANSFER_PASSWORD", securePreferences.getAccountPassword());
    licenseErrorDialog.setArguments(bundle);
    licenseErrorDialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  @Override
  public void showMyGDataDialog(final String manageDeviceUrl) {
    binding.progressBarLogin.setVisibility(View.GONE);
    final Bundle bundle = new Bundle();
    // LicenseErrorDialog picks its case from the argument key it receives. Here that is the
    // manage-device URL.
    bundle.putString("SHOW_MY_GDATA", manageDeviceUrl);

    final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
    licenseErrorDialog.setArguments(bundle);
    licenseErrorDialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  @Override
  public void showContactSupport() {
    binding.progressBarLogin.setVisibility(View.GONE);
    final Bundle bundle = new Bundle();
    // Only this flag is passed, so the dialog shows the support case.
    bundle.putBoolean("CONTACT_SUPPORT", true);

    final LicenseErrorDialog licenseErrorDialog = new LicenseErrorDialog();
    licenseErrorDialog.setArguments(bundle);
    licenseErrorDialog.show(requireActivity().getSupportFragmentManager(), null);
  }

  /**
   * Replaces the content of fragmentPanel and adds the change to the back stack under the class
   * name, so Back returns to this screen. Nothing happens when the fragment has no activity.
   */
  private void replaceFragment(Fragment fragment) {
    final FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    final FragmentTransaction transaction =
        activity.getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragmentPanel, fragment);
    transaction.addToBackStack(fragment.getClass().getSimpleName());
    transaction.commit();
  }

  /**
   * Purchase button is only visible, if account has no longer a valid license.
   */
  private void showPurchaseIfAvailability() {
    // Only EXPIRED shows the button; every other state, ON_HOLD and UNREGISTERED included, hides
    // it.
    if (securePreferences.getAccountState() == AccountState.EXPIRED) {
      btnUpgradeToPremium.setVisibility(View.VISIBLE);
    } else {
      btnUpgradeToPremium.setVisibility(View.GONE);
    }
  }

  /**
   * Cancel subscription button is only visible, if user has subscription and feature is enabled.
   */
  private void showCancelSubscriptionIfAvailable() {
    // No state other than REGISTERED shows the button, even when the toggle is on.
    if (securePreferences.getAccountState() == AccountState.REGISTERED &&
        featureTogglePreferences.isDisplayCancelSubscription()) {
      btnCancelSubscription.setVisibility(View.VISIBLE);
    } else {
      btnCancelSubscription.setVisibility(View.GONE);
    }
  }

  private void updateNavigationHeader() {
    final FragmentActivity activity = getActivity();
    // In any host other than SettingsActivity, no header is refreshed.
    if (activity instanceof SettingsActivity) {
      ((SettingsActivity) activity).updateNavigationHeader();
    }
  }
}
