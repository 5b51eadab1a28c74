/*
 * Concrete binding for busi_main_match_fragment. Its constructor maps the root FrameLayout and two
 * child views into a three-slot array, hands the children to the parent's fields and keeps the
 * root in a private field. No observable fields are registered, and executeBindings only resets
 * the dirty flag, so nothing in the views is driven by MatchViewModel here. hasPendingBindings
 * reports true from construction until that first run.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiMainMatchFragmentBindingImpl extends BusiMainMatchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child ids map to slots 1 and 2; slot 0 is reserved for the root, so the array needs
        // three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_stack_loading, 1);
        sViewsWithIds.put(R.id.card_stack_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BusiMainMatchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the three slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusiMainMatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // Slot 1 becomes cardStackLoading and slot 2 becomes cardStackView.
        super(bindingComponent, root, 0
            , (com.selravo.business.main.view.MatchEmptyView) bindings[1]
            , (com.selravo.common.widget.cardstack.CardStackView) bindings[2]
            );
        // The root FrameLayout from slot 0 is kept only here, since the parent class has no field
        // for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the mapping step read on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // The dirty field's initializer sets all bits once super returns. This call replaces that
        // with 0x2, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; the rebind request leads to executeBindings,
                // which clears it.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. A non-MatchViewModel value throws ClassCastException, and
        // other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.main.viewmodel.MatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.main.viewmodel.MatchViewModel ViewModel) {
        // Stores the reference only, without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
