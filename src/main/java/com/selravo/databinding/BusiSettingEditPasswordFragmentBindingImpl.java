/*
 * Binds a password-change screen: three EditText fields are tied two-way to the view model's
 * userPassword, newPassword and new2Password StringLiveData values, and the save button calls
 * submitPassword on the view model. setViewModel and LiveData changes (through onFieldChange) only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers the LiveData observers and pushes the values into the fields. Typing flows the
 * other way through the three InverseBindingListener fields, which write the text back with
 * setValue. Bit 0x10 is set only by invalidateAll, and the pass it triggers attaches the text
 * watchers and the click handler.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.view.ViewAdapter;

/**
 * Implements the callback listener so that the click callback built in the constructor is routed
 * to _internalCallbackOnClick.
 */
public class BusiSettingEditPasswordFragmentBindingImpl extends BusiSettingEditPasswordFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the scroll container is found by id, and it lands in slot 6; slots 0 to 5 are the
        // other views the constructor reads from the mapped array.
        sViewsWithIds.put(R.id.password_container, 6);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mSubmitPasswordCallback;

    public BusiSettingEditPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, which covers slots 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusiSettingEditPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, one for each LiveData index 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            );
        // Slot 5 holds the included top bar. It is wrapped in its own binding only if that view
        // was found; otherwise the field stays null.
        this.mboundView0 = bindings[5] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView01.setTag(null);
        this.passwordNew2Edit.setTag(null);
        this.passwordNewEdit.setTag(null);
        this.passwordOldEdit.setTag(null);
        this.passwordSaveBtn.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitPasswordCallback = new com.selravo.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit, which schedules the first executeBindings that installs the
        // listeners and fills all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Because 0x10 is inside each of the masks 0x19, 0x1a
                // and 0x1c, all three LiveData branches still run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and nothing is
        // stored.
        if (BR.viewModel == variableId) {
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
            // 0x8 is part of all three read masks, so a new view model makes the next pass re-read
            // and re-register every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is userPassword, 1 is
        // newPassword and 2 is new2Password. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserPassword((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNew2Password((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserPassword(com.selravo.common.livedata.StringLiveData ViewModelUserPassword, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true makes the base class request a rebind
        // for the dirty bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(com.selravo.common.livedata.StringLiveData ViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNew2Password(com.selravo.common.livedata.StringLiveData ViewModelNew2Password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets new
        // bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextEt = null;
        java.lang.String androidTextEt1 = null;
        com.selravo.common.livedata.StringLiveData ViewModelNewPassword = null;
        java.lang.String androidTextEt2 = null;
        com.selravo.common.livedata.StringLiveData ViewModelNew2Password = null;
        com.selravo.business.account.viewmodel.EditViewModel ViewModel = mViewModel;
        com.selravo.common.livedata.StringLiveData ViewModelUserPassword = null;

        // 0x1f covers every flag; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the userPassword, viewModel and setup bits. For example, if only
            // newPassword changed, the flags are 0x2, so only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.userPassword
                    ViewModelUserPassword = ViewModel.getUserPassword();
                }
                // This runs even when the LiveData is null, so a null view model drops the earlier
                // observer in slot 0 and the field is then given null text.
                updateLiveDataRegistration(0, ViewModelUserPassword);

                if (ViewModelUserPassword != null) {
                    // read ViewModel.userPassword.getValue()
                    androidTextEt = ViewModelUserPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.newPassword
                    ViewModelNewPassword = ViewModel.getNewPassword();
                }
                updateLiveDataRegistration(1, ViewModelNewPassword);

                if (ViewModelNewPassword != null) {
                    // read ViewModel.newPassword.getValue()
                    androidTextEt1 = ViewModelNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.new2Password
                    ViewModelNew2Password = ViewModel.getNew2Password();
                }
                updateLiveDataRegistration(2, ViewModelNew2Password);

                if (ViewModelNew2Password != null) {
                    // read ViewModel.new2Password.getValue()
                    androidTextEt2 = ViewModelNew2Password.getValue();
                }
            }
        }
        // Text is pushed only into fields whose bits are set. TextViewBindingAdapter.setText skips
        // text equal to what the field already shows, so a value written back by an inverse
        // listener does not reset the field.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.passwordNew2Edit, androidTextEt2);
        }
        // Only the 0x10 pass attaches these, so they are installed once. Each text watcher calls
        // the field's inverse listener on every edit.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.passwordNew2Edit, null, null, null, passwordNew2EditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordNewEdit, null, null, null, passwordNewEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordOldEdit, null, null, null, passwordOldEditandroidTextAttrChanged);
            // The save button gets the single click callback through the project's
            // ViewAdapter.onDebounceClick.
            ViewAdapter.onDebounceClick(this.passwordSaveBtn, mSubmitPasswordCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordNewEdit, androidTextEt1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.passwordOldEdit, androidTextEt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitPassword();
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener passwordNew2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.new2Password.getValue()
            //         is viewModel.new2Password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordNew2Edit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.new2Password
            com.selravo.common.livedata.StringLiveData ViewModelNew2Password = null;
            // viewModel
            com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
            // viewModel.new2Password != null
            boolean ViewModelNew2PasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelNew2Password = viewModel.getNew2Password();
                ViewModelNew2PasswordJavaLangObjectNull = (ViewModelNew2Password) != (null);
                if (ViewModelNew2PasswordJavaLangObjectNull) {




                    ViewModelNew2Password.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back as above, from the new-password field into newPassword.
     */
    private InverseBindingListener passwordNewEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordNewEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean ViewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
            // viewModel.newPassword
            com.selravo.common.livedata.StringLiveData ViewModelNewPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelNewPassword = viewModel.getNewPassword();
                ViewModelNewPasswordJavaLangObjectNull = (ViewModelNewPassword) != (null);
                if (ViewModelNewPasswordJavaLangObjectNull) {




                    ViewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back, from the old-password field into userPassword.
     */
    private InverseBindingListener passwordOldEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userPassword.getValue()
            //         is viewModel.userPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordOldEdit);
            // localize variables for thread safety
            // viewModel
            com.selravo.business.account.viewmodel.EditViewModel viewModel = mViewModel;
            // viewModel.userPassword != null
            boolean ViewModelUserPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userPassword
            com.selravo.common.livedata.StringLiveData ViewModelUserPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelUserPassword = viewModel.getUserPassword();
                ViewModelUserPasswordJavaLangObjectNull = (ViewModelUserPassword) != (null);
                if (ViewModelUserPasswordJavaLangObjectNull) {




                    ViewModelUserPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.new2Password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
