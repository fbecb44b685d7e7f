package de.melteza.appcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.appcontrol.R;

/**
 * Holds one reference to every view with an ID in the dialog_password_recovery layout.
 * Instances come only from inflate or bind, so each field is non-null once the object exists.
 */
public final class DialogPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirmSecurityAnswer;

  @NonNull
  public final MaterialButton buttonSendPinForgotEmail;

  @NonNull
  public final TextInputEditText editTextSecurityAnswer;

  @NonNull
  public final AppCompatImageView imageViewPasswordRecoveryLogo;

  @NonNull
  public final TextInputLayout textInputLayoutSecurityAnswer;

  @NonNull
  public final MaterialTextView textViewPasswordRecoveryGdata;

  @NonNull
  public final MaterialTextView textViewSecurityQuestion;

  private DialogPasswordRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirmSecurityAnswer,
      @NonNull MaterialButton buttonSendPinForgotEmail,
      @NonNull TextInputEditText editTextSecurityAnswer,
      @NonNull AppCompatImageView imageViewPasswordRecoveryLogo,
      @NonNull TextInputLayout textInputLayoutSecurityAnswer,
      @NonNull MaterialTextView textViewPasswordRecoveryGdata,
      @NonNull MaterialTextView textViewSecurityQuestion) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirmSecurityAnswer = buttonConfirmSecurityAnswer;
    this.buttonSendPinForgotEmail = buttonSendPinForgotEmail;
    this.editTextSecurityAnswer = editTextSecurityAnswer;
    this.imageViewPasswordRecoveryLogo = imageViewPasswordRecoveryLogo;
    this.textInputLayoutSecurityAnswer = textInputLayoutSecurityAnswer;
    this.textViewPasswordRecoveryGdata = textViewPasswordRecoveryGdata;
    this.textViewSecurityQuestion = textViewSecurityQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordRecoveryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block to the throw below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm_security_answer;
      MaterialButton buttonConfirmSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.button_send_pin_forgot_email;
      MaterialButton buttonSendPinForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendPinForgotEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_security_answer;
      TextInputEditText editTextSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.image_view_password_recovery_logo;
      AppCompatImageView imageViewPasswordRecoveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordRecoveryLogo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_security_answer;
      TextInputLayout textInputLayoutSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_password_recovery_gdata;
      MaterialTextView textViewPasswordRecoveryGdata = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordRecoveryGdata == null) {
        break missingId;
      }

      id = R.id.text_view_security_question;
      MaterialTextView textViewSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityQuestion == null) {
        break missingId;
      }

      return new DialogPasswordRecoveryBinding((LinearLayout) rootView, buttonCancel,
          buttonConfirmSecurityAnswer, buttonSendPinForgotEmail, editTextSecurityAnswer,
          imageViewPasswordRecoveryLogo, textInputLayoutSecurityAnswer,
          textViewPasswordRecoveryGdata, textViewSecurityQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
