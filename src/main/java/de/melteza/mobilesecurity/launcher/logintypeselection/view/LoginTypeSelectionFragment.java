package de.melteza.mobilesecurity.launcher.logintypeselection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.databinding.FragmentLoginSelectionBinding;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.login.view.LoginDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationDialog;
import de.melteza.mobilesecurity.launcher.registration.RegistrationMode;
import de.melteza.mobilesecuritybusiness.R;

/**
 * Lets the user choose how to get in: log in to an existing account, activate a licence key or
 * start a trial. Each choice is shown only while its feature toggle is on.
 */
public class LoginTypeSelectionFragment extends DaggerFragment implements LoginTypeSelectionContract$View {

    LoginTypeSelectionContract$Presenter presenter;

    FeatureTogglePreferences featureTogglePreferences;

    public static LoginTypeSelectionFragment newInstance() {
        return new LoginTypeSelectionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentLoginSelectionBinding binding = FragmentLoginSelectionBinding.inflate(inflater, container, false);

        binding.loginExistingAccountBtn.setVisibility(
                featureTogglePreferences.isLoginAvailable() ? View.VISIBLE : View.GONE);
        binding.loginActivateLicenseKeyBtn.setVisibility(
                featureTogglePreferences.isActivationAvailable() ? View.VISIBLE : View.GONE);
        binding.loginStartTrialBtn.setVisibility(
                featureTogglePreferences.isTrialRegistrationAvailable() ? View.VISIBLE : View.GONE);
        binding.loginStartTrialBtn.setText(R.string.login_selection_create_new_account);

        binding.loginExistingAccountBtn.setOnClickListener(v -> presenter.onClickExistingAccount());
        binding.loginActivateLicenseKeyBtn.setOnClickListener(v -> presenter.onClickActivateLicenseKey());
        binding.loginStartTrialBtn.setOnClickListener(v -> presenter.onClickStartTrial());

        return binding.getRoot();
    }

    @Override
    public void showLoginDialog() {
        LoginDialog.newInstance().show(requireActivity().getSupportFragmentManager(), LoginDialog.TAG);
    }

    @Override
    public void showRegistrationDialog(RegistrationMode mode) {
        RegistrationDialog.newInstance(mode).show(requireActivity().getSupportFragmentManager(), RegistrationDialog.TAG);
    }
}
