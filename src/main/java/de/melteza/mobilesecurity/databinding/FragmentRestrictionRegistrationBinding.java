/*
 * Wraps the inflated restriction-registration layout and exposes its root and four required
 * descendant views as final fields, so callers reach them without repeated lookups. Callers either
 * use inflate, which inflates the layout and hands the result to bind, or call bind directly on a
 * view inflated elsewhere. bind resolves each required child in a fixed order and throws on the
 * first one that is absent. The root ConstraintLayout is stored twice, as rootView and as
 * businessLauncherProgressView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentRestrictionRegistrationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both, so hiding or resizing
     * this view affects the whole inflated tree.
     */
    @NonNull
    public final ConstraintLayout businessLauncherProgressView;

    @NonNull
    public final AppCompatImageView managedConfigurationsInformationIcon;

    @NonNull
    public final AppCompatTextView managedConfigurationsMessage;

    @NonNull
    public final CircularProgressIndicator managedConfigurationsProgressIndicator;

    @NonNull
    public final LinearLayoutCompat managedConfigurationsStack;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentRestrictionRegistrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout businessLauncherProgressView,
            @NonNull AppCompatImageView managedConfigurationsInformationIcon,
            @NonNull AppCompatTextView managedConfigurationsMessage,
            @NonNull CircularProgressIndicator managedConfigurationsProgressIndicator,
            @NonNull LinearLayoutCompat managedConfigurationsStack) {
        this.rootView = rootView;
        this.businessLauncherProgressView = businessLauncherProgressView;
        this.managedConfigurationsInformationIcon = managedConfigurationsInformationIcon;
        this.managedConfigurationsMessage = managedConfigurationsMessage;
        this.managedConfigurationsProgressIndicator = managedConfigurationsProgressIndicator;
        this.managedConfigurationsStack = managedConfigurationsStack;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRestrictionRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching the view; attaching happens explicitly below, so a true flag
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_restriction_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentRestrictionRegistrationBinding.bind(root);
    }

    @NonNull
    public static FragmentRestrictionRegistrationBinding bind(@NonNull View rootView) {
        // The root layout itself serves as the progress view.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block can name exactly the first missing view; on success
        // the return inside the block skips the throw.
        missingId:
        {
            id = R.id.managed_configurations_information_icon;
            // findChildViewById searches only the root's descendants, not the root itself, which
            // is why the root is cast rather than looked up.
            AppCompatImageView managedConfigurationsInformationIcon = ViewBindings.findChildViewById(rootView, id);
            if (managedConfigurationsInformationIcon == null) {
                break missingId;
            }

            id = R.id.managed_configurations_message;
            AppCompatTextView managedConfigurationsMessage = ViewBindings.findChildViewById(rootView, id);
            if (managedConfigurationsMessage == null) {
                break missingId;
            }

            id = R.id.managed_configurations_progress_indicator;
            CircularProgressIndicator managedConfigurationsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (managedConfigurationsProgressIndicator == null) {
                break missingId;
            }

            id = R.id.managed_configurations_stack;
            LinearLayoutCompat managedConfigurationsStack = ViewBindings.findChildViewById(rootView, id);
            if (managedConfigurationsStack == null) {
                break missingId;
            }

            return new FragmentRestrictionRegistrationBinding((ConstraintLayout) rootView, constraintLayout,
                    managedConfigurationsInformationIcon, managedConfigurationsMessage,
                    managedConfigurationsProgressIndicator, managedConfigurationsStack);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // for example, if only the message view is absent, the icon check passes, id becomes
        // R.id.managed_configurations_message, and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
