/*
 * Runs the settings screen for signature updates. It has a periodic-update switch, a Wi-Fi-only
 * switch, an interval row that opens a number picker, and a server-region row that hands off to
 * another settings sub-screen. onCreate binds the host activity as both navigation and settings
 * callback, and onCreateView inflates the binding and wires the two rows. onResume reloads
 * switches, summaries, colors and enabled state from ScanPreferences. Switch and picker changes
 * are written to ScanPreferences and then mirrored into the scheduler by scheduling or cancelling
 * the periodic work.
 */
package de.melteza.mobilesecurity.settings.signatureupdate.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.base.view.NumberPickerDialog;
import de.melteza.mobilesecurity.base.view.NumberPickerDialog.IntervalDays;
import de.melteza.mobilesecurity.databinding.FragmentSignatureUpdatesBinding;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.mobilesecurity.settings.main.view.ISettingsFragmentCallback;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecuritybusiness.R;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Implements NumberPickerDialog.Callback so the interval dialog reports the picked index back
 * through onSetValue.
 */
public class SubSettingsSignatureUpdateFragment extends DaggerFragment implements NumberPickerDialog.Callback {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every UI helper checks it
     * before use.
     */
    FragmentSignatureUpdatesBinding binding;

    /**
     * The host activity seen as the settings navigator; used only to open the server-region
     * sub-screen.
     */
    private ISettingsFragmentCallback settingsCallback;
    /**
     * The host activity seen as FragmentInteractor; used in onResume to set the toolbar title.
     */
    private FragmentInteractor containingActivity;

    /**
     * Injected fields are package-private so the members injector in this package can assign them
     * directly.
     */
    @Inject
    ScanPreferences scanPreferences;

    @Inject
    SchedulerPeriodicSignaturesUpdate updateScheduler;

    @Inject
    TrackingInteractor trackingInteractor;

    /**
     * Creates a new instance.
     *
     * @return the fragment
     */
    public static SubSettingsSignatureUpdateFragment newInstance() {
        return new SubSettingsSignatureUpdateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity mainActivity = this.getActivity();
        // Without an attached activity nothing is bound and both callback fields stay unset.
        if (mainActivity == null) {
            return;
        }
        // The host must implement both interfaces, or creation fails at once with
        // InterfaceListenerException built from the activity and the missing interface.
        if (!(mainActivity instanceof FragmentInteractor)) {
            throw new InterfaceListenerException(mainActivity, FragmentInteractor.class);
        }
        containingActivity = (FragmentInteractor) mainActivity;

        if (!(mainActivity instanceof ISettingsFragmentCallback)) {
            throw new InterfaceListenerException(mainActivity, ISettingsFragmentCallback.class);
        }
        settingsCallback = (ISettingsFragmentCallback) mainActivity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root view itself.
        binding = FragmentSignatureUpdatesBinding.inflate(inflater, container, false);
        binding.layoutTextInterval.setOnClickListener(v -> showIntervalPickerDialog());
        binding.layoutTextServer.setOnClickListener(v -> onServerRegionClicked());
        return binding.getRoot();
    }

    private void onServerRegionClicked() {
        String settingsTitle = getString(R.string.settings_signatures_update_server_region_title);
        String settingsKey = getString(R.string.settings_key_server_region);
        // Passes the localized title and the preference key to the host, which navigates to the
        // matching sub-screen.
        settingsCallback.goToSubScreen(settingsTitle, settingsKey);
    }

    @Override
    public void onResume() {
        super.onResume();

        // State is reloaded here rather than in onCreateView, so a region chosen on the sub-screen
        // shows once this screen resumes.
        containingActivity.setToolbarTitle(R.string.settings_title_signature_update);
        setupSwitches();
        updateSummaries();
        updateTextColor();
        // enablePreferences also writes the flag back, but here it stores the value just read, so
        // only the rows' enabled state changes.
        enablePreferences(scanPreferences.isSignaturesUpdateEnabled());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; the null checks in the
        // helpers depend on this.
        binding = null;
    }


    private void updateSummaries() {

        // Update interval summary
        int intervalValue = scanPreferences.getPeriodicSignatureUpdateInterval();
        String intervalSummary = getString(R.string.settings_signatures_update_interval_summary);
        // Substitutes the stored interval with replace instead of String.format; for a stored
        // value of 3, the %s in the summary becomes 3.
        intervalSummary = intervalSummary.replace("%s", String.valueOf(intervalValue));
        if (binding != null) {
            binding.textViewIntervalSummary.setText(intervalSummary);
        }

        // Update server summary
        Context context = requireContext();
        Resources resources = getResources();
        String[] updateRegionKeys = resources.getStringArray(R.array.update_region_values);
        ModulePreferences modulePreferences = new ModulePreferences(context);
        String updateRegionKey = modulePreferences.getUpdateServerRegion();
        // The stored key's position in update_region_values selects the label at the same position
        // in update_region, so both arrays must keep the same order and the stored key must be one
        // of the values. For example, a key at index 2 shows the label at index 2.
        int itemPosition = Arrays.asList(updateRegionKeys).indexOf(updateRegionKey);

        String[] updateRegions = resources.getStringArray(R.array.update_region);
        String updateRegion = Arrays.asList(updateRegions).get(itemPosition);
        String serverSummary = getString(R.string.settings_signatures_update_server_region_summary);
        serverSummary = serverSummary.replace("%s", updateRegion);

        if (binding != null) {
            binding.textViewServerSummary.setText(serverSummary);
        }
    }

    /**
     * Checked states are set before the listeners are attached, so the first sync does not fire
     * them.
     */
    private void setupSwitches() {
        if (binding != null) {
            SwitchMaterial enablePeriodicUpdate = binding.switchEnablePeriodicUpdates;
            SwitchMaterial wifiOnly = binding.switchWifiOnly;

            enablePeriodicUpdate.setChecked(scanPreferences.isSignaturesUpdateEnabled());
            setWifiOnlySwitchState(enablePeriodicUpdate, wifiOnly);

            // Turning updates on persists the flag, schedules the work and restores the Wi-Fi
            // switch from its stored value. Turning them off unchecks Wi-Fi first; that fires the
            // Wi-Fi listener, which ignores it because this switch is already unchecked, so the
            // stored Wi-Fi preference is kept.
            enablePeriodicUpdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    enablePreferences(true);
                    reScheduleSignatureUpdate(true);
                    wifiOnly.setChecked(scanPreferences.isWifiOnlySiganturesUpdateEnabled());
                } else {
                    wifiOnly.setChecked(false);
                    enablePreferences(false);
                    reScheduleSignatureUpdate(false);
                }
                updateTextColor();
            });

            // A change is persisted, rescheduled and tracked only while periodic updates are on.
            wifiOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (enablePeriodicUpdate.isChecked()) {
                    scanPreferences.setSignaturesUpdateWifiOnly(isChecked);
                    reScheduleSignatureUpdate(enablePeriodicUpdate.isChecked());
                    trackingInteractor.trackWifiSettings("switch_wifi_only", isChecked);
                }
            });
        }
    }

    /**
     * When periodic updates are off, the switch shows unchecked while the stored Wi-Fi value stays
     * untouched.
     */
    private void setWifiOnlySwitchState(SwitchMaterial enablePeriodicUpdate, SwitchMaterial wifiOnly) {
        if (enablePeriodicUpdate.isChecked()) {
            wifiOnly.setChecked(scanPreferences.isWifiOnlySiganturesUpdateEnabled());
        } else {
            wifiOnly.setChecked(false);
        }
    }

    private void reScheduleSignatureUpdate(boolean periodicSignatureUpdateEnabled) {
        if (periodicSignatureUpdateEnabled) {
            updateScheduler.schedule();
        } else {
            updateScheduler.cancelScheduledWork();
        }
    }

    /**
     * Every caller also persists the flag, not just the enabled state of the rows.
     */
    private void enablePreferences(boolean enabled) {
        scanPreferences.setSignaturesUpdateEnabled(enabled);
        if (binding != null) {
            binding.layoutTextServer.setEnabled(enabled);
            binding.layoutTextInterval.setEnabled(enabled);
            binding.switchWifiOnly.setEnabled(enabled);
        }
    }

    private void showIntervalPickerDialog() {
        String dialogTitle = getString(R.string.settings_signatures_update_interval_title);
        String dialogText = getString(R.string.settings_signatures_update_interval_dialog_message);
        IntervalDays[] intervalDaysArray = IntervalDays.values();
        // Maps the stored interval to a picker index by scanning every IntervalDays. With no match
        // the index stays 0, the first picker position; with no break, the last match wins.
        int dayValue = 0;
        for (IntervalDays day : intervalDaysArray) {
            if (day.getActionCenterValue() == scanPreferences.getPeriodicSignatureUpdateInterval()) {
                dayValue = day.getValue();
            }
        }
        // The picker range is fixed at 0 to 4, and this fragment receives the result.
        NumberPickerDialog dialog = NumberPickerDialog.newInstance(dialogTitle, dialogText, dayValue, 0, 4, this);
        dialog.show(requireActivity().getSupportFragmentManager(), NumberPickerDialog.class.getName());
    }

    @Override
    public void onSetValue(NumberPicker picker, int oldVal, int newVal) {
        // Converts the picked index back into the stored value. An interval above 0 schedules the
        // work, and 0 or less cancels it.
        for (IntervalDays day : IntervalDays.values()) {
            if (day.getValue() == newVal) {
                scanPreferences.setPeriodicSignaturesUpdateInterval(day.getActionCenterValue());
                updateSummaries();
                reScheduleSignatureUpdate(day.getActionCenterValue() > 0);
            }
        }
    }

    /**
     * Colors follow the stored flag rather than the switch, so the checked-change listener calls
     * this only after enablePreferences has written the flag.
     */
    private void updateTextColor() {
        if (binding != null) {
            if (scanPreferences.isSignaturesUpdateEnabled()) {
                binding.textViewServerSummary.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_signature_description));
                binding.textViewIntervalSummary.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_signature_description));
                binding.textViewIntervalTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_signature_title));
                binding.textViewServerTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_signature_title));
                binding.switchWifiOnly.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_signature_title));
            } else {
                binding.textViewServerSummary.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_element_disabled));
                binding.textViewIntervalSummary.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_element_disabled));
                binding.textViewIntervalTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_element_disabled));
                binding.textViewServerTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_element_disabled));
                binding.switchWifiOnly.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_setting_element_disabled));
            }
        }
    }
}
