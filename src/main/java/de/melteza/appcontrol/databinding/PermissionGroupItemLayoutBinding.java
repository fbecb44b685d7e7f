package de.melteza.appcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.appcontrol.R;

/**
 * Holds one reference to every view with an ID in the permission_group_item_layout layout.
 * Instances come only from inflate or bind, so each field is non-null once the object exists.
 */
public final class PermissionGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPermissionGroup;

  @NonNull
  public final LinearLayout layoutPermissionGroupContainer;

  @NonNull
  public final MaterialTextView textViewPermissionGroupHeader;

  @NonNull
  public final MaterialTextView textViewPermissionGroupSummary;

  private PermissionGroupItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewPermissionGroup,
      @NonNull LinearLayout layoutPermissionGroupContainer,
      @NonNull MaterialTextView textViewPermissionGroupHeader,
      @NonNull MaterialTextView textViewPermissionGroupSummary) {
    this.rootView = rootView;
    this.imageViewPermissionGroup = imageViewPermissionGroup;
    this.layoutPermissionGroupContainer = layoutPermissionGroupContainer;
    this.textViewPermissionGroupHeader = textViewPermissionGroupHeader;
    this.textViewPermissionGroupSummary = textViewPermissionGroupSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionGroupItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block to the throw below.
    int id;
    missingId: {
      id = R.id.image_view_permission_group;
      AppCompatImageView imageViewPermissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPermissionGroup == null) {
        break missingId;
      }

      LinearLayout layoutPermissionGroupContainer = (LinearLayout) rootView;

      id = R.id.text_view_permission_group_header;
      MaterialTextView textViewPermissionGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionGroupHeader == null) {
        break missingId;
      }

      id = R.id.text_view_permission_group_summary;
      MaterialTextView textViewPermissionGroupSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionGroupSummary == null) {
        break missingId;
      }

      return new PermissionGroupItemLayoutBinding((LinearLayout) rootView, imageViewPermissionGroup,
          layoutPermissionGroupContainer, textViewPermissionGroupHeader,
          textViewPermissionGroupSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
