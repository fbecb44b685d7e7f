/*
 * Binds the fragment_delete_account layout, rooted in a ScrollView, and exposes a button, a
 * checkbox and two MaterialTextViews as final fields. inflate creates the tree without attaching
 * it, adds it to the parent if asked, and hands the root to bind. bind looks up the four children
 * in order and builds the binding only if each is present. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Because the constructor is private, a binding exists only after bind has found all four
 * children, which is what backs the NonNull annotations on the fields.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAcceptDeletion;

  @NonNull
  public final MaterialCheckBox checkboxAcceptDeletion;

  @NonNull
  public final MaterialTextView textViewMessage;

  @NonNull
  public final MaterialTextView textViewTitle;

  private FragmentDeleteAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAcceptDeletion, @NonNull MaterialCheckBox checkboxAcceptDeletion,
      @NonNull MaterialTextView textViewMessage, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.btnAcceptDeletion = btnAcceptDeletion;
    this.checkboxAcceptDeletion = checkboxAcceptDeletion;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a null parent is accepted; with true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookup order decides which id is reported. If only text_view_title is missing, the first
    // three lookups succeed, id ends at R.id.text_view_title, and the break skips the return.
    missingId: {
      id = R.id.btn_accept_deletion;
      MaterialButton btnAcceptDeletion = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptDeletion == null) {
        break missingId;
      }

      id = R.id.checkbox_accept_deletion;
      MaterialCheckBox checkboxAcceptDeletion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAcceptDeletion == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException even when all four
      // children were found.
      return new FragmentDeleteAccountBinding((ScrollView) rootView, btnAcceptDeletion,
          checkboxAcceptDeletion, textViewMessage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
