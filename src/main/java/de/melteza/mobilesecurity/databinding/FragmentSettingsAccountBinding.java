/*
 * Binds the views of the account settings layout to typed fields, so callers reach the login
 * inputs, buttons, progress bars and license texts without doing their own lookups. inflate builds
 * the view tree from R.layout.fragment_settings_account, optionally adds it to a parent, and hands
 * the root to bind. bind finds each of the sixteen child views by id and passes them, with the
 * root, to the private constructor. Instances come only from bind, so every field refers to a view
 * found under the same root. A layout lacking any of the ids throws a NullPointerException instead
 * of producing a partly filled binding.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentSettingsAccountBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor and never reassigned. It holds the
     * view bind found for the matching id; this one is the view under
     * R.id.button_settings_account_cancel_subscription.
     */
    @NonNull
    public final MaterialButton buttonSettingsAccountCancelSubscription;

    @NonNull
    public final MaterialButton buttonSettingsAccountConnect;

    @NonNull
    public final MaterialButton buttonSettingsAccountForgotPassword;

    @NonNull
    public final MaterialButton buttonSettingsAccountUpgradeToPremium;

    @NonNull
    public final MaterialButton deleteAccountButton;

    /**
     * A ConstraintLayout nested below the root and distinct from rootView; bind looks it up by
     * R.id.layout_button_cancellation like any other child.
     */
    @NonNull
    public final ConstraintLayout layoutButtonCancellation;

    @NonNull
    public final LinearLayout layoutLicense;

    @NonNull
    public final ProgressBar progressBarCancellation;

    @NonNull
    public final ProgressBar progressBarLogin;

    @NonNull
    public final MaterialTextView settingsAccountLicenceStatus;

    /**
     * Password and username each have two fields, a TextInputEditText and, further down, a
     * TextInputLayout, and each of the four is found under its own id.
     */
    @NonNull
    public final TextInputEditText textInputEditTextSettingsAccountPassword;

    @NonNull
    public final TextInputEditText textInputEditTextSettingsAccountUsername;

    @NonNull
    public final TextInputLayout textInputLayoutSettingsAccountPassword;

    @NonNull
    public final TextInputLayout textInputLayoutSettingsAccountUsername;

    @NonNull
    public final MaterialTextView textViewSettingsAccountLoginTitle;

    @NonNull
    public final MaterialTextView titleLicenseInfo;

    /**
     * Stores the views in the same order as the fields. The constructor is private, so bind is its
     * only caller, and every argument has already been checked against null there.
     */
    private FragmentSettingsAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSettingsAccountCancelSubscription,
            @NonNull MaterialButton buttonSettingsAccountConnect,
            @NonNull MaterialButton buttonSettingsAccountForgotPassword,
            @NonNull MaterialButton buttonSettingsAccountUpgradeToPremium,
            @NonNull MaterialButton deleteAccountButton,
            @NonNull ConstraintLayout layoutButtonCancellation,
            @NonNull LinearLayout layoutLicense, @NonNull ProgressBar progressBarCancellation,
            @NonNull ProgressBar progressBarLogin,
            @NonNull MaterialTextView settingsAccountLicenceStatus,
            @NonNull TextInputEditText textInputEditTextSettingsAccountPassword,
            @NonNull TextInputEditText textInputEditTextSettingsAccountUsername,
            @NonNull TextInputLayout textInputLayoutSettingsAccountPassword,
            @NonNull TextInputLayout textInputLayoutSettingsAccountUsername,
            @NonNull MaterialTextView textViewSettingsAccountLoginTitle,
            @NonNull MaterialTextView titleLicenseInfo) {
        this.rootView = rootView;
        this.buttonSettingsAccountCancelSubscription = buttonSettingsAccountCancelSubscription;
        this.buttonSettingsAccountConnect = buttonSettingsAccountConnect;
        this.buttonSettingsAccountForgotPassword = buttonSettingsAccountForgotPassword;
        this.buttonSettingsAccountUpgradeToPremium = buttonSettingsAccountUpgradeToPremium;
        this.deleteAccountButton = deleteAccountButton;
        this.layoutButtonCancellation = layoutButtonCancellation;
        this.layoutLicense = layoutLicense;
        this.progressBarCancellation = progressBarCancellation;
        this.progressBarLogin = progressBarLogin;
        this.settingsAccountLicenceStatus = settingsAccountLicenceStatus;
        this.textInputEditTextSettingsAccountPassword = textInputEditTextSettingsAccountPassword;
        this.textInputEditTextSettingsAccountUsername = textInputEditTextSettingsAccountUsername;
        this.textInputLayoutSettingsAccountPassword = textInputLayoutSettingsAccountPassword;
        this.textInputLayoutSettingsAccountUsername = textInputLayoutSettingsAccountUsername;
        this.textViewSettingsAccountLoginTitle = textViewSettingsAccountLoginTitle;
        this.titleLicenseInfo = titleLicenseInfo;
    }

    /**
     * Returns the root bind received. It is typed as ConstraintLayout, which narrows the return
     * type declared by the ViewBinding interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the account settings layout and binds it. The parent goes to the inflater with
     * attach set to false, so the root gets layout parameters from the parent without being added
     * to it. The root is added with addView only when attachToParent is true, and then parent must
     * be non-null. Either way, bind runs on the new root, and any missing id throws before a
     * binding is returned.
     */
    @NonNull
    public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the sixteen children under rootView in a fixed order and stops at the first absent
     * one. For example, if both the connect button and the username field are missing, the check
     * for R.id.button_settings_account_connect runs first, so the exception names that id. A view
     * found under an id but of another class fails with a ClassCastException at its assignment,
     * because the lookup's type comes from the variable it is assigned to.
     */
    @NonNull
    public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
        // On an early exit from the block, id names the view that was not found.
        int id;
        // The labeled block sends every failed check to one shared error path below. Control can
        // leave the block only by a break, because its last statement returns.
        missingId: {
            id = R.id.button_settings_account_cancel_subscription;
            MaterialButton buttonSettingsAccountCancelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettingsAccountCancelSubscription == null) {
                break missingId;
            }

            id = R.id.button_settings_account_connect;
            MaterialButton buttonSettingsAccountConnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettingsAccountConnect == null) {
                break missingId;
            }

            id = R.id.button_settings_account_forgot_password;
            MaterialButton buttonSettingsAccountForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettingsAccountForgotPassword == null) {
                break missingId;
            }

            id = R.id.button_settings_account_upgrade_to_premium;
            MaterialButton buttonSettingsAccountUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettingsAccountUpgradeToPremium == null) {
                break missingId;
            }

            id = R.id.deleteAccountButton;
            MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountButton == null) {
                break missingId;
            }

            id = R.id.layout_button_cancellation;
            ConstraintLayout layoutButtonCancellation = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonCancellation == null) {
                break missingId;
            }

            id = R.id.layout_license;
            LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
            if (layoutLicense == null) {
                break missingId;
            }

            id = R.id.progress_bar_cancellation;
            ProgressBar progressBarCancellation = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCancellation == null) {
                break missingId;
            }

            id = R.id.progress_bar_login;
            ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLogin == null) {
                break missingId;
            }

            id = R.id.settings_account_licence_status;
            MaterialTextView settingsAccountLicenceStatus = ViewBindings.findChildViewById(rootView, id);
            if (settingsAccountLicenceStatus == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text_settings_account_password;
            TextInputEditText textInputEditTextSettingsAccountPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextSettingsAccountPassword == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text_settings_account_username;
            TextInputEditText textInputEditTextSettingsAccountUsername = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextSettingsAccountUsername == null) {
                break missingId;
            }

            id = R.id.text_input_layout_settings_account_password;
            TextInputLayout textInputLayoutSettingsAccountPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSettingsAccountPassword == null) {
                break missingId;
            }

            id = R.id.text_input_layout_settings_account_username;
            TextInputLayout textInputLayoutSettingsAccountUsername = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSettingsAccountUsername == null) {
                break missingId;
            }

            id = R.id.text_view_settings_account_login_title;
            MaterialTextView textViewSettingsAccountLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsAccountLoginTitle == null) {
                break missingId;
            }

            id = R.id.title_license_info;
            MaterialTextView titleLicenseInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleLicenseInfo == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast of rootView throws
            // ClassCastException if the layout's outermost view is not a ConstraintLayout.
            return new FragmentSettingsAccountBinding((ConstraintLayout) rootView,
                    buttonSettingsAccountCancelSubscription, buttonSettingsAccountConnect,
                    buttonSettingsAccountForgotPassword, buttonSettingsAccountUpgradeToPremium,
                    deleteAccountButton, layoutButtonCancellation, layoutLicense,
                    progressBarCancellation, progressBarLogin, settingsAccountLicenceStatus,
                    textInputEditTextSettingsAccountPassword, textInputEditTextSettingsAccountUsername,
                    textInputLayoutSettingsAccountPassword, textInputLayoutSettingsAccountUsername,
                    textViewSettingsAccountLoginTitle, titleLicenseInfo);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message points at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate need no throws clause. The
        // message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
