/*
 * Concrete binding for the height layout that finds the layout's views once and keeps one dirty
 * flag. The constructor collects views through mapBindings into an array indexed by the slot
 * numbers in sViewsWithIds. It hands slots 2 to 5 to the base class, binds slot 1 as an included
 * top bar and ends with invalidateAll. The layout has no variables, so executeBindings only clears
 * the flag that invalidateAll set and hasPendingBindings reads.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiAccountSelectHeightFragmentBindingImpl extends BusiAccountSelectHeightFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root and
        // slot 1 the include, which sViewsWithIds does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_title_text, 2);
        sViewsWithIds.put(R.id.user_height_start, 3);
        sViewsWithIds.put(R.id.user_height_end, 4);
        sViewsWithIds.put(R.id.details_submit_btn, 5);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    public BusiAccountSelectHeightFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length, one more than the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiAccountSelectHeightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.selravo.common.view.wheelview.lib.WheelView) bindings[4]
            , (com.selravo.common.view.wheelview.lib.WheelView) bindings[3]
            );
        // Slot 1 is null when the include is not found in the inflated view, and mboundView01 then
        // stays null.
        this.mboundView01 = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag puts this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked, and requestRebind
                // schedules executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind has been requested and executeBindings has not yet
            // cleared it.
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
            // Reset under the same lock that invalidateAll and hasPendingBindings use, so a
            // pending state is never read half-written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
