/*
 * Binds the occupation-select fragment layout. mapBindings finds the tagged views and the private
 * constructor passes four of them to the base class. It also wraps the included top bar and then
 * calls invalidateAll, which sets one dirty bit so the library schedules a binding pass. The
 * layout declares no variables or observed fields, so executeBindings only clears that bit and
 * writes nothing to the views.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiAccountSelectOccupationFragmentBindingImpl extends BusiAccountSelectOccupationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array built by mapBindings. Slot 0 holds the root layout
        // and slot 1 the include's root, so the ids start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_title_text, 2);
        sViewsWithIds.put(R.id.user_select_field_text, 3);
        sViewsWithIds.put(R.id.user_select_role_edit, 4);
        sViewsWithIds.put(R.id.details_submit_btn, 5);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

    public BusiAccountSelectOccupationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root, the include, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiAccountSelectOccupationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // Slot 1 is null when the include's view was not found, and then topbarBinding stays null.
        this.topbarBinding = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root. setRootTag then stores this
        // binding on the root view so it can be found from that view later.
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
    /**
     * Every bit is set until the constructor's invalidateAll lowers the value to 0x1.
     * executeBindings resets it to 0, and only then does hasPendingBindings return false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
