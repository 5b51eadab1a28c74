/*
 * Concrete binding for the wait-timer dialog layout. It resolves the root and seven ID-only views
 * from the view tree and hands them to the parent's final fields. The layout declares no variables
 * and no observable fields, so setVariable, onFieldChange and executeBindings bind nothing. The
 * dirty flag only lets hasPendingBindings report a pending pass after construction or
 * invalidateAll, until executeBindings clears it.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiMatchWaitTimerDialogFragmnetBindingImpl extends BusiMatchWaitTimerDialogFragmnetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the bindings array that the constructor reads back; for
        // example, slot 6 becomes waitActionBtn.
        sViewsWithIds.put(R.id.wait_dialog_container, 1);
        sViewsWithIds.put(R.id.wait_icon_image, 2);
        sViewsWithIds.put(R.id.wait_title_text, 3);
        sViewsWithIds.put(R.id.wait_message_text, 4);
        sViewsWithIds.put(R.id.wait_timer_text, 5);
        sViewsWithIds.put(R.id.wait_action_btn, 6);
        sViewsWithIds.put(R.id.wait_cancel_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BusiMatchWaitTimerDialogFragmnetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus the seven IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiMatchWaitTimerDialogFragmnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
