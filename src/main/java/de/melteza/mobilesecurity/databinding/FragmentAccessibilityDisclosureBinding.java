/*
 * Gives typed access to the accessibility disclosure screen, which has a ConstraintLayout root.
 * The screen holds a cancel button, an OK button and four info text views. inflate builds
 * fragment_accessibility_disclosure and passes the root to bind. bind checks each child id in turn
 * and throws a NullPointerException naming the first one that is absent.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentAccessibilityDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Refers to the same object as rootView; it is taken from the root rather than looked up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDisclosureFragment;

  @NonNull
  public final MaterialTextView tvInfoData;

  @NonNull
  public final MaterialTextView tvInfoDescription;

  @NonNull
  public final MaterialTextView tvInfoServer;

  @NonNull
  public final MaterialTextView tvInfoTitle;

  private FragmentAccessibilityDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull ConstraintLayout constraintLayoutDisclosureFragment,
      @NonNull MaterialTextView tvInfoData, @NonNull MaterialTextView tvInfoDescription,
      @NonNull MaterialTextView tvInfoServer, @NonNull MaterialTextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.constraintLayoutDisclosureFragment = constraintLayoutDisclosureFragment;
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

  @NonNull
  public static FragmentAccessibilityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back and not the parent.
    View root = inflater.inflate(R.layout.fragment_accessibility_disclosure, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessibilityDisclosureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_cancel, btn_ok, then the four text views, and the first one
    // missing decides which id is reported.
    missingId: {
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

      // No lookup and no id change here; the cast happens before the text views are searched, so a
      // root of the wrong class throws a ClassCastException even when a text view is also missing.
      ConstraintLayout constraintLayoutDisclosureFragment = (ConstraintLayout) rootView;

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

      // Passes the root twice, once as rootView and once as constraintLayoutDisclosureFragment.
      return new FragmentAccessibilityDisclosureBinding((ConstraintLayout) rootView, btnCancel,
          btnOk, constraintLayoutDisclosureFragment, tvInfoData, tvInfoDescription, tvInfoServer,
          tvInfoTitle);
    }
    // id still holds the lookup that failed, because every break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
