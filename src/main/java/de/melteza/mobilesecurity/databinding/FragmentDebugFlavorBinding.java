/*
 * Holds typed references to the button, layout and text views of the fragment_debug_flavor layout,
 * whose root is a ScrollView. inflate builds the view tree and hands its root to bind. bind
 * resolves each of the seven children by id in a fixed order and builds the binding only when all
 * of them are found. A missing child stops the search and throws a NullPointerException naming
 * that id, so a returned binding has every field set.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Instances never change: each field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class FragmentDebugFlavorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDebugBusinessResetApp;

  @NonNull
  public final MaterialButton btnScanStart;

  @NonNull
  public final LinearLayout llDetailedRootState;

  @NonNull
  public final TextView tvResetApp;

  @NonNull
  public final TextView tvRootedState;

  @NonNull
  public final TextView tvTitleRootInformation;

  @NonNull
  public final TextView tvTitleScan;

  private FragmentDebugFlavorBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDebugBusinessResetApp, @NonNull MaterialButton btnScanStart,
      @NonNull LinearLayout llDetailedRootState, @NonNull TextView tvResetApp,
      @NonNull TextView tvRootedState, @NonNull TextView tvTitleRootInformation,
      @NonNull TextView tvTitleScan) {
    this.rootView = rootView;
    this.btnDebugBusinessResetApp = btnDebugBusinessResetApp;
    this.btnScanStart = btnScanStart;
    this.llDetailedRootState = llDetailedRootState;
    this.tvResetApp = tvResetApp;
    this.tvRootedState = tvRootedState;
    this.tvTitleRootInformation = tvTitleRootInformation;
    this.tvTitleScan = tvTitleScan;
  }

  /**
   * Narrows ViewBinding's return type to ScrollView; the constructor's parameter type ensures the
   * stored root is one.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugFlavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout parameters. Attachment happens below through addView, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_debug_flavor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugFlavorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // with id still set to the failed lookup. For example, if btn_scan_start is absent, the first
    // lookup passes, id becomes R.id.btn_scan_start, and the last five lookups never run.
    missingId: {
      id = R.id.btn_debug_business_reset_app;
      MaterialButton btnDebugBusinessResetApp = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugBusinessResetApp == null) {
        break missingId;
      }

      id = R.id.btn_scan_start;
      MaterialButton btnScanStart = ViewBindings.findChildViewById(rootView, id);
      if (btnScanStart == null) {
        break missingId;
      }

      id = R.id.ll_detailed_root_state;
      LinearLayout llDetailedRootState = ViewBindings.findChildViewById(rootView, id);
      if (llDetailedRootState == null) {
        break missingId;
      }

      id = R.id.tv_reset_app;
      TextView tvResetApp = ViewBindings.findChildViewById(rootView, id);
      if (tvResetApp == null) {
        break missingId;
      }

      id = R.id.tv_rooted_state;
      TextView tvRootedState = ViewBindings.findChildViewById(rootView, id);
      if (tvRootedState == null) {
        break missingId;
      }

      id = R.id.tv_title_root_information;
      TextView tvTitleRootInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRootInformation == null) {
        break missingId;
      }

      id = R.id.tv_title_scan;
      TextView tvTitleScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScan == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found, so a root that is not a ScrollView
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentDebugFlavorBinding((ScrollView) rootView, btnDebugBusinessResetApp,
          btnScanStart, llDetailedRootState, tvResetApp, tvRootedState, tvTitleRootInformation,
          tvTitleScan);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
