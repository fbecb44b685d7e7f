/*
 * Binds one event item card, a MaterialCardView, exposing an event icon, name, date and time
 * texts, an expand-more icon, an expandable ConstraintLayout, a divider and two version texts.
 * bind casts the root first and then looks up eight children by id in a fixed order. All eight
 * must exist for an instance to be built, and the first missing one causes a NullPointerException
 * naming its id. The root and cardViewMobileSecurityCenterEventItem are the same view, returned by
 * getRoot.
 */
package de.melteza.antitheft.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.melteza.antitheft.R;

public final class CardviewMobileSecurityCenterEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final MaterialCardView cardViewMobileSecurityCenterEventItem;

  @NonNull
  public final AppCompatImageView imageViewEventIcon;

  @NonNull
  public final AppCompatImageView imageViewIconExpandableMore;

  /**
   * Required by bind just like the texts; a layout without layout_expandable cannot be bound at
   * all.
   */
  @NonNull
  public final ConstraintLayout layoutExpandable;

  @NonNull
  public final AppCompatTextView textViewEventDate;

  @NonNull
  public final AppCompatTextView textViewEventName;

  @NonNull
  public final AppCompatTextView textViewEventTime;

  @NonNull
  public final AppCompatTextView textViewSettingsAppVersion;

  @NonNull
  public final AppCompatTextView textViewSettingsEngineVersion;

  @NonNull
  public final View viewDividerExpandable;

  private CardviewMobileSecurityCenterEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewMobileSecurityCenterEventItem,
      @NonNull AppCompatImageView imageViewEventIcon,
      @NonNull AppCompatImageView imageViewIconExpandableMore,
      @NonNull ConstraintLayout layoutExpandable, @NonNull AppCompatTextView textViewEventDate,
      @NonNull AppCompatTextView textViewEventName, @NonNull AppCompatTextView textViewEventTime,
      @NonNull AppCompatTextView textViewSettingsAppVersion,
      @NonNull AppCompatTextView textViewSettingsEngineVersion,
      @NonNull View viewDividerExpandable) {
    this.rootView = rootView;
    this.cardViewMobileSecurityCenterEventItem = cardViewMobileSecurityCenterEventItem;
    this.imageViewEventIcon = imageViewEventIcon;
    this.imageViewIconExpandableMore = imageViewIconExpandableMore;
    this.layoutExpandable = layoutExpandable;
    this.textViewEventDate = textViewEventDate;
    this.textViewEventName = textViewEventName;
    this.textViewEventTime = textViewEventTime;
    this.textViewSettingsAppVersion = textViewSettingsAppVersion;
    this.textViewSettingsEngineVersion = textViewSettingsEngineVersion;
    this.viewDividerExpandable = viewDividerExpandable;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Every lookup writes its id into id first, so when one returns null the break leaves the
   * labeled block with id naming that view. A found view of a class other than the local's type
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public static CardviewMobileSecurityCenterEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException at once, before any child is checked.
      MaterialCardView cardViewMobileSecurityCenterEventItem = (MaterialCardView) rootView;

      id = R.id.image_view_event_icon;
      AppCompatImageView imageViewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventIcon == null) {
        break missingId;
      }

      id = R.id.image_view_icon_expandable_more;
      AppCompatImageView imageViewIconExpandableMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconExpandableMore == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ConstraintLayout layoutExpandable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.text_view_event_date;
      AppCompatTextView textViewEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDate == null) {
        break missingId;
      }

      id = R.id.text_view_event_name;
      AppCompatTextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.text_view_event_time;
      AppCompatTextView textViewEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTime == null) {
        break missingId;
      }

      id = R.id.text_view_settings_app_version;
      AppCompatTextView textViewSettingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppVersion == null) {
        break missingId;
      }

      id = R.id.text_view_settings_engine_version;
      AppCompatTextView textViewSettingsEngineVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsEngineVersion == null) {
        break missingId;
      }

      // Eighth and final lookup; passing it means all fields of the new instance are non-null.
      id = R.id.view_divider_expandable;
      View viewDividerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerExpandable == null) {
        break missingId;
      }

      return new CardviewMobileSecurityCenterEventItemBinding((MaterialCardView) rootView,
          cardViewMobileSecurityCenterEventItem, imageViewEventIcon, imageViewIconExpandableMore,
          layoutExpandable, textViewEventDate, textViewEventName, textViewEventTime,
          textViewSettingsAppVersion, textViewSettingsEngineVersion, viewDividerExpandable);
    }
    // id holds the id of the failed lookup, e.g. text_view_event_time when the two icons, the
    // layout, date and name were found; getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
