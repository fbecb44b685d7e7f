/*
 * Lets the user change the app-lock PIN and toggle biometric unlock, both only after re-entering
 * the current PIN. Text watchers on the three PIN fields and the biometrics switch listener update
 * shared flags (correctPin, pinCompared, biometricsDialogRunning). Each change then goes through
 * updateSaveButtonState, which enables saving only when isFormValid passes. Turning biometrics on
 * first runs a BiometricPrompt, and the switch stays disabled until the prompt reports success or
 * an error. Saving checks the form again, stores a new PIN only if one was typed, writes the
 * switch state and pops the fragment off the back stack.
 */
package de.melteza.mobilesecurity.settings.appcontrol;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import de.melteza.AppControlPreferences;
import de.melteza.biometrics.BiometricsDialog;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecuritybusiness.R;

public class SubSettingsAppControlPINFragment extends DaggerFragment {
    @Inject
    SecurePreferences securePreferences;

    private MaterialTextView textViewBiometricsDescription;
    private TextInputLayout textInputLayoutNewPin;
    private TextInputLayout textInputLayoutConfirmPin;
    private TextInputLayout textInputLayoutOldPin;
    private EditText editTextOldPin;
    private EditText editTextNewPin;
    private EditText editTextConfirmPin;
    private SwitchMaterial switchEnableBiometrics;

    private MaterialButton btnSave;

    /**
     * True only while the old-PIN field holds exactly the stored PIN; every edit clears it before
     * the field is checked again.
     */
    private boolean correctPin = false;
    /**
     * True only after the new and confirm fields were found equal with at least four characters;
     * every edit to either field clears it.
     */
    private boolean pinCompared = false;
    /**
     * Set while the biometric prompt is open, so the form counts as invalid and cannot be saved
     * during the prompt.
     */
    private boolean biometricsDialogRunning = false;

    private AppControlPreferences appControlPreferences;

    public static SubSettingsAppControlPINFragment newInstance() {
        return new SubSettingsAppControlPINFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings_appcontrol_pin, container, false);
        // Must exist before the listeners and initBiometricsSwitch, which read the stored
        // biometrics flag from it.
        appControlPreferences = new AppControlPreferences(requireContext());
        initViews(view);
        addListener();
        // Runs after addListener; the switch listener ignores this setChecked from code because it
        // only reacts when the button is pressed.
        initBiometricsSwitch();

        return view;
    }

    private void initBiometricsSwitch() {
        hideBiometricsSwitch();
        setBiometricsSwitchState();
    }

    private void setBiometricsSwitchState() {
        switchEnableBiometrics.setChecked(appControlPreferences.isBiometricsEnabled());
    }

    private void hideBiometricsSwitch() {
        // Only the no-hardware result hides the switch; hardware with no enrolled biometrics keeps
        // it visible and is handled when the user turns it on.
        if (isBiometricHardwareNotAvailable()) {
            switchEnableBiometrics.setVisibility(View.GONE);
            textViewBiometricsDescription.setVisibility(View.GONE);
        }
    }

    private boolean isBiometricHardwareNotAvailable() {
        return BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    private void initViews(final View view) {
        editTextOldPin = view.findViewById(R.id.edit_text_enter_old_pin);
        editTextNewPin = view.findViewById(R.id.edit_text_enter_new_pin);
        editTextConfirmPin = view.findViewById(R.id.edit_text_confirm_pin);
        btnSave = view.findViewById(R.id.btn_settings_app_control_save);
        textInputLayoutOldPin = view.findViewById(R.id.text_input_layout_settings_old_pin);
        textInputLayoutNewPin = view.findViewById(R.id.text_input_layout_settings_new_pin);
        textInputLayoutConfirmPin = view.findViewById(R.id.text_input_layout_settings_confirm_pin);
        switchEnableBiometrics = view.findViewById(R.id.switch_settings_appcontrol_biometrics);
        textViewBiometricsDescription = view.findViewById(R.id.text_view_biometrics_description);
    }

    private void addListener() {
        addActualPinListener();
        addNewPinListener();
        addConfirmPinListener();
        addBiometricsSwitchListener();
        btnSave.setOnClickListener(view -> saveNewPIN());
    }

    private void addBiometricsSwitchListener() {
        switchEnableBiometrics.setOnCheckedChangeListener((button, checked) -> {
            // isPressed filters out setChecked calls made by code (the initial state, resets after
            // errors), so only a user touch that turns the switch on opens the prompt. Turning it
            // off only re-evaluates the form.
            if (button.isPressed() && checked) {

                if (isBiometricsEnrolled()) {
                    // Disabling the switch and raising the running flag keep the save button off
                    // until one of the callbacks below clears them.
                    switchEnableBiometrics.setEnabled(false);
                    biometricsDialogRunning = true;

                    new BiometricsDialog(requireActivity()).showDialog(new BiometricPrompt.AuthenticationCallback() {

                        @Override
                        public void onAuthenticationError(final int errorCode, @NonNull final CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            onBiometricError(errorCode, errString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(@NonNull final BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            onBiometricSucceeded();
                        }
                    },
                        getString(R.string.app_control),
                        getString(R.string.setup_biometrics_switch_text),
                        getString(R.string._cancel)
                    );
                } else {
                    // With no usable enrolled biometrics this reuses the error path with a fixed
                    // code, showing the generic setup error, then forces the switch back off.
                    onBiometricError(2, getString(R.string.appcontrol_setup_biometrics_error));
                    this.switchEnableBiometrics.setChecked(false);
                }
            }
            // Runs for every change, including turning the switch off, because a switch that
            // differs from the stored flag can make the form saveable on its own.
            updateSaveButtonState();
        });

    }

    private void onBiometricError(final int errorCode, @NonNull final CharSequence errString) {
        // The callback can arrive after the fragment has left its activity; then nothing is
        // touched, since requireView and getString need an attached fragment.
        if (getActivity() != null) {

            // An empty message from the prompt falls back to the generic setup error text.
            final String errorText =
                errString.toString().isEmpty() ? getString(R.string.appcontrol_setup_biometrics_error) : errString.toString();

            // A cancel through the prompt's negative button shows no snackbar, but the switch is
            // still reset below.
            if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                Snackbar.make(requireView(), errorText, Snackbar.LENGTH_LONG).show();
            }

            biometricsDialogRunning = false;
            switchEnableBiometrics.setEnabled(true);
            switchEnableBiometrics.setChecked(false);

            updateSaveButtonState();
        }
    }

    private boolean isBiometricsEnrolled() {
        return BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private void onBiometricSucceeded() {
        // The switch stays checked after success; the setting is only persisted when the user
        // presses save.
        if (getActivity() != null) {
            biometricsDialogRunning = false;
            switchEnableBiometrics.setEnabled(true);

            updateSaveButtonState();
        }
    }

    private void addActualPinListener() {
        editTextOldPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Invalidates first, so an edited PIN cannot keep the save button enabled before
                // afterTextChanged checks it again.
                correctPin = false;
                updateSaveButtonState();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Four characters is the minimum length these checks use; shorter input shows the
                // length error and leaves correctPin false.
                if (s.length() >= 4) {
                    textInputLayoutOldPin.setErrorEnabled(false);
                    checkPinCodeFromPreferences(s.toString());
                } else {
                    textInputLayoutOldPin.setError(getString(R.string.subsettings_appcontrol_pin_error));
                }
            }
        });
    }

    private void addNewPinListener() {
        editTextNewPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                pinCompared = false;
                updateSaveButtonState();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Either new field reaching four characters triggers a comparison. New "1234" with
                // confirm "1234" sets pinCompared; "1234" with "123" shows the mismatch error.
                if (s.length() >= 4) {
                    comparePins();
                } else if (s.length() == 0 && editTextConfirmPin.getText().toString().isEmpty()) {
                    textInputLayoutConfirmPin.setErrorEnabled(false);
                    textInputLayoutNewPin.setErrorEnabled(false);
                } else {
                    textInputLayoutNewPin.setError(getString(R.string.subsettings_appcontrol_pin_error));
                }
            }
        });
    }

    private void addConfirmPinListener() {
        editTextConfirmPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                pinCompared = false;
                updateSaveButtonState();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.length() >= 4) {
                    comparePins();
                } else if (s.length() == 0 && editTextNewPin.getText().toString().isEmpty()) {
                    textInputLayoutConfirmPin.setErrorEnabled(false);
                    textInputLayoutNewPin.setErrorEnabled(false);
                } else {
                    textInputLayoutConfirmPin.setError(getString(R.string.subsettings_appcontrol_pin_error));
                }
            }
        });
    }

    private void comparePins() {
        // Equal strings mean the other field also has at least four characters, because this only
        // runs after the edited field reached that length.
        if (!editTextNewPin.getText().toString().equals(editTextConfirmPin.getText().toString())) {
            textInputLayoutConfirmPin.setError(getString(R.string.app_control_settings_pin_not_equal));
            textInputLayoutNewPin.setError(getString(R.string.app_control_settings_pin_not_equal));
        } else {
            textInputLayoutNewPin.setErrorEnabled(false);
            textInputLayoutConfirmPin.setErrorEnabled(false);
            pinCompared = true;
        }
        updateSaveButtonState();
    }

    private void checkPinCodeFromPreferences(final String pin) {
        if (securePreferences.getAppLockScreenPin().equals(pin)) {
            correctPin = true;
        } else {
            textInputLayoutOldPin.setError(getString(R.string.app_control_wrong_pin));
        }
        updateSaveButtonState();
    }

    private void updateSaveButtonState() {
        final boolean formValid = isFormValid(editTextNewPin, editTextConfirmPin, switchEnableBiometrics);
        btnSave.setEnabled(formValid);
    }

    private boolean isFormValid(final EditText newPin, final EditText confirmPin, final SwitchMaterial switchBiometrics) {
        final boolean noPinEntered = newPin.getText().toString().isEmpty() && confirmPin.getText().toString().isEmpty();
        final boolean biometricsSwitchChanged = appControlPreferences.isBiometricsEnabled() != switchBiometrics.isChecked();
        // The old PIN must be correct. Then either the new PINs match, or no PIN was typed and the
        // switch differs from the stored flag. Example: correct old PIN, both new fields empty,
        // stored biometrics off and switch on after a successful prompt gives true; the same input
        // with the switch matching the stored flag gives false.
        return !biometricsDialogRunning && correctPin && (pinCompared || (noPinEntered && biometricsSwitchChanged));
    }

    private void saveNewPIN() {
        if (isFormValid(editTextNewPin, editTextConfirmPin, switchEnableBiometrics)) {
            // Skips the PIN write on the biometrics-only path, where the new field is empty and
            // the stored PIN is kept.
            if (editTextNewPin.getText().toString().length() >= 4) {
                securePreferences.setAppLockScreenPin(editTextNewPin.getText().toString());
            }

            // Written on both paths; on the PIN-only path it equals the value already stored.
            appControlPreferences.setBiometricsEnabled(switchEnableBiometrics.isChecked());
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
