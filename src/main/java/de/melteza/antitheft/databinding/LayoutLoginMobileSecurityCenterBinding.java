/*
 * Binds an already-inflated login section: a connect button, activation-code and device-name
 * inputs with their TextInputLayouts, a progress image, a QR image button and two description
 * texts. Only bind is offered, so the caller provides the view tree. bind looks up nine children
 * by id in a fixed order and throws a NullPointerException that names the first one missing. The
 * root, cast to ConstraintLayout, is exposed both through getRoot and as
 * constraintLayoutLoginMsec.
 */
package de.melteza.antitheft.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.antitheft.R;

/**
 * LayoutLoginMobileSecurityCenterBinding Class Fragment Login MSEC ViewBinding
 */
public final class LayoutLoginMobileSecurityCenterBinding implements ViewBinding {
  /**
   * Same object as constraintLayoutLoginMsec; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  /**
   * Not found by id. bind assigns the root itself here without a null check.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutLoginMsec;

  /**
   * Bound as a plain EditText under its own id, separate from textInputLayoutActivationCodeMsec.
   * Code that reads input uses this field, and code that shows errors or hints can use the layout
   * field.
   */
  @NonNull
  public final EditText editTextActivationCode;

  @NonNull
  public final EditText editTextDeviceName;

  /**
   * Typed as AppCompatImageView. Any view under image_view_progress_circle of another class fails
   * with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView imageViewProgressCircle;

  /**
   * Declared as AppCompatImageButton, and bind requires that type. A plain image view under
   * image_view_qr_code would fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton imageViewQrCode;

  @NonNull
  public final TextInputLayout textInputLayoutActivationCodeMsec;

  @NonNull
  public final TextInputLayout textInputLayoutDeviceNameMsec;

  @NonNull
  public final MaterialTextView textViewMsecDescription;

  @NonNull
  public final MaterialTextView textViewMsecDescriptionGuide;

  /**
   * Private. Only bind creates instances, after every lookup has returned non-null.
   */
  private LayoutLoginMobileSecurityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnect,
      @NonNull ConstraintLayout constraintLayoutLoginMsec,
      @NonNull EditText editTextActivationCode, @NonNull EditText editTextDeviceName,
      @NonNull AppCompatImageView imageViewProgressCircle,
      @NonNull AppCompatImageButton imageViewQrCode,
      @NonNull TextInputLayout textInputLayoutActivationCodeMsec,
      @NonNull TextInputLayout textInputLayoutDeviceNameMsec,
      @NonNull MaterialTextView textViewMsecDescription,
      @NonNull MaterialTextView textViewMsecDescriptionGuide) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.constraintLayoutLoginMsec = constraintLayoutLoginMsec;
    this.editTextActivationCode = editTextActivationCode;
    this.editTextDeviceName = editTextDeviceName;
    this.imageViewProgressCircle = imageViewProgressCircle;
    this.imageViewQrCode = imageViewQrCode;
    this.textInputLayoutActivationCodeMsec = textInputLayoutActivationCodeMsec;
    this.textInputLayoutDeviceNameMsec = textInputLayoutDeviceNameMsec;
    this.textViewMsecDescription = textViewMsecDescription;
    this.textViewMsecDescriptionGuide = textViewMsecDescriptionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the section's ConstraintLayout with all nine ids below it. The method returns
   * a full binding or throws; it never returns a partial one.
   */
  @NonNull
  public static LayoutLoginMobileSecurityCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // The cast runs after btn_connect is found and before the other lookups. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout constraintLayoutLoginMsec = (ConstraintLayout) rootView;

      // The text fields are looked up before their TextInputLayouts. When both are missing, the
      // EditText id is the one reported.
      id = R.id.edit_text_activation_code;
      EditText editTextActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextActivationCode == null) {
        break missingId;
      }

      id = R.id.edit_text_device_name;
      EditText editTextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceName == null) {
        break missingId;
      }

      id = R.id.image_view_progress_circle;
      AppCompatImageView imageViewProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProgressCircle == null) {
        break missingId;
      }

      id = R.id.image_view_qr_code;
      AppCompatImageButton imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_activation_code_msec;
      TextInputLayout textInputLayoutActivationCodeMsec = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutActivationCodeMsec == null) {
        break missingId;
      }

      id = R.id.text_input_layout_device_name_msec;
      TextInputLayout textInputLayoutDeviceNameMsec = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDeviceNameMsec == null) {
        break missingId;
      }

      id = R.id.text_view_msec_description;
      MaterialTextView textViewMsecDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsecDescription == null) {
        break missingId;
      }

      id = R.id.text_view_msec_description_guide;
      MaterialTextView textViewMsecDescriptionGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsecDescriptionGuide == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It yields the same instance stored in
      // constraintLayoutLoginMsec.
      return new LayoutLoginMobileSecurityCenterBinding((ConstraintLayout) rootView, btnConnect,
          constraintLayoutLoginMsec, editTextActivationCode, editTextDeviceName,
          imageViewProgressCircle, imageViewQrCode, textInputLayoutActivationCodeMsec,
          textInputLayoutDeviceNameMsec, textViewMsecDescription, textViewMsecDescriptionGuide);
    }
    // Example: if only text_view_msec_description_guide is absent, eight lookups succeed and id
    // still holds R.id.text_view_msec_description_guide. getResourceName then supplies that name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
