/*
 * Shows a radio group of update-server regions and stores the chosen one in ModulePreferences as
 * an entry of the update_region_values array. Entry 0 is automatic and entries 1 to 9 are the
 * named regions, in an order that both methods below must share with the array. The listener is
 * attached before the stored region is shown, so showing it goes through the same write path.
 */
package de.melteza.mobilesecurity.settings.serverregion.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.databinding.FragmentSettingsServerRegionBinding;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecuritybusiness.R;

public class SubSettingsServerRegionFragment extends DaggerFragment
{
    private FragmentSettingsServerRegionBinding binding;

    @Inject
    ModulePreferences modulePreferences;

    public static SubSettingsServerRegionFragment newInstance()
    {
        return new SubSettingsServerRegionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentSettingsServerRegionBinding.inflate(inflater, container, false);
        binding.settingsServerRegionInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0);

        binding.settingsServerRegionRadioGroup.setOnCheckedChangeListener((group, checkedId) -> setUpdateServerRegion(checkedId));

        showCurrentRegion();

        return binding.getRoot();
    }

    private void showCurrentRegion()
    {
        // Compares the stored value with entries 1 to 9, and any other value, entry 0 or an
        // unknown string alike, selects Automatic. Because the listener is already live, a toggle
        // that changes the checked button writes the matching entry back, so an unknown stored
        // value would be replaced by entry 0.
        String currentRegion = modulePreferences.getUpdateServerRegion();
        String[] updateRegions = getResources().getStringArray(R.array.update_region_values);
        if (currentRegion.equals(updateRegions[1]))
        {
            binding.settingsServerRegionAfrica.toggle();
        }
        else if (currentRegion.equals(updateRegions[2]))
        {
            binding.settingsServerRegionAsia.toggle();
        }
        else if (currentRegion.equals(updateRegions[3]))
        {
            binding.settingsServerRegionChina.toggle();
        }
        else if (currentRegion.equals(updateRegions[4]))
        {
            binding.settingsServerRegionIndia.toggle();
        }
        else if (currentRegion.equals(updateRegions[5]))
        {
            binding.settingsServerRegionJapan.toggle();
        }
        else if (currentRegion.equals(updateRegions[6]))
        {
            binding.settingsServerRegionAustralia.toggle();
        }
        else if (currentRegion.equals(updateRegions[7]))
        {
            binding.settingsServerRegionEurope.toggle();
        }
        else if (currentRegion.equals(updateRegions[8]))
        {
            binding.settingsServerRegionNorthAmerica.toggle();
        }
        else if (currentRegion.equals(updateRegions[9]))
        {
            binding.settingsServerRegionSouthAmerica.toggle();
        }
        else {
            binding.settingsServerRegionAutomatic.toggle();
        }
    }

    private void setUpdateServerRegion(int viewId)
    {
        String[] updateRegions = getResources().getStringArray(R.array.update_region_values);
        // Entry 0 is the starting value, so an id matching none of the cases below stores
        // automatic.
        String currentRegion = updateRegions[0];

        // Indices must line up with showCurrentRegion. For example, the Europe button stores entry
        // 7, and a stored entry 7 toggles the Europe button.
        switch (viewId)
        {
            case R.id.settings_server_region_automatic:
                currentRegion = updateRegions[0];
                break;
            case R.id.settings_server_region_africa:
                currentRegion = updateRegions[1];
                break;
            case R.id.settings_server_region_asia:
                currentRegion = updateRegions[2];
                break;
            case R.id.settings_server_region_china:
                currentRegion = updateRegions[3];
                break;
            case R.id.settings_server_region_india:
                currentRegion = updateRegions[4];
                break;
            case R.id.settings_server_region_japan:
                currentRegion = updateRegions[5];
                break;
            case R.id.settings_server_region_australia:
                currentRegion = updateRegions[6];
                break;
            case R.id.settings_server_region_europe:
                currentRegion = updateRegions[7];
                break;
            case R.id.settings_server_region_north_america:
                currentRegion = updateRegions[8];
                break;
            case R.id.settings_server_region_south_america:
                currentRegion = updateRegions[9];
                break;
        }

        // Runs on every checked change, including ones made from code while the view is being
        // built.
        modulePreferences.setUpdateServerRegion(currentRegion);
    }
}
