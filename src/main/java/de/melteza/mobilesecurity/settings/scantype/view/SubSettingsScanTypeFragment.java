/*
 * Lets the user choose between scanning installed apps and scanning everything, storing the choice
 * in ScanPreferences. The radio listener writes each new choice at once. onResume checks the
 * button for the stored type, which fires that listener and writes the same type back.
 */
package de.melteza.mobilesecurity.settings.scantype.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.databinding.FragmentSettingsScanTypeBinding;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

public class SubSettingsScanTypeFragment extends DaggerFragment {

    private FragmentSettingsScanTypeBinding binding;

    public static SubSettingsScanTypeFragment newInstance() {
        return new SubSettingsScanTypeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsScanTypeBinding.inflate(inflater, container, false);

        binding.settingsScanTypeInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0);

        binding.settingsScanTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A fresh ScanPreferences is built from the group's context on every change rather
            // than being injected.
            ScanPreferences scanPreferences = new ScanPreferences(group.getContext());
            if (checkedId == R.id.settings_scan_type_app_scan) {
                scanPreferences.setScanType(ScanType.INSTALLED_APP_SCAN);
            } else if (checkedId == R.id.settings_scan_type_system_scan) {
                scanPreferences.setScanType(ScanType.SCAN_ALL);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        ScanPreferences scanPreferences = new ScanPreferences(getContext());
        ScanType scanType = scanPreferences.getScanType();

        // A stored type other than these two makes this code check no button, leaving the group as
        // the layout or earlier state left it.
        if (scanType == ScanType.INSTALLED_APP_SCAN) {
            binding.settingsScanTypeRadioGroup.check(R.id.settings_scan_type_app_scan);
        }
        else if (scanType == ScanType.SCAN_ALL) {
            binding.settingsScanTypeRadioGroup.check(R.id.settings_scan_type_system_scan);
        }
    }
}
