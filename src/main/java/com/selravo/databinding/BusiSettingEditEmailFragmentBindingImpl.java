/*
 * Binds the edit-email screen to an EditEmailViewModel. Five LiveData values (user email, title
 * text, error tips text and color, button enabled) drive the EditText, two TextViews and the
 * QMUIButton. Text typed in the EditText is written back into the user-email LiveData, and button
 * clicks go to the view model's onClickView. Each change sets a bit in mDirtyFlags under a lock
 * and asks for a rebind; executeBindings later takes and clears those bits, re-reads only the
 * LiveData whose bits are set, re-registers observers and pushes the values into the views. With a
 * null view model, observers are dropped and the views get null, 0 or false.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;
import com.selravo.common.base.binding.view.ViewAdapter;

/**
 * Implements the click Listener interface so the OnClickListener built with source id 1 can call
 * back into _internalCallbackOnClick.
 */
public class BusiSettingEditEmailFragmentBindingImpl extends BusiSettingEditEmailFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id email_content_layout into slot 6 of the bindings array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_content_layout, 6);
    }
    // views
    @NonNull
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    /**
     * Root layout from slot 0; mboundView0 above is the included top bar bound from slot 5, or
     * null when slot 5 is empty.
     */
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes and copies it into viewModel.getUserEmail(). If the
        // view model or that LiveData is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.EditEmailViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getUserEmail() != null
                boolean viewModelGetUserEmailJavaLangObjectNull = false;
                // viewModel.getUserEmail()
                com.selravo.common.livedata.StringLiveData viewModelGetUserEmail = viewModel.getUserEmail();

                viewModelGetUserEmailJavaLangObjectNull = (viewModelGetUserEmail) != (null);
                if (viewModelGetUserEmailJavaLangObjectNull) {



                    // viewModel.getUserEmail().setValue(callbackArg_0)
                    viewModelGetUserEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 7-slot array (indices 0 to 6) that the private
     * constructor casts into typed views.
     */
    public BusiSettingEditEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusiSettingEditEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange. Slots 6,
        // 2, 1, 3 and 4 are handed to the base constructor in that order.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            );
        // Clears each mapped view's tag after mapBindings has read it.
        this.emailEdit.setTag(null);
        this.emailEditTitleText.setTag(null);
        this.emailErrorTipsText.setTag(null);
        this.emailVerificationBtn.setTag(null);
        // The included top bar is bound through CommonIncludeTopbarBinding.bind only when slot 5
        // was found.
        this.mboundView0 = (bindings[5] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.selravo.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches mCallback26 in the 0x40 branch, so the
        // callback is created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x40. That bit is in every mask used
                // in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40), so the first pass
                // reads every LiveData and attaches the watcher and click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears the bits.
     */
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.selravo.BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.EditEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.EditEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five LiveData masks, so a new view model makes the next pass re-read
            // and re-register every LiveData. It does not re-attach the watcher or click listener,
            // which need 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.selravo.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 user email, 1 title, 2 error
     * tips color, 3 error tips, 4 button enabled. Returning true marks the binding for a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmailTitle((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTipsColor((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelErrorTips((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelButtonEnabled((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1; other field ids return false. The four
     * handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelUserEmail(com.selravo.common.livedata.StringLiveData ViewModelUserEmail, int fieldId) {
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailTitle(com.selravo.common.livedata.StringLiveData ViewModelEmailTitle, int fieldId) {
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipsColor(com.selravo.common.livedata.IntLiveData ViewModelErrorTipsColor, int fieldId) {
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTips(com.selravo.common.livedata.StringLiveData ViewModelErrorTips, int fieldId) {
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(com.selravo.common.livedata.BooleanLiveData ViewModelButtonEnabled, int fieldId) {
        if (fieldId == com.selravo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags under the lock means a change that arrives while
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetErrorTipsGetValue = null;
        int viewModelGetErrorTipsColorGetValue = 0;
        java.lang.String viewModelGetUserEmailGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelGetEmailTitle = null;
        com.selravo.common.livedata.BooleanLiveData viewModelGetButtonEnabled = null;
        java.lang.String viewModelGetEmailTitleGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelGetUserEmail = null;
        com.selravo.common.livedata.IntLiveData viewModelGetErrorTipsColor = null;
        com.selravo.business.account.viewmodel.EditEmailViewModel viewModel = mViewModel;
        boolean viewModelGetButtonEnabledGetValue = false;
        com.selravo.common.livedata.StringLiveData viewModelGetErrorTips = null;

        // 0x61 is the user-email bit 0x1 plus the view-model bit 0x20 plus the full-pass bit 0x40.
        // After setViewModel only 0x20 is set, so this block and the four below all run, while a
        // user-email change (0x1) runs only this one.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserEmail()
                    viewModelGetUserEmail = viewModel.getUserEmail();
                }
            // Registration runs even when the LiveData is null, which drops any observer left in
            // slot 0 from an earlier view model.
            updateLiveDataRegistration(0, viewModelGetUserEmail);


            if (viewModelGetUserEmail != null) {
                // read viewModel.getUserEmail().getValue()
                viewModelGetUserEmailGetValue = viewModelGetUserEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEmailTitle()
                    viewModelGetEmailTitle = viewModel.getEmailTitle();
                }
            updateLiveDataRegistration(1, viewModelGetEmailTitle);


            if (viewModelGetEmailTitle != null) {
                // read viewModel.getEmailTitle().getValue()
                viewModelGetEmailTitleGetValue = viewModelGetEmailTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getErrorTipsColor()
                    viewModelGetErrorTipsColor = viewModel.getErrorTipsColor();
                }
            updateLiveDataRegistration(2, viewModelGetErrorTipsColor);


            if (viewModelGetErrorTipsColor != null) {
                // read viewModel.getErrorTipsColor().getValue()
                viewModelGetErrorTipsColorGetValue = safeUnbox(viewModelGetErrorTipsColor.getValue());
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getErrorTips()
                    viewModelGetErrorTips = viewModel.getErrorTips();
                }
            updateLiveDataRegistration(3, viewModelGetErrorTips);


            if (viewModelGetErrorTips != null) {
                // read viewModel.getErrorTips().getValue()
                viewModelGetErrorTipsGetValue = viewModelGetErrorTips.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getButtonEnabled()
                    viewModelGetButtonEnabled = viewModel.getButtonEnabled();
                }
            updateLiveDataRegistration(4, viewModelGetButtonEnabled);


            if (viewModelGetButtonEnabled != null) {
                // read viewModel.getButtonEnabled().getValue()
                viewModelGetButtonEnabledGetValue = safeUnbox(viewModelGetButtonEnabled.getValue());
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content is unchanged, so
            // the value the inverse listener just stored does not trigger a second text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelGetUserEmailGetValue);
        }
        // Runs only on a full pass (invalidateAll). The text watcher that feeds
        // emailEditandroidTextAttrChanged and the click callback are attached once, not on every
        // value change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditandroidTextAttrChanged);
            ViewAdapter.onDebounceClick(this.emailVerificationBtn, mCallback26);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditTitleText, viewModelGetEmailTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailErrorTipsText, viewModelGetErrorTipsGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.emailErrorTipsText.setTextColor(viewModelGetErrorTipsColorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.emailVerificationBtn.setEnabled(viewModelGetButtonEnabledGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selravo.business.account.viewmodel.EditEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onClickView(callbackArg_0)
            viewModel.onClickView(callbackArg_0);
        }
    }
}
