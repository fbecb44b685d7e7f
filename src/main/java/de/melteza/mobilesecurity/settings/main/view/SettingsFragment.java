/*
 * Shows the root settings list and wires each preference to the scan preferences, the schedulers
 * or sub-screen navigation. onCreatePreferences inflates the preference tree and attaches
 * listeners. onResume reloads the stored values into the toggles and creates the presenter that
 * onPause uses to send settings to the action center. Turning on-install or periodic scanning on
 * first checks the scan permissions. If some are missing, the change is rejected and the host
 * activity requests them; a later grant with request code 101 applies the change recorded in
 * ongoingScanPermissionRequestCode.
 */
package de.melteza.mobilesecurity.settings.main.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.WorkManager;

import java.util.List;

import javax.inject.Inject;

import de.melteza.AppControlPreferences;
import de.melteza.mobilesecurity.customview.MasterSwitchPreference;
import de.melteza.mobilesecurity.di.custom.DaggerPreferenceFragmentCompat;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.permission.BatteryOptimisationChecker;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.PermissionChecker;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan;
import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

/**
 * Settings fragment
 */

public class SettingsFragment extends DaggerPreferenceFragmentCompat
        implements PermissionCallback {

    /**
     * Backing store for the scan-type summary and for the on-install, periodic-scan and
     * signature-update toggles.
     */
    @Inject
    ScanPreferences scanPreferences;
    /**
     * Used only by the cancel-contract click listener.
     */
    @Inject
    AccountSubscriptionInteractor subscriptionInteractor;

    /**
     * Kept so onResume can load stored values into them; each stays null if its key is absent from
     * the inflated XML.
     */
    private SwitchPreferenceCompat onInstallPreference;
    private MasterSwitchPreference periodicScanPreference;
    private MasterSwitchPreference updateSignaturePreference;
    private SwitchPreferenceCompat batteryOptimisationPreference;

    private BatteryOptimisationChecker batteryOptimisationChecker;
    /**
     * Created in onResume and used in onPause, so it depends on onResume having run first.
     */
    private SettingsPresenterImpl settingsPresenter;

    private ISettingsFragmentCallback callback;
    private FragmentInteractor containingActivity;

    /**
     * Tells which toggle a pending scan-permission request belongs to: 0 none, 1 on-install scan,
     * 2 periodic scan. It is set when a check starts and reset to 0 on a granted result; a denied
     * result leaves it set until the next check overwrites it.
     */
    private int ongoingScanPermissionRequestCode = 0;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run first, because every findPreference call below searches the tree inflated here.
        addPreferencesFromResource(R.xml.settings);
        setUpNotificationPreference();

        PreferenceGroup root = getPreferenceScreen();
        // Runs before the periodic-scan and signature-update setup, so those two keys get a click
        // listener for their sub-screen as well as a change listener for their toggle.
        setDownNavigation(root);
        setupPeriodicScanPreference();
        setUpSignatureUpdatePreference();
        setUpOnInstallPreference();
        hideAppControlPreferenceWhenNotConfigured();
        setupAccountSettings();
        setupContractSettings();
        setUpBatteryOptimisationPreference();
    }

    private void setupContractSettings()
    {
        PreferenceCategory preferenceCategory = findPreference(getString(R.string.settings_category_contract));
        if (preferenceCategory != null)
        {
            // The contract category is shown and cancel-contract is wired only when isLitCity
            // returns true for "business"; otherwise the whole category is hidden.
            if (!FlavorDecider.isLitCity("business")) {
                preferenceCategory.setVisible(false);
            }
            else
            {
                preferenceCategory.setVisible(true);
                Preference preferenceCancelContract = findPreference(getString(R.string.settings_key_cancel_contract));
                if (preferenceCancelContract != null)
                {
                    preferenceCancelContract.setOnPreferenceClickListener(preference -> {
                        subscriptionInteractor.cancelSubscription();
                        return true;
                    });
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement both interfaces; any other host fails here with
        // InterfaceListenerException instead of on a later click.
        if (!(context instanceof ISettingsFragmentCallback)) {
            throw new InterfaceListenerException(context, ISettingsFragmentCallback.class);
        }

        callback = (ISettingsFragmentCallback) context;

        if (!(context instanceof FragmentInteractor)) {
            throw new InterfaceListenerException(context, FragmentInteractor.class);
        }
        containingActivity = (FragmentInteractor) context;
        // Created in onAttach, which runs before onCreatePreferences, so the battery toggle can
        // read its state during setup.
        batteryOptimisationChecker = new BatteryOptimisationChecker(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the current settings to the action center through WorkManager each time the
        // fragment leaves the foreground.
        settingsPresenter.sendSettingsToActionCenter(WorkManager.getInstance(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        //Update current scan type
        updateScanTypeSummary();
        // Reloads every toggle from storage so the list reflects any change made while the
        // fragment was paused.
        updatePeriodicScanToggle();
        updateSignatureUpdateToggle();
        updateOnInstallToggle();
        setToolbarTitle();
        updateBatteryOptimisationToggle();

        // Recreated on every resume, so each pause uses the instance from the latest resume.
        settingsPresenter = new SettingsPresenterImpl();
    }

    @Override
    public void onPermissionsResult(final Context applicationContext,
                                    final boolean permissionsGranted, final int requestCode) {

        // Only a grant for request code 101 is acted on; a denial or another code changes nothing,
        // so the rejected toggle keeps its old value.
        if (permissionsGranted && requestCode == 101) {
            handleScanPermissionGranted();
        }
    }

    private void handleScanPermissionGranted() {
        // Example: the user switched periodic scan on while permissions were missing, so code 2
        // was stored; the grant now stores the flag, reschedules the scan and checks the toggle.
        if (this.ongoingScanPermissionRequestCode == 1) {
            enableOnInstallScan();
        } else if (this.ongoingScanPermissionRequestCode == 2) {
            enablePeriodicScan(Boolean.TRUE);
        }
        // Reset so a later grant cannot replay this change.
        this.ongoingScanPermissionRequestCode = 0;
    }

    /**
     * Returns true when nothing is missing, so the caller applies the change at once. Otherwise it
     * starts the permission request and returns false, and the preference keeps its old value. The
     * internal code is recorded even when nothing is missing.
     */
    private boolean getPermissionResult(final int internalRequestCode, final FeaturePermissions featurePermissions) {
        this.ongoingScanPermissionRequestCode = internalRequestCode;

        PermissionChecker permissionChecker = new PermissionChecker();
        List<String> missingPermissionList;
        // From API 30 (R) only the feature's settings permission is checked; on older versions its
        // runtime permissions are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            missingPermissionList = permissionChecker.filterMissingPermissions(getContext(),
                    new String[]{ featurePermissions.getSettingsPermission()});
        } else {
            missingPermissionList = permissionChecker.filterMissingPermissionRequest(getContext(),
                    featurePermissions.getRuntimePermissions());
        }

        if (!missingPermissionList.isEmpty()) {
            containingActivity.requestPermissions(featurePermissions, this);
            return false;
        }
        return true;
    }

    private void updateScanTypeSummary() {
        String summary;
        summary = getString(R.string.settings_scan_type_radio_btn_app_scan);
        // Example: SCAN_ALL gives the system-scan label and any other type gives the app-scan
        // label; that label is then formatted into the scan-type summary string.
        if (scanPreferences.getScanType() == ScanType.SCAN_ALL) {
            summary = getString(R.string.settings_scan_type_radio_btn_sys_scan);
        }

        Preference scanType = findPreference(getString(R.string.settings_key_scan_type));
        if (scanType != null) {
            scanType.setSummary(getString(R.string.settings_summary_scan_type, summary));
        }
    }

    /**
     * set the intent for the correct app notification page
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void setUpNotificationPreference() {
        Preference preference = findPreference(getString(R.string.settings_key_notification));
        if (preference != null) {
            // The app notification settings action exists only from API 26 (O), so below that the
            // entry is hidden instead of wired.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                preference.setVisible(false);
            } else {
                preference.setOnPreferenceClickListener(preference1 -> {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // The package extra points the system screen at this app's own notification
                    // settings.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, preference1.getContext().getPackageName());
                    startActivity(intent);
                    return true;
                });
            }
        }
    }

    private void setUpOnInstallPreference() {
        Context context = requireContext();
        this.onInstallPreference = findPreference(context.getString(R.string.settings_key_on_install_scan));
        if( this.onInstallPreference == null) {
            return;
        }
        this.onInstallPreference.setOnPreferenceChangeListener((pref, o) -> onOnInstallPreferenceChange(o));
    }

    private boolean onOnInstallPreferenceChange(final Object newValue) {
        boolean allowSettingChange;
        // A non-Boolean value is rejected. Switching on needs the scan permissions, switching off
        // needs none.
        if (!(newValue instanceof Boolean)) {
            allowSettingChange = false;
        } else if ((Boolean) newValue) {
            allowSettingChange = getPermissionResult(1, new FeaturePermissionsScan());
        } else {
            // enable scan disabled, no permissions required.
            allowSettingChange = true;
        }
        if (allowSettingChange) {
            // This cast is reached only when allowSettingChange is true, which happens only for
            // Boolean values.
            if ((Boolean) newValue) {
                enableOnInstallScan();
            } else {
                this.scanPreferences.setOnInstallScanEnabled(false);
                // Both paths read the stored flag back into the switch, so the switch shows what
                // scanPreferences holds.
                updateOnInstallToggle();
            }
        }
        return allowSettingChange;
    }

    private void enableOnInstallScan() {
        this.scanPreferences.setOnInstallScanEnabled(true);
        updateOnInstallToggle();
    }

    private void updateOnInstallToggle() {
        this.onInstallPreference.setChecked(this.scanPreferences.isOnInstallScanEnabled());
    }

    /**
     * Setup periodic scan preference
     */
    private void setupPeriodicScanPreference() {
        this.periodicScanPreference = findPreference(getString(R.string.settings_key_periodic_scan));
        if(this.periodicScanPreference != null) {
            periodicScanPreference.setOnPreferenceChangeListener((pref, o) -> onPeriodicScanPreferenceChanged(o));
        }
    }

    private boolean onPeriodicScanPreferenceChanged(Object newValue) {
        boolean allowSettingChange;
        // Same permission rule as the on-install toggle; code 2 marks a pending periodic-scan
        // request.
        if (!(newValue instanceof Boolean)) {
            allowSettingChange = false;
        } else if ((Boolean) newValue) {
            allowSettingChange = getPermissionResult(2, new FeaturePermissionsScan());
        } else {
            // enable scan disabled, no permissions required.
            allowSettingChange = true;
        }
        if (allowSettingChange) {
            enablePeriodicScan((Boolean) newValue);
        }
        return allowSettingChange;
    }

    private void enablePeriodicScan(Boolean newValue) {
        scanPreferences.setPeriodicScanEnabled(newValue);
        // The flag is stored before rescheduling, and the scheduler is built on the same
        // scanPreferences.
        reschedulePeriodicScan();
        updatePeriodicScanToggle();
    }

    private void updatePeriodicScanToggle() {
        this.periodicScanPreference.setChecked(this.scanPreferences.isPeriodicScanEnabled());
    }

    private void reschedulePeriodicScan() {
        SchedulerPeriodicScan schedule = new SchedulerPeriodicScan(scanPreferences, WorkManager.getInstance(requireContext()));
        schedule.schedule();
    }

    /**
     * Set up signature update
     */
    private void setUpSignatureUpdatePreference() {
        this.updateSignaturePreference = findPreference(getString(R.string.settings_key_signature_update));
        if( this.updateSignaturePreference != null) {
            this.updateSignaturePreference.setOnPreferenceChangeListener((pref, o) -> onUpdateSignaturePreferenceChanged(o));
        }
    }

    private boolean onUpdateSignaturePreferenceChanged( final Object newValue) {
        // No permission check here: a Boolean is applied at once, while any other value switches
        // updates off and is rejected.
        if (!(newValue instanceof Boolean)) {
            enableSignatureUpdate(false);
            return false;
        } else {
            enableSignatureUpdate(((Boolean) newValue).booleanValue());
            return true;
        }
    }

    private void enableSignatureUpdate(final boolean enable) {
        scanPreferences.setSignaturesUpdateEnabled(enable);
        reScheduleSignatureUpdate(enable);
    }

    private void updateSignatureUpdateToggle() {
        this.updateSignaturePreference.setChecked(this.scanPreferences.isSignaturesUpdateEnabled());
    }

    private void reScheduleSignatureUpdate( final boolean enabled) {
        SchedulerPeriodicSignaturesUpdate schedule = new SchedulerPeriodicSignaturesUpdate(
                scanPreferences, WorkManager.getInstance(requireContext()));
        // On enable the update work is scheduled; on disable any scheduled update work is
        // cancelled.
        if (enabled) {
            schedule.schedule();
        } else {
            schedule.cancelScheduledWork();
        }
    }

    /**
     * Set up the down navigation
     *
     * @param root The root element for the settings
     */
    private void setDownNavigation(@NonNull final PreferenceGroup root) {
        int prefCount = root.getPreferenceCount();
        // Walks the tree depth-first: categories are descended into, and only leaf preferences
        // whose key is a sub-screen key get a click listener.
        for (int i = 0; i < prefCount; i++) {
            Preference preference = root.getPreference(i);
            if (preference instanceof PreferenceCategory) {
                setDownNavigation((PreferenceCategory) preference);
            } else if (isDirectingToSubScreen(preference.getKey())) {
                preference.setOnPreferenceClickListener((p) -> {
                    // The clicked preference's title becomes the toolbar title of the sub-screen
                    // the activity opens for its key.
                    callback.goToSubScreen(p.getTitle(), p.getKey());
                    return true;
                });
            }
        }
    }

    /**
     * Check if selected key belongs to a menu that needs to change the sub screen
     *
     * @param key The key belongs to the selected sub menu
     * @return true if key belongs to a menu that needs a different sub screen
     */
    private boolean isDirectingToSubScreen(@NonNull final String key) {
        // Keep in step with the keys SettingsActivity.getSubScreen maps, since a key listed here
        // but not mapped there opens a new root list.
        return key.equals(getString(R.string.settings_key_account))
                || key.equals(getString(R.string.settings_key_scan_type))
                || key.equals(getString(R.string.settings_key_periodic_scan))
                || key.equals(getString(R.string.settings_key_signature_update))
                || key.equals(getString(R.string.settings_key_ignored_infections))
                || key.equals(getString(R.string.settings_key_app_control_pin))
                || key.equals(getString(R.string.settings_key_app_control_security_question))
                || key.equals(getString(R.string.settings_key_app_control_recovery_email));
    }

    private void hideAppControlPreferenceWhenNotConfigured() {
        Preference preference = findPreference(getString(R.string.settings_category_app_control));
        AppControlPreferences appControlPreferences = new AppControlPreferences(requireContext());

        // Until app-control setup is completed, the whole app-control category is removed from the
        // screen, not just hidden.
        if (!appControlPreferences.isSetupCompleted() && preference != null) {
            getPreferenceScreen().removePreference(preference);
        }
    }

    private void setupAccountSettings() {
        Preference preference = findPreference(getString(R.string.settings_key_account));
        FeatureTogglePreferences featureTogglePreferences =
                new FeatureTogglePreferences(requireContext());

        // Visibility follows the feature toggle each time the list is inflated.
        boolean shouldShowAccountSettings = featureTogglePreferences.shouldShowAccountSettings();
        if (preference != null) {
            preference.setVisible(shouldShowAccountSettings);
        }
    }

    private void setToolbarTitle() {
        FragmentActivity activity = getActivity();
        // Follows the host's redirect extra: the account title while the flag is still true, and
        // the general title once the back handler has cleared it.
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).setNavToolbarTitle(shouldRedirectToAccountSettings() ?
                    R.string.settings_title_account : R.string.navigation_menu_settings);
        }
    }

    private boolean isBatteryOptimisationIgnored() {
        // Gives false while the checker has not yet been created in onAttach.
        return batteryOptimisationChecker != null &&
                batteryOptimisationChecker.isBatteryOptimisationIgnored();
    }

    private void setUpBatteryOptimisationPreference() {
        Context context = requireContext();
        this.batteryOptimisationPreference = findPreference(context.getString(R.string.settings_key_battery_optimisation));
        if (this.batteryOptimisationPreference != null) {
            // Checked means the system already ignores battery optimisation for the app.
            this.batteryOptimisationPreference.setChecked(isBatteryOptimisationIgnored());
            // A click opens the system screen supplied by the checker; onResume reads the switch
            // state back from the system, so after returning it shows the real setting.
            this.batteryOptimisationPreference.setOnPreferenceClickListener(pref -> {
                onBatteryOptimisationPreferenceChange();
                return true;
            });
        }
    }

    private void updateBatteryOptimisationToggle() {
        if (this.batteryOptimisationPreference != null) {
            this.batteryOptimisationPreference.setChecked(isBatteryOptimisationIgnored());
        }
    }

    private void onBatteryOptimisationPreferenceChange() {
        Intent optimisationIntent = batteryOptimisationChecker.getBatteryOptimisationIntent();
        startActivity(optimisationIntent);
    }

    /**
     * Same check as in SettingsActivity, reading the host's intent; it gives false when detached
     * or when the extra is absent or false.
     */
    private boolean shouldRedirectToAccountSettings() {
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null && bundle.containsKey("REDIRECT_TO_ACCOUNT")) {
                    if (bundle.getBoolean("REDIRECT_TO_ACCOUNT")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
