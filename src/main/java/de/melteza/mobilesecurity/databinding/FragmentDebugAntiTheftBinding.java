/*
 * Inflates the debug anti-theft layout, or wraps one already inflated, and exposes its root and
 * twenty child views as typed final fields. Control runs one way: inflate creates the view tree
 * and hands its root to bind, bind looks up every child by id and checks it, and only then does
 * the private constructor store the results. A binding therefore exists only when every view was
 * found, so callers can use any field without null checks. getRoot returns the same root object
 * that bind received.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * View binding for {@code fragment_debug_anti_theft.xml}.
 */
public final class FragmentDebugAntiTheftBinding implements ViewBinding {
    /**
     * Root view handed to bind and cast to ConstraintLayout there; callers reach it only through
     * getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public field holds the child view that bind found under its layout id. None can be null
     * once an instance exists. The field type fixes the expected class: a view of an unrelated
     * class under the same id makes bind fail with a ClassCastException at the lookup.
     */
    @NonNull public final MaterialTextView antiTheftDeviceLockDescription;
    @NonNull public final MaterialTextView antiTheftTriggerHeader;
    @NonNull public final MaterialButton btnChangeAcUrl;
    @NonNull public final MaterialButton btnSimulateLowBattery;
    @NonNull public final MaterialButton btnTriggerDeviceLockScreen;
    @NonNull public final MaterialButton btnTriggerSimCardProtection;
    @NonNull public final MaterialButton buttonDeleteFbToken;
    @NonNull public final CheckBox cbLowBatteryInterval;
    /**
     * Typed as plain View, so a view of any class under this id satisfies the lookup.
     */
    @NonNull public final android.view.View dividerWebProtection;
    @NonNull public final TextInputEditText editTextAcUrl;
    @NonNull public final TextInputLayout editTextAcUrlLayout;
    @NonNull public final TextInputEditText editTextPushSenderId;
    @NonNull public final TextInputEditText editTextPushToken;
    @NonNull public final MaterialTextView ivACSettingsInfo;
    @NonNull public final MaterialTextView textViewPushSenderId;
    @NonNull public final MaterialTextView textViewPushSettings;
    @NonNull public final MaterialTextView textViewPushToken;
    @NonNull public final MaterialTextView tvACSettingsInfo;
    @NonNull public final MaterialTextView tvACSettingsTitle;
    @NonNull public final MaterialTextView tvTimeIntervalHeader;

    /**
     * Private, so instances come only from bind, which validates every view first; the constructor
     * stores its arguments as given.
     */
    private FragmentDebugAntiTheftBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView antiTheftDeviceLockDescription,
            @NonNull MaterialTextView antiTheftTriggerHeader,
            @NonNull MaterialButton btnChangeAcUrl,
            @NonNull MaterialButton btnSimulateLowBattery,
            @NonNull MaterialButton btnTriggerDeviceLockScreen,
            @NonNull MaterialButton btnTriggerSimCardProtection,
            @NonNull MaterialButton buttonDeleteFbToken,
            @NonNull CheckBox cbLowBatteryInterval,
            @NonNull android.view.View dividerWebProtection,
            @NonNull TextInputEditText editTextAcUrl,
            @NonNull TextInputLayout editTextAcUrlLayout,
            @NonNull TextInputEditText editTextPushSenderId,
            @NonNull TextInputEditText editTextPushToken,
            @NonNull MaterialTextView ivACSettingsInfo,
            @NonNull MaterialTextView textViewPushSenderId,
            @NonNull MaterialTextView textViewPushSettings,
            @NonNull MaterialTextView textViewPushToken,
            @NonNull MaterialTextView tvACSettingsInfo,
            @NonNull MaterialTextView tvACSettingsTitle,
            @NonNull MaterialTextView tvTimeIntervalHeader) {
        this.rootView = rootView;
        this.antiTheftDeviceLockDescription = antiTheftDeviceLockDescription;
        this.antiTheftTriggerHeader = antiTheftTriggerHeader;
        this.btnChangeAcUrl = btnChangeAcUrl;
        this.btnSimulateLowBattery = btnSimulateLowBattery;
        this.btnTriggerDeviceLockScreen = btnTriggerDeviceLockScreen;
        this.btnTriggerSimCardProtection = btnTriggerSimCardProtection;
        this.buttonDeleteFbToken = buttonDeleteFbToken;
        this.cbLowBatteryInterval = cbLowBatteryInterval;
        this.dividerWebProtection = dividerWebProtection;
        this.editTextAcUrl = editTextAcUrl;
        this.editTextAcUrlLayout = editTextAcUrlLayout;
        this.editTextPushSenderId = editTextPushSenderId;
        this.editTextPushToken = editTextPushToken;
        this.ivACSettingsInfo = ivACSettingsInfo;
        this.textViewPushSenderId = textViewPushSenderId;
        this.textViewPushSettings = textViewPushSettings;
        this.textViewPushToken = textViewPushToken;
        this.tvACSettingsInfo = tvACSettingsInfo;
        this.tvACSettingsTitle = tvACSettingsTitle;
        this.tvTimeIntervalHeader = tvTimeIntervalHeader;
    }

    /**
     * Returns the exact object passed to bind, not a copy, so a host can return it as its content
     * view and still reach the children through the fields.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing true for attachToParent requires a non-null parent, otherwise addView throws a
     * NullPointerException; with false the parent may be null and the new tree stays detached.
     */
    @NonNull
    public static FragmentDebugAntiTheftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the new root rather than
        // the parent, which bind needs; a non-null parent still supplies matching layout params
        // without attaching.
        View root = inflater.inflate(R.layout.fragment_debug_anti_theft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned binding refers to the same views now
        // in the parent.
        return bind(root);
    }

    /**
     * Looks views up in a fixed order and throws on the first one missing. If both
     * btn_change_ac_url and edit_text_ac_url were absent, only btn_change_ac_url would be
     * reported, because it is checked first.
     */
    @NonNull
    public static FragmentDebugAntiTheftBinding bind(@NonNull View rootView) {
        // One variable is reused for every id so the failing branch can pass the id that was just
        // looked up to missing.
        int id;
        id = R.id.anti_theft_device_lock_description;
        // findChildViewById searches only the descendants of rootView, not rootView itself, and
        // returns null when rootView is not a ViewGroup, so such a root fails here with the
        // missing-view message.
        MaterialTextView antiTheftDeviceLockDescription = ViewBindings.findChildViewById(rootView, id);
        if (antiTheftDeviceLockDescription == null) {
            throw missing(rootView, id);
        }
        id = R.id.anti_theft_trigger_header;
        MaterialTextView antiTheftTriggerHeader = ViewBindings.findChildViewById(rootView, id);
        if (antiTheftTriggerHeader == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_change_ac_url;
        MaterialButton btnChangeAcUrl = ViewBindings.findChildViewById(rootView, id);
        if (btnChangeAcUrl == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_simulate_low_battery;
        MaterialButton btnSimulateLowBattery = ViewBindings.findChildViewById(rootView, id);
        if (btnSimulateLowBattery == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_trigger_device_lock_screen;
        MaterialButton btnTriggerDeviceLockScreen = ViewBindings.findChildViewById(rootView, id);
        if (btnTriggerDeviceLockScreen == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_trigger_sim_card_protection;
        MaterialButton btnTriggerSimCardProtection = ViewBindings.findChildViewById(rootView, id);
        if (btnTriggerSimCardProtection == null) {
            throw missing(rootView, id);
        }
        id = R.id.button_delete_fb_token;
        MaterialButton buttonDeleteFbToken = ViewBindings.findChildViewById(rootView, id);
        if (buttonDeleteFbToken == null) {
            throw missing(rootView, id);
        }
        // The lookup is assigned to a CheckBox, so any subclass of CheckBox under this id is
        // accepted.
        id = R.id.cb_low_battery_interval;
        CheckBox cbLowBatteryInterval = ViewBindings.findChildViewById(rootView, id);
        if (cbLowBatteryInterval == null) {
            throw missing(rootView, id);
        }
        // No type check can fail here, because the local is plain View.
        id = R.id.divider_web_protection;
        android.view.View dividerWebProtection = ViewBindings.findChildViewById(rootView, id);
        if (dividerWebProtection == null) {
            throw missing(rootView, id);
        }
        id = R.id.edit_text_ac_url;
        TextInputEditText editTextAcUrl = ViewBindings.findChildViewById(rootView, id);
        if (editTextAcUrl == null) {
            throw missing(rootView, id);
        }
        id = R.id.edit_text_ac_url_layout;
        TextInputLayout editTextAcUrlLayout = ViewBindings.findChildViewById(rootView, id);
        if (editTextAcUrlLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.edit_text_push_sender_id;
        TextInputEditText editTextPushSenderId = ViewBindings.findChildViewById(rootView, id);
        if (editTextPushSenderId == null) {
            throw missing(rootView, id);
        }
        id = R.id.edit_text_push_token;
        TextInputEditText editTextPushToken = ViewBindings.findChildViewById(rootView, id);
        if (editTextPushToken == null) {
            throw missing(rootView, id);
        }
        // Checked like the others: the view under this id must be a MaterialTextView or a
        // subclass.
        id = R.id.ivACSettingsInfo;
        MaterialTextView ivACSettingsInfo = ViewBindings.findChildViewById(rootView, id);
        if (ivACSettingsInfo == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_view_push_sender_id;
        MaterialTextView textViewPushSenderId = ViewBindings.findChildViewById(rootView, id);
        if (textViewPushSenderId == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_view_push_settings;
        MaterialTextView textViewPushSettings = ViewBindings.findChildViewById(rootView, id);
        if (textViewPushSettings == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_view_push_token;
        MaterialTextView textViewPushToken = ViewBindings.findChildViewById(rootView, id);
        if (textViewPushToken == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvACSettingsInfo;
        MaterialTextView tvACSettingsInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvACSettingsInfo == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvACSettingsTitle;
        MaterialTextView tvACSettingsTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvACSettingsTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_time_interval_header;
        MaterialTextView tvTimeIntervalHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeIntervalHeader == null) {
            throw missing(rootView, id);
        }
        // The ConstraintLayout cast runs only after every lookup has succeeded, so a root of
        // another ViewGroup class passes all twenty checks and then fails here with a
        // ClassCastException.
        return new FragmentDebugAntiTheftBinding(
                (ConstraintLayout) rootView,
                antiTheftDeviceLockDescription, antiTheftTriggerHeader,
                btnChangeAcUrl, btnSimulateLowBattery, btnTriggerDeviceLockScreen,
                btnTriggerSimCardProtection, buttonDeleteFbToken, cbLowBatteryInterval,
                dividerWebProtection, editTextAcUrl, editTextAcUrlLayout,
                editTextPushSenderId, editTextPushToken, ivACSettingsInfo,
                textViewPushSenderId, textViewPushSettings, textViewPushToken,
                tvACSettingsInfo, tvACSettingsTitle, tvTimeIntervalHeader);
    }

    /**
     * Builds the exception instead of throwing it, so each caller writes throw missing(...) and
     * the compiler treats that branch as ending the method. Because of this, each local is known
     * to be non-null afterwards.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // getResourceName yields the package:type/entry form, so a missing button gives "Missing
        // required view with ID: <package>:id/btn_change_ac_url".
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
