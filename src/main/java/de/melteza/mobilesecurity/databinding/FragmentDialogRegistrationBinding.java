/*
 * Binds the registration dialog layout to typed references for its buttons, checkbox, text views,
 * image, and the edit texts with their input layouts, so callers need no repeated lookups. Control
 * runs one way: inflate builds the view tree from the layout resource and passes its root to bind.
 * bind finds each required child by id and hands them all to the private constructor. Callers that
 * already hold an inflated tree can call bind directly. Every reference is final, so a binding is
 * a fixed view of one tree. If any required child is absent, no binding is made and an exception
 * is thrown instead.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Instances exist only through bind, because the constructor is private, so every instance has
 * passed the full set of lookups.
 */
public final class FragmentDialogRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as
   * containerLauncherRegistrationDialog, since bind casts the one root into both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonLauncherRegistrationCancel;

  @NonNull
  public final MaterialButton buttonLauncherRegistrationRegister;

  @NonNull
  public final LinearLayoutCompat containerLauncherRegistrationDialog;

  @NonNull
  public final AppCompatImageView ivAnimatedCircle;

  @NonNull
  public final MaterialCheckBox launcherRegistrationChbAdvertisementAgreement;

  @NonNull
  public final MaterialTextView launcherRegistrationDescription;

  @NonNull
  public final AppCompatTextView launcherRegistrationTvTitle;

  /**
   * The edit texts and text input layouts come in pairs for dealer, email, first name, number and
   * surname; each member of a pair is looked up by its own id, so the layout must give every one
   * of the ten views an id.
   */
  @NonNull
  public final TextInputEditText textInputEditTextLauncherRegistrationDealer;

  @NonNull
  public final TextInputEditText textInputEditTextLauncherRegistrationEmail;

  @NonNull
  public final TextInputEditText textInputEditTextLauncherRegistrationFirstName;

  @NonNull
  public final TextInputEditText textInputEditTextLauncherRegistrationNumber;

  @NonNull
  public final TextInputEditText textInputEditTextLauncherRegistrationSurname;

  @NonNull
  public final TextInputLayout textInputLayoutLauncherRegistrationDealer;

  @NonNull
  public final TextInputLayout textInputLayoutLauncherRegistrationEmail;

  @NonNull
  public final TextInputLayout textInputLayoutLauncherRegistrationFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLauncherRegistrationNumber;

  @NonNull
  public final TextInputLayout textInputLayoutLauncherRegistrationSurname;

  @NonNull
  public final AppCompatTextView tvBuyLicense;

  /**
   * Only assigns; all checks happen in bind before this runs, so every argument that reaches here
   * is already non-null.
   */
  private FragmentDialogRegistrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonLauncherRegistrationCancel,
      @NonNull MaterialButton buttonLauncherRegistrationRegister,
      @NonNull LinearLayoutCompat containerLauncherRegistrationDialog,
      @NonNull AppCompatImageView ivAnimatedCircle,
      @NonNull MaterialCheckBox launcherRegistrationChbAdvertisementAgreement,
      @NonNull MaterialTextView launcherRegistrationDescription,
      @NonNull AppCompatTextView launcherRegistrationTvTitle,
      @NonNull TextInputEditText textInputEditTextLauncherRegistrationDealer,
      @NonNull TextInputEditText textInputEditTextLauncherRegistrationEmail,
      @NonNull TextInputEditText textInputEditTextLauncherRegistrationFirstName,
      @NonNull TextInputEditText textInputEditTextLauncherRegistrationNumber,
      @NonNull TextInputEditText textInputEditTextLauncherRegistrationSurname,
      @NonNull TextInputLayout textInputLayoutLauncherRegistrationDealer,
      @NonNull TextInputLayout textInputLayoutLauncherRegistrationEmail,
      @NonNull TextInputLayout textInputLayoutLauncherRegistrationFirstName,
      @NonNull TextInputLayout textInputLayoutLauncherRegistrationNumber,
      @NonNull TextInputLayout textInputLayoutLauncherRegistrationSurname,
      @NonNull AppCompatTextView tvBuyLicense) {
    this.rootView = rootView;
    this.buttonLauncherRegistrationCancel = buttonLauncherRegistrationCancel;
    this.buttonLauncherRegistrationRegister = buttonLauncherRegistrationRegister;
    this.containerLauncherRegistrationDialog = containerLauncherRegistrationDialog;
    this.ivAnimatedCircle = ivAnimatedCircle;
    this.launcherRegistrationChbAdvertisementAgreement = launcherRegistrationChbAdvertisementAgreement;
    this.launcherRegistrationDescription = launcherRegistrationDescription;
    this.launcherRegistrationTvTitle = launcherRegistrationTvTitle;
    this.textInputEditTextLauncherRegistrationDealer = textInputEditTextLauncherRegistrationDealer;
    this.textInputEditTextLauncherRegistrationEmail = textInputEditTextLauncherRegistrationEmail;
    this.textInputEditTextLauncherRegistrationFirstName = textInputEditTextLauncherRegistrationFirstName;
    this.textInputEditTextLauncherRegistrationNumber = textInputEditTextLauncherRegistrationNumber;
    this.textInputEditTextLauncherRegistrationSurname = textInputEditTextLauncherRegistrationSurname;
    this.textInputLayoutLauncherRegistrationDealer = textInputLayoutLauncherRegistrationDealer;
    this.textInputLayoutLauncherRegistrationEmail = textInputLayoutLauncherRegistrationEmail;
    this.textInputLayoutLauncherRegistrationFirstName = textInputLayoutLauncherRegistrationFirstName;
    this.textInputLayoutLauncherRegistrationNumber = textInputLayoutLauncherRegistrationNumber;
    this.textInputLayoutLauncherRegistrationSurname = textInputLayoutLauncherRegistrationSurname;
    this.tvBuyLicense = tvBuyLicense;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, lets the inflater build layout parameters that suit it, but attaching
   * is done separately. With attachToParent true the parent must be non-null, since addView is
   * called on it. With a null parent and false, the root is built standalone and left unattached.
   */
  @NonNull
  public static FragmentDialogRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_dialog_registration, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child turns out to be missing, the root has already
      // been added to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 17 required children in a fixed order and builds the binding only if all are found.
   * Each step stores the id it is about to search for before searching, so when a lookup returns
   * null the break leaves id naming that view. Example: if the layout lacks tv_buy_license, the
   * first 16 lookups pass and id still holds R.id.tv_buy_license at the break, so the exception
   * names that entry.
   */
  @NonNull
  public static FragmentDialogRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as a jump target: break missingId skips to the error path, while a
    // complete run returns from inside the block, so the lines after it run only on failure. The
    // label and the later local named missingId live in separate Java namespaces and do not clash.
    missingId: {
      id = R.id.button_launcher_registration_cancel;
      // findChildViewById searches below rootView and takes its result type from this variable, so
      // a view of another class under this id fails here with ClassCastException rather than with
      // the missing-view message.
      MaterialButton buttonLauncherRegistrationCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLauncherRegistrationCancel == null) {
        break missingId;
      }

      id = R.id.button_launcher_registration_register;
      MaterialButton buttonLauncherRegistrationRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonLauncherRegistrationRegister == null) {
        break missingId;
      }

      // No lookup happens here: this field is the root itself. The cast throws ClassCastException
      // if the tree's root is not a LinearLayoutCompat. id is left unchanged because nothing can
      // be missing at this step.
      LinearLayoutCompat containerLauncherRegistrationDialog = (LinearLayoutCompat) rootView;

      id = R.id.iv_animated_circle;
      AppCompatImageView ivAnimatedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedCircle == null) {
        break missingId;
      }

      id = R.id.launcher_registration_chb_advertisement_agreement;
      MaterialCheckBox launcherRegistrationChbAdvertisementAgreement = ViewBindings.findChildViewById(rootView, id);
      if (launcherRegistrationChbAdvertisementAgreement == null) {
        break missingId;
      }

      id = R.id.launcher_registration_description;
      MaterialTextView launcherRegistrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (launcherRegistrationDescription == null) {
        break missingId;
      }

      id = R.id.launcher_registration_tv_title;
      AppCompatTextView launcherRegistrationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (launcherRegistrationTvTitle == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_launcher_registration_dealer;
      TextInputEditText textInputEditTextLauncherRegistrationDealer = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLauncherRegistrationDealer == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_launcher_registration_email;
      TextInputEditText textInputEditTextLauncherRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLauncherRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_launcher_registration_first_name;
      TextInputEditText textInputEditTextLauncherRegistrationFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLauncherRegistrationFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_launcher_registration_number;
      TextInputEditText textInputEditTextLauncherRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLauncherRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_launcher_registration_surname;
      TextInputEditText textInputEditTextLauncherRegistrationSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLauncherRegistrationSurname == null) {
        break missingId;
      }

      id = R.id.text_input_layout_launcher_registration_dealer;
      TextInputLayout textInputLayoutLauncherRegistrationDealer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLauncherRegistrationDealer == null) {
        break missingId;
      }

      id = R.id.text_input_layout_launcher_registration_email;
      TextInputLayout textInputLayoutLauncherRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLauncherRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_launcher_registration_first_name;
      TextInputLayout textInputLayoutLauncherRegistrationFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLauncherRegistrationFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_launcher_registration_number;
      TextInputLayout textInputLayoutLauncherRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLauncherRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_launcher_registration_surname;
      TextInputLayout textInputLayoutLauncherRegistrationSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLauncherRegistrationSurname == null) {
        break missingId;
      }

      // This is the last required view; getting past this check means all 17 lookups succeeded.
      id = R.id.tv_buy_license;
      AppCompatTextView tvBuyLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLicense == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it and
      // containerLauncherRegistrationDialog end up as the same object.
      return new FragmentDialogRegistrationBinding((LinearLayoutCompat) rootView,
          buttonLauncherRegistrationCancel, buttonLauncherRegistrationRegister,
          containerLauncherRegistrationDialog, ivAnimatedCircle,
          launcherRegistrationChbAdvertisementAgreement, launcherRegistrationDescription,
          launcherRegistrationTvTitle, textInputEditTextLauncherRegistrationDealer,
          textInputEditTextLauncherRegistrationEmail, textInputEditTextLauncherRegistrationFirstName,
          textInputEditTextLauncherRegistrationNumber, textInputEditTextLauncherRegistrationSurname,
          textInputLayoutLauncherRegistrationDealer, textInputLayoutLauncherRegistrationEmail,
          textInputLayoutLauncherRegistrationFirstName, textInputLayoutLauncherRegistrationNumber,
          textInputLayoutLauncherRegistrationSurname, tvBuyLicense);
    }
    // Reached only through a break, so id holds the first id, in lookup order, that was not found.
    // getResourceName turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
