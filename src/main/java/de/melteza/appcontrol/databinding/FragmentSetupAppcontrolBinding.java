/*
 * Maps the views of the setup screen layout onto typed final fields, so callers reach each widget
 * directly instead of looking it up by id again. inflate builds the view tree from
 * R.layout.fragment_setup_appcontrol, optionally adds it to a parent, and passes the tree's root
 * to bind. bind looks up every required id under that root and either returns a new instance
 * through the private constructor or throws, naming the first id it could not find. The root
 * ConstraintLayout is stored twice: as the value getRoot returns and as containerSetupFragment.
 * Use inflate to create a fresh tree, or bind for a view that has already been inflated.
 */
package de.melteza.appcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.appcontrol.R;

/**
 * Instances are only created by bind, so every field holds a view that was found in the same tree;
 * none is ever null once construction succeeds.
 */
public final class FragmentSetupAppcontrolBinding implements ViewBinding {
  /**
   * Same object as containerSetupFragment; bind passes the cast root view in both positions, and
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are looked up first in bind, so a layout missing either of them fails before any
   * card or text view is checked.
   */
  @NonNull
  public final Button buttonSettingsConfirm;

  @NonNull
  public final Button buttonSettingsSkip;

  /**
   * Five cards are held here, and bind requires every one of them to be present.
   */
  @NonNull
  public final MaterialCardView cardViewBiometrics;

  @NonNull
  public final MaterialCardView cardViewPermissions;

  @NonNull
  public final MaterialCardView cardViewPin;

  @NonNull
  public final MaterialCardView cardViewRecoveryEmail;

  @NonNull
  public final MaterialCardView cardViewSecurityQuestion;

  /**
   * A nested container found by id under the root, unlike containerSetupFragment, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout containerButtonsSettings;

  /**
   * Not looked up by id: bind casts the root view to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout containerSetupFragment;

  /**
   * The four text inputs are typed as TextInputEditText; if the layout declares one of these ids
   * on a different view class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText editTextConfirmPin;

  @NonNull
  public final TextInputEditText editTextEnterPin;

  @NonNull
  public final TextInputEditText editTextEnterSecurityAnswer;

  @NonNull
  public final TextInputEditText editTextRecoveryEmail;

  /**
   * Held as the platform AutoCompleteTextView type, so only that class's API is available through
   * this field.
   */
  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  /**
   * A NestedScrollView inside the root layout, looked up by id like the other children.
   */
  @NonNull
  public final NestedScrollView scrollviewSettings;

  /**
   * Three SwitchMaterial toggles; each must exist under the root or bind throws.
   */
  @NonNull
  public final SwitchMaterial switchSettingsBiometrics;

  @NonNull
  public final SwitchMaterial switchSettingsOverdrawPermission;

  @NonNull
  public final SwitchMaterial switchSettingsUsageStatisticsPermission;

  /**
   * Five TextInputLayout fields; like every other field here, each must be found under the root
   * before an instance can exist.
   */
  @NonNull
  public final TextInputLayout textInputLayoutRecoveryEmail;

  @NonNull
  public final TextInputLayout textInputLayoutSecurityAnswer;

  @NonNull
  public final TextInputLayout textInputLayoutSecurityQuestions;

  @NonNull
  public final TextInputLayout textInputLayoutSettingsConfirmPin;

  @NonNull
  public final TextInputLayout textInputLayoutSettingsPin;

  /**
   * Text views are declared with two types: some as MaterialTextView, others as plain TextView.
   * Code that changes the layout must keep each id on a compatible class, or bind fails on the
   * cast.
   */
  @NonNull
  public final MaterialTextView textViewBiometricsDescription;

  @NonNull
  public final MaterialTextView textViewBiometricsTitle;

  @NonNull
  public final TextView textViewOverdrawPermissionDescription;

  @NonNull
  public final TextView textViewPermissionTitle;

  @NonNull
  public final MaterialTextView textViewPinTitle;

  @NonNull
  public final TextView textViewRecoveryEmailDescription;

  @NonNull
  public final TextView textViewRecoveryEmailTitle;

  @NonNull
  public final TextView textViewSecurityQuestionDescription;

  @NonNull
  public final TextView textViewSecurityQuestionTitle;

  @NonNull
  public final MaterialTextView textViewSettingsDescription;

  @NonNull
  public final TextView textViewUsageStatisticPermissionDescription;

  /**
   * Stores each reference as given without any checks; the null and type checks all happen in bind
   * before this runs, which is why the constructor is private.
   */
  private FragmentSetupAppcontrolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSettingsConfirm, @NonNull Button buttonSettingsSkip,
      @NonNull MaterialCardView cardViewBiometrics, @NonNull MaterialCardView cardViewPermissions,
      @NonNull MaterialCardView cardViewPin, @NonNull MaterialCardView cardViewRecoveryEmail,
      @NonNull MaterialCardView cardViewSecurityQuestion,
      @NonNull ConstraintLayout containerButtonsSettings,
      @NonNull ConstraintLayout containerSetupFragment, @NonNull TextInputEditText editTextConfirmPin,
      @NonNull TextInputEditText editTextEnterPin,
      @NonNull TextInputEditText editTextEnterSecurityAnswer,
      @NonNull TextInputEditText editTextRecoveryEmail,
      @NonNull AutoCompleteTextView filledExposedDropdown, @NonNull NestedScrollView scrollviewSettings,
      @NonNull SwitchMaterial switchSettingsBiometrics,
      @NonNull SwitchMaterial switchSettingsOverdrawPermission,
      @NonNull SwitchMaterial switchSettingsUsageStatisticsPermission,
      @NonNull TextInputLayout textInputLayoutRecoveryEmail,
      @NonNull TextInputLayout textInputLayoutSecurityAnswer,
      @NonNull TextInputLayout textInputLayoutSecurityQuestions,
      @NonNull TextInputLayout textInputLayoutSettingsConfirmPin,
      @NonNull TextInputLayout textInputLayoutSettingsPin,
      @NonNull MaterialTextView textViewBiometricsDescription,
      @NonNull MaterialTextView textViewBiometricsTitle,
      @NonNull TextView textViewOverdrawPermissionDescription,
      @NonNull TextView textViewPermissionTitle, @NonNull MaterialTextView textViewPinTitle,
      @NonNull TextView textViewRecoveryEmailDescription,
      @NonNull TextView textViewRecoveryEmailTitle,
      @NonNull TextView textViewSecurityQuestionDescription,
      @NonNull TextView textViewSecurityQuestionTitle,
      @NonNull MaterialTextView textViewSettingsDescription,
      @NonNull TextView textViewUsageStatisticPermissionDescription) {
    // The root is assigned here, and containerSetupFragment later receives the same reference.
    this.rootView = rootView;
    this.buttonSettingsConfirm = buttonSettingsConfirm;
    this.buttonSettingsSkip = buttonSettingsSkip;
    this.cardViewBiometrics = cardViewBiometrics;
    this.cardViewPermissions = cardViewPermissions;
    this.cardViewPin = cardViewPin;
    this.cardViewRecoveryEmail = cardViewRecoveryEmail;
    this.cardViewSecurityQuestion = cardViewSecurityQuestion;
    this.containerButtonsSettings = containerButtonsSettings;
    this.containerSetupFragment = containerSetupFragment;
    this.editTextConfirmPin = editTextConfirmPin;
    this.editTextEnterPin = editTextEnterPin;
    this.editTextEnterSecurityAnswer = editTextEnterSecurityAnswer;
    this.editTextRecoveryEmail = editTextRecoveryEmail;
    this.filledExposedDropdown = filledExposedDropdown;
    this.scrollviewSettings = scrollviewSettings;
    this.switchSettingsBiometrics = switchSettingsBiometrics;
    this.switchSettingsOverdrawPermission = switchSettingsOverdrawPermission;
    this.switchSettingsUsageStatisticsPermission = switchSettingsUsageStatisticsPermission;
    this.textInputLayoutRecoveryEmail = textInputLayoutRecoveryEmail;
    this.textInputLayoutSecurityAnswer = textInputLayoutSecurityAnswer;
    this.textInputLayoutSecurityQuestions = textInputLayoutSecurityQuestions;
    this.textInputLayoutSettingsConfirmPin = textInputLayoutSettingsConfirmPin;
    this.textInputLayoutSettingsPin = textInputLayoutSettingsPin;
    this.textViewBiometricsDescription = textViewBiometricsDescription;
    this.textViewBiometricsTitle = textViewBiometricsTitle;
    this.textViewOverdrawPermissionDescription = textViewOverdrawPermissionDescription;
    this.textViewPermissionTitle = textViewPermissionTitle;
    this.textViewPinTitle = textViewPinTitle;
    this.textViewRecoveryEmailDescription = textViewRecoveryEmailDescription;
    this.textViewRecoveryEmailTitle = textViewRecoveryEmailTitle;
    this.textViewSecurityQuestionDescription = textViewSecurityQuestionDescription;
    this.textViewSecurityQuestionTitle = textViewSecurityQuestionTitle;
    this.textViewSettingsDescription = textViewSettingsDescription;
    this.textViewUsageStatisticPermissionDescription = textViewUsageStatisticPermissionDescription;
  }

  /**
   * Returns the root stored at construction: the view passed to bind, or the inflated root when
   * inflate was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentSetupAppcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
    // than the parent. bind needs that root, since it casts it to ConstraintLayout and searches
    // its children. Passing parent still lets the inflater create layout params suited to that
    // parent type.
    View root = inflater.inflate(R.layout.fragment_setup_appcontrol, parent, false);
    // Attaching by hand after inflation gives the same tree as an attached inflate, while keeping
    // a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind, after the tree may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one absent. For example,
   * if button_settings_confirm is found but button_settings_skip is not, the block exits with id
   * still set to the skip button's id, and the error names that id.
   */
  @NonNull
  public static FragmentSetupAppcontrolBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that returned null.
    int id;
    // Every null check breaks out of this block to the throw below; only when all lookups succeed
    // does the return inside the block run.
    missingId: {
      id = R.id.button_settings_confirm;
      // findChildViewById returns null when no view with this id exists under rootView, and casts
      // a found view to the type of the variable it is assigned to.
      Button buttonSettingsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsConfirm == null) {
        break missingId;
      }

      id = R.id.button_settings_skip;
      Button buttonSettingsSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsSkip == null) {
        break missingId;
      }

      id = R.id.cardView_biometrics;
      MaterialCardView cardViewBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBiometrics == null) {
        break missingId;
      }

      id = R.id.cardView_permissions;
      MaterialCardView cardViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPermissions == null) {
        break missingId;
      }

      id = R.id.cardView_pin;
      MaterialCardView cardViewPin = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPin == null) {
        break missingId;
      }

      id = R.id.cardView_recoveryEmail;
      MaterialCardView cardViewRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecoveryEmail == null) {
        break missingId;
      }

      id = R.id.cardView_security_question;
      MaterialCardView cardViewSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.container_buttons_settings;
      ConstraintLayout containerButtonsSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonsSettings == null) {
        break missingId;
      }

      // The root is used as-is instead of being found by id, and it is cast only after the first
      // eight lookups succeed, so a missing earlier view is reported before a wrong root type.
      ConstraintLayout containerSetupFragment = (ConstraintLayout) rootView;

      // From here the lookups continue in the same pattern; each one overwrites id before
      // searching, which keeps the error message tied to the view being checked.
      id = R.id.edit_text_confirm_pin;
      TextInputEditText editTextConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPin == null) {
        break missingId;
      }

      id = R.id.edit_text_enter_pin;
      TextInputEditText editTextEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterPin == null) {
        break missingId;
      }

      id = R.id.edit_text_enter_security_answer;
      TextInputEditText editTextEnterSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.edit_text_recovery_email;
      TextInputEditText editTextRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextRecoveryEmail == null) {
        break missingId;
      }

      // A view with this id that is not an AutoCompleteTextView fails at this assignment with
      // ClassCastException, not the missing-view exception.
      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      // Only presence and type are checked; where the scroll view sits in the layout is not
      // examined.
      id = R.id.scrollview_settings;
      NestedScrollView scrollviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSettings == null) {
        break missingId;
      }

      // The three switch lookups run in sequence; if the first is missing, the other two are not
      // checked at all.
      id = R.id.switch_settings_biometrics;
      SwitchMaterial switchSettingsBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsBiometrics == null) {
        break missingId;
      }

      id = R.id.switch_settings_overdraw_permission;
      SwitchMaterial switchSettingsOverdrawPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsOverdrawPermission == null) {
        break missingId;
      }

      id = R.id.switch_settings_usage_statistics_permission;
      SwitchMaterial switchSettingsUsageStatisticsPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsUsageStatisticsPermission == null) {
        break missingId;
      }

      // The five TextInputLayout lookups follow; each one is matched only by id and declared type.
      id = R.id.text_input_layout_recovery_email;
      TextInputLayout textInputLayoutRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRecoveryEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_security_answer;
      TextInputLayout textInputLayoutSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.text_input_layout_security_questions;
      TextInputLayout textInputLayoutSecurityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSecurityQuestions == null) {
        break missingId;
      }

      id = R.id.text_input_layout_settings_confirm_pin;
      TextInputLayout textInputLayoutSettingsConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSettingsConfirmPin == null) {
        break missingId;
      }

      id = R.id.text_input_layout_settings_pin;
      TextInputLayout textInputLayoutSettingsPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSettingsPin == null) {
        break missingId;
      }

      // Text view lookups run next, in the same alphabetical order as the fields.
      id = R.id.text_view_biometrics_description;
      MaterialTextView textViewBiometricsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBiometricsDescription == null) {
        break missingId;
      }

      id = R.id.text_view_biometrics_title;
      MaterialTextView textViewBiometricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBiometricsTitle == null) {
        break missingId;
      }

      // The declared type here is plain TextView, so a MaterialTextView found under this id still
      // assigns correctly because it is a subclass.
      id = R.id.text_view_overdraw_permission_description;
      TextView textViewOverdrawPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverdrawPermissionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_permission_title;
      TextView textViewPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_pin_title;
      MaterialTextView textViewPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinTitle == null) {
        break missingId;
      }

      id = R.id.text_view_recovery_email_description;
      TextView textViewRecoveryEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryEmailDescription == null) {
        break missingId;
      }

      id = R.id.text_view_recovery_email_title;
      TextView textViewRecoveryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryEmailTitle == null) {
        break missingId;
      }

      id = R.id.text_view_security_question_description;
      TextView textViewSecurityQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityQuestionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_security_question_title;
      TextView textViewSecurityQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityQuestionTitle == null) {
        break missingId;
      }

      id = R.id.text_view_settings_description;
      MaterialTextView textViewSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsDescription == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-three id-based views
      // were found.
      id = R.id.text_view_usage_statistic_permission_description;
      TextView textViewUsageStatisticPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsageStatisticPermissionDescription == null) {
        break missingId;
      }

      // The root appears twice in this argument list, once as rootView and once as
      // containerSetupFragment, matching the constructor's first and tenth parameters.
      return new FragmentSetupAppcontrolBinding(containerSetupFragment, buttonSettingsConfirm,
          buttonSettingsSkip, cardViewBiometrics, cardViewPermissions, cardViewPin,
          cardViewRecoveryEmail, cardViewSecurityQuestion, containerButtonsSettings,
          containerSetupFragment, editTextConfirmPin, editTextEnterPin, editTextEnterSecurityAnswer,
          editTextRecoveryEmail, filledExposedDropdown, scrollviewSettings,
          switchSettingsBiometrics, switchSettingsOverdrawPermission,
          switchSettingsUsageStatisticsPermission, textInputLayoutRecoveryEmail,
          textInputLayoutSecurityAnswer, textInputLayoutSecurityQuestions,
          textInputLayoutSettingsConfirmPin, textInputLayoutSettingsPin,
          textViewBiometricsDescription, textViewBiometricsTitle,
          textViewOverdrawPermissionDescription, textViewPermissionTitle, textViewPinTitle,
          textViewRecoveryEmailDescription, textViewRecoveryEmailTitle,
          textViewSecurityQuestionDescription, textViewSecurityQuestionTitle,
          textViewSettingsDescription, textViewUsageStatisticPermissionDescription);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package-qualified
    // name, such as the package followed by ":id/button_settings_skip", and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure matches a null view reference; only the first
    // missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
