/*
 * Connects the edit-name screen's EditText to EditViewModel.getUserName() in both directions. A
 * change of that LiveData or of the view model sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then re-registers the observer and writes the value into the EditText, and
 * typing writes the text back into the same LiveData. Bits are 0x1 for the user name, 0x2 for the
 * view model and 0x4 for a full pass. A null view model leaves the field empty and drops the
 * observer.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusiSettingEditNameFragmentBindingImpl extends BusiSettingEditNameFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so mapBindings gets no extra views to place by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    @NonNull
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener profileNameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileNameEdit);
            // localize variables for thread safety
            // viewModel
            com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getUserName() != null
                boolean viewModelGetUserNameJavaLangObjectNull = false;
                // viewModel.getUserName()
                com.selravo.common.livedata.StringLiveData viewModelGetUserName = viewModel.getUserName();

                viewModelGetUserNameJavaLangObjectNull = (viewModelGetUserName) != (null);
                if (viewModelGetUserNameJavaLangObjectNull) {



                    // viewModel.getUserName().setValue(callbackArg_0)
                    viewModelGetUserName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusiSettingEditNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the WindowInsetLayout root, 1 the name EditText, 2 the included top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusiSettingEditNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the user-name LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The top bar include is bound only when slot 2 was found; otherwise mboundView01 stays
        // null.
        this.mboundView01 = (bindings[2] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[2]) : null;
        this.profileNameEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-pass bit 0x4, which also lies
                // inside mask 0x7, so the first pass reads the name and attaches the text watcher.
                mDirtyFlags = 0x4L;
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
        if (com.selravo.BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.EditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7 but not 0x4, so a new view model refreshes the text and
            // observer without re-attaching the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.selravo.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(com.selravo.common.livedata.StringLiveData ViewModelUserName, int fieldId) {
        // Only a whole-value change (BR._all) marks the name dirty; other field ids return false.
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetUserNameGetValue = null;
        com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
        com.selravo.common.livedata.StringLiveData viewModelGetUserName = null;

        // 0x7 covers all three bits, so any change re-reads the name. A user-name change (0x1)
        // re-reads and sets the text but skips the 0x4 watcher block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserName()
                    viewModelGetUserName = viewModel.getUserName();
                }
            // Registering null when there is no view model or no LiveData removes the previous
            // observer for slot 0.
            updateLiveDataRegistration(0, viewModelGetUserName);


            if (viewModelGetUserName != null) {
                // read viewModel.getUserName().getValue()
                viewModelGetUserNameGetValue = viewModelGetUserName.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value from a missing view model or LiveData empties the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileNameEdit, viewModelGetUserNameGetValue);
        }
        // The watcher is attached only on the full pass, so it is not added again on each name
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, profileNameEditandroidTextAttrChanged);
        }
    }
}
