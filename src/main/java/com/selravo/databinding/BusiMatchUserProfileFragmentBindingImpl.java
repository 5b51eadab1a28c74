/*
 * Binds the user profile layout, where the only wired behaviour is the back button. The
 * constructor maps four views, clears their tags and calls invalidateAll, which sets bit 0x2. The
 * first executeBindings then attaches a debounced click listener to profileBackBtn. Setting the
 * view model stores it and marks bit 0x1, but no LiveData is observed and onFieldChange always
 * returns false. A click reads mViewModel at that moment and calls onClickView when one is
 * present.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiMatchUserProfileFragmentBindingImpl extends BusiMatchUserProfileFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The detail and empty views have no bound expression, so they are found by id and placed
        // in slots 2 and 3.
        sViewsWithIds.put(R.id.profile_detail_view, 2);
        sViewsWithIds.put(R.id.profile_empty_view, 3);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public BusiMatchUserProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3, match the bindings indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiMatchUserProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (com.selravo.api.ui.profile.ProfileDetailView) bindings[2]
            , (com.selravo.common.view.emptyview.EmptyView) bindings[3]
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileBackBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.selravo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the first-bind flag that gates attaching the click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.match.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No section in executeBindings tests bit 0x1. A new view model therefore only
            // triggers a pass that updates no views, and clicks pick it up through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.selravo.business.match.viewmodel.UserProfileViewModel viewModel = mViewModel;

        // Only a pass after invalidateAll attaches the listener. Later passes caused by
        // setViewModel skip this step.
        if ((dirtyFlags & 0x2L) != 0) {

                com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.profileBackBtn, mCallback62);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // callback1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.selravo.business.match.viewmodel.UserProfileViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickView(callbackArg_0);
        }
    }
    // callback1
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
