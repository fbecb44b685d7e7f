/*
 * Holds typed references to the views of the anti-theft onboarding layout, so callers reach them
 * without looking up IDs themselves. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each required child under the root and throws on the first one it cannot
 * find. The resulting object stores only what bind found: the root ConstraintLayout, three
 * permission cards with their three switches and three description texts, and the title,
 * description, image, image container, guideline and scroll container. Every field is final, so a
 * view swapped into the tree after binding is not reflected here.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Instances come only from bind through the private constructor, so each one matches a view tree
 * where every required lookup succeeded.
 */
public final class FragmentOnboardingAntiTheftBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout when it builds the instance. A root of any
   * other class therefore fails with a ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPermissionDeviceAdmin;

  @NonNull
  public final MaterialCardView cardViewPermissionLocation;

  @NonNull
  public final MaterialCardView cardViewReadPhoneStatePermission;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline guidelineOnboarding;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * The three switches are only exposed here and no listeners are attached. Reacting to a toggle
   * is left to whoever holds the binding.
   */
  @NonNull
  public final SwitchMaterial switchDeviceAdmin;

  @NonNull
  public final SwitchMaterial switchLocationPermission;

  @NonNull
  public final SwitchMaterial switchReadPhoneStatePermission;

  @NonNull
  public final MaterialTextView textViewDescriptionLocationPermission;

  @NonNull
  public final MaterialTextView textViewDeviceAdminDescription;

  @NonNull
  public final MaterialTextView textViewReadPhoneStatePermissionDescription;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so that bind, which has already rejected every null lookup, is the only caller. The
   * constructor only copies its arguments into fields.
   */
  private FragmentOnboardingAntiTheftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewPermissionDeviceAdmin,
      @NonNull MaterialCardView cardViewPermissionLocation,
      @NonNull MaterialCardView cardViewReadPhoneStatePermission,
      @NonNull MaterialTextView description, @NonNull Guideline guidelineOnboarding,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout imageLayout,
      @NonNull ScrollView scrollContainer, @NonNull SwitchMaterial switchDeviceAdmin,
      @NonNull SwitchMaterial switchLocationPermission,
      @NonNull SwitchMaterial switchReadPhoneStatePermission,
      @NonNull MaterialTextView textViewDescriptionLocationPermission,
      @NonNull MaterialTextView textViewDeviceAdminDescription,
      @NonNull MaterialTextView textViewReadPhoneStatePermissionDescription,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardViewPermissionDeviceAdmin = cardViewPermissionDeviceAdmin;
    this.cardViewPermissionLocation = cardViewPermissionLocation;
    this.cardViewReadPhoneStatePermission = cardViewReadPhoneStatePermission;
    this.description = description;
    this.guidelineOnboarding = guidelineOnboarding;
    this.image = image;
    this.imageLayout = imageLayout;
    this.scrollContainer = scrollContainer;
    this.switchDeviceAdmin = switchDeviceAdmin;
    this.switchLocationPermission = switchLocationPermission;
    this.switchReadPhoneStatePermission = switchReadPhoneStatePermission;
    this.textViewDescriptionLocationPermission = textViewDescriptionLocationPermission;
    this.textViewDeviceAdminDescription = textViewDeviceAdminDescription;
    this.textViewReadPhoneStatePermissionDescription = textViewReadPhoneStatePermissionDescription;
    this.title = title;
  }

  /**
   * Returns the same root that was passed to bind, or that inflate created, so callers can place
   * it at the top of their view hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the root is then added with parent.addView.
   */
  @NonNull
  public static FragmentOnboardingAntiTheftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // adding the view. The addView below then uses those parameters, and the view is added only
    // once.
    View root = inflater.inflate(R.layout.fragment_onboarding_anti_theft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Each required ID is searched among rootView's descendants in a
   * fixed order, and the first ID with no matching view ends the search, so later IDs are not
   * checked.
   */
  @NonNull
  public static FragmentOnboardingAntiTheftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. Control can leave the block normally only through its final
    // return.
    missingId: {
      id = R.id.card_view_permission_device_admin;
      MaterialCardView cardViewPermissionDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPermissionDeviceAdmin == null) {
        break missingId;
      }

      id = R.id.card_view_permission_location;
      MaterialCardView cardViewPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPermissionLocation == null) {
        break missingId;
      }

      id = R.id.card_view_read_phone_state_permission;
      MaterialCardView cardViewReadPhoneStatePermission = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReadPhoneStatePermission == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_onboarding;
      Guideline guidelineOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOnboarding == null) {
        break missingId;
      }

      id = androidx.biometric.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.switch_device_admin;
      SwitchMaterial switchDeviceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceAdmin == null) {
        break missingId;
      }

      id = R.id.switch_location_permission;
      SwitchMaterial switchLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationPermission == null) {
        break missingId;
      }

      id = R.id.switch_read_phone_state_permission;
      SwitchMaterial switchReadPhoneStatePermission = ViewBindings.findChildViewById(rootView, id);
      if (switchReadPhoneStatePermission == null) {
        break missingId;
      }

      id = R.id.text_view_description_location_permission;
      MaterialTextView textViewDescriptionLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionLocationPermission == null) {
        break missingId;
      }

      id = R.id.text_view_device_admin_description;
      MaterialTextView textViewDeviceAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceAdminDescription == null) {
        break missingId;
      }

      id = R.id.text_view_read_phone_state_permission_description;
      MaterialTextView textViewReadPhoneStatePermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadPhoneStatePermissionDescription == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned a view. The cast requires rootView
      // itself to be a ConstraintLayout.
      return new FragmentOnboardingAntiTheftBinding((ConstraintLayout) rootView,
          cardViewPermissionDeviceAdmin, cardViewPermissionLocation, cardViewReadPhoneStatePermission,
          description, guidelineOnboarding, image, imageLayout, scrollContainer, switchDeviceAdmin,
          switchLocationPermission, switchReadPhoneStatePermission,
          textViewDescriptionLocationPermission, textViewDeviceAdminDescription,
          textViewReadPhoneStatePermissionDescription, title);
    }
    // Converts the failing integer ID into its full resource name for the message. For example, if
    // every lookup before switch_device_admin succeeds but that one fails, id equals
    // R.id.switch_device_admin and the message ends with a name of the form
    // package:id/switch_device_admin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
