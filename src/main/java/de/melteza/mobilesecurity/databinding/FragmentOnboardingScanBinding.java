/*
 * Holds typed references to the views of the onboarding scan layout, so callers reach them without
 * repeated lookups. A caller either uses inflate, which builds the tree from
 * R.layout.fragment_onboarding_scan and passes it to bind, or calls bind on a tree that is already
 * inflated. bind checks the twelve required child ids in a fixed order and calls the private
 * constructor only when all twelve are found, so an instance never has a missing view. The root
 * must be a ConstraintLayout, because bind casts it, and every field is final and set once.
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

public final class FragmentOnboardingScanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as ConstraintLayout so callers get the
   * concrete layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewMiiAgreement;

  @NonNull
  public final MaterialCardView cardViewPermissionExternalStorage;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline guidelineOnboarding;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ScrollView permissionScrollview;

  /**
   * The agreement switch inside its card; nothing here reads or sets its checked state, so
   * listeners and state handling belong to the code that holds this binding.
   */
  @NonNull
  public final SwitchMaterial switchMiiAgreement;

  @NonNull
  public final SwitchMaterial switchPermissionExternalStorage;

  @NonNull
  public final MaterialTextView textViewDescriptionPermissionExternalStorage;

  @NonNull
  public final MaterialTextView textViewMiiAgreementDescription;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private FragmentOnboardingScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewMiiAgreement,
      @NonNull MaterialCardView cardViewPermissionExternalStorage,
      @NonNull MaterialTextView description, @NonNull Guideline guidelineOnboarding,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout imageLayout,
      @NonNull ScrollView permissionScrollview, @NonNull SwitchMaterial switchMiiAgreement,
      @NonNull SwitchMaterial switchPermissionExternalStorage,
      @NonNull MaterialTextView textViewDescriptionPermissionExternalStorage,
      @NonNull MaterialTextView textViewMiiAgreementDescription, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardViewMiiAgreement = cardViewMiiAgreement;
    this.cardViewPermissionExternalStorage = cardViewPermissionExternalStorage;
    this.description = description;
    this.guidelineOnboarding = guidelineOnboarding;
    this.image = image;
    this.imageLayout = imageLayout;
    this.permissionScrollview = permissionScrollview;
    this.switchMiiAgreement = switchMiiAgreement;
    this.switchPermissionExternalStorage = switchPermissionExternalStorage;
    this.textViewDescriptionPermissionExternalStorage = textViewDescriptionPermissionExternalStorage;
    this.textViewMiiAgreementDescription = textViewMiiAgreementDescription;
    this.title = title;
  }

  /**
   * Fulfils ViewBinding by returning the exact root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the parent only supplies
    // layout parameters and bind always gets the layout's own root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_onboarding_scan, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id; the first lookup that returns null leaves the labelled
   * block and ends in an exception naming that id, so a partially filled binding is never
   * returned.
   */
  @NonNull
  public static FragmentOnboardingScanBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.card_view_mii_agreement;
      // findChildViewById is generic, so the assignment casts the result to the field type; if the
      // layout holds a different view class under this id, a ClassCastException is thrown here
      // instead of the missing-id error.
      MaterialCardView cardViewMiiAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMiiAgreement == null) {
        break missingId;
      }

      id = R.id.card_view_permission_external_storage;
      MaterialCardView cardViewPermissionExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPermissionExternalStorage == null) {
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

      id = R.id.permission_scrollview;
      ScrollView permissionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (permissionScrollview == null) {
        break missingId;
      }

      id = R.id.switch_mii_agreement;
      SwitchMaterial switchMiiAgreement = ViewBindings.findChildViewById(rootView, id);
      if (switchMiiAgreement == null) {
        break missingId;
      }

      id = R.id.switch_permission_external_storage;
      SwitchMaterial switchPermissionExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionExternalStorage == null) {
        break missingId;
      }

      id = R.id.text_view_description_permission_external_storage;
      MaterialTextView textViewDescriptionPermissionExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionPermissionExternalStorage == null) {
        break missingId;
      }

      id = R.id.text_view_mii_agreement_description;
      MaterialTextView textViewMiiAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMiiAgreementDescription == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentOnboardingScanBinding((ConstraintLayout) rootView, cardViewMiiAgreement,
          cardViewPermissionExternalStorage, description, guidelineOnboarding, image, imageLayout,
          permissionScrollview, switchMiiAgreement, switchPermissionExternalStorage,
          textViewDescriptionPermissionExternalStorage, textViewMiiAgreementDescription, title);
    }
    // getResourceName turns the failing integer into its package:type/name form, so the message
    // names the view in readable form instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a missing view shows up at once instead of at its first use
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
