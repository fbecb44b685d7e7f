/*
 * Binds an already-inflated ConstraintLayout section that holds four permission switches for
 * alarm, location, remote lock and wipe. The section also holds their description texts, dividers,
 * two connection-status texts and two buttons. Only bind is offered, so the caller supplies the
 * view tree, for example one taken from an enclosing layout. bind looks up sixteen children by id
 * in a fixed order, stopping at the first one missing with a NullPointerException that names it.
 * The root is exposed twice, as rootView through getRoot and as
 * constraintLayoutFeaturesMobileSecurityCenter.
 */
package de.melteza.antitheft.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

/**
 * LayoutFeaturesMobileSecurityCenterBinding for MSEC features ViewBinding
 */
public final class LayoutFeaturesMobileSecurityCenterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is the same object as
   * constraintLayoutFeaturesMobileSecurityCenter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like every other button, switch, text and divider field. Each is non-null once
   * construction succeeds, because any null lookup aborts bind before the constructor runs.
   */
  @NonNull
  public final MaterialButton buttonDisconnectActionCenter;

  @NonNull
  public final MaterialButton buttonShowHistory;

  /**
   * Not looked up by id. bind assigns the root itself to this field, so it refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFeaturesMobileSecurityCenter;

  /**
   * One of four SwitchMaterial fields. Each is paired by name with a description text and, for
   * alarm, location and lock, a divider. Nothing in this binding reads or sets the switch state.
   */
  @NonNull
  public final SwitchMaterial switchAllowAlarm;

  @NonNull
  public final SwitchMaterial switchAllowLocation;

  @NonNull
  public final SwitchMaterial switchAllowRemoteLock;

  @NonNull
  public final SwitchMaterial switchAllowWipe;

  /**
   * The four description texts match the four switches by name. They are separate views, so
   * changing one switch's text does not touch the switch itself.
   */
  @NonNull
  public final MaterialTextView textViewAllowAlarmDescription;

  @NonNull
  public final MaterialTextView textViewAllowLocationDescription;

  @NonNull
  public final MaterialTextView textViewAllowLockDescription;

  @NonNull
  public final MaterialTextView textViewAllowWipeDescription;

  /**
   * Connection status is held as a title and description pair, both MaterialTextView, next to
   * their own divider.
   */
  @NonNull
  public final MaterialTextView textViewConnectionStatusDescription;

  @NonNull
  public final MaterialTextView textViewConnectionStatusTitle;

  /**
   * Dividers are typed as plain View. The lookup therefore accepts any view class under these ids,
   * and only their presence is checked.
   */
  @NonNull
  public final View viewDividerAllowAlarm;

  @NonNull
  public final View viewDividerAllowLocation;

  @NonNull
  public final View viewDividerAllowLock;

  @NonNull
  public final View viewDividerConnectionStatus;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * first two ConstraintLayout arguments receive the same root object.
   */
  private LayoutFeaturesMobileSecurityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDisconnectActionCenter,
      @NonNull MaterialButton buttonShowHistory,
      @NonNull ConstraintLayout constraintLayoutFeaturesMobileSecurityCenter,
      @NonNull SwitchMaterial switchAllowAlarm, @NonNull SwitchMaterial switchAllowLocation,
      @NonNull SwitchMaterial switchAllowRemoteLock, @NonNull SwitchMaterial switchAllowWipe,
      @NonNull MaterialTextView textViewAllowAlarmDescription,
      @NonNull MaterialTextView textViewAllowLocationDescription,
      @NonNull MaterialTextView textViewAllowLockDescription,
      @NonNull MaterialTextView textViewAllowWipeDescription,
      @NonNull MaterialTextView textViewConnectionStatusDescription,
      @NonNull MaterialTextView textViewConnectionStatusTitle, @NonNull View viewDividerAllowAlarm,
      @NonNull View viewDividerAllowLocation, @NonNull View viewDividerAllowLock,
      @NonNull View viewDividerConnectionStatus) {
    this.rootView = rootView;
    this.buttonDisconnectActionCenter = buttonDisconnectActionCenter;
    this.buttonShowHistory = buttonShowHistory;
    this.constraintLayoutFeaturesMobileSecurityCenter = constraintLayoutFeaturesMobileSecurityCenter;
    this.switchAllowAlarm = switchAllowAlarm;
    this.switchAllowLocation = switchAllowLocation;
    this.switchAllowRemoteLock = switchAllowRemoteLock;
    this.switchAllowWipe = switchAllowWipe;
    this.textViewAllowAlarmDescription = textViewAllowAlarmDescription;
    this.textViewAllowLocationDescription = textViewAllowLocationDescription;
    this.textViewAllowLockDescription = textViewAllowLockDescription;
    this.textViewAllowWipeDescription = textViewAllowWipeDescription;
    this.textViewConnectionStatusDescription = textViewConnectionStatusDescription;
    this.textViewConnectionStatusTitle = textViewConnectionStatusTitle;
    this.viewDividerAllowAlarm = viewDividerAllowAlarm;
    this.viewDividerAllowLocation = viewDividerAllowLocation;
    this.viewDividerAllowLock = viewDividerAllowLock;
    this.viewDividerConnectionStatus = viewDividerConnectionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the section's root ConstraintLayout with all sixteen ids somewhere
   * below it. A view missing anywhere in that set makes the whole bind fail instead of yielding a
   * partial binding.
   */
  @NonNull
  public static LayoutFeaturesMobileSecurityCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order: buttons, switches, descriptions, status texts, then dividers.
      // This order decides which id is reported when several are missing.
      id = R.id.button_disconnect_action_center;
      MaterialButton buttonDisconnectActionCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnectActionCenter == null) {
        break missingId;
      }

      id = R.id.button_show_history;
      MaterialButton buttonShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowHistory == null) {
        break missingId;
      }

      // This cast happens after the two button lookups and carries no null check. If the root is
      // not a ConstraintLayout, bind throws ClassCastException here, even if later ids exist.
      ConstraintLayout constraintLayoutFeaturesMobileSecurityCenter = (ConstraintLayout) rootView;

      id = R.id.switch_allow_alarm;
      SwitchMaterial switchAllowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowAlarm == null) {
        break missingId;
      }

      id = R.id.switch_allow_location;
      SwitchMaterial switchAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowLocation == null) {
        break missingId;
      }

      id = R.id.switch_allow_remote_lock;
      SwitchMaterial switchAllowRemoteLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowRemoteLock == null) {
        break missingId;
      }

      id = R.id.switch_allow_wipe;
      SwitchMaterial switchAllowWipe = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowWipe == null) {
        break missingId;
      }

      id = R.id.text_view_allow_alarm_description;
      MaterialTextView textViewAllowAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowAlarmDescription == null) {
        break missingId;
      }

      id = R.id.text_view_allow_location_description;
      MaterialTextView textViewAllowLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowLocationDescription == null) {
        break missingId;
      }

      id = R.id.text_view_allow_lock_description;
      MaterialTextView textViewAllowLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowLockDescription == null) {
        break missingId;
      }

      id = R.id.text_view_allow_wipe_description;
      MaterialTextView textViewAllowWipeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowWipeDescription == null) {
        break missingId;
      }

      id = R.id.text_view_connection_status_description;
      MaterialTextView textViewConnectionStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectionStatusDescription == null) {
        break missingId;
      }

      id = R.id.text_view_connection_status_title;
      MaterialTextView textViewConnectionStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectionStatusTitle == null) {
        break missingId;
      }

      // From here on, each divider only needs to exist, whatever its concrete view class.
      id = R.id.view_divider_allow_alarm;
      View viewDividerAllowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAllowAlarm == null) {
        break missingId;
      }

      id = R.id.view_divider_allow_location;
      View viewDividerAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAllowLocation == null) {
        break missingId;
      }

      id = R.id.view_divider_allow_lock;
      View viewDividerAllowLock = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAllowLock == null) {
        break missingId;
      }

      id = R.id.view_divider_connection_status;
      View viewDividerConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerConnectionStatus == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object already held in
      // constraintLayoutFeaturesMobileSecurityCenter.
      return new LayoutFeaturesMobileSecurityCenterBinding((ConstraintLayout) rootView,
          buttonDisconnectActionCenter, buttonShowHistory, constraintLayoutFeaturesMobileSecurityCenter,
          switchAllowAlarm, switchAllowLocation, switchAllowRemoteLock, switchAllowWipe,
          textViewAllowAlarmDescription, textViewAllowLocationDescription,
          textViewAllowLockDescription, textViewAllowWipeDescription,
          textViewConnectionStatusDescription, textViewConnectionStatusTitle,
          viewDividerAllowAlarm, viewDividerAllowLocation, viewDividerAllowLock,
          viewDividerConnectionStatus);
    }
    // Example: with switch_allow_wipe and view_divider_allow_alarm both absent, the switch lookup
    // runs first. The switch is therefore named and the divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
