/*
 * Holds typed references to the fourteen views of the periodic scan layout: three switches, three
 * icons, three linear-layout rows, a card, and four text views. inflate builds the tree from
 * R.layout.fragment_periodic_scan and passes it to bind; bind can also be called alone on a tree
 * inflated elsewhere. bind looks up the ids in declaration order and stops at the first missing
 * one with an exception naming it, so a returned instance always has all fourteen fields set. The
 * root must be a ConstraintLayout, and the fields are final, so an instance never points at a
 * different tree.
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

public final class FragmentPeriodicScanBinding implements ViewBinding {
  /**
   * Private root, returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBatterySaver;

  @NonNull
  public final AppCompatImageView imageViewCharging;

  @NonNull
  public final AppCompatImageView intervalIcon;

  @NonNull
  public final LinearLayout layoutBatterySaver;

  @NonNull
  public final LinearLayout layoutCharging;

  @NonNull
  public final LinearLayout layoutTextIntervalScan;

  /**
   * Typed as MaterialCardView even though the name suggests a switch; bind casts the found view to
   * this type, so the layout must use a card or a subclass of it under this id.
   */
  @NonNull
  public final MaterialCardView layoutUpdateSwitch;

  @NonNull
  public final SwitchMaterial switchBatterySaver;

  @NonNull
  public final SwitchMaterial switchCharging;

  /**
   * The period-scan enable switch; this class only exposes it, and any link to the battery and
   * charging switches is made by the caller.
   */
  @NonNull
  public final SwitchMaterial switchEnablePeriodicScan;

  @NonNull
  public final MaterialTextView textViewBatterySummary;

  @NonNull
  public final MaterialTextView textViewChargingSummary;

  @NonNull
  public final MaterialTextView textViewIntervalSummaryScan;

  @NonNull
  public final MaterialTextView textViewIntervalTitleScan;

  /**
   * Private so that only bind creates instances, after each of its fourteen lookups has returned a
   * view.
   */
  private FragmentPeriodicScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewBatterySaver,
      @NonNull AppCompatImageView imageViewCharging, @NonNull AppCompatImageView intervalIcon,
      @NonNull LinearLayout layoutBatterySaver, @NonNull LinearLayout layoutCharging,
      @NonNull LinearLayout layoutTextIntervalScan,
      @NonNull MaterialCardView layoutUpdateSwitch, @NonNull SwitchMaterial switchBatterySaver,
      @NonNull SwitchMaterial switchCharging, @NonNull SwitchMaterial switchEnablePeriodicScan,
      @NonNull MaterialTextView textViewBatterySummary,
      @NonNull MaterialTextView textViewChargingSummary,
      @NonNull MaterialTextView textViewIntervalSummaryScan,
      @NonNull MaterialTextView textViewIntervalTitleScan) {
    this.rootView = rootView;
    this.imageViewBatterySaver = imageViewBatterySaver;
    this.imageViewCharging = imageViewCharging;
    this.intervalIcon = intervalIcon;
    this.layoutBatterySaver = layoutBatterySaver;
    this.layoutCharging = layoutCharging;
    this.layoutTextIntervalScan = layoutTextIntervalScan;
    this.layoutUpdateSwitch = layoutUpdateSwitch;
    this.switchBatterySaver = switchBatterySaver;
    this.switchCharging = switchCharging;
    this.switchEnablePeriodicScan = switchEnablePeriodicScan;
    this.textViewBatterySummary = textViewBatterySummary;
    this.textViewChargingSummary = textViewChargingSummary;
    this.textViewIntervalSummaryScan = textViewIntervalSummaryScan;
    this.textViewIntervalTitleScan = textViewIntervalTitleScan;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to hand back as the
   * screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters and bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_periodic_scan, parent, false);
    // A true flag with a null parent fails, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicScanBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id is still known after the break.
    int id;
    missingId: {
      id = R.id.image_view_battery_saver;
      // The generic lookup casts to the declared type; a view of another class under this id
      // throws ClassCastException here, not the missing-view error.
      AppCompatImageView imageViewBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBatterySaver == null) {
        break missingId;
      }

      id = R.id.image_view_charging;
      AppCompatImageView imageViewCharging = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCharging == null) {
        break missingId;
      }

      id = R.id.interval_icon;
      AppCompatImageView intervalIcon = ViewBindings.findChildViewById(rootView, id);
      if (intervalIcon == null) {
        break missingId;
      }

      id = R.id.layout_battery_saver;
      LinearLayout layoutBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterySaver == null) {
        break missingId;
      }

      id = R.id.layout_charging;
      LinearLayout layoutCharging = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharging == null) {
        break missingId;
      }

      id = R.id.layout_text_interval_scan;
      LinearLayout layoutTextIntervalScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextIntervalScan == null) {
        break missingId;
      }

      id = R.id.layout_update_switch;
      MaterialCardView layoutUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.switch_battery_saver;
      SwitchMaterial switchBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (switchBatterySaver == null) {
        break missingId;
      }

      id = R.id.switch_charging;
      SwitchMaterial switchCharging = ViewBindings.findChildViewById(rootView, id);
      if (switchCharging == null) {
        break missingId;
      }

      id = R.id.switch_enable_periodic_scan;
      SwitchMaterial switchEnablePeriodicScan = ViewBindings.findChildViewById(rootView, id);
      if (switchEnablePeriodicScan == null) {
        break missingId;
      }

      id = R.id.text_view_battery_summary;
      MaterialTextView textViewBatterySummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatterySummary == null) {
        break missingId;
      }

      id = R.id.text_view_charging_summary;
      MaterialTextView textViewChargingSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewChargingSummary == null) {
        break missingId;
      }

      id = R.id.text_view_interval_summary_scan;
      MaterialTextView textViewIntervalSummaryScan = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalSummaryScan == null) {
        break missingId;
      }

      id = R.id.text_view_interval_title_scan;
      MaterialTextView textViewIntervalTitleScan = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntervalTitleScan == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new FragmentPeriodicScanBinding((ConstraintLayout) rootView, imageViewBatterySaver,
          imageViewCharging, intervalIcon, layoutBatterySaver, layoutCharging, layoutTextIntervalScan,
          layoutUpdateSwitch, switchBatterySaver, switchCharging, switchEnablePeriodicScan,
          textViewBatterySummary, textViewChargingSummary, textViewIntervalSummaryScan,
          textViewIntervalTitleScan);
    }
    // Converts the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Aborts binding at once, so no caller continues with an incomplete set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
