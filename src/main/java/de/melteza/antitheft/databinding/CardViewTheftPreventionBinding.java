/*
 * Binds a theft-prevention card that is a MaterialCardView, exposing the headphone and SIM-card
 * protection switches and their description texts. It also exposes a SIM warning block with an
 * icon and text, a title with its wrapper, and a divider. bind checks nine child ids one after
 * another and, if all are found, passes them with the root to the private constructor. The first
 * id that finds nothing ends the process with a NullPointerException carrying that id's resource
 * name. Fields are final and public, so callers read them directly after bind returns, and getRoot
 * returns the card itself.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

public final class CardViewTheftPreventionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewWarning;

  @NonNull
  public final ConstraintLayout simCardAttentionWarning;

  @NonNull
  public final SwitchMaterial switchActivateHeadphoneProtection;

  @NonNull
  public final SwitchMaterial switchActivateSimCardProtection;

  @NonNull
  public final MaterialTextView textViewHeadphoneProtectionDescription;

  @NonNull
  public final MaterialTextView textViewSimCardProtectionDescription;

  /**
   * Typed as AppCompatTextView while the two description texts are MaterialTextView; the view
   * under each id must be of the field's class, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewSimProtectionWarning;

  /**
   * Set from the cast root, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final MaterialCardView theftPreventionCardView;

  @NonNull
  public final MaterialTextView theftPreventionTitle;

  @NonNull
  public final ConstraintLayout titleWrapper;

  @NonNull
  public final View viewDividerHeadphone;

  private CardViewTheftPreventionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewWarning,
      @NonNull ConstraintLayout simCardAttentionWarning,
      @NonNull SwitchMaterial switchActivateHeadphoneProtection,
      @NonNull SwitchMaterial switchActivateSimCardProtection,
      @NonNull MaterialTextView textViewHeadphoneProtectionDescription,
      @NonNull MaterialTextView textViewSimCardProtectionDescription,
      @NonNull AppCompatTextView textViewSimProtectionWarning,
      @NonNull MaterialCardView theftPreventionCardView,
      @NonNull MaterialTextView theftPreventionTitle, @NonNull ConstraintLayout titleWrapper,
      @NonNull View viewDividerHeadphone) {
    this.rootView = rootView;
    this.imageViewWarning = imageViewWarning;
    this.simCardAttentionWarning = simCardAttentionWarning;
    this.switchActivateHeadphoneProtection = switchActivateHeadphoneProtection;
    this.switchActivateSimCardProtection = switchActivateSimCardProtection;
    this.textViewHeadphoneProtectionDescription = textViewHeadphoneProtectionDescription;
    this.textViewSimCardProtectionDescription = textViewSimCardProtectionDescription;
    this.textViewSimProtectionWarning = textViewSimProtectionWarning;
    this.theftPreventionCardView = theftPreventionCardView;
    this.theftPreventionTitle = theftPreventionTitle;
    this.titleWrapper = titleWrapper;
    this.viewDividerHeadphone = viewDividerHeadphone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the order of the fields, so when several children are absent the error names
   * the earliest of them in this order, e.g. image_view_warning before title_wrapper.
   */
  @NonNull
  public static CardViewTheftPreventionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_warning;
      AppCompatImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarning == null) {
        break missingId;
      }

      id = R.id.sim_card_attention_warning;
      ConstraintLayout simCardAttentionWarning = ViewBindings.findChildViewById(rootView, id);
      if (simCardAttentionWarning == null) {
        break missingId;
      }

      id = R.id.switch_activate_headphone_protection;
      SwitchMaterial switchActivateHeadphoneProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateHeadphoneProtection == null) {
        break missingId;
      }

      id = R.id.switch_activate_sim_card_protection;
      SwitchMaterial switchActivateSimCardProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateSimCardProtection == null) {
        break missingId;
      }

      id = R.id.text_view_headphone_protection_description;
      MaterialTextView textViewHeadphoneProtectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadphoneProtectionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_sim_card_protection_description;
      MaterialTextView textViewSimCardProtectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimCardProtectionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_sim_protection_warning;
      AppCompatTextView textViewSimProtectionWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimProtectionWarning == null) {
        break missingId;
      }

      // The root is cast after seven successful lookups; a root of another class therefore throws
      // ClassCastException only when those seven ids were all found.
      MaterialCardView theftPreventionCardView = (MaterialCardView) rootView;

      id = R.id.theft_prevention_title;
      MaterialTextView theftPreventionTitle = ViewBindings.findChildViewById(rootView, id);
      if (theftPreventionTitle == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every one of the nine ids resolved,
      // which is what makes the NonNull fields hold.
      id = R.id.view_divider_headphone;
      View viewDividerHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHeadphone == null) {
        break missingId;
      }

      return new CardViewTheftPreventionBinding((MaterialCardView) rootView, imageViewWarning,
          simCardAttentionWarning, switchActivateHeadphoneProtection,
          switchActivateSimCardProtection, textViewHeadphoneProtectionDescription,
          textViewSimCardProtectionDescription, textViewSimProtectionWarning,
          theftPreventionCardView, theftPreventionTitle, titleWrapper, viewDividerHeadphone);
    }
    // Only a break reaches here, and at each break id equals the id just searched, so the message
    // names the missing view rather than the last found one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
