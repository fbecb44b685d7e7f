/*
 * Turns the fragment_signature_updates layout into typed view references. Its fields cover two
 * SwitchMaterial toggles, a MaterialCardView, two LinearLayout text blocks, four MaterialTextView
 * labels and three icons. inflate creates the tree and delegates to bind. bind resolves each child
 * by ID in alphabetical order and builds the binding only when all twelve are present; otherwise
 * it throws, naming the first missing ID.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentSignatureUpdatesBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout, and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView intervalIcon;

  @NonNull
  public final LinearLayout layoutTextInterval;

  @NonNull
  public final LinearLayout layoutTextServer;

  @NonNull
  public final MaterialCardView layoutUpdateSwitch;

  @NonNull
  public final AppCompatImageView serverIcon;

  /**
   * Both switches are exposed only as references; this class reads no checked state and attaches
   * no listener.
   */
  @NonNull
  public final SwitchMaterial switchEnablePeriodicUpdates;

  @NonNull
  public final SwitchMaterial switchWifiOnly;

  @NonNull
  public final MaterialTextView textViewIntervalSummary;

  @NonNull
  public final MaterialTextView textViewIntervalTitle;

  @NonNull
  public final MaterialTextView textViewServerSummary;

  @NonNull
  public final MaterialTextView textViewServerTitle;

  @NonNull
  public final AppCompatImageView wifiOnlyIcon;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentSignatureUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView intervalIcon, @NonNull LinearLayout layoutTextInterval,
      @NonNull LinearLayout layoutTextServer, @NonNull MaterialCardView layoutUpdateSwitch,
      @NonNull AppCompatImageView serverIcon, @NonNull SwitchMaterial switchEnablePeriodicUpdates,
      @NonNull SwitchMaterial switchWifiOnly, @NonNull MaterialTextView textViewIntervalSummary,
      @NonNull MaterialTextView textViewIntervalTitle,
      @NonNull MaterialTextView textViewServerSummary,
      @NonNull MaterialTextView textViewServerTitle, @NonNull AppCompatImageView wifiOnlyIcon) {
    this.rootView = rootView;
    this.intervalIcon = intervalIcon;
    this.layoutTextInterval = layoutTextInterval;
    this.layoutTextServer = layoutTextServer;
    this.layoutUpdateSwitch = layoutUpdateSwitch;
    this.serverIcon = serverIcon;
    this.switchEnablePeriodicUpdates = switchEnablePeriodicUpdates;
    this.switchWifiOnly = switchWifiOnly;
    this.textViewIntervalSummary = textViewIntervalSummary;
    this.textViewIntervalTitle = textViewIntervalTitle;
    this.textViewServerSummary = textViewServerSummary;
    this.textViewServerTitle = textViewServerTitle;
    this.wifiOnlyIcon = wifiOnlyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, a caller can add getRoot to a container later, for example when a
   * fragment returns it as its view.
   */
  @NonNull
  public static FragmentSignatureUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the attach flag is forced to false
    // so that adding happens in one place below.
    View root = inflater.inflate(R.layout.fragment_signature_updates, parent, false);
    // Dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureUpdatesBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that the throw after it can report which lookup failed.
    int id;
    // Leaving this block by break is the only way to reach the throw; the return inside it is
    // reached only when no lookup returned null.
    missingId: {
      id = R.id.interval_icon;
      // The generic result is cast at this assignment, so a view with the right ID but a different
      // class fails here with ClassCastException.
      AppCompatImageView intervalIcon = ViewBindings.findChildViewById(rootView, id);
      if (intervalIcon == null) {
        break missingId;
      }

      id = R.id.layout_text_interval;
      LinearLayout layoutTextInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInterval == null) {
        break missingId;
      }

      id = R.id.layout_text_server;
      LinearLayout layoutTextServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextServer == null) {
        break missingId;
      }

      id = R.id.layout_update_switch;
      MaterialCardView layoutUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.server_icon;
      AppCompatImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.switch_enable_periodic_updates;
      SwitchMaterial switchEnablePeriodicUpdates = ViewBindings.findChildViewById(rootView, id);
      if (switchEnablePeriodicUpdates == null) {
        break missingId;
      }

      id = R.id.switch_wifi_only;
      SwitchMaterial switchWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchWifiOnly == null) {
        break missingId;
      }

      id = R.id.text_view_interval_summary;
      MaterialTextView textViewIntervalSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalSummary == null) {
        break missingId;
      }

      id = R.id.text_view_interval_title;
      MaterialTextView textViewIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalTitle == null) {
        break missingId;
      }

      id = R.id.text_view_server_summary;
      MaterialTextView textViewServerSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewServerSummary == null) {
        break missingId;
      }

      id = R.id.text_view_server_title;
      MaterialTextView textViewServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewServerTitle == null) {
        break missingId;
      }

      id = R.id.wifi_only_icon;
      AppCompatImageView wifiOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnlyIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after all twelve children
      // were found.
      return new FragmentSignatureUpdatesBinding((ConstraintLayout) rootView, intervalIcon,
          layoutTextInterval, layoutTextServer, layoutUpdateSwitch, serverIcon,
          switchEnablePeriodicUpdates, switchWifiOnly, textViewIntervalSummary, textViewIntervalTitle,
          textViewServerSummary, textViewServerTitle, wifiOnlyIcon);
    }
    // Example: if switch_wifi_only is the first absent view, id equals R.id.switch_wifi_only and
    // the message ends with a name of the form package:id/switch_wifi_only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
