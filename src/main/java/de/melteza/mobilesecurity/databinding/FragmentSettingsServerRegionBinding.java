/*
 * Turns the fragment_settings_server_region layout into typed view references. inflate builds the
 * view tree without attaching it, optionally adds it to the parent, then hands the root to bind.
 * bind looks up every required child by ID in a fixed order and passes them all to the private
 * constructor. The finished object holds ten AppCompatRadioButton fields, one AppCompatTextView
 * and one RadioGroup. These references are final, so a binding keeps pointing at the same views
 * for its whole life.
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

public final class FragmentSettingsServerRegionBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionAfrica;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionAsia;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionAustralia;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionAutomatic;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionChina;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionEurope;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionIndia;

  @NonNull
  public final AppCompatTextView settingsServerRegionInfo;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionJapan;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionNorthAmerica;

  /**
   * Kept as its own field next to the buttons; this class sets no checked state or listener on it
   * or on any button.
   */
  @NonNull
  public final RadioGroup settingsServerRegionRadioGroup;

  @NonNull
  public final AppCompatRadioButton settingsServerRegionSouthAmerica;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check.
   */
  private FragmentSettingsServerRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton settingsServerRegionAfrica,
      @NonNull AppCompatRadioButton settingsServerRegionAsia,
      @NonNull AppCompatRadioButton settingsServerRegionAustralia,
      @NonNull AppCompatRadioButton settingsServerRegionAutomatic,
      @NonNull AppCompatRadioButton settingsServerRegionChina,
      @NonNull AppCompatRadioButton settingsServerRegionEurope,
      @NonNull AppCompatRadioButton settingsServerRegionIndia,
      @NonNull AppCompatTextView settingsServerRegionInfo,
      @NonNull AppCompatRadioButton settingsServerRegionJapan,
      @NonNull AppCompatRadioButton settingsServerRegionNorthAmerica,
      @NonNull RadioGroup settingsServerRegionRadioGroup,
      @NonNull AppCompatRadioButton settingsServerRegionSouthAmerica) {
    this.rootView = rootView;
    this.settingsServerRegionAfrica = settingsServerRegionAfrica;
    this.settingsServerRegionAsia = settingsServerRegionAsia;
    this.settingsServerRegionAustralia = settingsServerRegionAustralia;
    this.settingsServerRegionAutomatic = settingsServerRegionAutomatic;
    this.settingsServerRegionChina = settingsServerRegionChina;
    this.settingsServerRegionEurope = settingsServerRegionEurope;
    this.settingsServerRegionIndia = settingsServerRegionIndia;
    this.settingsServerRegionInfo = settingsServerRegionInfo;
    this.settingsServerRegionJapan = settingsServerRegionJapan;
    this.settingsServerRegionNorthAmerica = settingsServerRegionNorthAmerica;
    this.settingsServerRegionRadioGroup = settingsServerRegionRadioGroup;
    this.settingsServerRegionSouthAmerica = settingsServerRegionSouthAmerica;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller owns the returned binding; inflate only creates views and keeps no reference to
   * them.
   */
  @NonNull
  public static FragmentSettingsServerRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // that parent while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.fragment_settings_server_region, parent, false);
    // parent is used here only when attachToParent is true, so a null parent is valid only with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths check the same set of
    // required views.
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first one that is missing. The exception
   * therefore names only that first absent view, even if later ones are also missing.
   */
  @NonNull
  public static FragmentSettingsServerRegionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every null check breaks out of this block to the throw below; only the path where every view
    // is found reaches the return.
    missingId: {
      // The ID is stored before each lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.settings_server_region_africa;
      AppCompatRadioButton settingsServerRegionAfrica = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionAfrica == null) {
        break missingId;
      }

      id = R.id.settings_server_region_asia;
      AppCompatRadioButton settingsServerRegionAsia = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionAsia == null) {
        break missingId;
      }

      id = R.id.settings_server_region_australia;
      AppCompatRadioButton settingsServerRegionAustralia = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionAustralia == null) {
        break missingId;
      }

      id = R.id.settings_server_region_automatic;
      AppCompatRadioButton settingsServerRegionAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionAutomatic == null) {
        break missingId;
      }

      id = R.id.settings_server_region_china;
      AppCompatRadioButton settingsServerRegionChina = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionChina == null) {
        break missingId;
      }

      id = R.id.settings_server_region_europe;
      AppCompatRadioButton settingsServerRegionEurope = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionEurope == null) {
        break missingId;
      }

      id = R.id.settings_server_region_india;
      AppCompatRadioButton settingsServerRegionIndia = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionIndia == null) {
        break missingId;
      }

      id = R.id.settings_server_region_info;
      // findChildViewById is generic, so if a view with this ID exists but is not an
      // AppCompatTextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatTextView settingsServerRegionInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionInfo == null) {
        break missingId;
      }

      id = R.id.settings_server_region_japan;
      AppCompatRadioButton settingsServerRegionJapan = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionJapan == null) {
        break missingId;
      }

      id = R.id.settings_server_region_north_america;
      AppCompatRadioButton settingsServerRegionNorthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionNorthAmerica == null) {
        break missingId;
      }

      id = R.id.settings_server_region_radio_group;
      RadioGroup settingsServerRegionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionRadioGroup == null) {
        break missingId;
      }

      id = R.id.settings_server_region_south_america;
      AppCompatRadioButton settingsServerRegionSouthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (settingsServerRegionSouthAmerica == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout; this check
      // happens only after all twelve lookups succeed.
      return new FragmentSettingsServerRegionBinding((ConstraintLayout) rootView,
          settingsServerRegionAfrica, settingsServerRegionAsia, settingsServerRegionAustralia,
          settingsServerRegionAutomatic, settingsServerRegionChina, settingsServerRegionEurope,
          settingsServerRegionIndia, settingsServerRegionInfo, settingsServerRegionJapan,
          settingsServerRegionNorthAmerica, settingsServerRegionRadioGroup,
          settingsServerRegionSouthAmerica);
    }
    // Example: if the Asia button is absent, id still holds R.id.settings_server_region_asia, and
    // getResourceName turns it into a name of the form package:id/settings_server_region_asia for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that readable name, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
