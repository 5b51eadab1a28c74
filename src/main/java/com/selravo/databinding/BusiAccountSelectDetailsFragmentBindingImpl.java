/*
 * Concrete binding for the select-details layout that holds views only. The constructor pulls the
 * root, included top bar, title, list and submit button out of the view tree. Since no variables
 * or data are bound, the dirty-flag cycle only tracks and clears the single bit set by
 * invalidateAll.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

@SuppressWarnings({"unchecked", "RedundantCast"})
public class BusiAccountSelectDetailsFragmentBindingImpl extends BusiAccountSelectDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id and placed in slots 2, 3 and 4 of the 5-slot bindings
        // array; slot 0 is the root layout and slot 1 the included top bar.
        sViewsWithIds.put(R.id.details_title_text, 2);
        sViewsWithIds.put(R.id.details_list_rv, 3);
        sViewsWithIds.put(R.id.details_submit_btn, 4);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;

    public BusiAccountSelectDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusiAccountSelectDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the list is slot 3, the button slot 4 and the
        // title slot 2, matching the ids registered above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mboundView0 is null when slot 1 is empty.
        this.mboundView0 = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any id and value are accepted without being stored, and true is returned in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only resets the flags. Until that happens
        // hasPendingBindings reports true, starting from the all-ones initial value.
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
