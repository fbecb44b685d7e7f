/*
 * Gives typed access to the views of the accessibility disclosure layout. The inflate methods
 * build the view tree from that layout resource and pass its root to bind, which looks up each
 * required child by ID and hands them all to the private constructor. Because instances come only
 * from bind, every public field is set once an instance exists. The root itself is also exposed as
 * constraintLayoutDisclosureFragment, taken by casting rather than by lookup.
 */
package de.melteza.webprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.webprotection.R;

public final class FragmentAccessibilityDisclosureBinding implements ViewBinding {
  /**
   * Same object as constraintLayoutDisclosureFragment; getRoot returns it under the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtonBar;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ConstraintLayout constraintLayoutDisclosureFragment;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ScrollView contentScrollbar;

  @NonNull
  public final MaterialTextView tvInfoData;

  @NonNull
  public final MaterialTextView tvInfoDescription;

  @NonNull
  public final MaterialTextView tvInfoServer;

  @NonNull
  public final MaterialTextView tvInfoTitle;

  /**
   * Private, so the only way in is bind, which has already rejected any null view before calling
   * this.
   */
  private FragmentAccessibilityDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtonBar, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOk, @NonNull ConstraintLayout constraintLayoutDisclosureFragment,
      @NonNull ConstraintLayout contentContainer, @NonNull ScrollView contentScrollbar,
      @NonNull MaterialTextView tvInfoData, @NonNull MaterialTextView tvInfoDescription,
      @NonNull MaterialTextView tvInfoServer, @NonNull MaterialTextView tvInfoTitle) {
    this.rootView = rootView;
    this.bottomButtonBar = bottomButtonBar;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.constraintLayoutDisclosureFragment = constraintLayoutDisclosureFragment;
    this.contentContainer = contentContainer;
    this.contentScrollbar = contentScrollbar;
    this.tvInfoData = tvInfoData;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoServer = tvInfoServer;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
   * the parent, while the parent still supplies layout params. When attachToParent is true the
   * root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accessibility_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. If both btn_cancel and tv_info_title were missing, only
   * btn_cancel would be reported, because the first break leaves the labeled block at once.
   */
  @NonNull
  public static FragmentAccessibilityDisclosureBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the exception below.
    int id;
    missingId: {
      id = R.id.bottom_button_bar;
      ConstraintLayout bottomButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is the layout's top-level ConstraintLayout, so it is cast instead of searched
      // for. A root of any other type throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout constraintLayoutDisclosureFragment = (ConstraintLayout) rootView;

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_scrollbar;
      ScrollView contentScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollbar == null) {
        break missingId;
      }

      id = R.id.tv_info_data;
      MaterialTextView tvInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoData == null) {
        break missingId;
      }

      id = R.id.tv_info_description;
      MaterialTextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_server;
      MaterialTextView tvInfoServer = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoServer == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      MaterialTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentAccessibilityDisclosureBinding((ConstraintLayout) rootView,
          bottomButtonBar, btnCancel, btnOk, constraintLayoutDisclosureFragment, contentContainer,
          contentScrollbar, tvInfoData, tvInfoDescription, tvInfoServer, tvInfoTitle);
    }
    // Converts the numeric ID into its resource name so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
