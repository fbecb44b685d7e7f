package de.melteza.mobilesecurity.launcher.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment;
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity;
import de.melteza.mobilesecurity.databinding.ActivityLauncherBinding;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.legalagreement.view.LegalAgreementFragment;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.logintypeselection.view.LoginTypeSelectionFragment;
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingActivity;

/**
 * The legacy launcher: an unregistered device starts at the legal agreement and goes on to the
 * login screens in the launcher's frame; a registered one goes straight to the dashboard.
 */
public class LauncherActivityImpl extends DaggerAppCompatActivity implements LauncherActivity {

    @Inject
    CorePreferences corePreferences;

    @Inject
    SecurePreferences securePreferences;

    @Inject
    LoginInteractor loginInteractor;

    @Inject
    FeatureToggleInteractor featureToggleInteractor;

    @Inject
    FeatureTogglePreferences featureTogglePreferences;

    private ActivityLauncherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // After a recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState != null) {
            return;
        }
        if (securePreferences.getAccountState() == AccountState.UNREGISTERED) {
            showFragment(LegalAgreementFragment.newInstance(), false);
        } else {
            showDashboardActivity();
        }
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(binding.launcherFragmentFrame.getId(), fragment);
        // Back from a login screen returns to the legal agreement.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void showLoginTypeSelection() {
        showFragment(LoginTypeSelectionFragment.newInstance(), true);
    }

    @Override
    public void showCustomLoginFragment() {
        showFragment(CustomLoginFragment.newInstance(), true);
    }

    /**
     * The first screen after a login or registration: the onboarding while its toggle is on,
     * otherwise the dashboard.
     */
    @Override
    public void showFirstScreen() {
        if (featureTogglePreferences.isOnboardingAvailable()) {
            showOnBoarding();
        } else {
            showDashboardActivity();
        }
    }

    @Override
    public void showOnBoarding() {
        startInNewTask(OnboardingActivity.class);
    }

    @Override
    public void showDashboardActivity() {
        startInNewTask(CustomDashboardActivity.class);
    }

    /**
     * Clears the task, so back does not return to the launcher.
     */
    private void startInNewTask(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAndRemoveTask();
    }
}
