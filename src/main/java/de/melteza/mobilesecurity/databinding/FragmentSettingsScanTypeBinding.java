/*
 * Holds typed references to the scan type settings layout: two AppCompatRadioButton options, a
 * RadioGroup and an info text. inflate builds the tree from R.layout.fragment_settings_scan_type
 * and passes the root to bind. bind finds all four views under that root, or throws a
 * NullPointerException naming the first that is absent.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentSettingsScanTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton settingsScanTypeAppScan;

    @NonNull
    public final AppCompatTextView settingsScanTypeInfo;

    /**
     * Found by its own id, like the buttons. This class does not check that the two radio buttons
     * sit inside this group.
     */
    @NonNull
    public final RadioGroup settingsScanTypeRadioGroup;

    @NonNull
    public final AppCompatRadioButton settingsScanTypeSystemScan;

    private FragmentSettingsScanTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatRadioButton settingsScanTypeAppScan,
            @NonNull AppCompatTextView settingsScanTypeInfo,
            @NonNull RadioGroup settingsScanTypeRadioGroup,
            @NonNull AppCompatRadioButton settingsScanTypeSystemScan) {
        this.rootView = rootView;
        this.settingsScanTypeAppScan = settingsScanTypeAppScan;
        this.settingsScanTypeInfo = settingsScanTypeInfo;
        this.settingsScanTypeRadioGroup = settingsScanTypeRadioGroup;
        this.settingsScanTypeSystemScan = settingsScanTypeSystemScan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which requires parent to be non-null in that case.
     */
    @NonNull
    public static FragmentSettingsScanTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_scan_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in this order: app scan, info, radio group, system scan. The first absent one is
     * named in the exception, so a layout missing both radio buttons reports
     * settings_scan_type_app_scan.
     */
    @NonNull
    public static FragmentSettingsScanTypeBinding bind(@NonNull View rootView) {
        // On an early exit from the block, id names the view that was not found.
        int id;
        missingId: {
            id = R.id.settings_scan_type_app_scan;
            AppCompatRadioButton settingsScanTypeAppScan = ViewBindings.findChildViewById(rootView, id);
            if (settingsScanTypeAppScan == null) {
                break missingId;
            }

            id = R.id.settings_scan_type_info;
            AppCompatTextView settingsScanTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (settingsScanTypeInfo == null) {
                break missingId;
            }

            id = R.id.settings_scan_type_radio_group;
            RadioGroup settingsScanTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingsScanTypeRadioGroup == null) {
                break missingId;
            }

            id = R.id.settings_scan_type_system_scan;
            AppCompatRadioButton settingsScanTypeSystemScan = ViewBindings.findChildViewById(rootView, id);
            if (settingsScanTypeSystemScan == null) {
                break missingId;
            }

            // Only reached with all four views non-null. The root cast to ConstraintLayout fails
            // if the layout's outer element is another type.
            return new FragmentSettingsScanTypeBinding((ConstraintLayout) rootView,
                    settingsScanTypeAppScan, settingsScanTypeInfo, settingsScanTypeRadioGroup,
                    settingsScanTypeSystemScan);
        }
        // Turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
