/*
 * Keeps the email EditText and the view model's email StringLiveData in sync in both directions,
 * and routes reset-button clicks to the view model's resetPassword. setViewModel and email changes
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads viewModel.email, moves the LiveData observation to it and writes its value into the
 * field. Typed text flows back through the inverse listener into the LiveData. The text watcher
 * and click listener are attached only on a pass that follows invalidateAll.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiForgotPasswordFragmentBindingImpl extends BusiForgotPasswordFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the email container is located by id, into slot 4; the root, email field, reset
        // button and include take slots 0 to 3.
        sViewsWithIds.put(R.id.login_email_ll, 4);
    }
    // views
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginAccountEmailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes and writes that text into viewModel.email; the text
        // is dropped when the view model or its email is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginAccountEmailEdit);
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            com.selravo.common.livedata.StringLiveData viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.login.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // This update sets flag 0x1 through onChangeViewModelEmail and leads to a
                    // rebind that writes the same text back; TextViewBindingAdapter.setText skips
                    // unchanged contents, so no loop arises.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BusiForgotPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusiForgotPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the observed email LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[2]
            );
        this.loginAccountEmailEdit.setTag(null);
        this.loginResetBtn.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selravo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that makes the next executeBindings attach the text watcher and
                // the click listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 forces executeBindings to re-read email from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of the @Bindable view model; requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the email LiveData registered by updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(com.selravo.common.livedata.StringLiveData ViewModelEmail, int fieldId_) {
        // A LiveData change is reported with BR._all; any other field id is ignored.
        if (fieldId_ == BR._all) {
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
        // Copying and clearing under the lock keeps bits set during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.email.value
        java.lang.String viewModelEmailValue = null;
        // viewModel.email
        com.selravo.common.livedata.StringLiveData viewModelEmail = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selravo.business.login.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;


        // 0x7 covers all three bits. For example, after a new view model is set, dirtyFlags is
        // 0x2, so email is re-read and the text is set, while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            // Moves the observation to the current email LiveData, or drops it when viewModelEmail
            // is null.
            updateLiveDataRegistration(0, viewModelEmail);


            if (viewModelEmail != null) {
                // read viewModel.email.value
                viewModelEmailValue = viewModelEmail.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAccountEmailEdit, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is installed; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginAccountEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginAccountEmailEditandroidTextAttrChanged);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginResetBtn, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selravo.business.login.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the 1 given to mCallback1 in the constructor; a click with no view model set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.resetPassword();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
