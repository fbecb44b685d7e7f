/*
 * Holds typed references to the five views of the recovery email settings layout: a save button,
 * the email input and its TextInputLayout, and two text views. inflate creates the tree from
 * R.layout.fragment_settings_appcontrol_recovery_email and passes the root to bind. bind resolves
 * each id and builds the binding through the private constructor, or throws when a view is absent.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentSettingsAppcontrolRecoveryEmailBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSettingsAppControlSaveEmail;

    @NonNull
    public final TextInputEditText editTextEnterNewRecoveryEmail;

    @NonNull
    public final TextInputLayout textInputLayoutRecoveryEmail;

    /**
     * These two text views use the same R.id fields that the security questions binding looks up,
     * so both layouts declare views under these names.
     */
    @NonNull
    public final TextView textViewSecurityQuestionDescription;

    @NonNull
    public final TextView textViewSecurityQuestionTitle;

    private FragmentSettingsAppcontrolRecoveryEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSettingsAppControlSaveEmail,
            @NonNull TextInputEditText editTextEnterNewRecoveryEmail,
            @NonNull TextInputLayout textInputLayoutRecoveryEmail,
            @NonNull TextView textViewSecurityQuestionDescription,
            @NonNull TextView textViewSecurityQuestionTitle) {
        this.rootView = rootView;
        this.btnSettingsAppControlSaveEmail = btnSettingsAppControlSaveEmail;
        this.editTextEnterNewRecoveryEmail = editTextEnterNewRecoveryEmail;
        this.textInputLayoutRecoveryEmail = textInputLayoutRecoveryEmail;
        this.textViewSecurityQuestionDescription = textViewSecurityQuestionDescription;
        this.textViewSecurityQuestionTitle = textViewSecurityQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater only to derive the root's layout parameters, with attach set
     * to false. When attachToParent is true, the root is added afterwards with addView, so parent
     * must then be non-null.
     */
    @NonNull
    public static FragmentSettingsAppcontrolRecoveryEmailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_appcontrol_recovery_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the five ids in this order: save button, email field, its layout, description,
     * title. The first null lookup ends the labeled block with id still set. So if the email field
     * and the title were both absent, the message would name edit_text_enter_new_recovery_email.
     */
    @NonNull
    public static FragmentSettingsAppcontrolRecoveryEmailBinding bind(@NonNull View rootView) {
        // On an early exit from the block, id names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_settings_app_control_save_email;
            MaterialButton btnSettingsAppControlSaveEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingsAppControlSaveEmail == null) {
                break missingId;
            }

            id = R.id.edit_text_enter_new_recovery_email;
            TextInputEditText editTextEnterNewRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEnterNewRecoveryEmail == null) {
                break missingId;
            }

            id = R.id.text_input_layout_recovery_email;
            TextInputLayout textInputLayoutRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutRecoveryEmail == null) {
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

            // Reached only after all five lookups returned views. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentSettingsAppcontrolRecoveryEmailBinding((ConstraintLayout) rootView,
                    btnSettingsAppControlSaveEmail, editTextEnterNewRecoveryEmail,
                    textInputLayoutRecoveryEmail, textViewSecurityQuestionDescription,
                    textViewSecurityQuestionTitle);
        }
        // Converts the numeric id to its package:type/entry name for the exception message, which
        // is the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
