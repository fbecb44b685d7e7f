/*
 * Keeps a login form (a connect button, a circular progress indicator and two text inputs) in step
 * with a custom login view model's LiveData fields, in both directions. When one of those fields
 * changes, onFieldChange sets a bit in the shared mDirtyFlags mask. executeBindings takes a
 * snapshot of that mask under a lock, clears it, then re-reads only the fields whose bits are set
 * and writes them to the views. Text typed into the device-name and onboarding-id inputs goes back
 * into the model through two inverse listeners, and every onboarding-id text change is also passed
 * to checkOnboardingId. The constructor creates mCallback1 before invalidateAll schedules the
 * first pass, because that pass installs it.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Implementing the OnTextChanged listener lets mCallback1, created with source id 1, route the
 * onboarding input's text changes to _internalCallbackOnTextChanged on this instance.
 */
public class FragmentCustomLoginBusinessBindingImpl extends FragmentCustomLoginBusinessBinding implements de.melteza.mobilesecurity.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are mapped to fixed slots 5 to 10 of the bindings
        // array. Slots 0 to 4 hold the root, the button, the two inputs and the progress
        // indicator, which the constructor later clears the tags of.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_input_form, 5);
        sViewsWithIds.put(R.id.img_button_scan_qr, 6);
        sViewsWithIds.put(R.id.text_input_layout_device_name, 7);
        sViewsWithIds.put(R.id.text_input_layout_onboarding_id, 8);
        sViewsWithIds.put(R.id.text_view_onboarding_description, 9);
        sViewsWithIds.put(R.id.text_view_gdata_business_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;

    public FragmentCustomLoginBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 gives slots 0 to 10, one more than the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCustomLoginBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching cases 0 to 5 in onFieldChange and
        // the registration indices used in executeBindings. Each cast must match the view type
        // placed in that slot.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Views located through layout tags have their tags cleared after lookup, and setRootTag
        // then marks the root as owned by this binding.
        this.buttonConnect.setTag(null);
        this.imageViewProgressCircle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInputDeviceName.setTag(null);
        this.textInputOnboardingId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.melteza.mobilesecurity.generated.callback.OnTextChanged(this, 1);
        // This must stay after mCallback1 is assigned: the first executeBindings sees flag 0x80
        // and passes mCallback1 to the onboarding input's text watcher, so a null callback here
        // would never be replaced.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 (flag 7) is set only here. It gates the one-time watcher install in
                // executeBindings, and every per-field mask includes it, so a full invalidation
                // also re-reads all six fields. The assignment replaces any bits already pending
                // rather than adding to them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock that setters and executeBindings use, so a bit
            // set on another thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. For any other id the binding is left unchanged and false
        // is returned.
        if (1 == variableId) {
            setCustomLoginViewModel((de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomLoginViewModel(@Nullable de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel CustomLoginViewModel) {
        // The new model is stored before bit 0x40 is set. Every field mask in executeBindings
        // contains 0x40, so swapping the model makes all six LiveData fields be fetched again and
        // their observers re-registered.
        this.mCustomLoginViewModel = CustomLoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that property 1, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so each case casts to
        // the LiveData type registered under that index. An unknown id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomLoginViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCustomLoginViewModelEditTextSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCustomLoginViewModelProgressCircleVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCustomLoginViewModelConnectButtonText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCustomLoginViewModelButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCustomLoginViewModelOnboardingId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> CustomLoginViewModelDeviceName, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, which reports the binding as dirty so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelEditTextSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> CustomLoginViewModelEditTextSelection, int fieldId) {
        // The same pattern applies here with bit 0x2, which drives the onboarding input's cursor
        // position.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelProgressCircleVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> CustomLoginViewModelProgressCircleVisible, int fieldId) {
        // Bit 0x4 drives the progress indicator's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelConnectButtonText(androidx.lifecycle.MediatorLiveData<java.lang.String> CustomLoginViewModelConnectButtonText, int fieldId) {
        // Bit 0x8 drives the connect button's label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> CustomLoginViewModelButtonEnabled, int fieldId) {
        // Bit 0x10 drives whether the connect button is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomLoginViewModelOnboardingId(androidx.lifecycle.MutableLiveData<java.lang.String> CustomLoginViewModelOnboardingId, int fieldId) {
        // Bit 0x20 drives the onboarding input's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> customLoginViewModelDeviceName = null;
        // The model is read once, so a concurrent setCustomLoginViewModel cannot swap it halfway
        // through this pass.
        de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel customLoginViewModel = mCustomLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> customLoginViewModelEditTextSelection = null;
        java.lang.String customLoginViewModelDeviceNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> customLoginViewModelProgressCircleVisible = null;
        java.lang.String customLoginViewModelOnboardingIdGet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> customLoginViewModelConnectButtonText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> customLoginViewModelButtonEnabled = null;
        java.lang.String customLoginViewModelConnectButtonTextGet = null;
        int customLoginViewModelProgressCircleVisibleViewVISIBLEViewGONE = 0;
        boolean customLoginViewModelButtonEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> customLoginViewModelOnboardingId = null;
        int customLoginViewModelEditTextSelectionGet = 0;

        // 0xc1 is flag 0 plus the model flag 0x40 plus the full-invalidation flag 0x80. For
        // example, a deviceName change sets only 0x1, so of the six field blocks only this one and
        // the matching setText below run.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.deviceName
                    customLoginViewModelDeviceName = customLoginViewModel.getDeviceName();
                }
                // Registration runs even when the LiveData is null, so a null model drops the
                // observer on the previous model's field.
                updateLiveDataRegistration(0, customLoginViewModelDeviceName);


                // With a null model or a null LiveData the string stays null, and that null is
                // still written to the input below.
                if (customLoginViewModelDeviceName != null) {
                    // read CustomLoginViewModel.deviceName.getValue()
                    customLoginViewModelDeviceNameGet = customLoginViewModelDeviceName.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.editTextSelection
                    customLoginViewModelEditTextSelection = customLoginViewModel.getEditTextSelection();
                }
                updateLiveDataRegistration(1, customLoginViewModelEditTextSelection);


                // safeUnbox turns a null Integer into 0, so an unset selection places the cursor
                // at the start.
                if (customLoginViewModelEditTextSelection != null) {
                    // read CustomLoginViewModel.editTextSelection.getValue()
                    customLoginViewModelEditTextSelectionGet = androidx.databinding.ViewDataBinding.safeUnbox(customLoginViewModelEditTextSelection.getValue());
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.progressCircleVisible
                    customLoginViewModelProgressCircleVisible = customLoginViewModel.getProgressCircleVisible();
                }
                updateLiveDataRegistration(2, customLoginViewModelProgressCircleVisible);


                // The value is passed straight to setVisibility, so the LiveData must hold View
                // visibility constants. A null value unboxes to 0, which is View.VISIBLE.
                if (customLoginViewModelProgressCircleVisible != null) {
                    // read CustomLoginViewModel.progressCircleVisible.getValue()
                    customLoginViewModelProgressCircleVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(customLoginViewModelProgressCircleVisible.getValue());
                }
        }
        // 0xe0 combines onboardingId's 0x20 with 0x40 and 0x80.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.onboardingId
                    customLoginViewModelOnboardingId = customLoginViewModel.getOnboardingId();
                }
                updateLiveDataRegistration(5, customLoginViewModelOnboardingId);


                if (customLoginViewModelOnboardingId != null) {
                    // read CustomLoginViewModel.onboardingId.getValue()
                    customLoginViewModelOnboardingIdGet = customLoginViewModelOnboardingId.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.connectButtonText
                    customLoginViewModelConnectButtonText = customLoginViewModel.getConnectButtonText();
                }
                updateLiveDataRegistration(3, customLoginViewModelConnectButtonText);


                if (customLoginViewModelConnectButtonText != null) {
                    // read CustomLoginViewModel.connectButtonText.getValue()
                    customLoginViewModelConnectButtonTextGet = customLoginViewModelConnectButtonText.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (customLoginViewModel != null) {
                    // read CustomLoginViewModel.buttonEnabled
                    customLoginViewModelButtonEnabled = customLoginViewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(4, customLoginViewModelButtonEnabled);


                // A null Boolean unboxes to false, which disables the connect button.
                if (customLoginViewModelButtonEnabled != null) {
                    // read CustomLoginViewModel.buttonEnabled.getValue()
                    customLoginViewModelButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(customLoginViewModelButtonEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.buttonConnect.setEnabled(customLoginViewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so echoes
            // from the inverse listeners do not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonConnect, customLoginViewModelConnectButtonTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.imageViewProgressCircle.setVisibility(customLoginViewModelProgressCircleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputDeviceName, customLoginViewModelDeviceNameGet);
        }
        // Text watchers are installed only on a full invalidation, which happens once from the
        // constructor. The device-name input gets only its inverse listener, while the onboarding
        // input also gets mCallback1 as its on-text-changed handler.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInputDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInputDeviceNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInputOnboardingId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInputOnboardingIdandroidTextAttrChanged);
        }
        // The text is set before the selection below. Setting a selection beyond the current text
        // length would throw, so the order of these two blocks matters.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputOnboardingId, customLoginViewModelOnboardingIdGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Bit 0x2 or a model change moves the cursor to the model's editTextSelection value.
            this.textInputOnboardingId.setSelection(customLoginViewModelEditTextSelectionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // customLoginViewModel
        de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel customLoginViewModel = mCustomLoginViewModel;
        // customLoginViewModel != null
        boolean customLoginViewModelJavaLangObjectNull = false;
        // customLoginViewModel.checkOnboardingId(callbackArg_0)
        customLoginViewModelJavaLangObjectNull = (customLoginViewModel) != (null);
        // Text changes that arrive while no model is set are ignored. Only the new text is passed
        // on, and the start, before and count arguments are dropped.
        if (customLoginViewModelJavaLangObjectNull) {


            // The model receives the onboarding input's full current text on every change.
            customLoginViewModel.checkOnboardingId(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInputDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the device-name input's text changes and copies the text into the model's
        // deviceName.
        @Override
        public void onChange() {
            // Inverse of customLoginViewModel.deviceName.getValue()
            java.lang.String textInputDeviceNameVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputDeviceName);
            // customLoginViewModel
            de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel customLoginViewModel = mCustomLoginViewModel;
            // customLoginViewModel != null
            boolean customLoginViewModelJavaLangObjectNull = false;
            // customLoginViewModel.deviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> customLoginViewModelDeviceName = null;
            // customLoginViewModel.deviceName != null
            boolean customLoginViewModelDeviceNameJavaLangObjectNull = false;



            // Both the model and its deviceName LiveData must be non-null, otherwise the typed
            // text is not stored.
            customLoginViewModelJavaLangObjectNull = (customLoginViewModel) != (null);
            if (customLoginViewModelJavaLangObjectNull) {




                customLoginViewModelDeviceName = customLoginViewModel.getDeviceName();

                customLoginViewModelDeviceNameJavaLangObjectNull = (customLoginViewModelDeviceName) != (null);
                if (customLoginViewModelDeviceNameJavaLangObjectNull) {




                    // setValue notifies the observer registered at index 0, which sets bit 0x1 and
                    // triggers a rebind. setText then finds the same text and skips the write, so
                    // the loop ends there.
                    customLoginViewModelDeviceName.setValue(((java.lang.String) textInputDeviceNameVal));
                }
            }
        }
    };
    /**
     * Mirrors the device-name listener for the onboarding-id input and its LiveData registered at
     * index 5.
     */
    private androidx.databinding.InverseBindingListener textInputOnboardingIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customLoginViewModel.onboardingId.getValue()
            java.lang.String textInputOnboardingIdVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputOnboardingId);
            // customLoginViewModel
            de.melteza.mobilesecurity.customlogin.view.CustomLoginViewModel customLoginViewModel = mCustomLoginViewModel;
            // customLoginViewModel.onboardingId
            androidx.lifecycle.MutableLiveData<java.lang.String> customLoginViewModelOnboardingId = null;
            // customLoginViewModel.onboardingId != null
            boolean customLoginViewModelOnboardingIdJavaLangObjectNull = false;
            // customLoginViewModel != null
            boolean customLoginViewModelJavaLangObjectNull = false;



            // A null model or a null onboardingId LiveData leaves the typed text only in the view.
            customLoginViewModelJavaLangObjectNull = (customLoginViewModel) != (null);
            if (customLoginViewModelJavaLangObjectNull) {




                customLoginViewModelOnboardingId = customLoginViewModel.getOnboardingId();

                customLoginViewModelOnboardingIdJavaLangObjectNull = (customLoginViewModelOnboardingId) != (null);
                if (customLoginViewModelOnboardingIdJavaLangObjectNull) {




                    // This write marks bit 0x20 through the observer at index 5. It runs alongside
                    // mCallback1, which receives the same change from the watcher's
                    // on-text-changed hook.
                    customLoginViewModelOnboardingId.setValue(((java.lang.String) textInputOnboardingIdVal));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customLoginViewModel.deviceName
        flag 1 (0x2L): customLoginViewModel.editTextSelection
        flag 2 (0x4L): customLoginViewModel.progressCircleVisible
        flag 3 (0x8L): customLoginViewModel.connectButtonText
        flag 4 (0x10L): customLoginViewModel.buttonEnabled
        flag 5 (0x20L): customLoginViewModel.onboardingId
        flag 6 (0x40L): customLoginViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
