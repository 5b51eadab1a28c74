/*
 * Binds the login start screen's layout to a LoginViewModel. Four sign-in buttons send their
 * clicks through debounced listeners to the view model's onClickView, and a text view shows the
 * view model's policeTips LiveData. Setters and the LiveData observer only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and pushes values to the
 * views. The click listeners are attached only on a full invalidation, while the text is refreshed
 * whenever any bit is set.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implementing the callback Listener lets each click wrapper, created with a numeric id, call back
 * into _internalCallbackOnClick with that id.
 */
public class BusiStartFragmentBindingImpl extends BusiStartFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvLastLogin is found by id and placed at slot 6 of the bindings array handed to the
        // superclass.
        sViewsWithIds.put(R.id.tvLastLogin, 6);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public BusiStartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, indices 0 to 6, matching the slots the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusiStartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the policeTips LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnEmail.setTag(null);
        this.btnFacebook.setTag(null);
        this.btnGoogle.setTag(null);
        this.btnPhone.setTag(null);
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsOrPrivateText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback27 = new com.selravo.generated.callback.OnClickListener(this, 1);
        this.mCallback28 = new com.selravo.generated.callback.OnClickListener(this, 2);
        this.mCallback29 = new com.selravo.generated.callback.OnClickListener(this, 3);
        this.mCallback30 = new com.selravo.generated.callback.OnClickListener(this, 4);
        // Schedules the first binding pass with the full-rebind bit, so the click listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x4 passes both masks in
                // executeBindings and so refreshes every view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The read is locked because setters
            // and the observer may write the flags concurrently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model bit. The next pass then re-reads policeTips and the text
            // but leaves the click listeners alone, since they read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the policeTips LiveData, the single slot declared in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoliceTips((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoliceTips(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPoliceTips, int fieldId) {
        switch (fieldId) {
            // A change reported for the whole LiveData marks bit 0x1 and returns true so a rebind
            // follows; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelPoliceTipsGetValue = null;
        com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPoliceTips = null;

        // Mask 0x7 covers all three bits. For example, flags 0x1 from a new tip value still
        // re-read the LiveData and its current value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.policeTips
                    viewModelPoliceTips = viewModel.getPoliceTips();
                }
            // Runs even when the view model is null, so local field 0 always tracks the LiveData
            // just read, possibly none. Changes to it then reach onFieldChange.
            updateLiveDataRegistration(0, viewModelPoliceTips);


            // With no view model or no LiveData, the value stays null and the text view is given
            // null.
            if (viewModelPoliceTips != null) {
                // read viewModel.policeTips.getValue()
                viewModelPoliceTipsGetValue = viewModelPoliceTips.getValue();
            }
        }
        // Only a full invalidation, bit 0x4, re-attaches the debounced listeners. The callbacks
        // read mViewModel on each click, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.btnEmail, mCallback30);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.btnFacebook, mCallback28);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.btnGoogle, mCallback27);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.btnPhone, mCallback29);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOrPrivateText, viewModelPoliceTipsGetValue);
        }
    }

    /**
     * All four ids take the same path: the view model is copied to a local once, and when it is
     * null the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View viewSrc) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickView(viewSrc);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.policeTips
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
