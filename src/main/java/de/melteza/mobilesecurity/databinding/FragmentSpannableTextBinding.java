/*
 * Binds the fragment_spannable_text layout, whose only required child is the tv_document
 * AppCompatTextView. inflate builds and optionally attaches the tree, then bind checks for that
 * one view and wraps it with the ConstraintLayout root.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentSpannableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDocument;

  private FragmentSpannableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDocument) {
    this.rootView = rootView;
    this.tvDocument = tvDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpannableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the add below is the only place the root joins parent; true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spannable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpannableTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing tv_document, so the
    // message always names that ID.
    missingId: {
      id = R.id.tv_document;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is any other view type.
      return new FragmentSpannableTextBinding((ConstraintLayout) rootView, tvDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
