/*
 * Binds the business launcher layout. inflate builds the tree from the layout resource, optionally
 * attaches it to a parent, and passes the root to bind, which finds six child views by id, among
 * them a FragmentContainerView, and stores them in final fields. Construction happens only through
 * bind, so each binding either has every field set or never exists. The first id that is not found
 * raises a NullPointerException carrying that id's resource name.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class ActivityLauncherBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the container view; which fragment it hosts is decided by code that uses this
   * binding, not here.
   */
  @NonNull
  public final FragmentContainerView businessLauncherContainerView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatImageButton ivDebugMode;

  @NonNull
  public final TextView textViewLoginAppVersion;

  @NonNull
  public final TextView textViewLoginPrivacyPolicy;

  @NonNull
  public final TextView textViewTitle;

  private ActivityLauncherBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView businessLauncherContainerView,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatImageButton ivDebugMode,
      @NonNull TextView textViewLoginAppVersion, @NonNull TextView textViewLoginPrivacyPolicy,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.businessLauncherContainerView = businessLauncherContainerView;
    this.imageLogo = imageLogo;
    this.ivDebugMode = ivDebugMode;
    this.textViewLoginAppVersion = textViewLoginAppVersion;
    this.textViewLoginPrivacyPolicy = textViewLoginPrivacyPolicy;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root without parent layout parameters, which the
    // caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, even when attachToParent is true. That way bind
    // gets the layout's root rather than the parent, and the attachment happens on the next line.
    View root = inflater.inflate(R.layout.activity_launcher_business, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null, because
      // addView is then invoked on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so the value left in id at a break identifies the failing
    // view. For example, if all five earlier views exist but text_view_title does not, id ends as
    // R.id.text_view_title, and the message names it.
    missingId: {
      id = R.id.business_launcher_container_view;
      FragmentContainerView businessLauncherContainerView = ViewBindings.findChildViewById(rootView, id);
      if (businessLauncherContainerView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.iv_debug_mode;
      AppCompatImageButton ivDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugMode == null) {
        break missingId;
      }

      id = R.id.text_view_login_app_version;
      TextView textViewLoginAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginAppVersion == null) {
        break missingId;
      }

      id = R.id.text_view_login_privacy_policy;
      TextView textViewLoginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityLauncherBusinessBinding((ConstraintLayout) rootView,
          businessLauncherContainerView, imageLogo, ivDebugMode, textViewLoginAppVersion,
          textViewLoginPrivacyPolicy, textViewTitle);
    }
    // Resolves the id to its resource name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
