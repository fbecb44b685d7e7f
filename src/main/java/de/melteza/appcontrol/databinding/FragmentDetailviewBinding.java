package de.melteza.appcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.appcontrol.R;

/**
 * Holds one reference to every view with an ID in the fragment_detailview layout. Instances
 * come only from inflate or bind, so each field is non-null once the object exists.
 */
public final class FragmentDetailviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonLockUnlockAccess;

  @NonNull
  public final MaterialButton buttonManagePermissions;

  @NonNull
  public final LinearLayout grantedPermissionSection;

  @NonNull
  public final AppCompatImageView imageViewAppIcon;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final LinearLayout notGrantedPermissionSection;

  @NonNull
  public final LinearLayout permissionsSection;

  @NonNull
  public final RecyclerView recyclerViewGrantedPermissions;

  @NonNull
  public final RecyclerView recyclerViewNotGrantedPermissions;

  @NonNull
  public final MaterialTextView textViewDetailFragmentAppItemName;

  @NonNull
  public final MaterialTextView textViewDetailFragmentAppItemPackage;

  @NonNull
  public final MaterialTextView textViewGranted;

  @NonNull
  public final MaterialTextView textViewInstallationDate;

  @NonNull
  public final MaterialTextView textViewLastUpdate;

  @NonNull
  public final MaterialTextView textViewLastUpdateHeader;

  @NonNull
  public final MaterialTextView textViewNotGranted;

  @NonNull
  public final MaterialTextView textViewPermissions;

  @NonNull
  public final MaterialTextView textViewVersion;

  @NonNull
  public final LinearLayout wrapperInstallationDate;

  @NonNull
  public final LinearLayout wrapperLastUpdateDate;

  private FragmentDetailviewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonLockUnlockAccess,
      @NonNull MaterialButton buttonManagePermissions,
      @NonNull LinearLayout grantedPermissionSection, @NonNull AppCompatImageView imageViewAppIcon,
      @NonNull LinearLayout informationContainer, @NonNull LinearLayout notGrantedPermissionSection,
      @NonNull LinearLayout permissionsSection,
      @NonNull RecyclerView recyclerViewGrantedPermissions,
      @NonNull RecyclerView recyclerViewNotGrantedPermissions,
      @NonNull MaterialTextView textViewDetailFragmentAppItemName,
      @NonNull MaterialTextView textViewDetailFragmentAppItemPackage,
      @NonNull MaterialTextView textViewGranted, @NonNull MaterialTextView textViewInstallationDate,
      @NonNull MaterialTextView textViewLastUpdate,
      @NonNull MaterialTextView textViewLastUpdateHeader,
      @NonNull MaterialTextView textViewNotGranted, @NonNull MaterialTextView textViewPermissions,
      @NonNull MaterialTextView textViewVersion, @NonNull LinearLayout wrapperInstallationDate,
      @NonNull LinearLayout wrapperLastUpdateDate) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonLockUnlockAccess = buttonLockUnlockAccess;
    this.buttonManagePermissions = buttonManagePermissions;
    this.grantedPermissionSection = grantedPermissionSection;
    this.imageViewAppIcon = imageViewAppIcon;
    this.informationContainer = informationContainer;
    this.notGrantedPermissionSection = notGrantedPermissionSection;
    this.permissionsSection = permissionsSection;
    this.recyclerViewGrantedPermissions = recyclerViewGrantedPermissions;
    this.recyclerViewNotGrantedPermissions = recyclerViewNotGrantedPermissions;
    this.textViewDetailFragmentAppItemName = textViewDetailFragmentAppItemName;
    this.textViewDetailFragmentAppItemPackage = textViewDetailFragmentAppItemPackage;
    this.textViewGranted = textViewGranted;
    this.textViewInstallationDate = textViewInstallationDate;
    this.textViewLastUpdate = textViewLastUpdate;
    this.textViewLastUpdateHeader = textViewLastUpdateHeader;
    this.textViewNotGranted = textViewNotGranted;
    this.textViewPermissions = textViewPermissions;
    this.textViewVersion = textViewVersion;
    this.wrapperInstallationDate = wrapperInstallationDate;
    this.wrapperLastUpdateDate = wrapperLastUpdateDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detailview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block to the throw below.
    int id;
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_lock_unlock_access;
      MaterialButton buttonLockUnlockAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockUnlockAccess == null) {
        break missingId;
      }

      id = R.id.button_manage_permissions;
      MaterialButton buttonManagePermissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonManagePermissions == null) {
        break missingId;
      }

      id = R.id.granted_permission_section;
      LinearLayout grantedPermissionSection = ViewBindings.findChildViewById(rootView, id);
      if (grantedPermissionSection == null) {
        break missingId;
      }

      id = R.id.image_view_app_icon;
      AppCompatImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.information_container;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.not_granted_permission_section;
      LinearLayout notGrantedPermissionSection = ViewBindings.findChildViewById(rootView, id);
      if (notGrantedPermissionSection == null) {
        break missingId;
      }

      id = R.id.permissions_section;
      LinearLayout permissionsSection = ViewBindings.findChildViewById(rootView, id);
      if (permissionsSection == null) {
        break missingId;
      }

      id = R.id.recycler_view_granted_permissions;
      RecyclerView recyclerViewGrantedPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrantedPermissions == null) {
        break missingId;
      }

      id = R.id.recycler_view_not_granted_permissions;
      RecyclerView recyclerViewNotGrantedPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotGrantedPermissions == null) {
        break missingId;
      }

      id = R.id.text_view_detail_fragment_app_item_name;
      MaterialTextView textViewDetailFragmentAppItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailFragmentAppItemName == null) {
        break missingId;
      }

      id = R.id.text_view_detail_fragment_app_item_package;
      MaterialTextView textViewDetailFragmentAppItemPackage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailFragmentAppItemPackage == null) {
        break missingId;
      }

      id = R.id.text_view_granted;
      MaterialTextView textViewGranted = ViewBindings.findChildViewById(rootView, id);
      if (textViewGranted == null) {
        break missingId;
      }

      id = R.id.text_view_installation_date;
      MaterialTextView textViewInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallationDate == null) {
        break missingId;
      }

      id = R.id.text_view_last_update;
      MaterialTextView textViewLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_view_last_update_header;
      MaterialTextView textViewLastUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastUpdateHeader == null) {
        break missingId;
      }

      id = R.id.text_view_not_granted;
      MaterialTextView textViewNotGranted = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotGranted == null) {
        break missingId;
      }

      id = R.id.text_view_permissions;
      MaterialTextView textViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissions == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      MaterialTextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.wrapper_installation_date;
      LinearLayout wrapperInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (wrapperInstallationDate == null) {
        break missingId;
      }

      id = R.id.wrapper_last_update_date;
      LinearLayout wrapperLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLastUpdateDate == null) {
        break missingId;
      }

      return new FragmentDetailviewBinding((NestedScrollView) rootView, buttonDelete,
          buttonLockUnlockAccess, buttonManagePermissions, grantedPermissionSection,
          imageViewAppIcon, informationContainer, notGrantedPermissionSection, permissionsSection,
          recyclerViewGrantedPermissions, recyclerViewNotGrantedPermissions,
          textViewDetailFragmentAppItemName, textViewDetailFragmentAppItemPackage, textViewGranted,
          textViewInstallationDate, textViewLastUpdate, textViewLastUpdateHeader,
          textViewNotGranted, textViewPermissions, textViewVersion, wrapperInstallationDate,
          wrapperLastUpdateDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
