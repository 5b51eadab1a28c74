/*
 * Concrete binding for the choose-location layout. Its constructor maps the inflated tree once
 * into a four-slot array, keeps the root, the included top bar and the two views that have ids,
 * and then marks itself dirty. Since no variable is stored and no field is observed,
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange change nothing.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiAccountChooseLocationFragmentBindingImpl extends BusiAccountChooseLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, here slots 2 and 3. Slot 0 is the
        // root and slot 1 the included top bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_location_image, 2);
        sViewsWithIds.put(R.id.map_location_info_text, 3);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    public BusiAccountChooseLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, one slot for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiAccountChooseLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // When slot 1 holds a view, it is wrapped in its own top-bar binding. If it is null, the
        // field stays null.
        this.mboundView01 = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // Clears the tag the root carried while the tree was being mapped. setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 dirty and requests a rebind. The rebind ends in executeBindings, which clears
        // the flag again.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
