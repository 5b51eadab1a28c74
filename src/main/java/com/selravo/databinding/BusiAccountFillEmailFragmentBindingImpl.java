/*
 * Two-way binds the email EditText to the view model's inputEditText string LiveData and drives
 * the keyboard from its showKeyboard integer LiveData. It also applies the page model's title,
 * icon and hint resource ids. Setters and LiveData callbacks only set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-registers the LiveData observers at slots 0
 * and 1, and updates only the views whose bits are set. Text typed by the user flows back into
 * inputEditText through the inverse listener.
 */
package com.selravo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiAccountFillEmailFragmentBindingImpl extends BusiAccountFillEmailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the check container lacks a binding expression, so it alone is mapped by id, at
        // slot 3. The root, the title and the edit text are found by their tags.
        sViewsWithIds.put(R.id.user_fill_email_check_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userFillEmailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change once executeBindings has installed the watcher. It copies the
        // current text into inputEditText, and if either the view model or its LiveData is null,
        // the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEditText.getValue()
            //         is viewModel.inputEditText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userFillEmailEdit);
            // viewModel.inputEditText
            com.selravo.common.livedata.StringLiveData viewModelInputEditText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputEditText != null
            boolean viewModelInputEditTextJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputEditText = viewModel.getInputEditText();

                viewModelInputEditTextJavaLangObjectNull = (viewModelInputEditText) != (null);
                if (viewModelInputEditTextJavaLangObjectNull) {




                    // Setting the LiveData calls back into onChangeViewModelInputEditText, which
                    // sets bit 0x2 and leads to setText on the same view.
                    // TextViewBindingAdapter.setText leaves the view alone when the text has not
                    // changed, which stops the loop.
                    viewModelInputEditText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BusiAccountFillEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, title 1, edit text 2, check container 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiAccountFillEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, where slot 0 is showKeyboard and slot 1 is inputEditText, matching the
        // indices used in updateLiveDataRegistration and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userFillEmailEdit.setTag(null);
        this.userFillTitleText.setTag(null);
        setRootTag(root);
        // The dirty bit for a full refresh is set last, after every view reference is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view. It is also the only bit that installs the text watcher.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.selravo.business.account.model.FillPageInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.AccountFillPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.selravo.business.account.model.FillPageInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 only reaches masks 0x14, so a new page model refreshes the hint, icon and
            // title and leaves the text and keyboard alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountFillPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model makes both LiveData objects
            // be read and registered again from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowKeyboard((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelInputEditText((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowKeyboard(com.selravo.common.livedata.IntLiveData ViewModelShowKeyboard, int fieldId) {
        // Sets the bit only for whole-object change notifications (BR._all), which is how a
        // LiveData change arrives.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEditText(com.selravo.common.livedata.StringLiveData ViewModelInputEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputEditTextGetValue = null;
        int viewModelShowKeyboardGetValue = 0;
        int modelHint = 0;
        com.selravo.common.livedata.IntLiveData viewModelShowKeyboard = null;
        com.selravo.common.livedata.StringLiveData viewModelInputEditText = null;
        int modelTitle = 0;
        int modelIcon = 0;
        com.selravo.business.account.model.FillPageInfo model = mModel;
        com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;

        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a showKeyboard change. For
        // example, after setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {



                // read viewModel.showKeyboard
                viewModelShowKeyboard = viewModel != null ? viewModel.getShowKeyboard() : null;
                // Registering at slot 0 moves the observer to the current LiveData, or removes it
                // when that is null, so changes to a replaced view model no longer cause rebinds.
                updateLiveDataRegistration(0, viewModelShowKeyboard);
                // read viewModel.showKeyboard != null ? viewModel.showKeyboard.getValue() : null
                java.lang.Integer viewModelShowKeyboardGetValueJavaLangObject = null;
                if (viewModelShowKeyboard != null) {
                    // read viewModel.showKeyboard.getValue()
                    viewModelShowKeyboardGetValueJavaLangObject = viewModelShowKeyboard.getValue();
                }

                // safeUnbox turns null into 0, so a missing view model or an unset value passes 0
                // to showKeyboard.
                viewModelShowKeyboardGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyboardGetValueJavaLangObject);
        }
        // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a new view model or an inputEditText change.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read viewModel.inputEditText
                viewModelInputEditText = viewModel != null ? viewModel.getInputEditText() : null;
                updateLiveDataRegistration(1, viewModelInputEditText);
                // read viewModel.inputEditText != null ? viewModel.inputEditText.getValue() : null
                java.lang.String viewModelInputEditTextGetValueJavaLangObjectNull = null;
                if (viewModelInputEditText != null) {
                    // read viewModel.inputEditText.getValue()
                    viewModelInputEditTextGetValueJavaLangObjectNull = viewModelInputEditText.getValue();
                }

                viewModelInputEditTextGetValue = viewModelInputEditTextGetValueJavaLangObjectNull;
        }
        boolean modelJavaLangObjectNull = false;
        // 0x14 is 0x10 | 0x4. When the model is null, the hint, icon and title ids keep their
        // initial 0.
        if ((dirtyFlags & 0x14L) != 0) {



                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getIcon()
                modelIcon = model.getIcon();
                // read model.getHint()
                modelHint = model.getHint();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes null text when there is no view model or the LiveData holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFillEmailEdit, viewModelInputEditTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.selravo.common.base.binding.textview.ViewAdapterKt.setBindHintResId(this.userFillEmailEdit, modelHint);
            com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
            com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.selravo.common.base.binding.editview.ViewAdapterKt.showKeyboard(this.userFillEmailEdit, viewModelShowKeyboardGetValue);
        }
        // The watcher is installed only on a full refresh, which first happens from the
        // constructor. The listener reads mViewModel at call time, so a later setViewModel does
        // not need to install it again.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userFillEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userFillEmailEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showKeyboard
        flag 1 (0x2L): viewModel.inputEditText
        flag 2 (0x4L): model
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
