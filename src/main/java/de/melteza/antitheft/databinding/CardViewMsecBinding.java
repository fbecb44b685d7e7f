/*
 * Binds a mobile-security-center card whose root is a MaterialCardView, holding its title, title
 * wrapper, a FrameLayout and two nested bindings for included layouts. bind casts the root first,
 * then looks up each child by id. For the two included layouts it calls the nested class's bind on
 * the found view and stores that binding rather than the raw view. Any missing id ends the lookup
 * with a NullPointerException naming that id.
 */
package de.melteza.antitheft.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

public final class CardViewMsecBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final MaterialCardView actionCenterCardView;

  /**
   * Built by the nested bind from the view with id connection_view, so it is set only if that view
   * exists.
   */
  @NonNull
  public final LayoutLoginMobileSecurityCenterBinding connectionView;

  @NonNull
  public final LayoutFeaturesMobileSecurityCenterBinding featureView;

  @NonNull
  public final FrameLayout frameLayoutMsec;

  @NonNull
  public final MaterialTextView mobileSecurityCenterTitle;

  @NonNull
  public final ConstraintLayout titleWrapper;

  private CardViewMsecBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView actionCenterCardView,
      @NonNull LayoutLoginMobileSecurityCenterBinding connectionView,
      @NonNull LayoutFeaturesMobileSecurityCenterBinding featureView,
      @NonNull FrameLayout frameLayoutMsec, @NonNull MaterialTextView mobileSecurityCenterTitle,
      @NonNull ConstraintLayout titleWrapper) {
    this.rootView = rootView;
    this.actionCenterCardView = actionCenterCardView;
    this.connectionView = connectionView;
    this.featureView = featureView;
    this.frameLayoutMsec = frameLayoutMsec;
    this.mobileSecurityCenterTitle = mobileSecurityCenterTitle;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewMsecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child is present.
      MaterialCardView actionCenterCardView = (MaterialCardView) rootView;
      id = R.id.connection_view;
      View connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }
      // The nested bind runs before feature_view is looked up; if it throws, that exception leaves
      // this method and later ids are not checked.
      LayoutLoginMobileSecurityCenterBinding binding_connectionView = LayoutLoginMobileSecurityCenterBinding.bind(connectionView);

      id = R.id.feature_view;
      View featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }
      LayoutFeaturesMobileSecurityCenterBinding binding_featureView = LayoutFeaturesMobileSecurityCenterBinding.bind(featureView);

      id = R.id.frame_layout_msec;
      FrameLayout frameLayoutMsec = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMsec == null) {
        break missingId;
      }

      id = R.id.mobile_security_center_title;
      MaterialTextView mobileSecurityCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileSecurityCenterTitle == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new CardViewMsecBinding((MaterialCardView) rootView, actionCenterCardView,
          binding_connectionView, binding_featureView, frameLayoutMsec, mobileSecurityCenterTitle,
          titleWrapper);
    }
    // Only reached via break; id is the id of the lookup that returned null, e.g.
    // frame_layout_msec when the two included views were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
