/*
 * Connects the login screen layout to a LoginViewModel. The email and password fields are bound
 * both ways to the view model's string LiveData, a tips text is bound one way, and four buttons
 * send clicks back into the view model. Each change sets one bit in mDirtyFlags under the object
 * lock, and a later executeBindings pass takes and clears those bits. That pass then refreshes
 * only the views whose mask overlaps the taken bits. LiveData objects are observed through three
 * numbered slots, 0 for tips, 1 for email and 2 for password, and onFieldChange maps a slot back
 * to its bit. Typing in a field goes the other way, through the two InverseBindingListener fields
 * and into the LiveData.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.view.ViewAdapter;

/**
 * Also acts as the target of the four click listeners, which report back through
 * _internalCallbackOnClick with their source id.
 */
public class BusiLoginFragmentBindingImpl extends BusiLoginFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so the top bar at bindings[8] is bound by hand in the constructor
        // instead of through an include table.
        sIncludes = null;
        // These views have an id but take part in no expression. mapBindings stores them at the
        // fixed indices 9 to 12 so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_email_ll, 9);
        sViewsWithIds.put(R.id.login_password_ll, 10);
        sViewsWithIds.put(R.id.login_divider_text, 11);
        sViewsWithIds.put(R.id.login_facebook_tips_text, 12);
    }
    // views
    @NonNull
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Runs when the email EditText's text changes. It reads the current text and writes it into
     * viewModel.Email, and drops the value when either the view model or its LiveData is null.
     */
    private InverseBindingListener loginEmailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Email.getValue()
            //         is viewModel.Email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEmailEdit);
            // localize variables for thread safety
            // viewModel.Email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.Email
            com.selravo.common.livedata.StringLiveData viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the LiveData notifies this binding through slot 1, so
                    // executeBindings pushes the same text back into the field. The adapter's
                    // setText returns early when the text equals what is already shown, which
                    // stops the loop there.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the email listener, but for the password field, writing into the LiveData that slot
     * 2 observes.
     */
    private InverseBindingListener loginPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Password.getValue()
            //         is viewModel.Password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordEdit);
            // localize variables for thread safety
            // viewModel.Password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.Password
            com.selravo.common.livedata.StringLiveData viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BusiLoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 13 entries indexed by the layout's tags and by
        // sViewsWithIds. The private constructor then casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BusiLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one each for the tips, email and password
        // LiveData.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[10]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties root to
        // this binding so it can be looked up again from the view.
        this.loginEmailBtn.setTag(null);
        this.loginEmailEdit.setTag(null);
        this.loginFacebookBtn.setTag(null);
        this.loginForgotPasswordBtn.setTag(null);
        this.loginPasswordEdit.setTag(null);
        this.loginPhoneBtn.setTag(null);
        this.loginPoliceTipsText.setTag(null);
        Object contained8 = (Object) bindings[8];
        // Index 8 holds the top bar's root. If that view is absent, mboundView0 stays null instead
        // of failing in bind.
        this.mboundView0 = (contained8 != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View)contained8) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.selravo.generated.callback.OnClickListener(this, 3);
        // Each listener forwards to _internalCallbackOnClick with its own source id. As wired in
        // executeBindings, 1 is loginForgotPasswordBtn, 2 is loginEmailBtn, 3 is loginPhoneBtn and
        // 4 is loginFacebookBtn.
        mCallback2 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selravo.generated.callback.OnClickListener(this, 2);
        // Sets the setup bit, so the first executeBindings attaches the click listeners and text
        // watchers and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but 0x10 alone already selects every branch in
                // executeBindings, because each mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-ones start value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as not set. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.LoginViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies it into a local once, so a
        // single pass sees one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks, so a new view model makes the next pass
            // re-read and re-register the tips, email and password LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and an unknown slot
     * returns false. A true result tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoliceTips((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoliceTips(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPoliceTips, int fieldId) {
        // LiveData changes arrive with BR._all as fieldId, and only that value sets the bit. The
        // email and password handlers below follow the same shape with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(com.selravo.common.livedata.StringLiveData ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.selravo.common.livedata.StringLiveData ViewModelPassword, int fieldId) {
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
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelPoliceTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPoliceTips = null;
        com.selravo.common.livedata.StringLiveData viewModelEmail = null;
        com.selravo.common.livedata.StringLiveData viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers tips, view model and setup. Example: a change to Email alone sets 0x2,
            // which misses 0x19 and 0x1c but hits 0x1a, so only the email field is re-read and
            // set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PoliceTips
                        viewModelPoliceTips = viewModel.getPoliceTips();
                    }
                    // Registering the current LiveData moves slot 0's observer onto it. When there
                    // is no view model, null is passed and the slot observes nothing.
                    updateLiveDataRegistration(0, viewModelPoliceTips);


                    if (viewModelPoliceTips != null) {
                        // read viewModel.PoliceTips.getValue()
                        viewModelPoliceTipsGetValue = viewModelPoliceTips.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.Email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.Password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and watchers are attached only under the setup bit, which only
            // invalidateAll sets. A view model change alone leaves them in place, and they read
            // mViewModel when an event fires, so they follow the new model.
            ViewAdapter.onDebounceClick(this.loginEmailBtn, mCallback3);
            // The watcher's only non-null callback is the inverse listener, so each text change in
            // the field calls loginEmailEditandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailEditandroidTextAttrChanged);
            ViewAdapter.onDebounceClick(this.loginFacebookBtn, mCallback5);
            ViewAdapter.onDebounceClick(this.loginForgotPasswordBtn, mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordEditandroidTextAttrChanged);
            ViewAdapter.onDebounceClick(this.loginPhoneBtn, mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailEdit, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPoliceTipsText, viewModelPoliceTipsGetValue);
        }
    }
    /**
     * Handles all four click listeners. Ids 1, 3 and 4 pass the clicked view to onClickView, and
     * id 2 calls emailLogin. With no view model, each click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selravo.business.login.viewmodel.LoginViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickView(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickView(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickView(((android.view.View) (callbackArg_0)));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emailLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.policeTips
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
