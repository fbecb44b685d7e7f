/*
 * Wraps the fragment_debug_flavor_settings_sync layout, rooted in a ConstraintLayout, and exposes
 * one button, five LinearLayout sections and twenty-two TextViews as final fields. inflate creates
 * the view tree without attaching it, adds it to the parent if asked, then passes it to bind. bind
 * resolves the twenty-eight children one by one in a fixed order and calls the private constructor
 * only once every lookup has returned a view. The first lookup that returns null ends the search
 * and throws a NullPointerException carrying that view's resource name, so no partly filled
 * binding is ever returned.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Nothing in this class reads or changes the views' contents; callers do that through the public
 * fields.
 */
public final class FragmentDebugFlavorSettingsSyncBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, while the children are public for
   * direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSyncStart;

  @NonNull
  public final LinearLayout llScanSettings;

  @NonNull
  public final LinearLayout llSignatureSettings;

  @NonNull
  public final LinearLayout llSimProtectionSettings;

  @NonNull
  public final LinearLayout llSyncSettings;

  @NonNull
  public final LinearLayout llWebProtectionSettings;

  @NonNull
  public final TextView tvMobileSyncEnabled;

  @NonNull
  public final TextView tvMobileSyncInterval;

  @NonNull
  public final TextView tvPeriodicScan;

  @NonNull
  public final TextView tvScanBatteryOnly;

  @NonNull
  public final TextView tvScanInterval;

  @NonNull
  public final TextView tvScanOnCharge;

  @NonNull
  public final TextView tvScanOnInstall;

  @NonNull
  public final TextView tvScanType;

  @NonNull
  public final TextView tvSignatureInterval;

  @NonNull
  public final TextView tvSignaturePeriodic;

  @NonNull
  public final TextView tvSignaturePeriodicWifiOnly;

  @NonNull
  public final TextView tvSimProtectionEnabled;

  @NonNull
  public final TextView tvTitleScanSettings;

  @NonNull
  public final TextView tvTitleSignatureSettings;

  @NonNull
  public final TextView tvTitleSimProtectionSettings;

  @NonNull
  public final TextView tvTitleSync;

  @NonNull
  public final TextView tvTitleSyncSettings;

  @NonNull
  public final TextView tvTitleWebProtectionSettings;

  @NonNull
  public final TextView tvWebProtectionEnabled;

  @NonNull
  public final TextView tvWebProtectionEnabledWifiOnly;

  @NonNull
  public final TextView tvWifiSyncEnabled;

  @NonNull
  public final TextView tvWifiSyncInterval;

  /**
   * Twenty-two parameters share the TextView type and five share LinearLayout, so the compiler
   * cannot catch two swapped arguments. The call in bind must list its values in exactly this
   * parameter order.
   */
  private FragmentDebugFlavorSettingsSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSyncStart, @NonNull LinearLayout llScanSettings,
      @NonNull LinearLayout llSignatureSettings, @NonNull LinearLayout llSimProtectionSettings,
      @NonNull LinearLayout llSyncSettings, @NonNull LinearLayout llWebProtectionSettings,
      @NonNull TextView tvMobileSyncEnabled, @NonNull TextView tvMobileSyncInterval,
      @NonNull TextView tvPeriodicScan, @NonNull TextView tvScanBatteryOnly,
      @NonNull TextView tvScanInterval, @NonNull TextView tvScanOnCharge,
      @NonNull TextView tvScanOnInstall, @NonNull TextView tvScanType,
      @NonNull TextView tvSignatureInterval, @NonNull TextView tvSignaturePeriodic,
      @NonNull TextView tvSignaturePeriodicWifiOnly, @NonNull TextView tvSimProtectionEnabled,
      @NonNull TextView tvTitleScanSettings, @NonNull TextView tvTitleSignatureSettings,
      @NonNull TextView tvTitleSimProtectionSettings, @NonNull TextView tvTitleSync,
      @NonNull TextView tvTitleSyncSettings, @NonNull TextView tvTitleWebProtectionSettings,
      @NonNull TextView tvWebProtectionEnabled, @NonNull TextView tvWebProtectionEnabledWifiOnly,
      @NonNull TextView tvWifiSyncEnabled, @NonNull TextView tvWifiSyncInterval) {
    // Each assignment stores the reference passed in and checks nothing again, so the non-null
    // guarantee depends entirely on bind.
    this.rootView = rootView;
    this.btnSyncStart = btnSyncStart;
    this.llScanSettings = llScanSettings;
    this.llSignatureSettings = llSignatureSettings;
    this.llSimProtectionSettings = llSimProtectionSettings;
    this.llSyncSettings = llSyncSettings;
    this.llWebProtectionSettings = llWebProtectionSettings;
    this.tvMobileSyncEnabled = tvMobileSyncEnabled;
    this.tvMobileSyncInterval = tvMobileSyncInterval;
    this.tvPeriodicScan = tvPeriodicScan;
    this.tvScanBatteryOnly = tvScanBatteryOnly;
    this.tvScanInterval = tvScanInterval;
    this.tvScanOnCharge = tvScanOnCharge;
    this.tvScanOnInstall = tvScanOnInstall;
    this.tvScanType = tvScanType;
    this.tvSignatureInterval = tvSignatureInterval;
    this.tvSignaturePeriodic = tvSignaturePeriodic;
    this.tvSignaturePeriodicWifiOnly = tvSignaturePeriodicWifiOnly;
    this.tvSimProtectionEnabled = tvSimProtectionEnabled;
    this.tvTitleScanSettings = tvTitleScanSettings;
    this.tvTitleSignatureSettings = tvTitleSignatureSettings;
    this.tvTitleSimProtectionSettings = tvTitleSimProtectionSettings;
    this.tvTitleSync = tvTitleSync;
    this.tvTitleSyncSettings = tvTitleSyncSettings;
    this.tvTitleWebProtectionSettings = tvTitleWebProtectionSettings;
    this.tvWebProtectionEnabled = tvWebProtectionEnabled;
    this.tvWebProtectionEnabledWifiOnly = tvWebProtectionEnabledWifiOnly;
    this.tvWifiSyncEnabled = tvWifiSyncEnabled;
    this.tvWifiSyncInterval = tvWifiSyncInterval;
  }

  /**
   * Returns the same ConstraintLayout on every call, the one bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugFlavorSettingsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent, when non-null, only to build layout
    // parameters for the root; attaching is done separately by addView. With attachToParent true
    // and a null parent, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_debug_flavor_settings_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the freshly inflated root whether or not it was attached, so attaching never
    // changes which views are found.
    return bind(root);
  }

  /**
   * Can also be called on an existing view tree, provided its root is a ConstraintLayout that
   * contains all twenty-eight ids.
   */
  @NonNull
  public static FragmentDebugFlavorSettingsSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_sync_start;
      MaterialButton btnSyncStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncStart == null) {
        break missingId;
      }

      id = R.id.ll_scan_settings;
      LinearLayout llScanSettings = ViewBindings.findChildViewById(rootView, id);
      if (llScanSettings == null) {
        break missingId;
      }

      id = R.id.ll_signature_settings;
      LinearLayout llSignatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSignatureSettings == null) {
        break missingId;
      }

      id = R.id.ll_sim_protection_settings;
      LinearLayout llSimProtectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSimProtectionSettings == null) {
        break missingId;
      }

      // The LinearLayout sections are required just like the TextViews. If ll_sync_settings is
      // absent, bind stops after four successful lookups, reports ll_sync_settings, and never
      // searches for the remaining twenty-three.
      id = R.id.ll_sync_settings;
      LinearLayout llSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSyncSettings == null) {
        break missingId;
      }

      id = R.id.ll_web_protection_settings;
      LinearLayout llWebProtectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (llWebProtectionSettings == null) {
        break missingId;
      }

      // From here the TextViews are fetched in alphabetical order of their ids, and only the first
      // absent one is reported. If both tv_scan_type and tv_wifi_sync_interval are missing, the
      // message names tv_scan_type, and the second is reported only once the first is present.
      id = R.id.tv_mobile_sync_enabled;
      TextView tvMobileSyncEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileSyncEnabled == null) {
        break missingId;
      }

      id = R.id.tv_mobile_sync_interval;
      TextView tvMobileSyncInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileSyncInterval == null) {
        break missingId;
      }

      id = R.id.tv_periodic_scan;
      TextView tvPeriodicScan = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodicScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_battery_only;
      TextView tvScanBatteryOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBatteryOnly == null) {
        break missingId;
      }

      id = R.id.tv_scan_interval;
      TextView tvScanInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInterval == null) {
        break missingId;
      }

      id = R.id.tv_scan_on_charge;
      TextView tvScanOnCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOnCharge == null) {
        break missingId;
      }

      id = R.id.tv_scan_on_install;
      TextView tvScanOnInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOnInstall == null) {
        break missingId;
      }

      id = R.id.tv_scan_type;
      TextView tvScanType = ViewBindings.findChildViewById(rootView, id);
      if (tvScanType == null) {
        break missingId;
      }

      id = R.id.tv_signature_interval;
      TextView tvSignatureInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureInterval == null) {
        break missingId;
      }

      id = R.id.tv_signature_periodic;
      TextView tvSignaturePeriodic = ViewBindings.findChildViewById(rootView, id);
      if (tvSignaturePeriodic == null) {
        break missingId;
      }

      id = R.id.tv_signature_periodic_wifi_only;
      TextView tvSignaturePeriodicWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvSignaturePeriodicWifiOnly == null) {
        break missingId;
      }

      id = R.id.tv_sim_protection_enabled;
      TextView tvSimProtectionEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvSimProtectionEnabled == null) {
        break missingId;
      }

      // The title TextViews are checked the same way as the value TextViews; bind treats labels
      // and data fields alike.
      id = R.id.tv_title_scan_settings;
      TextView tvTitleScanSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScanSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_signature_settings;
      TextView tvTitleSignatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignatureSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_sim_protection_settings;
      TextView tvTitleSimProtectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSimProtectionSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_sync;
      TextView tvTitleSync = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSync == null) {
        break missingId;
      }

      id = R.id.tv_title_sync_settings;
      TextView tvTitleSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSyncSettings == null) {
        break missingId;
      }

      id = R.id.tv_title_web_protection_settings;
      TextView tvTitleWebProtectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWebProtectionSettings == null) {
        break missingId;
      }

      id = R.id.tv_web_protection_enabled;
      TextView tvWebProtectionEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvWebProtectionEnabled == null) {
        break missingId;
      }

      id = R.id.tv_web_protection_enabled_wifi_only;
      TextView tvWebProtectionEnabledWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvWebProtectionEnabledWifiOnly == null) {
        break missingId;
      }

      id = R.id.tv_wifi_sync_enabled;
      TextView tvWifiSyncEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSyncEnabled == null) {
        break missingId;
      }

      // This is the last of the twenty-eight lookups; reaching the constructor below means every
      // local holds a non-null view.
      id = R.id.tv_wifi_sync_interval;
      TextView tvWifiSyncInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSyncInterval == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups, so a root of another type that has
      // all its children throws ClassCastException rather than the missing-view error.
      return new FragmentDebugFlavorSettingsSyncBinding((ConstraintLayout) rootView, btnSyncStart,
          llScanSettings, llSignatureSettings, llSimProtectionSettings, llSyncSettings,
          llWebProtectionSettings, tvMobileSyncEnabled, tvMobileSyncInterval, tvPeriodicScan,
          tvScanBatteryOnly, tvScanInterval, tvScanOnCharge, tvScanOnInstall, tvScanType,
          tvSignatureInterval, tvSignaturePeriodic, tvSignaturePeriodicWifiOnly,
          tvSimProtectionEnabled, tvTitleScanSettings, tvTitleSignatureSettings,
          tvTitleSimProtectionSettings, tvTitleSync, tvTitleSyncSettings,
          tvTitleWebProtectionSettings, tvWebProtectionEnabled, tvWebProtectionEnabledWifiOnly,
          tvWifiSyncEnabled, tvWifiSyncInterval);
    }
    // This line is reached only through a break, so id is always assigned here; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
