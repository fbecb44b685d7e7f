/*
 * Declares typed view fields for the web-protection onboarding layout on top of the data-binding
 * base class, and leaves dirty tracking and rebinding to a concrete subclass. Both inflate methods
 * end in ViewDataBinding.inflateInternal with the layout id, which inflates the layout and returns
 * the binding for it; the three-argument form only supplies the default binding component. The
 * protected constructor receives views the subclass has already located and stores them in final
 * fields.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Abstract because the rebinding state lives in FragmentOnboardingWebProtectionBindingImpl, which
 * extends this class and supplies the views.
 */
public abstract class FragmentOnboardingWebProtectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewPermissionWebProtection;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline guidelineOnboarding;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ScrollView permissionScrollview;

  @NonNull
  public final SwitchMaterial switchPermissionWebProtection;

  @NonNull
  public final MaterialTextView textViewDescriptionPermissionWebProtection;

  @NonNull
  public final MaterialTextView title;

  /**
   * _localFieldCount goes straight to the base class and sets how many observable fields it
   * tracks; the subclass passes 0. The views are stored exactly as given.
   */
  protected FragmentOnboardingWebProtectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardViewPermissionWebProtection,
      MaterialTextView description, Guideline guidelineOnboarding, AppCompatImageView image,
      ConstraintLayout imageLayout, ScrollView permissionScrollview,
      SwitchMaterial switchPermissionWebProtection,
      MaterialTextView textViewDescriptionPermissionWebProtection, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPermissionWebProtection = cardViewPermissionWebProtection;
    this.description = description;
    this.guidelineOnboarding = guidelineOnboarding;
    this.image = image;
    this.imageLayout = imageLayout;
    this.permissionScrollview = permissionScrollview;
    this.switchPermissionWebProtection = switchPermissionWebProtection;
    this.textViewDescriptionPermissionWebProtection = textViewDescriptionPermissionWebProtection;
    this.title = title;
  }

  @NonNull
  public static FragmentOnboardingWebProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingWebProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No per-id lookup happens here, unlike the ViewBinding classes; inflateInternal inflates the
    // layout, honours attachToRoot and returns the binding typed by the generic argument.
    return ViewDataBinding.<FragmentOnboardingWebProtectionBinding>inflateInternal(inflater, de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_web_protection, root, attachToRoot, component);
  }
}
