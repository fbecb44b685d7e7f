/*
 * Gives typed access to the business dashboard, which has a ConstraintLayout root. Its views are a
 * ScanButton, a dashboard image, a protection confirmation container and a device state text.
 * inflate builds fragment_business_dashboard, can add it to a parent, and binds. bind resolves the
 * four children in order and throws a NullPointerException naming the first absent id.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecurity.scan.scanbutton.ScanButton;
import de.melteza.mobilesecuritybusiness.R;

public final class FragmentBusinessDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own ScanButton, so the view found under btn_scan must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ScanButton btnScan;

  @NonNull
  public final AppCompatImageView imageViewDashboardBusiness;

  @NonNull
  public final LinearLayoutCompat layoutProtectionConfirmation;

  @NonNull
  public final MaterialTextView textViewDeviceState;

  private FragmentBusinessDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanButton btnScan, @NonNull AppCompatImageView imageViewDashboardBusiness,
      @NonNull LinearLayoutCompat layoutProtectionConfirmation,
      @NonNull MaterialTextView textViewDeviceState) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.imageViewDashboardBusiness = imageViewDashboardBusiness;
    this.layoutProtectionConfirmation = layoutProtectionConfirmation;
    this.textViewDeviceState = textViewDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btn_scan, image_view_dashboard_business, layout_protection_confirmation, then
    // text_view_device_state; for example, with only the image missing, the message names
    // image_view_dashboard_business.
    missingId: {
      id = R.id.btn_scan;
      ScanButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.image_view_dashboard_business;
      AppCompatImageView imageViewDashboardBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDashboardBusiness == null) {
        break missingId;
      }

      id = R.id.layout_protection_confirmation;
      LinearLayoutCompat layoutProtectionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtectionConfirmation == null) {
        break missingId;
      }

      id = R.id.text_view_device_state;
      MaterialTextView textViewDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceState == null) {
        break missingId;
      }

      // The root cast runs last, only once all four children have been found.
      return new FragmentBusinessDashboardBinding((ConstraintLayout) rootView, btnScan,
          imageViewDashboardBusiness, layoutProtectionConfirmation, textViewDeviceState);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
