/*
 * Binds the legal agreement layout, whose root is a ScrollView, to typed references for its two
 * checkboxes, next button, text views and image. inflate builds the tree from the layout resource
 * and passes the root to bind. bind finds all seven required children in a fixed order and hands
 * them to the private constructor, or throws if one is missing. The resulting fields are final and
 * tied to that one tree.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentLegalAgreementBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCheckBox checkboxLauncherMii;

  @NonNull
  public final AppCompatImageView ivAnimatedCircle;

  @NonNull
  public final MaterialButton launcherLegalBtnNext;

  @NonNull
  public final AppCompatTextView launcherLegalTvLegalAgreement;

  @NonNull
  public final MaterialCheckBox launcherTrackingCheckbox;

  @NonNull
  public final MaterialTextView launcherTrackingCheckboxInfo;

  @NonNull
  public final MaterialTextView textViewLauncherMii;

  private FragmentLegalAgreementBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCheckBox checkboxLauncherMii, @NonNull AppCompatImageView ivAnimatedCircle,
      @NonNull MaterialButton launcherLegalBtnNext,
      @NonNull AppCompatTextView launcherLegalTvLegalAgreement,
      @NonNull MaterialCheckBox launcherTrackingCheckbox,
      @NonNull MaterialTextView launcherTrackingCheckboxInfo,
      @NonNull MaterialTextView textViewLauncherMii) {
    this.rootView = rootView;
    this.checkboxLauncherMii = checkboxLauncherMii;
    this.ivAnimatedCircle = ivAnimatedCircle;
    this.launcherLegalBtnNext = launcherLegalBtnNext;
    this.launcherLegalTvLegalAgreement = launcherLegalTvLegalAgreement;
    this.launcherTrackingCheckbox = launcherTrackingCheckbox;
    this.launcherTrackingCheckboxInfo = launcherTrackingCheckboxInfo;
    this.textViewLauncherMii = textViewLauncherMii;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legal_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_launcher_mii;
      // The result type comes from this variable, so a view of another class under this id throws
      // ClassCastException here instead of reporting it as missing.
      MaterialCheckBox checkboxLauncherMii = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLauncherMii == null) {
        break missingId;
      }

      id = R.id.iv_animated_circle;
      AppCompatImageView ivAnimatedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedCircle == null) {
        break missingId;
      }

      id = R.id.launcher_legal_btn_next;
      MaterialButton launcherLegalBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (launcherLegalBtnNext == null) {
        break missingId;
      }

      id = R.id.launcher_legal_tv_legal_agreement;
      AppCompatTextView launcherLegalTvLegalAgreement = ViewBindings.findChildViewById(rootView, id);
      if (launcherLegalTvLegalAgreement == null) {
        break missingId;
      }

      id = R.id.launcher_tracking_checkbox;
      MaterialCheckBox launcherTrackingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (launcherTrackingCheckbox == null) {
        break missingId;
      }

      id = R.id.launcher_tracking_checkbox_info;
      MaterialTextView launcherTrackingCheckboxInfo = ViewBindings.findChildViewById(rootView, id);
      if (launcherTrackingCheckboxInfo == null) {
        break missingId;
      }

      id = R.id.text_view_launcher_mii;
      MaterialTextView textViewLauncherMii = ViewBindings.findChildViewById(rootView, id);
      if (textViewLauncherMii == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; this is checked only
      // after all seven children were found.
      return new FragmentLegalAgreementBinding((ScrollView) rootView, checkboxLauncherMii,
          ivAnimatedCircle, launcherLegalBtnNext, launcherLegalTvLegalAgreement,
          launcherTrackingCheckbox, launcherTrackingCheckboxInfo, textViewLauncherMii);
    }
    // Runs only after a break; the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
