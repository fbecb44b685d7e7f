/*
 * Lets the user pick a security question and set its answer for the app lock after confirming the
 * current PIN. Listeners on the question dropdown, the answer field and the PIN field update
 * correctPin and selectedSecurityQuestion, and each calls updateSaveButtonState. That method
 * enables saving only when the PIN is correct, an answer is typed and a question is picked. The
 * save click repeats that check, stores the question index, passes the answer to
 * AppControlSetupInteractor, then pops the back stack.
 */
package de.melteza.mobilesecurity.settings.appcontrol;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import de.melteza.AppControlPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.databinding.FragmentSettingsAppcontrolSecurityQuestionsBinding;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.settings.interactor.AppControlSetupInteractor;
import de.melteza.settings.view.AppControlSetUpFragment;

public class SubSettingsAppControlSecurityQuestionFragment extends DaggerFragment {
    @Inject
    SecurePreferences securePreferences;
    private FragmentSettingsAppcontrolSecurityQuestionsBinding binding;
    private AppControlPreferences appControlPreferences;

    /**
     * True only after the PIN field's current text matched the stored app-lock PIN; every edit
     * resets it.
     */
    private boolean correctPin = false;
    /**
     * Position of the chosen question in the dropdown list; -1 means none has been picked yet and
     * blocks saving.
     */
    private int selectedSecurityQuestion = -1;

    public static SubSettingsAppControlSecurityQuestionFragment newInstance() {
        return new SubSettingsAppControlSecurityQuestionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsAppcontrolSecurityQuestionsBinding.inflate(inflater, container, false);
        appControlPreferences = new AppControlPreferences(requireContext());

        addUIElementListeners();
        addSaveButtonListener();

        return binding.getRoot();
    }

    private void addUIElementListeners() {
        setupSecurityQuestionAdapter();
        addSecurityAnswerListener();
        addActualPinListener();
        addDropdownListener();
    }

    private void addDropdownListener() {
        binding.filledExposedDropdownSecurityQuestion.setOnItemClickListener((adapterView, view, position, id) -> {
            // The position is an index into the array from getSecurityQuestions and is later saved
            // as-is.
            selectedSecurityQuestion = position;
            updateSaveButtonState();
        });
    }

    private void addActualPinListener() {
        binding.editTextEnterActualPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /*This method is not needed but needs override*/
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only resets the flag; the button is updated in afterTextChanged, on both of its
                // branches.
                correctPin = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four characters is the minimum before the PIN is compared; shorter input shows
                // the wrong-PIN message and disables save.
                if (s.length() >= 4) {
                    binding.textInputLayoutSettingsSecurityQuestionActualPin.setErrorEnabled(false);
                    checkPinCodeFromPreferences(s.toString());
                } else {
                    binding.textInputLayoutSettingsSecurityQuestionActualPin.setError(getString(R.string.subsettings_appcontrol_pin_wrong));
                    updateSaveButtonState();
                }
            }
        });
    }

    private void setupSecurityQuestionAdapter() {
        // The saved question index is a position in this array.
        String[] listOfQuestions = AppControlSetUpFragment.getSecurityQuestions(requireContext());

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.settings_security_questions_item, listOfQuestions);
        binding.filledExposedDropdownSecurityQuestion.setAdapter(adapter);
        binding.filledExposedDropdownSecurityQuestion.setDropDownBackgroundDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.drop_down_background)
        );
    }

    private void addSecurityAnswerListener() {
        binding.editTextEnterSecurityAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /*This method is not needed but needs override*/
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Not relevant but needed
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty answer shows an error. Any non-empty text, including spaces only,
                // counts as an answer.
                if (editable.length() == 0) {
                    binding.textInputLayoutSecurityAnswer.setError(getString(R.string.subsettings_appcontrol_answer_error));
                } else {
                    binding.textInputLayoutSecurityAnswer.setErrorEnabled(false);
                }

                updateSaveButtonState();
            }
        });
    }

    private void checkPinCodeFromPreferences(final String pin) {
        // Exact string comparison with the stored PIN; on a mismatch correctPin stays false
        // because onTextChanged already cleared it.
        if (securePreferences.getAppLockScreenPin().equals(pin)) {
            correctPin = true;
        } else {
            binding.textInputLayoutSettingsSecurityQuestionActualPin.setError(getString(R.string.app_control_wrong_pin));
        }
        updateSaveButtonState();
    }

    private void updateSaveButtonState() {
        // A null Editable leaves the button as it was.
        if (binding.editTextEnterSecurityAnswer.getText() != null) {
            int answerLength = binding.editTextEnterSecurityAnswer.getText().length();
            // Example: with a correct PIN, answer "x" and no question picked (-1), save stays
            // disabled; picking the first entry (0) enables it.
            binding.btnSettingsAppControlSaveQuestion.setEnabled(correctPin && answerLength > 0 && selectedSecurityQuestion != -1);
        }
    }

    private void addSaveButtonListener() {
        binding.btnSettingsAppControlSaveQuestion.setOnClickListener(view -> {
            if (binding.editTextEnterSecurityAnswer.getText() != null) {
                final String securityAnswer = binding.editTextEnterSecurityAnswer.getText().toString();

                // The same three conditions as updateSaveButtonState, checked again at click time.
                if (correctPin && securityAnswer.length() > 0 && selectedSecurityQuestion != -1) {
                    // The question index is written straight to the secure preferences, while the
                    // answer goes through the interactor.
                    securePreferences.setAppLockSelectedSecurityQuestion(selectedSecurityQuestion);

                    AppControlSetupInteractor interactor = new AppControlSetupInteractor(appControlPreferences, securePreferences);
                    interactor.saveLockScreenSecurityAnswer(securityAnswer);
                }

                // This sits outside the condition, so the screen closes after a click whenever the
                // Editable is non-null, whether or not anything was saved.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

}
