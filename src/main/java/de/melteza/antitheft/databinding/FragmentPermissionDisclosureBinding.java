package de.melteza.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

public final class FragmentPermissionDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPermissionDisclouserCancel;

  @NonNull
  public final MaterialButton btnPermissionDisclouserRequestPermission;

  @NonNull
  public final AppCompatImageView imageViewPermissionDisclouserRequest;

  @NonNull
  public final MaterialTextView textViewPermissionDisclouserRequestDescription;

  @NonNull
  public final MaterialTextView textViewPermissionDisclouserRequestTitle;

  private FragmentPermissionDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPermissionDisclouserCancel,
      @NonNull MaterialButton btnPermissionDisclouserRequestPermission,
      @NonNull AppCompatImageView imageViewPermissionDisclouserRequest,
      @NonNull MaterialTextView textViewPermissionDisclouserRequestDescription,
      @NonNull MaterialTextView textViewPermissionDisclouserRequestTitle) {
    this.rootView = rootView;
    this.btnPermissionDisclouserCancel = btnPermissionDisclouserCancel;
    this.btnPermissionDisclouserRequestPermission = btnPermissionDisclouserRequestPermission;
    this.imageViewPermissionDisclouserRequest = imageViewPermissionDisclouserRequest;
    this.textViewPermissionDisclouserRequestDescription = textViewPermissionDisclouserRequestDescription;
    this.textViewPermissionDisclouserRequestTitle = textViewPermissionDisclouserRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionDisclosureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_permission_disclouser_cancel;
      MaterialButton btnPermissionDisclouserCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionDisclouserCancel == null) {
        break missingId;
      }

      id = R.id.btn_permission_disclouser_request_permission;
      MaterialButton btnPermissionDisclouserRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionDisclouserRequestPermission == null) {
        break missingId;
      }

      id = R.id.image_view_permission_disclouser_request;
      AppCompatImageView imageViewPermissionDisclouserRequest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPermissionDisclouserRequest == null) {
        break missingId;
      }

      id = R.id.text_view_permission_disclouser_request_description;
      MaterialTextView textViewPermissionDisclouserRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionDisclouserRequestDescription == null) {
        break missingId;
      }

      id = R.id.text_view_permission_disclouser_request_title;
      MaterialTextView textViewPermissionDisclouserRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionDisclouserRequestTitle == null) {
        break missingId;
      }

      return new FragmentPermissionDisclosureBinding((ConstraintLayout) rootView,
          btnPermissionDisclouserCancel, btnPermissionDisclouserRequestPermission,
          imageViewPermissionDisclouserRequest, textViewPermissionDisclouserRequestDescription,
          textViewPermissionDisclouserRequestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
