/*
 * Concrete data binding for the web-protection onboarding layout: it locates the views once and
 * tracks whether a rebind is pending, while binding no variables or observed fields. The public
 * constructor calls mapBindings, which walks the view tree and fills a ten-slot array, with slot 0
 * for the root and slots 1 to 9 for the ids in sViewsWithIds. The private constructor then casts
 * those slots into the parent's fields. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears the flag and hasPendingBindings reports it, and each of these touches the
 * flag only under the instance lock.
 */
package de.melteza.mobilesecurity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOnboardingWebProtectionBindingImpl extends FragmentOnboardingWebProtectionBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must match the indexes
        // the private constructor reads; for example, the switch id maps to 8, and bindings[8] is
        // cast to SwitchMaterial.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.title, 1);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.image_layout, 2);
        sViewsWithIds.put(androidx.biometric.R.id.image, 3);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.guideline_onboarding, 4);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.description, 5);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.permission_scrollview, 6);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.card_view_permission_web_protection, 7);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.switch_permission_web_protection, 8);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.text_view_description_permission_web_protection, 9);
    }
    /**
     * The root view from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingWebProtectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: one root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingWebProtectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can later
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to track separately;
                // after this call hasPendingBindings returns true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing; every id is accepted and reported as handled.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by the invalidateAll call in the
     * constructor; any non-zero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
