/*
 * Shows the onboarding setup screen with switches for the three scan features and battery
 * optimisation, and passes the user's choices to the injected presenter. onAttach requires the
 * host to be an IOnboardingActivity and creates the battery checker. onCreateView binds the
 * switches before asking the presenter to fill them. The battery switch mirrors the system state
 * and a click opens the system battery-optimisation screen, so onResume reads it again.
 * finishSetup schedules the license check and lets the host activity finish.
 */
package de.melteza.mobilesecurity.launcher.setup.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.launcher.onboarding.IOnboardingActivity;
import de.melteza.mobilesecurity.launcher.setup.SetupFeatureSettings;
import de.melteza.mobilesecurity.license.LicenseCheckWorker;
import de.melteza.mobilesecurity.permission.BatteryOptimisationChecker;
import de.melteza.mobilesecurity.permission.PermissionChecker;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan;
import de.melteza.mobilesecuritybusiness.R;

public class SetupFragment extends DaggerFragment implements SetupContract$View {
    /**
     * Set in onAttach; finishSetup relies on it to close the onboarding.
     */
    private @Nullable IOnboardingActivity launcherActivity;

    @Inject
    SetupContract$Presenter presenter;

    private SwitchMaterial switchOnInstallScan;
    private SwitchMaterial switchPeriodicScan;
    private SwitchMaterial switchSignaturesUpdate;
    private SwitchMaterial switchBatteryOptimisation;
    private BatteryOptimisationChecker batteryOptimisationChecker;
    /**
     * Gates the permission re-check in onResume.
     */
    private boolean permissionRequested = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here keeps the cast below, and later calls on launcherActivity, from failing
        // somewhere less obvious.
        if (!(context instanceof IOnboardingActivity)) {
            throw new InterfaceListenerException(context, IOnboardingActivity.class);
        }
        this.launcherActivity = (IOnboardingActivity) context;

        batteryOptimisationChecker = new BatteryOptimisationChecker(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup, container, false);

        switchOnInstallScan = view.findViewById(R.id.switch_on_install_scan);
        switchPeriodicScan = view.findViewById(R.id.switch_periodic_scan);
        switchSignaturesUpdate = view.findViewById(R.id.switch_signatures_update_scan);
        switchBatteryOptimisation = view.findViewById(R.id.switch_battery_optimisation);

        // Must follow the findViewById calls, because the presenter calls updateScanSettings and
        // updateBatteryOptimisationSettings, which write to these switches.
        presenter.initView();

        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_background));
        initBatteryOptimisationSwitchListener();

        // The summary string holds an app-name placeholder, which is replaced with the real app
        // name.
        String namePlaceholder = getString(R.string._app_name_placeholder);
        String appName = getString(R.string._app_name);
        String billingInfo = getString(R.string.battery_optimisation_summary).replace(namePlaceholder, appName);
        ((TextView) view.findViewById(R.id.tv_battery_optimisation_summary)).setText(billingInfo);

        return view;
    }

    @Override
    public void updateScanSettings(final SetupFeatureSettings setupFeatureSettings) {
        switchPeriodicScan.setChecked(setupFeatureSettings.isEnablePeriodicScan());
        switchOnInstallScan.setChecked(setupFeatureSettings.isEnableOnInstallScan());
        switchSignaturesUpdate.setChecked(setupFeatureSettings.isEnableSignaturesUpdate());
    }

    @Override
    public void updateBatteryOptimisationSettings() {
        switchBatteryOptimisation.setChecked(isBatteryOptimisationIgnored());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only on Android R and later, after a permission request. With the settings
        // permission, the current switch states go to the presenter, which saves them and finishes
        // setup; without it, every switch is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissionRequested) {
            FeaturePermissionsScan permissionsScan = new FeaturePermissionsScan();
            PermissionChecker permissionChecker = new PermissionChecker();

            boolean permissionsGranted = permissionChecker.isPermissionGranted(
                    permissionsScan.getSettingsPermission());

            if (permissionsGranted) {
                presenter.onPermissionsGranted(true, getSetupFeatureSettings());
            } else {
                disableAllToggles();
            }
        }
        // Re-syncs the battery switch on every resume, since the user may have changed the setting
        // on the system screen that the click opened.
        initBatteryOptimisationSwitchListener();
    }

    @Override
    public void disableAllToggles() {
        switchPeriodicScan.setChecked(false);
        switchOnInstallScan.setChecked(false);
        switchSignaturesUpdate.setChecked(false);
        // Unchecking the battery switch here changes only its display; the next resume resets it
        // to the system state.
        switchBatteryOptimisation.setChecked(false);
    }

    @Override
    public void finishSetup() {
        // KEEP leaves an already scheduled periodic license check in place instead of replacing
        // it.
        LicenseCheckWorker.schedulePeriodicLicenseCheckWorker(
                ExistingPeriodicWorkPolicy.KEEP, requireContext());

        launcherActivity.finishActivity();
    }

    /**
     * Argument order matches the constructor: on-install, periodic, signatures.
     */
    private SetupFeatureSettings getSetupFeatureSettings() {
        return new SetupFeatureSettings(
                        switchOnInstallScan.isChecked(),
                        switchPeriodicScan.isChecked(),
                        switchSignaturesUpdate.isChecked());
    }

    private void initBatteryOptimisationSwitchListener() {
        // The checked state comes from the system, not from the user's tap; the click only opens
        // the system screen.
        switchBatteryOptimisation.setChecked(isBatteryOptimisationIgnored());
        switchBatteryOptimisation.setOnClickListener(view ->
                startActivity(batteryOptimisationChecker.getBatteryOptimisationIntent()));
    }

    public boolean isBatteryOptimisationIgnored() {
        // Returns false before onAttach has created the checker.
        return batteryOptimisationChecker != null &&
                batteryOptimisationChecker.isBatteryOptimisationIgnored();
    }
}
