/*
 * Holds typed references to the permission layout: a RelativeLayout root with a request button, a
 * RelativeLayout button bar and a body text view. inflate builds the tree from
 * R.layout.fragment_permission and hands it to bind, and bind can also be called alone on an
 * existing tree. bind resolves the three ids in order and throws with the name of the first one it
 * cannot find, so a returned instance has all three views.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

public final class FragmentPermissionBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button permissionButtonRequest;

  /**
   * Typed as RelativeLayout despite its name; bind's lookup casts to this type, so the layout must
   * use a RelativeLayout under this id.
   */
  @NonNull
  public final RelativeLayout permissionLinearlayoutButtonbar;

  @NonNull
  public final AppCompatTextView permissionTextviewBody;

  /**
   * Private so that every instance comes from bind with all three views present.
   */
  private FragmentPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button permissionButtonRequest,
      @NonNull RelativeLayout permissionLinearlayoutButtonbar,
      @NonNull AppCompatTextView permissionTextviewBody) {
    this.rootView = rootView;
    this.permissionButtonRequest = permissionButtonRequest;
    this.permissionLinearlayoutButtonbar = permissionLinearlayoutButtonbar;
    this.permissionTextviewBody = permissionTextviewBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root itself, and the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permission_button_request;
      Button permissionButtonRequest = ViewBindings.findChildViewById(rootView, id);
      if (permissionButtonRequest == null) {
        break missingId;
      }

      id = R.id.permission_linearlayout_buttonbar;
      RelativeLayout permissionLinearlayoutButtonbar = ViewBindings.findChildViewById(rootView, id);
      if (permissionLinearlayoutButtonbar == null) {
        break missingId;
      }

      id = R.id.permission_textview_body;
      AppCompatTextView permissionTextviewBody = ViewBindings.findChildViewById(rootView, id);
      if (permissionTextviewBody == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws ClassCastException here.
      return new FragmentPermissionBinding((RelativeLayout) rootView, permissionButtonRequest,
          permissionLinearlayoutButtonbar, permissionTextviewBody);
    }
    // Resolves the failing integer id to its resource name, so the exception tells which of the
    // three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
