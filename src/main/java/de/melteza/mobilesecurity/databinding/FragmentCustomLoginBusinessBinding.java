/*
 * Provides the data-binding base for the custom login form. The form has device name and
 * onboarding id inputs, a connect button, a QR scan button, a progress indicator and two text
 * views. The class is abstract: a concrete subclass implements setCustomLoginViewModel, and
 * getCustomLoginViewModel returns the protected field that layout expressions read. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with fragment_custom_login_business. The short
 * overload passes the default binding component from DataBindingUtil.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel;
import de.melteza.mobilesecuritybusiness.R;

public abstract class FragmentCustomLoginBusinessBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final CircularProgressIndicator imageViewProgressCircle;

  @NonNull
  public final AppCompatImageButton imgButtonScanQr;

  @NonNull
  public final ConstraintLayout layoutInputForm;

  @NonNull
  public final TextInputEditText textInputDeviceName;

  @NonNull
  public final TextInputLayout textInputLayoutDeviceName;

  @NonNull
  public final TextInputLayout textInputLayoutOnboardingId;

  @NonNull
  public final TextInputEditText textInputOnboardingId;

  @NonNull
  public final MaterialTextView textViewGdataBusinessTitle;

  @NonNull
  public final MaterialTextView textViewOnboardingDescription;

  /**
   * Starts null and is returned unchanged by getCustomLoginViewModel; Bindable lets the binding
   * raise change notices for this property.
   */
  @Bindable
  protected CustomLoginViewModel mCustomLoginViewModel;

  /**
   * Protected so that only a subclass can create it; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the binding tracks.
   */
  protected FragmentCustomLoginBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConnect,
      CircularProgressIndicator imageViewProgressCircle,
      AppCompatImageButton imgButtonScanQr, ConstraintLayout layoutInputForm,
      TextInputEditText textInputDeviceName, TextInputLayout textInputLayoutDeviceName,
      TextInputLayout textInputLayoutOnboardingId, TextInputEditText textInputOnboardingId,
      MaterialTextView textViewGdataBusinessTitle,
      MaterialTextView textViewOnboardingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.imageViewProgressCircle = imageViewProgressCircle;
    this.imgButtonScanQr = imgButtonScanQr;
    this.layoutInputForm = layoutInputForm;
    this.textInputDeviceName = textInputDeviceName;
    this.textInputLayoutDeviceName = textInputLayoutDeviceName;
    this.textInputLayoutOnboardingId = textInputLayoutOnboardingId;
    this.textInputOnboardingId = textInputOnboardingId;
    this.textViewGdataBusinessTitle = textViewGdataBusinessTitle;
    this.textViewOnboardingDescription = textViewOnboardingDescription;
  }

  /**
   * Concrete bindings implement this to store the view model and refresh the bound views.
   */
  public abstract void setCustomLoginViewModel(@Nullable CustomLoginViewModel customLoginViewModel);

  @Nullable
  public CustomLoginViewModel getCustomLoginViewModel() {
    return mCustomLoginViewModel;
  }

  @NonNull
  public static FragmentCustomLoginBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as default, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a binding component explicitly; it is marked deprecated.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomLoginBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Unlike the view bindings, attachToRoot is passed straight to the library, which does both
    // the attaching and the binding.
    return ViewDataBinding.<FragmentCustomLoginBusinessBinding>inflateInternal(inflater, R.layout.fragment_custom_login_business, root, attachToRoot, _bindingComponent);
  }
}
