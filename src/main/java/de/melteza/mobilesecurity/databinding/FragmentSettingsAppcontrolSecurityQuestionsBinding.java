/*
 * Holds typed references to the nine views of the security questions settings layout: a save
 * button, three TextInputLayouts, two TextInputEditTexts, an AutoCompleteTextView and two text
 * views. inflate creates the tree from R.layout.fragment_settings_appcontrol_security_questions
 * and hands its root to bind. bind finds each view by id and builds the binding through the
 * private constructor. A layout lacking any of the nine ids yields no binding; bind throws a
 * NullPointerException naming the first missing one.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class FragmentSettingsAppcontrolSecurityQuestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSettingsAppControlSaveQuestion;

    /**
     * Typed as TextInputLayout, so the view under dropdown_menu_security_questions must be one, or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final TextInputLayout dropdownMenuSecurityQuestions;

    @NonNull
    public final TextInputEditText editTextEnterActualPin;

    @NonNull
    public final TextInputEditText editTextEnterSecurityAnswer;

    /**
     * Found by a separate lookup from dropdownMenuSecurityQuestions. This class never links the
     * two fields; it only finds both under the same root.
     */
    @NonNull
    public final AutoCompleteTextView filledExposedDropdownSecurityQuestion;

    @NonNull
    public final TextInputLayout textInputLayoutSecurityAnswer;

    @NonNull
    public final TextInputLayout textInputLayoutSettingsSecurityQuestionActualPin;

    /**
     * The two text view ids are the same R.id fields used by the recovery email binding, so both
     * layouts carry views under these names.
     */
    @NonNull
    public final TextView textViewSecurityQuestionDescription;

    @NonNull
    public final TextView textViewSecurityQuestionTitle;

    /**
     * Private and called only from bind, after every argument was found. The values are stored in
     * the same order as the fields.
     */
    private FragmentSettingsAppcontrolSecurityQuestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSettingsAppControlSaveQuestion,
            @NonNull TextInputLayout dropdownMenuSecurityQuestions,
            @NonNull TextInputEditText editTextEnterActualPin,
            @NonNull TextInputEditText editTextEnterSecurityAnswer,
            @NonNull AutoCompleteTextView filledExposedDropdownSecurityQuestion,
            @NonNull TextInputLayout textInputLayoutSecurityAnswer,
            @NonNull TextInputLayout textInputLayoutSettingsSecurityQuestionActualPin,
            @NonNull TextView textViewSecurityQuestionDescription,
            @NonNull TextView textViewSecurityQuestionTitle) {
        this.rootView = rootView;
        this.btnSettingsAppControlSaveQuestion = btnSettingsAppControlSaveQuestion;
        this.dropdownMenuSecurityQuestions = dropdownMenuSecurityQuestions;
        this.editTextEnterActualPin = editTextEnterActualPin;
        this.editTextEnterSecurityAnswer = editTextEnterSecurityAnswer;
        this.filledExposedDropdownSecurityQuestion = filledExposedDropdownSecurityQuestion;
        this.textInputLayoutSecurityAnswer = textInputLayoutSecurityAnswer;
        this.textInputLayoutSettingsSecurityQuestionActualPin = textInputLayoutSettingsSecurityQuestionActualPin;
        this.textViewSecurityQuestionDescription = textViewSecurityQuestionDescription;
        this.textViewSecurityQuestionTitle = textViewSecurityQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is used by the inflater for layout parameters only. The root is attached with
     * addView only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static FragmentSettingsAppcontrolSecurityQuestionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_appcontrol_security_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the nine ids in the order of the fields. Because the dropdown layout is checked
     * before the PIN field, a layout missing both would report dropdown_menu_security_questions.
     * Each lookup's class comes from the variable it is assigned to. So a view of another type
     * under a correct id throws ClassCastException rather than the NullPointerException below.
     */
    @NonNull
    public static FragmentSettingsAppcontrolSecurityQuestionsBinding bind(@NonNull View rootView) {
        // On an early exit from the block, id names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_settings_app_control_save_question;
            MaterialButton btnSettingsAppControlSaveQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingsAppControlSaveQuestion == null) {
                break missingId;
            }

            id = R.id.dropdown_menu_security_questions;
            TextInputLayout dropdownMenuSecurityQuestions = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMenuSecurityQuestions == null) {
                break missingId;
            }

            id = R.id.edit_text_enter_actual_pin;
            TextInputEditText editTextEnterActualPin = ViewBindings.findChildViewById(rootView, id);
            if (editTextEnterActualPin == null) {
                break missingId;
            }

            id = R.id.edit_text_enter_security_answer;
            TextInputEditText editTextEnterSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
            if (editTextEnterSecurityAnswer == null) {
                break missingId;
            }

            id = R.id.filled_exposed_dropdown_security_question;
            AutoCompleteTextView filledExposedDropdownSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
            if (filledExposedDropdownSecurityQuestion == null) {
                break missingId;
            }

            id = R.id.text_input_layout_security_answer;
            TextInputLayout textInputLayoutSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSecurityAnswer == null) {
                break missingId;
            }

            id = R.id.text_input_layout_settings_security_question_actual_pin;
            TextInputLayout textInputLayoutSettingsSecurityQuestionActualPin = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSettingsSecurityQuestionActualPin == null) {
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

            // Runs only when no lookup returned null. The cast requires the outermost view of the
            // layout to be a ConstraintLayout.
            return new FragmentSettingsAppcontrolSecurityQuestionsBinding((ConstraintLayout) rootView,
                    btnSettingsAppControlSaveQuestion, dropdownMenuSecurityQuestions,
                    editTextEnterActualPin, editTextEnterSecurityAnswer,
                    filledExposedDropdownSecurityQuestion, textInputLayoutSecurityAnswer,
                    textInputLayoutSettingsSecurityQuestionActualPin,
                    textViewSecurityQuestionDescription, textViewSecurityQuestionTitle);
        }
        // The resource name, in package:type/entry form, replaces the bare integer in the message
        // so the missing entry can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
