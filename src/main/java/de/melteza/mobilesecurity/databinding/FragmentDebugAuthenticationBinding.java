/*
 * Inflates or wraps the debug authentication layout and exposes its root and five child views: a
 * description, a confirm button, an image, and a password input with its surrounding layout.
 * inflate produces the root and passes it to bind. bind looks up and checks each child by id,
 * throwing on the first one missing, and only then calls the private constructor. Every field of a
 * built binding is therefore non-null, and getRoot returns the same root bind received.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * View binding for {@code fragment_debug_authentication.xml}.
 */
public final class FragmentDebugAuthenticationBinding implements ViewBinding {
    /**
     * Root given to bind, cast to ConstraintLayout; reachable only via getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialTextView authDescription;
    @NonNull public final MaterialButton btnConfirmPassword;
    /**
     * Declared as plain ImageView, so any ImageView subclass under this id is accepted.
     */
    @NonNull public final ImageView imageViewDebugAuth;
    /**
     * The input layout and its edit text are separate fields from separate lookups. The search is
     * recursive, so the edit text is found even when it sits nested inside the layout.
     */
    @NonNull public final TextInputLayout inputLayoutPassword;
    @NonNull public final TextInputEditText inputPassword;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private FragmentDebugAuthenticationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView authDescription,
            @NonNull MaterialButton btnConfirmPassword,
            @NonNull ImageView imageViewDebugAuth,
            @NonNull TextInputLayout inputLayoutPassword,
            @NonNull TextInputEditText inputPassword) {
        this.rootView = rootView;
        this.authDescription = authDescription;
        this.btnConfirmPassword = btnConfirmPassword;
        this.imageViewDebugAuth = imageViewDebugAuth;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputPassword = inputPassword;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugAuthenticationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the inflater returns the layout root rather
        // than the parent; attachToParent true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_debug_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugAuthenticationBinding bind(@NonNull View rootView) {
        // Lookups search only the descendants of rootView and return null if it is not a
        // ViewGroup. Checks run in this order and stop at the first failure: with both
        // auth_description and input_password missing, only auth_description is named.
        int id = R.id.auth_description;
        MaterialTextView authDescription = ViewBindings.findChildViewById(rootView, id);
        if (authDescription == null) {
            String missingId = rootView.getResources().getResourceName(R.id.auth_description);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.btn_confirm_password;
        MaterialButton btnConfirmPassword = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmPassword == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_confirm_password);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.image_view_debug_auth;
        ImageView imageViewDebugAuth = ViewBindings.findChildViewById(rootView, id);
        if (imageViewDebugAuth == null) {
            String missingId = rootView.getResources().getResourceName(R.id.image_view_debug_auth);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.input_layout_password;
        TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutPassword == null) {
            String missingId = rootView.getResources().getResourceName(R.id.input_layout_password);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The edit text is required separately from its layout, so a layout that lacks this id
        // fails here even though input_layout_password was found.
        id = R.id.input_password;
        TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputPassword == null) {
            String missingId = rootView.getResources().getResourceName(R.id.input_password);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The ConstraintLayout cast comes after all five lookups, so a root of another ViewGroup
        // class passes every check and fails only here, with a ClassCastException.
        return new FragmentDebugAuthenticationBinding((ConstraintLayout) rootView,
                authDescription, btnConfirmPassword, imageViewDebugAuth, inputLayoutPassword,
                inputPassword);
    }
}
