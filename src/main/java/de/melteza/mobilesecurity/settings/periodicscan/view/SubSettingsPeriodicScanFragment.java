/*
 * Shows the periodic-scan settings screen and keeps its switches, interval picker and text colours
 * in step with ScanPreferences. onResume reloads every control from the stored values, and each
 * user change is written back to ScanPreferences and followed by a fresh schedule through
 * SchedulerPeriodicScan and WorkManager. Turning the scan on first checks scan permissions. When
 * any are missing, it asks the containing activity to request them, and the answer arrives in
 * onPermissionsResult.
 */
package de.melteza.mobilesecurity.settings.periodicscan.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkManager;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.base.view.NumberPickerDialog;
import de.melteza.mobilesecurity.databinding.FragmentPeriodicScanBinding;
import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.permission.PermissionCallback;
import de.melteza.mobilesecurity.permission.PermissionChecker;
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissionsScan;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecuritybusiness.R;

public class SubSettingsPeriodicScanFragment extends DaggerFragment implements PermissionCallback, NumberPickerDialog.Callback
{
    private FragmentPeriodicScanBinding binding;
    /**
     * Set only when the host activity implements FragmentInteractor. onResume and permission
     * requests call through it for the toolbar title and permission dialogs.
     */
    private FragmentInteractor containingActivity;

    @Inject
    ScanPreferences scanPreferences;

    public static SubSettingsPeriodicScanFragment newInstance()
    {
        return new SubSettingsPeriodicScanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null)
        {
            return;
        }

        if (activity instanceof FragmentInteractor)
        {
            containingActivity = (FragmentInteractor) activity;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentPeriodicScanBinding.inflate(inflater, container, false);
        binding.layoutTextIntervalScan.setOnClickListener(v -> showIntervalPickerDialog());

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, so each control is reset from the stored preferences
        // rather than from saved view state.
        containingActivity.setToolbarTitle(R.string.settings_title_periodic_scan);
        setupSwitches();
        updateTextColor(requireContext());
        updatePeriodicScanSummary();
        // enablePreferences also writes the flag back to ScanPreferences, here the same value it
        // just read.
        enablePreferences(scanPreferences.isPeriodicScanEnabled());
    }

    private void setupSwitches()
    {
        // On the first call the checked states are set before any listener exists. On later calls
        // the listeners are already attached, so each one acts only when isPressed, which ignores
        // changes made from code such as the forced reset in the enable listener.
        binding.switchBatterySaver.setChecked(scanPreferences.isBatterySavingScanEnabled());
        binding.switchCharging.setChecked(scanPreferences.isPeriodicScanOnlyRunWhileCharging());
        binding.switchEnablePeriodicScan.setChecked(scanPreferences.isPeriodicScanEnabled());

        binding.switchBatterySaver.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (buttonView.isPressed())
            {
                scanPreferences.setBatterySavingScanEnabled(isChecked);
                reschedulePeriodicScan();
            }
        });

        binding.switchCharging.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (buttonView.isPressed())
            {
                scanPreferences.setPeriodicScanOnlyRunWhileCharging(isChecked);
                reschedulePeriodicScan();
            }
        });

        binding.switchEnablePeriodicScan.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (buttonView.isPressed())
            {
                // The else branch covers both switching off and missing permission. In the missing
                // case getPermissionResultForScan has already started a request, and the
                // preference stays disabled until onPermissionsResult stores it as enabled.
                if (isChecked && getPermissionResultForScan())
                {
                    enablePreferences(true);
                    reschedulePeriodicScan();
                }
                else
                {
                    binding.switchEnablePeriodicScan.setChecked(false);
                    enablePreferences(false);
                    reschedulePeriodicScan();
                }
            }
        });
    }

    /**
     * Returns true when none of the required scan permissions is missing. Otherwise it starts a
     * request through the containing activity with this fragment as callback and returns false, so
     * false does not mean the user refused.
     */
    private boolean getPermissionResultForScan()
    {
        PermissionChecker permissionChecker = new PermissionChecker();
        FeaturePermissionsScan featurePermissionsScan = new FeaturePermissionsScan();

        // From Android 11 on only the settings permission is checked, before that the runtime permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            List<String> missingPermissions = permissionChecker.filterMissingPermissionRequest(getContext(), new String[]{
                    featurePermissionsScan.getSettingsPermission()});
            if (missingPermissions.isEmpty())
            {
                return true;
            }
        }
        else
        {
            List<String> missingPermissions = permissionChecker.filterMissingPermissionRequest(getContext(), featurePermissionsScan.getRuntimePermissions());
            if (missingPermissions.isEmpty())
            {
                return true;
            }
        }

        containingActivity.requestPermissions(featurePermissionsScan, this);

        return false;
    }

    /**
     * Persists the flag as well as greying out the dependent controls. The flag is stored first
     * because updateTextColor reads it from ScanPreferences rather than taking the argument.
     */
    private void enablePreferences(boolean enabled)
    {
        scanPreferences.setPeriodicScanEnabled(enabled);
        binding.switchBatterySaver.setEnabled(enabled);
        binding.switchCharging.setEnabled(enabled);
        binding.layoutTextIntervalScan.setEnabled(enabled);
        updateTextColor(requireContext());
    }

    @Override
    public void onPermissionsResult(Context context, boolean granted, int requestCode)
    {
        // Only a granted result with request code 101 is acted on, and it also turns on signature
        // updates before enabling and scheduling the scan.
        if (granted && requestCode == 101)
        {
            scanPreferences.setSignaturesUpdateEnabled(true);
            enablePreferences(true);
            reschedulePeriodicScan();
        }
    }

    /**
     * A new scheduler is built on each call from the shared ScanPreferences and this context's
     * WorkManager. Every caller stores its preference change before calling here.
     */
    private void reschedulePeriodicScan()
    {
        SchedulerPeriodicScan scheduler =
                new SchedulerPeriodicScan(scanPreferences, WorkManager.getInstance(requireContext()));
        scheduler.schedule();
    }

    private void updatePeriodicScanSummary()
    {
        int periodicScanInterval = scanPreferences.getPeriodicScanInterval();

        // An interval of 0 gives an empty summary. Any other value replaces the literal "%s" in
        // the resource text by string replacement, not formatting, so a stored 7 turns "%s" into
        // "7".
        String scanIntervalSummary = periodicScanInterval == 0 ? "" :
                getString(R.string.settings_periodic_scan_interval_summary).replace("%s",
                        String.valueOf(periodicScanInterval));

        binding.textViewIntervalSummaryScan.setText(scanIntervalSummary);
    }

    private void showIntervalPickerDialog()
    {
        String title = getString(R.string.settings_periodic_scan_interval_title);
        String expiredDaysSummary =
                getString(R.string.settings_periodic_scan_interval_dialog_message);
        // Maps the stored interval back to a picker position: the IntervalDays constant whose
        // action-center value equals the stored interval supplies the position. If none matches,
        // the picker opens at 0 within its range of 0 to 4.
        int currentValue = 0;

        for (NumberPickerDialog.IntervalDays intervalDay : NumberPickerDialog.IntervalDays.values()) {
            if (intervalDay.getActionCenterValue() == scanPreferences.getPeriodicScanInterval()) {
                currentValue = intervalDay.getValue();
            }
        }
        NumberPickerDialog.newInstance(title, expiredDaysSummary, currentValue, 0, 4, this)
                         .show(requireActivity().getSupportFragmentManager(), NumberPickerDialog.class.getName());
    }

    @Override
    public void onSetValue(NumberPicker numberPicker, int oldVal, int newVal)
    {
        // Picking the same position does nothing. Otherwise the IntervalDays constant at the new
        // position supplies the stored value, then the summary is redrawn and the scan
        // rescheduled; a position with no constant changes nothing.
        if (oldVal != newVal)
        {
            for (NumberPickerDialog.IntervalDays intervalDay : NumberPickerDialog.IntervalDays.values()) {
                if (intervalDay.getValue() == newVal) {

                    scanPreferences.setPeriodicScanInterval(intervalDay.getActionCenterValue());
                    updatePeriodicScanSummary();
                    reschedulePeriodicScan();
                }
            }
        }
    }

    /**
     * Colours follow the stored enabled flag, not the views' enabled state, so callers must
     * persist the flag first.
     */
    private void updateTextColor(Context context)
    {
        if (scanPreferences.isPeriodicScanEnabled())
        {
            int primaryColor = ContextCompat.getColor(context, R.color.sub_setting_scan_title);
            int summaryColor = ContextCompat.getColor(context, R.color.sub_setting_scan_description);

            binding.textViewIntervalTitleScan.setTextColor(primaryColor);
            binding.textViewIntervalSummaryScan.setTextColor(summaryColor);

            binding.switchCharging.setTextColor(primaryColor);
            binding.textViewChargingSummary.setTextColor(summaryColor);

            binding.switchBatterySaver.setTextColor(primaryColor);
            binding.textViewBatterySummary.setTextColor(summaryColor);
        }
        else
        {
            int disabledColor = ContextCompat.getColor(context, R.color.sub_setting_element_disabled);

            binding.textViewIntervalTitleScan.setTextColor(disabledColor);
            binding.textViewIntervalSummaryScan.setTextColor(disabledColor);

            binding.switchCharging.setTextColor(disabledColor);
            binding.textViewChargingSummary.setTextColor(disabledColor);

            binding.switchBatterySaver.setTextColor(disabledColor);
            binding.textViewBatterySummary.setTextColor(disabledColor);
        }
    }
}
