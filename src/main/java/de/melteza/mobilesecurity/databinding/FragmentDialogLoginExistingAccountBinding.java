package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Binding for fragment_dialog_login_existing_account: the user name and password fields, the
 * cancel and login buttons and the progress circle shown while a login runs.
 */
public final class FragmentDialogLoginExistingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAnimatedCircle;

  @NonNull
  public final MaterialButton launcherLoginBtnCancel;

  @NonNull
  public final MaterialButton launcherLoginBtnLogin;

  @NonNull
  public final TextInputEditText textInputEditTextLoginPassword;

  @NonNull
  public final TextInputEditText textInputEditTextLoginUsername;

  @NonNull
  public final TextInputLayout textInputLayoutLoginPassword;

  @NonNull
  public final TextInputLayout textInputLayoutLoginUsername;

  private FragmentDialogLoginExistingAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAnimatedCircle,
      @NonNull MaterialButton launcherLoginBtnCancel,
      @NonNull MaterialButton launcherLoginBtnLogin,
      @NonNull TextInputEditText textInputEditTextLoginPassword,
      @NonNull TextInputEditText textInputEditTextLoginUsername,
      @NonNull TextInputLayout textInputLayoutLoginPassword,
      @NonNull TextInputLayout textInputLayoutLoginUsername) {
    this.rootView = rootView;
    this.ivAnimatedCircle = ivAnimatedCircle;
    this.launcherLoginBtnCancel = launcherLoginBtnCancel;
    this.launcherLoginBtnLogin = launcherLoginBtnLogin;
    this.textInputEditTextLoginPassword = textInputEditTextLoginPassword;
    this.textInputEditTextLoginUsername = textInputEditTextLoginUsername;
    this.textInputLayoutLoginPassword = textInputLayoutLoginPassword;
    this.textInputLayoutLoginUsername = textInputLayoutLoginUsername;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. addView attaches it if asked, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_login_existing_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view. Throws ClassCastException if
   * rootView is not a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentDialogLoginExistingAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_animated_circle;
      AppCompatImageView ivAnimatedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedCircle == null) {
        break missingId;
      }

      id = R.id.launcher_login_btn_cancel;
      MaterialButton launcherLoginBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (launcherLoginBtnCancel == null) {
        break missingId;
      }

      id = R.id.launcher_login_btn_login;
      MaterialButton launcherLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (launcherLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_login_password;
      TextInputEditText textInputEditTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_login_username;
      TextInputEditText textInputEditTextLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLoginUsername == null) {
        break missingId;
      }

      id = R.id.text_input_layout_login_password;
      TextInputLayout textInputLayoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_login_username;
      TextInputLayout textInputLayoutLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLoginUsername == null) {
        break missingId;
      }

      return new FragmentDialogLoginExistingAccountBinding((LinearLayoutCompat) rootView,
          ivAnimatedCircle, launcherLoginBtnCancel, launcherLoginBtnLogin,
          textInputEditTextLoginPassword, textInputEditTextLoginUsername,
          textInputLayoutLoginPassword, textInputLayoutLoginUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
