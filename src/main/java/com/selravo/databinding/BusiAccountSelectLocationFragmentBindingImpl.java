/*
 * Concrete binding for the location layout. mapBindings collects views into a five-slot array,
 * slots 2 to 4 go to the base class fields, slot 1 becomes the top bar include, and slot 0 is the
 * root. invalidateAll, hasPendingBindings and executeBindings share one dirty flag guarded by
 * this. The layout has no bound expressions, so a rebind only clears that flag.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiAccountSelectLocationFragmentBindingImpl extends BusiAccountSelectLocationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to array slots 2 to 4; slots 0 and 1 are the root and the include, which
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_title_text, 2);
        sViewsWithIds.put(R.id.details_list_rv, 3);
        sViewsWithIds.put(R.id.details_submit_btn, 4);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    public BusiAccountSelectLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusiAccountSelectLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Left null when no view was found for slot 1.
        this.mboundView01 = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, this binding is stored on the root.
        setRootTag(root);
        // Called after every field is assigned, so the scheduled executeBindings sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
