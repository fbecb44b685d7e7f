/*
 * Declares the abstract data-binding holder for the battery optimisation onboarding layout. It
 * exposes one card with its switch and description text, plus the shared title, description,
 * image, image container, guideline and scroll views. Callers get an instance through the static
 * inflate methods. These pass the layout ID to ViewDataBinding.inflateInternal, so the data
 * binding library builds the tree and the concrete subclass fills these fields.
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
 * Every field is public, final and set once in the constructor. The class adds no behaviour beyond
 * them.
 */
public abstract class FragmentOnboardingBatteryOptimisationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardViewBatteryOptimisation;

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
  public final SwitchMaterial switchBatteryOptimisation;

  @NonNull
  public final MaterialTextView textViewDescriptionBatteryOptimisation;

  @NonNull
  public final MaterialTextView title;

  /**
   * The shown subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
   * binding.
   */
  protected FragmentOnboardingBatteryOptimisationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardViewBatteryOptimisation,
      MaterialTextView description, Guideline guidelineOnboarding, AppCompatImageView image,
      ConstraintLayout imageLayout, ScrollView scrollContainer,
      SwitchMaterial switchBatteryOptimisation,
      MaterialTextView textViewDescriptionBatteryOptimisation, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewBatteryOptimisation = cardViewBatteryOptimisation;
    this.description = description;
    this.guidelineOnboarding = guidelineOnboarding;
    this.image = image;
    this.imageLayout = imageLayout;
    this.scrollContainer = scrollContainer;
    this.switchBatteryOptimisation = switchBatteryOptimisation;
    this.textViewDescriptionBatteryOptimisation = textViewDescriptionBatteryOptimisation;
    this.title = title;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null if none has been set.
   */
  @NonNull
  public static FragmentOnboardingBatteryOptimisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBatteryOptimisationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FragmentOnboardingBatteryOptimisationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_battery_optimisation, root, attachToRoot, component);
  }
}
