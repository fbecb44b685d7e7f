/*
 * Inflates or wraps the debug app-control layout and exposes its root and three child views.
 * inflate hands the new root to bind, bind looks up and checks each child, and only then does the
 * private constructor store them, so every field of a built binding is non-null.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * View binding for {@code fragment_debug_app_control.xml}.
 */
public final class FragmentDebugAppControlBinding implements ViewBinding {
    /**
     * Root handed to bind, cast to ConstraintLayout, and exposed only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * The field types set what bind expects: a view under these ids must be a MaterialButton, a
     * TextInputLayout or a MaterialTextView, or a subclass of one, or the lookup throws a
     * ClassCastException.
     */
    @NonNull public final MaterialButton btnSendRecoveryMail;
    @NonNull public final TextInputLayout textInputLayoutRecoveryEmail;
    @NonNull public final MaterialTextView tvDebugRecoveryMail;

    private FragmentDebugAppControlBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSendRecoveryMail,
            @NonNull TextInputLayout textInputLayoutRecoveryEmail,
            @NonNull MaterialTextView tvDebugRecoveryMail) {
        this.rootView = rootView;
        this.btnSendRecoveryMail = btnSendRecoveryMail;
        this.textInputLayoutRecoveryEmail = textInputLayoutRecoveryEmail;
        this.tvDebugRecoveryMail = tvDebugRecoveryMail;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugAppControlBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is inflated unattached and added by hand, so passing true for
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_debug_app_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugAppControlBinding bind(@NonNull View rootView) {
        // Children are checked in this order, and the first one missing ends the method, so only
        // that one id appears in the message.
        int id = R.id.btn_send_recovery_mail;
        MaterialButton btnSendRecoveryMail = ViewBindings.findChildViewById(rootView, id);
        if (btnSendRecoveryMail == null) {
            // The message names the resource in package:id/entry form; it is built inline here
            // rather than through a shared helper.
            String missingId = rootView.getResources().getResourceName(R.id.btn_send_recovery_mail);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.text_input_layout_recovery_email;
        TextInputLayout textInputLayoutRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayoutRecoveryEmail == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text_input_layout_recovery_email);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_debug_recovery_mail;
        MaterialTextView tvDebugRecoveryMail = ViewBindings.findChildViewById(rootView, id);
        if (tvDebugRecoveryMail == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_debug_recovery_mail);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast runs after all three lookups, so a root that is not a ConstraintLayout fails
        // with a ClassCastException only at this point.
        return new FragmentDebugAppControlBinding((ConstraintLayout) rootView, btnSendRecoveryMail,
                textInputLayoutRecoveryEmail, tvDebugRecoveryMail);
    }
}
