/*
 * Edits the recovery email for the app lock. The field is prefilled from the secure preferences,
 * and a text watcher enables the save button only for a non-empty, valid email. A click hands the
 * text to AppControlSetupInteractor and closes the screen by popping the back stack.
 */
package de.melteza.mobilesecurity.settings.appcontrol;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import de.melteza.AppControlPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.databinding.FragmentSettingsAppcontrolRecoveryEmailBinding;
import de.melteza.mobilesecurity.util.InputValidator;
import de.melteza.settings.interactor.AppControlSetupInteractor;

public class SubSettingsAppControlRecoveryEmailFragment extends DaggerFragment {
    @Inject
    SecurePreferences securePreferences;
    private FragmentSettingsAppcontrolRecoveryEmailBinding binding;
    private AppControlPreferences appControlPreferences;

    public static SubSettingsAppControlRecoveryEmailFragment newInstance() {
        return new SubSettingsAppControlRecoveryEmailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsAppcontrolRecoveryEmailBinding.inflate(inflater, container, false);
        appControlPreferences = new AppControlPreferences(requireContext());

        // Runs before the watcher is attached, so setting the prefilled text does not trigger the
        // validity check.
        initPreValueForEmail();

        addEmailEditListener();
        addSaveButtonListener();

        return binding.getRoot();
    }

    private void initPreValueForEmail() {
        final String accountEmail = securePreferences.getAccountEmail();

        if (!accountEmail.isEmpty()) {
            binding.editTextEnterNewRecoveryEmail.setText(accountEmail);
            // The button is enabled directly for that reason, so the stored address is accepted
            // without going through InputValidator.
            binding.btnSettingsAppControlSaveEmail.setEnabled(true);
        }
    }

    private void addEmailEditListener() {
        binding.editTextEnterNewRecoveryEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each change re-evaluates the whole text, and an empty field is rejected before
                // the validator runs; clearing the field, for example, disables save.
                final boolean formValid = !editable.toString().isEmpty() && InputValidator.isValidEmail(editable.toString());
                binding.btnSettingsAppControlSaveEmail.setEnabled(formValid);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not relevant but needed
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not relevant but needed
            }
        });
    }

    private void addSaveButtonListener() {
        binding.btnSettingsAppControlSaveEmail.setOnClickListener(view -> {
            final Editable newEmail = binding.editTextEnterNewRecoveryEmail.getText();
            // With a null Editable the click does nothing and the screen stays open.
            if (newEmail != null) {
                // A new interactor is built on each click from the two preference stores, and the
                // saving itself is left to it.
                AppControlSetupInteractor appControlSetupInteractor = new AppControlSetupInteractor(appControlPreferences, securePreferences);
                appControlSetupInteractor.saveRecoveryEmail(newEmail.toString());
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }
}
