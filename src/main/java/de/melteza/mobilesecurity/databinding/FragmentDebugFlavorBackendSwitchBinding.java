/*
 * Inflates or wraps the debug backend-switch layout and exposes its root and five child views: a
 * switch, a text input with its layout, and two text views. inflate creates the root and passes it
 * to bind, which looks up each child by id. bind throws a NullPointerException naming the first id
 * it cannot find, and only when all are present does it call the private constructor. Every field
 * of a built binding is therefore non-null; getRoot returns the root bind received.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melteza.mobilesecuritybusiness.R;

/**
 * View binding for {@code fragment_debug_flavor_backend_switch.xml}.
 */
public final class FragmentDebugFlavorBackendSwitchBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to ConstraintLayout, and exposed only via getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * The view under switch_live_backend must be a SwitchMaterial or a subclass, otherwise the
     * lookup in bind throws a ClassCastException.
     */
    @NonNull public final SwitchMaterial switchLiveBackend;
    @NonNull public final TextInputEditText tietCustomBackendUrl;
    @NonNull public final TextInputLayout tilCustomBackendUrl;
    /**
     * Both text views are declared as plain TextView, so any TextView subclass under these ids
     * passes.
     */
    @NonNull public final TextView tvDefaultUrlNotice;
    @NonNull public final TextView tvTitle;

    /**
     * Private, so a binding exists only after bind has validated all five views.
     */
    private FragmentDebugFlavorBackendSwitchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SwitchMaterial switchLiveBackend,
            @NonNull TextInputEditText tietCustomBackendUrl,
            @NonNull TextInputLayout tilCustomBackendUrl,
            @NonNull TextView tvDefaultUrlNotice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.switchLiveBackend = switchLiveBackend;
        this.tietCustomBackendUrl = tietCustomBackendUrl;
        this.tilCustomBackendUrl = tilCustomBackendUrl;
        this.tvDefaultUrlNotice = tvDefaultUrlNotice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugFlavorBackendSwitchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root itself; it is added to the
        // parent afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_debug_flavor_backend_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugFlavorBackendSwitchBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing id, so the message reports
        // only that one.
        int id = R.id.switch_live_backend;
        SwitchMaterial switchLiveBackend = ViewBindings.findChildViewById(rootView, id);
        if (switchLiveBackend == null) {
            String missingId = rootView.getResources().getResourceName(R.id.switch_live_backend);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The edit text and its layout are looked up independently; the recursive search finds the
        // edit text even when it is nested inside the layout.
        id = R.id.tiet_custom_backend_url;
        TextInputEditText tietCustomBackendUrl = ViewBindings.findChildViewById(rootView, id);
        if (tietCustomBackendUrl == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tiet_custom_backend_url);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.til_custom_backend_url;
        TextInputLayout tilCustomBackendUrl = ViewBindings.findChildViewById(rootView, id);
        if (tilCustomBackendUrl == null) {
            String missingId = rootView.getResources().getResourceName(R.id.til_custom_backend_url);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_default_url_notice;
        TextView tvDefaultUrlNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvDefaultUrlNotice == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_default_url_notice);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // If several descendants share an id, the first match in child order is bound.
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast runs after every lookup has succeeded, so a root that is not a ConstraintLayout
        // fails here with a ClassCastException rather than with a missing-view message.
        return new FragmentDebugFlavorBackendSwitchBinding((ConstraintLayout) rootView,
                switchLiveBackend, tietCustomBackendUrl, tilCustomBackendUrl,
                tvDefaultUrlNotice, tvTitle);
    }
}
