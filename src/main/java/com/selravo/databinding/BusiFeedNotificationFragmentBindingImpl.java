/*
 * Concrete binding for the notification fragment layout. The constructor collects the root, the
 * included top bar, the refresh layout and the list into a four-slot array with mapBindings and
 * passes the last two to the superclass. The only variable is the view model, which setVariable
 * routes to setViewModel. No expression reads it, so setting it marks nothing dirty, and
 * executeBindings only clears the pending flag.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiFeedNotificationFragmentBindingImpl extends BusiFeedNotificationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; mapBindings fills slot 0 with the root and slot 1 with
        // the include.
        sViewsWithIds.put(R.id.feed_refresh, 2);
        sViewsWithIds.put(R.id.feed_rv, 3);
    }
    // views
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView01;

    public BusiFeedNotificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiFeedNotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The top bar binding is null when slot 1 is empty.
        this.mboundView0 = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; any nonzero value makes hasPendingBindings report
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
        // Any other variable id returns false, so the caller knows the value was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.feed.FeedNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.feed.FeedNotificationViewModel ViewModel) {
        // Only stores the reference; no rebind is requested, because no view depends on the view
        // model.
        this.mViewModel = ViewModel;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
