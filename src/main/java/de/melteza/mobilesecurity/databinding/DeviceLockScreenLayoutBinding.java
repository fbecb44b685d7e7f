/*
 * Gives typed access to the lock screen's views, with a ScrollView as the root. The views are a
 * PIN field and its input layout, digit keys 0 to 9, enter and forgot-password buttons, a logo,
 * info text and several container layouts. inflate builds the view tree from
 * device_lock_screen_layout and can add it to a parent, then passes the root to bind. bind looks
 * up every required child by id and builds the binding only if all are found. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * One instance wraps one inflated view tree, and every field is final and set once in the private
 * constructor, so a held binding never points at a different view later.
 */
public final class DeviceLockScreenLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView; bind makes that cast, so the layout root
   * must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomBarProtection;

  /**
   * The digit keys button0 to button9 come from ids button_0 to button_9, and each field suffix
   * matches its id suffix.
   */
  @NonNull
  public final MaterialButton button0;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  @NonNull
  public final MaterialButton button9;

  @NonNull
  public final MaterialButton buttonEnter;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final TextInputEditText editTextLockScreenPin;

  @NonNull
  public final AppCompatImageView imageViewGdataLogo;

  @NonNull
  public final LinearLayout layoutLockInfo;

  @NonNull
  public final LinearLayout layoutLockScreen;

  @NonNull
  public final ConstraintLayout numPadContainer;

  @NonNull
  public final TextInputLayout textInputLayoutLockScreenPin;

  @NonNull
  public final MaterialTextView textViewLockInfo;

  @NonNull
  public final LinearLayout topBarProtection;

  /**
   * Only bind calls this, and only after each argument has been checked for null, which is what
   * backs the NonNull annotations on the public fields.
   */
  private DeviceLockScreenLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomBarProtection, @NonNull MaterialButton button0,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton button3, @NonNull MaterialButton button4,
      @NonNull MaterialButton button5, @NonNull MaterialButton button6,
      @NonNull MaterialButton button7, @NonNull MaterialButton button8,
      @NonNull MaterialButton button9, @NonNull MaterialButton buttonEnter,
      @NonNull MaterialButton buttonForgotPassword, @NonNull TextInputEditText editTextLockScreenPin,
      @NonNull AppCompatImageView imageViewGdataLogo, @NonNull LinearLayout layoutLockInfo,
      @NonNull LinearLayout layoutLockScreen, @NonNull ConstraintLayout numPadContainer,
      @NonNull TextInputLayout textInputLayoutLockScreenPin,
      @NonNull MaterialTextView textViewLockInfo, @NonNull LinearLayout topBarProtection) {
    this.rootView = rootView;
    this.bottomBarProtection = bottomBarProtection;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonEnter = buttonEnter;
    this.buttonForgotPassword = buttonForgotPassword;
    this.editTextLockScreenPin = editTextLockScreenPin;
    this.imageViewGdataLogo = imageViewGdataLogo;
    this.layoutLockInfo = layoutLockInfo;
    this.layoutLockScreen = layoutLockScreen;
    this.numPadContainer = numPadContainer;
    this.textInputLayoutLockScreenPin = textInputLayoutLockScreenPin;
    this.textViewLockInfo = textViewLockInfo;
    this.topBarProtection = topBarProtection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLockScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: passing false makes it return the layout root itself
    // rather than the parent, while a non-null parent still supplies the right layout params.
    View root = inflater.inflate(R.layout.device_lock_screen_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so the returned fields are the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DeviceLockScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block can only be left by a break, because its last statement returns; at that point id
    // holds the failing lookup. For example, if button_3 is missing, bottom_bar_protection and
    // button_0 to button_2 are found, id becomes R.id.button_3, and the error names that id.
    missingId: {
      id = R.id.bottom_bar_protection;
      // findChildViewById returns null when no child has the id; a view of the wrong class fails
      // the assignment with a ClassCastException instead.
      LinearLayout bottomBarProtection = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarProtection == null) {
        break missingId;
      }

      id = R.id.button_0;
      MaterialButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_enter;
      MaterialButton buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_lock_screen_pin;
      TextInputEditText editTextLockScreenPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextLockScreenPin == null) {
        break missingId;
      }

      id = R.id.image_view_gdata_logo;
      AppCompatImageView imageViewGdataLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGdataLogo == null) {
        break missingId;
      }

      id = R.id.layout_lock_info;
      LinearLayout layoutLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockInfo == null) {
        break missingId;
      }

      id = R.id.layout_lock_screen;
      LinearLayout layoutLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockScreen == null) {
        break missingId;
      }

      id = R.id.num_pad_container;
      ConstraintLayout numPadContainer = ViewBindings.findChildViewById(rootView, id);
      if (numPadContainer == null) {
        break missingId;
      }

      id = R.id.text_input_layout_lock_screen_pin;
      TextInputLayout textInputLayoutLockScreenPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLockScreenPin == null) {
        break missingId;
      }

      id = R.id.text_view_lock_info;
      MaterialTextView textViewLockInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewLockInfo == null) {
        break missingId;
      }

      id = R.id.top_bar_protection;
      LinearLayout topBarProtection = ViewBindings.findChildViewById(rootView, id);
      if (topBarProtection == null) {
        break missingId;
      }

      // Reached only when all 21 lookups have found a view; the root itself is the 22nd
      // constructor argument.
      return new DeviceLockScreenLayoutBinding((ScrollView) rootView, bottomBarProtection, button0,
          button1, button2, button3, button4, button5, button6, button7, button8, button9,
          buttonEnter, buttonForgotPassword, editTextLockScreenPin, imageViewGdataLogo,
          layoutLockInfo, layoutLockScreen, numPadContainer, textInputLayoutLockScreenPin,
          textViewLockInfo, topBarProtection);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a missing-resource error, for any required view that
    // is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
