/*
 * Collects the views of the fragment_debugmode layout into one object with a typed, non-null field
 * for each. `inflate` builds the view tree and hands its root to `bind`. `bind` looks up each
 * required child by ID in a fixed order and, only when every lookup succeeds, passes them with the
 * root to the private constructor. The first failed lookup stops the search at once and throws an
 * exception naming that resource. The finished object is an immutable holder of references, and
 * `getRoot` returns the layout root that the other views were found under.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Implementing `ViewBinding` lets generic code reach the root through `getRoot` without knowing
 * this class. Each instance refers to exactly one inflated tree, so binding a second tree takes a
 * second call to `bind` or `inflate`.
 */
public final class FragmentDebugmodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, whose return type is narrowed to
   * `ConstraintLayout`; it is the same object `bind` received, cast once when the instance is
   * created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and annotated non-null because the private constructor is
   * reached only after `bind` has found each view, so callers can use them without null checks.
   */
  @NonNull
  public final Button btnSentryAnr;

  @NonNull
  public final Button btnSentryCrash;

  @NonNull
  public final Button btnStopWatcherService;

  @NonNull
  public final CheckBox checkboxBdEngine;

  @NonNull
  public final CheckBox checkboxDeleteMiiLogs;

  @NonNull
  public final CheckBox checkboxFallback;

  @NonNull
  public final CheckBox checkboxGdEngine;

  @NonNull
  public final CheckBox checkboxLogfileAppendTimestamp;

  @NonNull
  public final CheckBox checkboxOfflineEngine;

  @NonNull
  public final CheckBox checkboxSendMiiWithDebug;

  @NonNull
  public final CheckBox checkboxUseMinWorkerTime;

  @NonNull
  public final AppCompatTextView debugPeriodicScanDate;

  @NonNull
  public final AppCompatTextView debugPeriodicSignaturesUpdateDate;

  @NonNull
  public final AppCompatTextView debugPeriodicSyncDate;

  @NonNull
  public final TextView debugSignatureDate;

  @NonNull
  public final TextView debugSignatureSize;

  @NonNull
  public final TextView debugSignatureVersion;

  @NonNull
  public final TextView debugTextviewGuid;

  @NonNull
  public final TextView debugTextviewTmid;

  /**
   * The dividers are typed as plain `View`, so any widget class under these IDs passes the cast in
   * `bind`, and only their presence is enforced.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View dividerBelowDebugMode;

  @NonNull
  public final View dividerScanLog;

  @NonNull
  public final AppCompatImageView ivInfoWorkManager;

  @NonNull
  public final SwitchMaterial switchDebugMode;

  @NonNull
  public final SwitchMaterial switchUpdateManagerStaging;

  @NonNull
  public final MaterialTextView tvDebugMode;

  @NonNull
  public final TextView tvGeneralInformation;

  @NonNull
  public final TextView tvGuidTitle;

  @NonNull
  public final AppCompatTextView tvInfoWorkManager;

  @NonNull
  public final AppCompatTextView tvMiiSettingsTitle;

  @NonNull
  public final AppCompatTextView tvNextMdmSyncTitle;

  @NonNull
  public final AppCompatTextView tvNextScanTitle;

  @NonNull
  public final AppCompatTextView tvNextSigUpdateTitle;

  @NonNull
  public final AppCompatTextView tvScanLogTitle;

  @NonNull
  public final AppCompatTextView tvScanSettings;

  @NonNull
  public final AppCompatTextView tvSentryTitle;

  @NonNull
  public final AppCompatTextView tvServiceControl;

  @NonNull
  public final TextView tvSignatureDateTitle;

  @NonNull
  public final TextView tvSignatureInformation;

  @NonNull
  public final AppCompatTextView tvSignatureScanPeriodicTitle;

  @NonNull
  public final TextView tvSignatureSizeTitle;

  @NonNull
  public final TextView tvSignatureVersionTitle;

  @NonNull
  public final TextView tvTmidTitle;

  @NonNull
  public final TextView tvTrialId;

  @NonNull
  public final TextView tvTrialIdTitle;

  @NonNull
  public final AppCompatTextView tvUpdateManagerTitle;

  /**
   * Private, so `bind` is the only way to create an instance; this keeps the non-null guarantee of
   * the fields, since no caller can pass a null view in directly.
   */
  private FragmentDebugmodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSentryAnr,
      @NonNull Button btnSentryCrash, @NonNull Button btnStopWatcherService,
      @NonNull CheckBox checkboxBdEngine, @NonNull CheckBox checkboxDeleteMiiLogs,
      @NonNull CheckBox checkboxFallback, @NonNull CheckBox checkboxGdEngine,
      @NonNull CheckBox checkboxLogfileAppendTimestamp, @NonNull CheckBox checkboxOfflineEngine,
      @NonNull CheckBox checkboxSendMiiWithDebug, @NonNull CheckBox checkboxUseMinWorkerTime,
      @NonNull AppCompatTextView debugPeriodicScanDate,
      @NonNull AppCompatTextView debugPeriodicSignaturesUpdateDate,
      @NonNull AppCompatTextView debugPeriodicSyncDate, @NonNull TextView debugSignatureDate,
      @NonNull TextView debugSignatureSize, @NonNull TextView debugSignatureVersion,
      @NonNull TextView debugTextviewGuid, @NonNull TextView debugTextviewTmid, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider7, @NonNull View divider8, @NonNull View dividerBelowDebugMode,
      @NonNull View dividerScanLog, @NonNull AppCompatImageView ivInfoWorkManager,
      @NonNull SwitchMaterial switchDebugMode, @NonNull SwitchMaterial switchUpdateManagerStaging,
      @NonNull MaterialTextView tvDebugMode, @NonNull TextView tvGeneralInformation,
      @NonNull TextView tvGuidTitle, @NonNull AppCompatTextView tvInfoWorkManager,
      @NonNull AppCompatTextView tvMiiSettingsTitle, @NonNull AppCompatTextView tvNextMdmSyncTitle,
      @NonNull AppCompatTextView tvNextScanTitle, @NonNull AppCompatTextView tvNextSigUpdateTitle,
      @NonNull AppCompatTextView tvScanLogTitle, @NonNull AppCompatTextView tvScanSettings,
      @NonNull AppCompatTextView tvSentryTitle, @NonNull AppCompatTextView tvServiceControl,
      @NonNull TextView tvSignatureDateTitle, @NonNull TextView tvSignatureInformation,
      @NonNull AppCompatTextView tvSignatureScanPeriodicTitle,
      @NonNull TextView tvSignatureSizeTitle, @NonNull TextView tvSignatureVersionTitle,
      @NonNull TextView tvTmidTitle, @NonNull TextView tvTrialId,
      @NonNull TextView tvTrialIdTitle, @NonNull AppCompatTextView tvUpdateManagerTitle) {
    // Plain assignments with no checks of their own: the non-null promise rests entirely on the
    // lookups `bind` performed just before.
    this.rootView = rootView;
    this.btnSentryAnr = btnSentryAnr;
    this.btnSentryCrash = btnSentryCrash;
    this.btnStopWatcherService = btnStopWatcherService;
    this.checkboxBdEngine = checkboxBdEngine;
    this.checkboxDeleteMiiLogs = checkboxDeleteMiiLogs;
    this.checkboxFallback = checkboxFallback;
    this.checkboxGdEngine = checkboxGdEngine;
    this.checkboxLogfileAppendTimestamp = checkboxLogfileAppendTimestamp;
    this.checkboxOfflineEngine = checkboxOfflineEngine;
    this.checkboxSendMiiWithDebug = checkboxSendMiiWithDebug;
    this.checkboxUseMinWorkerTime = checkboxUseMinWorkerTime;
    this.debugPeriodicScanDate = debugPeriodicScanDate;
    this.debugPeriodicSignaturesUpdateDate = debugPeriodicSignaturesUpdateDate;
    this.debugPeriodicSyncDate = debugPeriodicSyncDate;
    this.debugSignatureDate = debugSignatureDate;
    this.debugSignatureSize = debugSignatureSize;
    this.debugSignatureVersion = debugSignatureVersion;
    this.debugTextviewGuid = debugTextviewGuid;
    this.debugTextviewTmid = debugTextviewTmid;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.dividerBelowDebugMode = dividerBelowDebugMode;
    this.dividerScanLog = dividerScanLog;
    this.ivInfoWorkManager = ivInfoWorkManager;
    this.switchDebugMode = switchDebugMode;
    this.switchUpdateManagerStaging = switchUpdateManagerStaging;
    this.tvDebugMode = tvDebugMode;
    this.tvGeneralInformation = tvGeneralInformation;
    this.tvGuidTitle = tvGuidTitle;
    this.tvInfoWorkManager = tvInfoWorkManager;
    this.tvMiiSettingsTitle = tvMiiSettingsTitle;
    this.tvNextMdmSyncTitle = tvNextMdmSyncTitle;
    this.tvNextScanTitle = tvNextScanTitle;
    this.tvNextSigUpdateTitle = tvNextSigUpdateTitle;
    this.tvScanLogTitle = tvScanLogTitle;
    this.tvScanSettings = tvScanSettings;
    this.tvSentryTitle = tvSentryTitle;
    this.tvServiceControl = tvServiceControl;
    this.tvSignatureDateTitle = tvSignatureDateTitle;
    this.tvSignatureInformation = tvSignatureInformation;
    this.tvSignatureScanPeriodicTitle = tvSignatureScanPeriodicTitle;
    this.tvSignatureSizeTitle = tvSignatureSizeTitle;
    this.tvSignatureVersionTitle = tvSignatureVersionTitle;
    this.tvTmidTitle = tvTmidTitle;
    this.tvTrialId = tvTrialId;
    this.tvTrialIdTitle = tvTrialIdTitle;
    this.tvUpdateManagerTitle = tvUpdateManagerTitle;
  }

  /**
   * Narrows the `View` return type declared by `ViewBinding.getRoot` to `ConstraintLayout`, so
   * callers get layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * `parent` may be null only when `attachToParent` is false; with true and a null parent the
   * `addView` call below throws a `NullPointerException`.
   */
  @NonNull
  public static FragmentDebugmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflating with
    // true returns the parent rather than the new root, and `bind` needs the root itself; passing
    // `parent` still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.fragment_debugmode, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here so that the returned root is still the inflated layout,
      // e.g. `inflate(i, container, true)` adds the layout to container and binds the layout, not
      // container.
      parent.addView(root);
    }
    // Any missing child surfaces from `bind` as an exception after the view may already have been
    // added to `parent`.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugmodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope after a `break` and still holds
    // the ID whose lookup failed.
    int id;
    // The labeled block acts as a single exit for every missing view: each `break` skips all later
    // lookups and the `return`, landing on the throw at the end.
    missingId: {
      // The ID is stored in `id` before each lookup, never after, so that when a lookup fails,
      // `id` already names that view for the error message.
      id = R.id.btn_sentry_anr;
      // `findChildViewById` is generic, so the cast to the declared field type happens on this
      // assignment; a view of the wrong class under this ID throws `ClassCastException` here
      // rather than the missing-view exception.
      Button btnSentryAnr = ViewBindings.findChildViewById(rootView, id);
      // `findChildViewById` returns null when no view with this ID is found under `rootView`; that
      // is the only condition that leads to the missing-view path.
      if (btnSentryAnr == null) {
        break missingId;
      }

      id = R.id.btn_sentry_crash;
      Button btnSentryCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnSentryCrash == null) {
        break missingId;
      }

      id = R.id.btn_stop_watcher_service;
      Button btnStopWatcherService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopWatcherService == null) {
        break missingId;
      }

      id = R.id.checkbox_bdEngine;
      CheckBox checkboxBdEngine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBdEngine == null) {
        break missingId;
      }

      // Field names follow the IDs with underscores removed and the following letter capitalised,
      // e.g. `checkbox_use_min_worker_time` becomes `checkboxUseMinWorkerTime`; an ID already
      // written in camel case, like this one, keeps its spelling.
      id = R.id.checkboxDeleteMiiLogs;
      CheckBox checkboxDeleteMiiLogs = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDeleteMiiLogs == null) {
        break missingId;
      }

      id = R.id.checkbox_fallback;
      CheckBox checkboxFallback = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFallback == null) {
        break missingId;
      }

      id = R.id.checkbox_gdEngine;
      CheckBox checkboxGdEngine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGdEngine == null) {
        break missingId;
      }

      id = R.id.checkbox_logfileAppendTimestamp;
      CheckBox checkboxLogfileAppendTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLogfileAppendTimestamp == null) {
        break missingId;
      }

      id = R.id.checkbox_offlineEngine;
      CheckBox checkboxOfflineEngine = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOfflineEngine == null) {
        break missingId;
      }

      id = R.id.checkboxSendMiiWithDebug;
      CheckBox checkboxSendMiiWithDebug = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSendMiiWithDebug == null) {
        break missingId;
      }

      id = R.id.checkbox_use_min_worker_time;
      CheckBox checkboxUseMinWorkerTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseMinWorkerTime == null) {
        break missingId;
      }

      // The declared type must be the class of the inflated widget or one of its superclasses;
      // these date views are checked as `AppCompatTextView`, so a plain `TextView` under this ID
      // would fail the cast.
      id = R.id.debug_periodic_scan_date;
      AppCompatTextView debugPeriodicScanDate = ViewBindings.findChildViewById(rootView, id);
      if (debugPeriodicScanDate == null) {
        break missingId;
      }

      id = R.id.debug_periodic_signatures_update_date;
      AppCompatTextView debugPeriodicSignaturesUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (debugPeriodicSignaturesUpdateDate == null) {
        break missingId;
      }

      id = R.id.debug_periodic_sync_date;
      AppCompatTextView debugPeriodicSyncDate = ViewBindings.findChildViewById(rootView, id);
      if (debugPeriodicSyncDate == null) {
        break missingId;
      }

      id = R.id.debug_signature_date;
      TextView debugSignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (debugSignatureDate == null) {
        break missingId;
      }

      id = R.id.debug_signature_size;
      TextView debugSignatureSize = ViewBindings.findChildViewById(rootView, id);
      if (debugSignatureSize == null) {
        break missingId;
      }

      id = R.id.debug_signature_version;
      TextView debugSignatureVersion = ViewBindings.findChildViewById(rootView, id);
      if (debugSignatureVersion == null) {
        break missingId;
      }

      id = R.id.debug_textview_guid;
      TextView debugTextviewGuid = ViewBindings.findChildViewById(rootView, id);
      if (debugTextviewGuid == null) {
        break missingId;
      }

      id = R.id.debug_textview_tmid;
      TextView debugTextviewTmid = ViewBindings.findChildViewById(rootView, id);
      if (debugTextviewTmid == null) {
        break missingId;
      }

      // Only presence is checked for dividers; the binding never reads their size, visibility or
      // style.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // Only the IDs listed in this block are required and bound; any other child of the layout
      // gets no lookup and no field, and its absence causes no error.
      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider_below_debug_mode;
      View dividerBelowDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowDebugMode == null) {
        break missingId;
      }

      id = R.id.dividerScanLog;
      View dividerScanLog = ViewBindings.findChildViewById(rootView, id);
      if (dividerScanLog == null) {
        break missingId;
      }

      id = R.id.ivInfoWorkManager;
      AppCompatImageView ivInfoWorkManager = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWorkManager == null) {
        break missingId;
      }

      // The binding holds only the switch widget, not its checked state; reading or changing that
      // state is left entirely to callers through this reference.
      id = R.id.switch_debug_mode;
      SwitchMaterial switchDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDebugMode == null) {
        break missingId;
      }

      id = R.id.switch_update_manager_staging;
      SwitchMaterial switchUpdateManagerStaging = ViewBindings.findChildViewById(rootView, id);
      if (switchUpdateManagerStaging == null) {
        break missingId;
      }

      // `MaterialTextView` extends `AppCompatTextView`, which extends `TextView`, so a wider field
      // type would also accept this view; the narrower type used here is what the cast actually
      // checks.
      id = R.id.tvDebugMode;
      MaterialTextView tvDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugMode == null) {
        break missingId;
      }

      id = R.id.tvGeneralInformation;
      TextView tvGeneralInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralInformation == null) {
        break missingId;
      }

      id = R.id.tvGuidTitle;
      TextView tvGuidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoWorkManager;
      AppCompatTextView tvInfoWorkManager = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoWorkManager == null) {
        break missingId;
      }

      id = R.id.tvMiiSettingsTitle;
      AppCompatTextView tvMiiSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiiSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvNextMdmSyncTitle;
      AppCompatTextView tvNextMdmSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMdmSyncTitle == null) {
        break missingId;
      }

      id = R.id.tvNextScanTitle;
      AppCompatTextView tvNextScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextScanTitle == null) {
        break missingId;
      }

      id = R.id.tvNextSigUpdateTitle;
      AppCompatTextView tvNextSigUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSigUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvScanLogTitle;
      AppCompatTextView tvScanLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLogTitle == null) {
        break missingId;
      }

      id = R.id.tvScanSettings;
      AppCompatTextView tvScanSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSettings == null) {
        break missingId;
      }

      // Lookups run roughly in field order and stop at the first failure, so with several views
      // absent only the earliest is reported; e.g. if both `tv_sentry_title` and
      // `tvUpdateManagerTitle` are missing, the message names `tv_sentry_title` alone.
      id = R.id.tv_sentry_title;
      AppCompatTextView tvSentryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentryTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_control;
      AppCompatTextView tvServiceControl = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceControl == null) {
        break missingId;
      }

      id = R.id.tvSignatureDateTitle;
      TextView tvSignatureDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDateTitle == null) {
        break missingId;
      }

      id = R.id.tvSignatureInformation;
      TextView tvSignatureInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureInformation == null) {
        break missingId;
      }

      id = R.id.tvSignatureScanPeriodicTitle;
      AppCompatTextView tvSignatureScanPeriodicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureScanPeriodicTitle == null) {
        break missingId;
      }

      id = R.id.tvSignatureSizeTitle;
      TextView tvSignatureSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvSignatureVersionTitle;
      TextView tvSignatureVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureVersionTitle == null) {
        break missingId;
      }

      id = R.id.tvTmidTitle;
      TextView tvTmidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTmidTitle == null) {
        break missingId;
      }

      id = R.id.tv_trial_id;
      TextView tvTrialId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialId == null) {
        break missingId;
      }

      // Each later lookup repeats the same three steps of assigning `id`, finding the view and
      // breaking on null, so inserting a new required view means adding such a step, a field, a
      // constructor parameter and an argument in matching positions.
      id = R.id.tv_trial_id_title;
      TextView tvTrialIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialIdTitle == null) {
        break missingId;
      }

      // The last of 52 lookups; passing its null check means every required child was found and
      // the constructor can be called.
      id = R.id.tvUpdateManagerTitle;
      AppCompatTextView tvUpdateManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateManagerTitle == null) {
        break missingId;
      }

      // Casting `rootView` to `ConstraintLayout` assumes it is the root of this layout; passing
      // any other kind of view throws `ClassCastException` here, after all child lookups have
      // already succeeded. Arguments must stay in the constructor's parameter order, since several
      // parameters share a type and a swap would still compile.
      return new FragmentDebugmodeBinding((ConstraintLayout) rootView, btnSentryAnr, btnSentryCrash,
          btnStopWatcherService, checkboxBdEngine, checkboxDeleteMiiLogs, checkboxFallback,
          checkboxGdEngine, checkboxLogfileAppendTimestamp, checkboxOfflineEngine,
          checkboxSendMiiWithDebug, checkboxUseMinWorkerTime, debugPeriodicScanDate,
          debugPeriodicSignaturesUpdateDate, debugPeriodicSyncDate, debugSignatureDate,
          debugSignatureSize, debugSignatureVersion, debugTextviewGuid, debugTextviewTmid, divider,
          divider2, divider3, divider4, divider5, divider7, divider8, dividerBelowDebugMode,
          dividerScanLog, ivInfoWorkManager, switchDebugMode, switchUpdateManagerStaging,
          tvDebugMode, tvGeneralInformation, tvGuidTitle, tvInfoWorkManager, tvMiiSettingsTitle,
          tvNextMdmSyncTitle, tvNextScanTitle, tvNextSigUpdateTitle, tvScanLogTitle, tvScanSettings,
          tvSentryTitle, tvServiceControl, tvSignatureDateTitle, tvSignatureInformation,
          tvSignatureScanPeriodicTitle, tvSignatureSizeTitle, tvSignatureVersionTitle,
          tvTmidTitle, tvTrialId, tvTrialIdTitle, tvUpdateManagerTitle);
    }
    // Reached only through a `break`, with `id` holding the failed lookup's ID; `getResourceName`
    // turns it into the full `package:type/entry` form, e.g. ending in
    // `id/btn_stop_watcher_service` when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name instead of the raw integer, so a layout
    // that lacks a required view fails at bind time with the offending ID named, rather than later
    // at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
