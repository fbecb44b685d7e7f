/*
 * Binds a theft-location card that is a MaterialCardView, giving typed access to its low-battery
 * protection switch, description text, title and title wrapper. bind looks up the four children by
 * id in a fixed order. It either builds an instance with all fields set or throws a
 * NullPointerException naming the first id it could not find.
 */
package de.melteza.antitheft.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

public final class CardViewTheftLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SwitchMaterial switchActivateLowBatteryProtection;

  @NonNull
  public final MaterialTextView textViewTheftLocationDescription;

  /**
   * Not a child: bind stores the cast root here, so it is the same view getRoot returns.
   */
  @NonNull
  public final MaterialCardView theftLocationCardView;

  @NonNull
  public final MaterialTextView theftLocationTitle;

  @NonNull
  public final ConstraintLayout titleWrapper;

  private CardViewTheftLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial switchActivateLowBatteryProtection,
      @NonNull MaterialTextView textViewTheftLocationDescription,
      @NonNull MaterialCardView theftLocationCardView,
      @NonNull MaterialTextView theftLocationTitle, @NonNull ConstraintLayout titleWrapper) {
    this.rootView = rootView;
    this.switchActivateLowBatteryProtection = switchActivateLowBatteryProtection;
    this.textViewTheftLocationDescription = textViewTheftLocationDescription;
    this.theftLocationCardView = theftLocationCardView;
    this.theftLocationTitle = theftLocationTitle;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id before searching so the failure path can name it. The lookups are
   * generic, so a view found under an id but of another class fails with ClassCastException
   * instead.
   */
  @NonNull
  public static CardViewTheftLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_activate_low_battery_protection;
      SwitchMaterial switchActivateLowBatteryProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateLowBatteryProtection == null) {
        break missingId;
      }

      id = R.id.text_view_theft_location_description;
      MaterialTextView textViewTheftLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheftLocationDescription == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups, so a non-card root is detected
      // only if the switch and description were both found.
      MaterialCardView theftLocationCardView = (MaterialCardView) rootView;

      id = R.id.theft_location_title;
      MaterialTextView theftLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (theftLocationTitle == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new CardViewTheftLocationBinding((MaterialCardView) rootView,
          switchActivateLowBatteryProtection, textViewTheftLocationDescription, theftLocationCardView,
          theftLocationTitle, titleWrapper);
    }
    // id keeps the value set just before the failed lookup; getResourceName gives its full
    // resource name for the message, e.g. one ending in id/theft_location_title if that text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
