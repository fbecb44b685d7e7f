/*
 * Declares the abstract data-binding holder for the app control onboarding layout. It exposes two
 * permission cards with their switches and description texts, plus the shared title, description,
 * image, image container, guideline and scroll views. Instances are created through the two static
 * inflate methods, which pass the layout ID to ViewDataBinding.inflateInternal. The data binding
 * library then creates the concrete subclass, which feeds the views from the inflated tree into
 * the protected constructor.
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
 * Abstract because the rebind cycle (dirty flags, executeBindings) is implemented in the subclass.
 * This type only fixes the public view fields.
 */
public abstract class FragmentOnboardingAppControlBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewPermissionOverdraw;

  @NonNull
  public final MaterialCardView cardViewUsageStatisticPermission;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline guidelineOnboarding;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final SwitchMaterial switchPermissionOverdraw;

  @NonNull
  public final SwitchMaterial switchUsageStatisticsPermission;

  @NonNull
  public final MaterialTextView textViewDescriptionOverdrawPermission;

  @NonNull
  public final MaterialTextView textViewUsageStatisticsPermissionDescription;

  @NonNull
  public final MaterialTextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
   * subclass passes 0. The view arguments are stored as given, with no null checks here.
   */
  protected FragmentOnboardingAppControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardViewPermissionOverdraw,
      MaterialCardView cardViewUsageStatisticPermission, MaterialTextView description,
      Guideline guidelineOnboarding, AppCompatImageView image, ConstraintLayout imageLayout,
      ScrollView scrollContainer, SwitchMaterial switchPermissionOverdraw,
      SwitchMaterial switchUsageStatisticsPermission,
      MaterialTextView textViewDescriptionOverdrawPermission,
      MaterialTextView textViewUsageStatisticsPermissionDescription, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPermissionOverdraw = cardViewPermissionOverdraw;
    this.cardViewUsageStatisticPermission = cardViewUsageStatisticPermission;
    this.description = description;
    this.guidelineOnboarding = guidelineOnboarding;
    this.image = image;
    this.imageLayout = imageLayout;
    this.scrollContainer = scrollContainer;
    this.switchPermissionOverdraw = switchPermissionOverdraw;
    this.switchUsageStatisticsPermission = switchUsageStatisticsPermission;
    this.textViewDescriptionOverdrawPermission = textViewDescriptionOverdrawPermission;
    this.textViewUsageStatisticsPermissionDescription = textViewUsageStatisticsPermissionDescription;
    this.title = title;
  }

  /**
   * Delegates with the default component registered in DataBindingUtil, which is null if none has
   * been set.
   */
  @NonNull
  public static FragmentOnboardingAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it to its binding class. When attachToRoot is
    // true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FragmentOnboardingAppControlBinding>inflateInternal(inflater, R.layout.fragment_onboarding_app_control, root, attachToRoot, component);
  }
}
