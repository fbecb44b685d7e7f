/*
 * Binds the fragment_storage_permission_disclosure layout to typed references. Its fields are two
 * buttons, an image and two text views. inflate creates the tree and forwards its root to bind.
 * bind checks the five required children in order, and the private constructor stores them
 * together with the root for callers to read.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentStoragePermissionDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as plain Button references; click handling is left to whoever holds the binding.
   */
  @NonNull
  public final Button btnDisclosureCancel;

  @NonNull
  public final Button btnPermissionSettings;

  @NonNull
  public final ImageView imageViewStorageDisclosure;

  @NonNull
  public final TextView textViewStorageDisclosureDescription;

  @NonNull
  public final TextView textViewStorageDisclosureTitle;

  /**
   * Private, so only bind can create a binding, and only after all five lookups returned non-null
   * views.
   */
  private FragmentStoragePermissionDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDisclosureCancel, @NonNull Button btnPermissionSettings,
      @NonNull ImageView imageViewStorageDisclosure,
      @NonNull TextView textViewStorageDisclosureDescription,
      @NonNull TextView textViewStorageDisclosureTitle) {
    this.rootView = rootView;
    this.btnDisclosureCancel = btnDisclosureCancel;
    this.btnPermissionSettings = btnPermissionSettings;
    this.imageViewStorageDisclosure = imageViewStorageDisclosure;
    this.textViewStorageDisclosureDescription = textViewStorageDisclosureDescription;
    this.textViewStorageDisclosureTitle = textViewStorageDisclosureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoragePermissionDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent; the
    // real add happens only on request below.
    View root = inflater.inflate(R.layout.fragment_storage_permission_disclosure, parent, false);
    if (attachToParent) {
      // attachToParent true assumes parent is non-null, because parent is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoragePermissionDisclosureBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing ID when control breaks out to
    // the throw.
    int id;
    missingId: {
      // Setting id before each lookup keeps the error message accurate: a break always leaves id
      // at the view just searched for.
      id = R.id.btn_disclosure_cancel;
      Button btnDisclosureCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclosureCancel == null) {
        break missingId;
      }

      id = R.id.btn_permission_settings;
      Button btnPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionSettings == null) {
        break missingId;
      }

      id = R.id.image_view_storage_disclosure;
      ImageView imageViewStorageDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStorageDisclosure == null) {
        break missingId;
      }

      id = R.id.text_view_storage_disclosure_description;
      TextView textViewStorageDisclosureDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorageDisclosureDescription == null) {
        break missingId;
      }

      id = R.id.text_view_storage_disclosure_title;
      TextView textViewStorageDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStorageDisclosureTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentStoragePermissionDisclosureBinding((ConstraintLayout) rootView,
          btnDisclosureCancel, btnPermissionSettings, imageViewStorageDisclosure,
          textViewStorageDisclosureDescription, textViewStorageDisclosureTitle);
    }
    // Example: if image_view_storage_disclosure is absent, the buttons were found first, id holds
    // that image ID, and the message names it in the form
    // package:id/image_view_storage_disclosure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
