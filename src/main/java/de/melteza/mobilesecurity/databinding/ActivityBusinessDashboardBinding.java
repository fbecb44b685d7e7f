/*
 * Binds the business dashboard layout. inflate creates the tree from the layout resource,
 * optionally attaches it, and passes the root to bind, which looks up seven child views by id and
 * stores them in final fields. The root must be a ConstraintLayout, and every field is filled or
 * construction fails, so an existing binding never holds a null view. The constructor is private,
 * so instances come only from the static methods.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class ActivityBusinessDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarBusiness;

  @NonNull
  public final FrameLayout businessFrameLayout;

  @NonNull
  public final LinearLayoutCompat containerLegalLinks;

  @NonNull
  public final MaterialTextView textViewAppVersion;

  @NonNull
  public final MaterialTextView textViewPrivacyPolicy;

  @NonNull
  public final MaterialTextView textViewThirdParty;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityBusinessDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarBusiness, @NonNull FrameLayout businessFrameLayout,
      @NonNull LinearLayoutCompat containerLegalLinks,
      @NonNull MaterialTextView textViewAppVersion,
      @NonNull MaterialTextView textViewPrivacyPolicy,
      @NonNull MaterialTextView textViewThirdParty, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarBusiness = appBarBusiness;
    this.businessFrameLayout = businessFrameLayout;
    this.containerLegalLinks = containerLegalLinks;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewThirdParty = textViewThirdParty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies layout parameters, and attaching manually afterwards keeps the returned view equal
    // to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_business_dashboard, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is invoked on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so when a view is
    // absent, break carries that exact view's id out of the block. For example, if the app bar is
    // found but business_frame_layout is missing, id still holds R.id.business_frame_layout and
    // the message names it.
    missingId: {
      id = R.id.app_bar_business;
      AppBarLayout appBarBusiness = ViewBindings.findChildViewById(rootView, id);
      if (appBarBusiness == null) {
        break missingId;
      }

      id = R.id.business_frame_layout;
      FrameLayout businessFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessFrameLayout == null) {
        break missingId;
      }

      id = R.id.container_legal_links;
      LinearLayoutCompat containerLegalLinks = ViewBindings.findChildViewById(rootView, id);
      if (containerLegalLinks == null) {
        break missingId;
      }

      id = R.id.text_view_app_version;
      MaterialTextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.text_view_privacy_policy;
      MaterialTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_view_third_party;
      MaterialTextView textViewThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdParty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws a ClassCastException if the
      // layout root is another view type.
      return new ActivityBusinessDashboardBinding((ConstraintLayout) rootView, appBarBusiness,
          businessFrameLayout, containerLegalLinks, textViewAppVersion, textViewPrivacyPolicy,
          textViewThirdParty, toolbar);
    }
    // Turns the numeric id into its resource name so the exception text says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
