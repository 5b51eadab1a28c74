/*
 * Completes BusiAccountTaskFragmentBinding for a layout with a WindowInsetLinearLayout root, a top
 * bar and one RecyclerView. mapBindings fills a three-slot array that the private constructor
 * splits into fields. No variables or expressions exist, so mDirtyFlags only marks that a bind
 * pass is due, and executeBindings clears it.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiAccountTaskFragmentBindingImpl extends BusiAccountTaskFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 follows the two slots taken by the root and the top bar, which is why mapBindings
        // is given a size of 3.
        sViewsWithIds.put(R.id.account_task_rv, 2);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

    public BusiAccountTaskFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusiAccountTaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // A top bar binding exists only when slot 1 holds a view; with slot 1 empty the field is
        // null.
        this.topbarBinding = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on the root so that
        // it can be found again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first bind pass is scheduled.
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
            // Any set bit counts as pending; only bit 0 is ever set after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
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
            // Clearing the flags is the whole bind pass, as no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
