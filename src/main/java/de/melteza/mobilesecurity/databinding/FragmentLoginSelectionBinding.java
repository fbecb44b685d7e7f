/*
 * Binds the login selection layout, whose root is a ConstraintLayout, to typed references for its
 * three buttons and a divider built from a nested ConstraintLayout, a text view and two plain
 * views. inflate creates the tree from the layout resource and calls bind. bind requires all seven
 * children to be present before calling the private constructor. Missing children end in an
 * exception naming the first one not found.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentLoginSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dividerLoginSelection;

  @NonNull
  public final Button loginActivateLicenseKeyBtn;

  @NonNull
  public final Button loginExistingAccountBtn;

  @NonNull
  public final Button loginStartTrialBtn;

  @NonNull
  public final TextView textViewLoginSelectionDividerText;

  /**
   * Typed only as View, so any view class under this id is accepted and no narrower cast can fail.
   */
  @NonNull
  public final View viewLoginSelectionDividerFirst;

  @NonNull
  public final View viewLoginSelectionDividerSecond;

  private FragmentLoginSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dividerLoginSelection, @NonNull Button loginActivateLicenseKeyBtn,
      @NonNull Button loginExistingAccountBtn, @NonNull Button loginStartTrialBtn,
      @NonNull TextView textViewLoginSelectionDividerText,
      @NonNull View viewLoginSelectionDividerFirst, @NonNull View viewLoginSelectionDividerSecond) {
    this.rootView = rootView;
    this.dividerLoginSelection = dividerLoginSelection;
    this.loginActivateLicenseKeyBtn = loginActivateLicenseKeyBtn;
    this.loginExistingAccountBtn = loginExistingAccountBtn;
    this.loginStartTrialBtn = loginStartTrialBtn;
    this.textViewLoginSelectionDividerText = textViewLoginSelectionDividerText;
    this.viewLoginSelectionDividerFirst = viewLoginSelectionDividerFirst;
    this.viewLoginSelectionDividerSecond = viewLoginSelectionDividerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_login_selection;
      // This and every later lookup search from rootView, so they succeed whether or not a view
      // sits inside this divider container.
      ConstraintLayout dividerLoginSelection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLoginSelection == null) {
        break missingId;
      }

      id = R.id.login_activate_license_key_btn;
      Button loginActivateLicenseKeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginActivateLicenseKeyBtn == null) {
        break missingId;
      }

      id = R.id.login_existing_account_btn;
      Button loginExistingAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginExistingAccountBtn == null) {
        break missingId;
      }

      id = R.id.login_start_trial_btn;
      Button loginStartTrialBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginStartTrialBtn == null) {
        break missingId;
      }

      id = R.id.text_view_login_selection_divider_text;
      TextView textViewLoginSelectionDividerText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginSelectionDividerText == null) {
        break missingId;
      }

      id = R.id.view_login_selection_divider_first;
      View viewLoginSelectionDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginSelectionDividerFirst == null) {
        break missingId;
      }

      id = R.id.view_login_selection_divider_second;
      View viewLoginSelectionDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginSelectionDividerSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all seven lookups succeeded.
      return new FragmentLoginSelectionBinding((ConstraintLayout) rootView,
          dividerLoginSelection, loginActivateLicenseKeyBtn, loginExistingAccountBtn,
          loginStartTrialBtn, textViewLoginSelectionDividerText, viewLoginSelectionDividerFirst,
          viewLoginSelectionDividerSecond);
    }
    // Reached only by a break, so id is the first missing view in lookup order; the thrown
    // exception replaces any return, so no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
