/*
 * Builds the app control binding from a flat array of views and runs a minimal rebind cycle. A
 * static table assigns each of twelve child IDs a fixed slot. mapBindings fills a 13-slot array
 * with the root at slot 0, and the private constructor passes slots 1 to 12 into the parent's
 * fields. The only mutable state is mDirtyFlags, guarded by this: invalidateAll sets it nonzero
 * and executeBindings sets it back to 0. setVariable and onFieldChange leave it untouched.
 */
package de.melteza.mobilesecurity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class FragmentOnboardingAppControlBindingImpl extends FragmentOnboardingAppControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the constructor reads. For example,
        // card_view_permission_overdraw is put at 7, so bindings[7] becomes
        // cardViewPermissionOverdraw. Index 0 is absent because it belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.image_layout, 2);
        sViewsWithIds.put(androidx.biometric.R.id.image, 3);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.guideline_onboarding, 4);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.description, 5);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.scroll_container, 6);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.card_view_permission_overdraw, 7);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.switch_permission_overdraw, 8);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.text_view_description_overdraw_permission, 9);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.card_view_usage_statistic_permission, 10);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.switch_usage_statistics_permission, 11);
        sViewsWithIds.put(de.melteza.mobilesecuritybusiness.R.id.text_view_usage_statistics_permission_description, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingAppControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root plus the twelve IDs in sViewsWithIds, numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingAppControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Slot 0 is the layout's own root. It is kept in its own field because the parent class
        // has none for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
