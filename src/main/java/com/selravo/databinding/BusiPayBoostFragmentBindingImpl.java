/*
 * Concrete binding for the boost fragment layout. It builds a five-slot view array, binds the
 * included top bar through its own binding class, and keeps the view model in the parent's field.
 * setVariable is the generic entry point: it accepts only BR.viewModel and returns false for other
 * ids. No expression reads the view model, so executeBindings only clears the dirty flags.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiPayBoostFragmentBindingImpl extends BusiPayBoostFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are not in this map. The constructor reads slot 0 as the root and slot 1
        // as the top bar's view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_boost_list_rv, 2);
        sViewsWithIds.put(R.id.boost_exchange_btn, 3);
        sViewsWithIds.put(R.id.boost_get_free_btn, 4);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

    public BusiPayBoostFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusiPayBoostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // If slot 1 is null, topbarBinding stays null, which is why the field is @Nullable.
        this.topbarBinding = (bindings[1]!=null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2L bit is set here; any nonzero value makes hasPendingBindings return
                // true.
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
        // For example, setVariable(BR.viewModel, model) stores model and returns true, while any
        // other id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.pay.viewmodel.PayBoostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.pay.viewmodel.PayBoostViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and does not call requestRebind, so no
        // view is refreshed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this returns false for every notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind to views. Clearing the flags leaves hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
