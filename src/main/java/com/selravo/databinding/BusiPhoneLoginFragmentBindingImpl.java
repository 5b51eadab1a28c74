/*
 * Binds a phone-login screen's views to a PhoneLoginViewModel and a ProxyEvent handler. It
 * observes ten LiveData fields of the view model and records each change as a bit in one dirty
 * mask. Setting a variable or any observed change ORs in a bit and requests a rebind.
 * executeBindings then takes and clears the mask under the lock, and updates only the views whose
 * bits are set: text, visibility, enabled state, constraint set and the pin-code view. Clicks and
 * the phone field's editor action return through numbered callback ids to whichever view model or
 * ProxyEvent is held at that moment. Text typed in the phone field is copied back into the current
 * PhoneNumber by an inverse listener.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implements both generated callback interfaces, so each listener created in the constructor can
 * call back here with its source id; dispatch happens in the two _internalCallback methods.
 */
public class BusiPhoneLoginFragmentBindingImpl extends BusiPhoneLoginFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener, com.selravo.generated.callback.OnEditorActionListener.Listener {

    /**
     * The layout has no included layouts and no views reached only by id, so mapBindings receives
     * null for both of these.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The click listeners carry source ids 1, 2, 4, 5 and 6, and mCallback58 carries id 3 for the
     * editor action. The number in a field name does not equal its id, so check the constructor
     * before editing either dispatch switch.
     */
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback60;
    private final android.widget.TextView.OnEditorActionListener mCallback58;
    private final android.view.View.OnClickListener mCallback61;
    // listeners
    @NonNull
    private InverseBindingListener loginPhoneNumberEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone EditText's text changes. It copies that text into the phoneNumber of
        // the PhoneNumber currently held by viewModel.lastPhoneNumber, changing the object in
        // place rather than posting a new value to the LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastPhoneNumber.getValue().phoneNumber
            String phoneNumberVmLastPhoneNumberGetValuePhoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPhoneNumberEdit);
            // viewModel
            com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
            // viewModel.lastPhoneNumber != null
            boolean viewModelLastPhoneNumberJavaLangObjectNull = false;
            // viewModel.lastPhoneNumber
            androidx.lifecycle.MutableLiveData<com.selravo.business.login.model.PhoneNumber> viewModelLastPhoneNumber = null;
            // viewModel.lastPhoneNumber.getValue()
            com.selravo.business.login.model.PhoneNumber viewModelLastPhoneNumberValue = null;

            // Each link in the chain is null-checked before going deeper. If the view model, its
            // LiveData or the held PhoneNumber is null, the typed text is dropped without error.
            viewModelLastPhoneNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastPhoneNumberJavaLangObjectNull) {

                viewModelLastPhoneNumber = viewModel.getLastPhoneNumber();

                viewModelLastPhoneNumberJavaLangObjectNull = (viewModelLastPhoneNumber) != (null);
                if (viewModelLastPhoneNumberJavaLangObjectNull) {

                    viewModelLastPhoneNumberValue = viewModelLastPhoneNumber.getValue();

                    viewModelLastPhoneNumberJavaLangObjectNull = (viewModelLastPhoneNumberValue) != (null);
                    if (viewModelLastPhoneNumberJavaLangObjectNull) {

                        viewModelLastPhoneNumberValue.setPhoneNumber(phoneNumberVmLastPhoneNumberGetValuePhoneNumber);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and returns the 13 tagged views in an array indexed by
     * binding slot, with slot 0 the root layout.
     */
    public BusiPhoneLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BusiPhoneLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable field slots, matching localFieldIds 0 to 9
        // in onFieldChange. The array indices pick each view for the base class's fields, e.g.
        // slot 6 is the phone EditText.
        super(bindingComponent, root, 10
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[9]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.selravo.business.login.view.PinCodeView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[12]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapping is done, so the tags the layout used to
        // locate views do not stay on them.
        this.loginBackBtn.setTag(null);
        this.loginCodePageTipsText.setTag(null);
        this.loginContinueBtn.setTag(null);
        this.loginCountryCodeText.setTag(null);
        this.loginEnterCodePcv.setTag(null);
        this.loginInputPhoneNumberContainer.setTag(null);
        this.loginPhoneNumberEdit.setTag(null);
        this.loginPhoneNumberText.setTag(null);
        this.loginPhoneNumberTipsText.setTag(null);
        this.loginResendCodeBtn.setTag(null);
        this.loginRootCl.setTag(null);
        this.loginTitleText.setTag(null);
        // The root WindowInsetLinearLayout at slot 0 is held only here, not in the base class.
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback56 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.selravo.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.selravo.generated.callback.OnClickListener(this, 5);
        mCallback58 = new com.selravo.generated.callback.OnEditorActionListener(this, 3);
        mCallback61 = new com.selravo.generated.callback.OnClickListener(this, 6);
        // The listeners are created before this call because the full rebind it schedules attaches
        // them under bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Every view block in executeBindings includes 0x1000 in its
        // mask, so this one bit alone refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with
            // before the constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so a caller setting variables
     * generically can tell the value was ignored. For a known id, a value of the wrong type makes
     * the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxyEvent == variableId) {
            setProxyEvent((com.selravo.business.login.fragment.PhoneLoginScene.ProxyEvent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 drives only the text-watcher block in executeBindings. The editor-action callback
     * reads mProxyEvent directly when it fires and needs no rebind.
     */
    public void setProxyEvent(@Nullable com.selravo.business.login.fragment.PhoneLoginScene.ProxyEvent ProxyEvent) {
        this.mProxyEvent = ProxyEvent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.proxyEvent);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every mask derived from the view model. A new view model, or null, therefore
     * makes the next pass re-read and re-register all ten LiveData fields and the code-change
     * listener.
     */
    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot n maps to dirty bit
        // 1 << n; for example, slot 7 (sentPhoneNumber) maps to 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReSendTimeText((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelApplyConstraintSet((androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet>) object, fieldId);
            case 2 :
                return onChangeViewModelLastPhoneNumber((androidx.lifecycle.MutableLiveData<com.selravo.business.login.model.PhoneNumber>) object, fieldId);
            case 3 :
                return onChangeViewModelReSendCodeEnabled((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelUpdatePhoneNumber((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowKeyBoard((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneLoginTips((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelSentPhoneNumber((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelResetInoutCode((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelContinueEnabled((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Each handler like this marks its bit only for BR._all, the id reported for a whole-value
     * LiveData change. Any other field id returns false and leaves the views as they are.
     */
    private boolean onChangeViewModelReSendTimeText(com.selravo.common.livedata.StringLiveData ViewModelReSendTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplyConstraintSet(androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet> ViewModelApplyConstraintSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both the country code text and the phone EditText, since both come from
     * one PhoneNumber.
     */
    private boolean onChangeViewModelLastPhoneNumber(androidx.lifecycle.MutableLiveData<com.selravo.business.login.model.PhoneNumber> ViewModelLastPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the resend button's enabled state.
     */
    private boolean onChangeViewModelReSendCodeEnabled(com.selravo.common.livedata.BooleanLiveData ViewModelReSendCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the code-page tips visibility, which also depends on bit 0x80.
     */
    private boolean onChangeViewModelUpdatePhoneNumber(com.selravo.common.livedata.BooleanLiveData ViewModelUpdatePhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 carries an int, not a boolean, through to showKeyboard.
     */
    private boolean onChangeViewModelShowKeyBoard(com.selravo.common.livedata.IntLiveData ViewModelShowKeyBoard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLoginTips(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPhoneLoginTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the most views: the title, the phone-entry group and the code-entry group
     * all switch on the length of this value.
     */
    private boolean onChangeViewModelSentPhoneNumber(com.selravo.common.livedata.StringLiveData ViewModelSentPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only the pin-code view's reset call.
     */
    private boolean onChangeViewModelResetInoutCode(com.selravo.common.livedata.BooleanLiveData ViewModelResetInoutCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 controls only whether the continue button is enabled.
     */
    private boolean onChangeViewModelContinueEnabled(com.selravo.common.livedata.BooleanLiveData ViewModelContinueEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change arriving while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastPhoneNumberPhoneNumber = null;
        int safeUnboxViewModelShowKeyBoardValue = 0;
        com.selravo.business.login.fragment.PhoneLoginScene.ProxyEvent proxyEvent = mProxyEvent;
        int viewModelSentPhoneNumberValueLength = 0;
        java.lang.String viewModelReSendTimeTextValue = null;
        com.selravo.common.livedata.BooleanLiveData viewModelResetInoutCode = null;
        androidx.lifecycle.MutableLiveData<com.selravo.business.login.model.PhoneNumber> viewModelLastPhoneNumber = null;
        boolean notSafeUnboxViewModelUpdatePhoneNumberValue = false;
        com.selravo.common.livedata.IntLiveData viewModelShowKeyBoard = null;
        boolean viewModelSentPhoneNumberValueJavaLangStringIsEmptyInt0 = false;
        java.lang.String loginTitleTextText = null;
        com.selravo.common.livedata.StringLiveData viewModelReSendTimeText = null;
        androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet> viewModelApplyConstraintSet = null;
        com.selravo.common.livedata.StringLiveData viewModelSentPhoneNumber = null;
        androidx.constraintlayout.widget.ConstraintSet viewModelApplyConstraintSetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhoneLoginTips = null;
        com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        boolean loginCodePageTipsTextVisible = false;
        com.selravo.business.login.model.PhoneNumber viewModelLastPhoneNumberValue = null;
        boolean viewModelSentPhoneNumberValueLengthGt0 = false;
        com.selravo.common.livedata.BooleanLiveData viewModelContinueEnabled = null;
        boolean viewModelSentPhoneNumberValueLengthNot0 = false;
        boolean safeUnboxViewModelReSendCodeEnabledValue = false;
        java.lang.CharSequence viewModelPhoneLoginTipsValue = null;
        java.lang.String viewModelLastPhoneNumberCountrySymbolCode = null;
        com.selravo.common.livedata.BooleanLiveData viewModelReSendCodeEnabled = null;
        java.lang.String viewModelSentPhoneNumberValue = null;
        boolean safeUnboxViewModelResetInoutCodeValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelUpdatePhoneNumber = null;
        boolean safeUnboxViewModelContinueEnabledValue = false;
        com.selravo.business.login.view.OnCodeChangeListener viewModelOnCodeChangeListener = null;

        // 0x1bff covers every observed bit plus 0x800 and 0x1000, which is everything except
        // 0x400. A change to proxyEvent alone skips all reads and only rebinds the text watcher.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // Each block re-fetches its LiveData from the view model and re-registers it under its
            // slot. Passing null when the view model is absent drops the earlier observation, so a
            // replaced view model stops driving these views.
            if((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reSendTimeText
                        viewModelReSendTimeText = viewModel.getReSendTimeText();
                    }
                    updateLiveDataRegistration(0, viewModelReSendTimeText);

                    if (viewModelReSendTimeText != null) {
                        // read viewModel.reSendTimeText.getValue()
                        viewModelReSendTimeTextValue = viewModelReSendTimeText.getValue();
                    }
            }
            if((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.applyConstraintSet
                        viewModelApplyConstraintSet = viewModel.getApplyConstraintSet();
                    }
                    updateLiveDataRegistration(1, viewModelApplyConstraintSet);

                    if (viewModelApplyConstraintSet != null) {
                        // read viewModel.applyConstraintSet.getValue()
                        viewModelApplyConstraintSetValue = viewModelApplyConstraintSet.getValue();
                    }
            }
            // With no PhoneNumber value, both the country code and the phone number stay null, and
            // both views receive null text.
            if((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastPhoneNumber
                        viewModelLastPhoneNumber = viewModel.getLastPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelLastPhoneNumber);

                    if (viewModelLastPhoneNumber != null) {
                        // read viewModel.lastPhoneNumber.getValue()
                        viewModelLastPhoneNumberValue = viewModelLastPhoneNumber.getValue();
                    }

                    if (viewModelLastPhoneNumberValue != null) {
                        // read viewModel.lastPhoneNumber.getValue().countrySymbolCode
                        viewModelLastPhoneNumberCountrySymbolCode = viewModelLastPhoneNumberValue.getCountrySymbolCode();
                        // read viewModel.lastPhoneNumber.getValue().phoneNumber
                        viewModelLastPhoneNumberPhoneNumber = viewModelLastPhoneNumberValue.getPhoneNumber();
                    }
            }
            // safeUnbox turns a null LiveData or null value into false, so the resend button stays
            // disabled until a true value is posted.
            if((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reSendCodeEnabled
                        viewModelReSendCodeEnabled = viewModel.getReSendCodeEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelReSendCodeEnabled);

                    // read safe_unbox(viewModel.reSendCodeEnabled.getValue())
                    safeUnboxViewModelReSendCodeEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReSendCodeEnabled != null ? viewModelReSendCodeEnabled.getValue() : null);
            }
            // This mask includes 0x80 because the code-page tips visibility needs both
            // updatePhoneNumber and sentPhoneNumber.
            if((dirtyFlags & 0x1890L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updatePhoneNumber
                        viewModelUpdatePhoneNumber = viewModel.getUpdatePhoneNumber();
                    }
                    updateLiveDataRegistration(4, viewModelUpdatePhoneNumber);

                    // read !safe_unbox(viewModel.updatePhoneNumber.getValue())
                    notSafeUnboxViewModelUpdatePhoneNumberValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatePhoneNumber != null ? viewModelUpdatePhoneNumber.getValue() : null);
                // The negated flag chooses a branch bit for this pass only, never stored in
                // mDirtyFlags. 0x10000 means updatePhoneNumber is false or null, so
                // sentPhoneNumber must be read below. 0x8000 means the tips stay hidden and that
                // read is skipped.
                if((dirtyFlags & 0x1890L) != 0) {
                    if(notSafeUnboxViewModelUpdatePhoneNumberValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // A null LiveData or null value unboxes to 0, which is what showKeyboard then
            // receives.
            if((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showKeyBoard
                        viewModelShowKeyBoard = viewModel.getShowKeyBoard();
                    }
                    updateLiveDataRegistration(5, viewModelShowKeyBoard);

                    // read safe_unbox(viewModel.showKeyBoard.getValue())
                    safeUnboxViewModelShowKeyBoardValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyBoard != null ? viewModelShowKeyBoard.getValue() : null);
            }
            // The tips are a CharSequence, so styled text set by the view model reaches the
            // TextView unchanged.
            if((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneLoginTips
                        viewModelPhoneLoginTips = viewModel.getPhoneLoginTips();
                    }
                    updateLiveDataRegistration(6, viewModelPhoneLoginTips);

                    if (viewModelPhoneLoginTips != null) {
                        // read viewModel.phoneLoginTips.getValue()
                        viewModelPhoneLoginTipsValue = viewModelPhoneLoginTips.getValue();
                    }
            }
            if((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sentPhoneNumber
                        viewModelSentPhoneNumber = viewModel.getSentPhoneNumber();
                    }
                    updateLiveDataRegistration(7, viewModelSentPhoneNumber);

                    if (viewModelSentPhoneNumber != null) {
                        // read viewModel.sentPhoneNumber.getValue()
                        viewModelSentPhoneNumberValue = viewModelSentPhoneNumber.getValue();
                    }

                    // A null sentPhoneNumber keeps the length at 0 and counts as empty. For
                    // example, null or "" gives Gt0 false and ==0 true, which shows the
                    // phone-entry views and the enter-phone-number title. "12345" gives length 5,
                    // Gt0 true and ==0 false, which shows the code-entry views and the enter-code
                    // title.
                    if(viewModelSentPhoneNumberValue!=null) {
                        // read viewModel.sentPhoneNumber.getValue().length()
                        viewModelSentPhoneNumberValueLength = viewModelSentPhoneNumberValue.length();
                    }

                    // read viewModel.sentPhoneNumber.getValue().length() > 0
                    viewModelSentPhoneNumberValueLengthGt0 = viewModelSentPhoneNumberValueLength > 0;

                    // read viewModel.sentPhoneNumber.getValue().length() == 0
                    viewModelSentPhoneNumberValueJavaLangStringIsEmptyInt0 = viewModelSentPhoneNumberValueLength == 0;

                if((dirtyFlags & 0x1880L) != 0) {
                    if(viewModelSentPhoneNumberValueLengthGt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.sentPhoneNumber.getValue().length() > 0 ? @string/login_enter_code_title : @string/login_enter_phone_number_title
                    loginTitleTextText = ((viewModelSentPhoneNumberValueLengthGt0) ? (loginTitleText.getResources().getString(R.string.login_enter_code_title)) : (loginTitleText.getResources().getString(R.string.login_enter_phone_number_title)));
            }
            // resetInoutCode is passed to the pin view as a plain boolean, with null unboxed to
            // false.
            if((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetInoutCode
                        viewModelResetInoutCode = viewModel.getResetInoutCode();
                    }
                    updateLiveDataRegistration(8, viewModelResetInoutCode);

                    // read safe_unbox(viewModel.resetInoutCode.getValue())
                    safeUnboxViewModelResetInoutCodeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResetInoutCode != null ? viewModelResetInoutCode.getValue() : null);
            }
            // onCodeChangeListener is a plain getter, not LiveData. It is read only when the view
            // model is replaced or on a full rebind, and it stays null when the view model is
            // null.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    // read viewModel.onCodeChangeListener
                    viewModelOnCodeChangeListener = viewModel.getOnCodeChangeListener();
            }
            // This mask includes 0x800 and 0x1000, so the continue button is re-evaluated when the
            // view model is replaced, not only when continueEnabled changes.
            if((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continueEnabled
                        viewModelContinueEnabled = viewModel.getContinueEnabled();
                    }
                    updateLiveDataRegistration(9, viewModelContinueEnabled);

                    // read safe_unbox(viewModel.continueEnabled.getValue())
                    safeUnboxViewModelContinueEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueEnabled != null ? viewModelContinueEnabled.getValue() : null);
            }
        }

                // Runs only in the branch where updatePhoneNumber is false or null. It reads and
                // registers sentPhoneNumber again, so the tips visibility has the length even when
                // the 0x1880 block did not run this pass, for example when only updatePhoneNumber
                // changed.
                if((dirtyFlags & 0x10000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sentPhoneNumber
                            viewModelSentPhoneNumber = viewModel.getSentPhoneNumber();
                        }
                        updateLiveDataRegistration(7, viewModelSentPhoneNumber);

                        if (viewModelSentPhoneNumber != null) {
                            // read viewModel.sentPhoneNumber.getValue()
                            viewModelSentPhoneNumberValue = viewModelSentPhoneNumber.getValue();
                        }

                        if(viewModelSentPhoneNumberValue!=null) {
                            // read viewModel.sentPhoneNumber.getValue().length()
                            viewModelSentPhoneNumberValueLength = viewModelSentPhoneNumberValue.length();
                        }

                        // read viewModel.sentPhoneNumber.getValue().length() != 0
                        viewModelSentPhoneNumberValueLengthNot0 = viewModelSentPhoneNumberValueLength != 0;
                }
            // Worked case: updatePhoneNumber null unboxes to false and negates to true; with
            // sentPhoneNumber "12345" the length is 5, so the tips text is shown. If
            // updatePhoneNumber is true, the result is false whatever the number.
            if((dirtyFlags & 0x1890L) != 0) {

                    // read !safe_unbox(viewModel.updatePhoneNumber.getValue()) ? viewModel.sentPhoneNumber.getValue().length() != 0 : false
                    loginCodePageTipsTextVisible = notSafeUnboxViewModelUpdatePhoneNumberValue ? viewModelSentPhoneNumberValueLengthNot0 : false;
            }

        // From here on, views are written only for bits in this pass's snapshot, using the values
        // computed above. Values not recomputed keep their null, false or 0 defaults, which is why
        // each write uses the same mask as its read.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginResendCodeBtn, viewModelReSendTimeTextValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCodePageTipsText, viewModelPhoneLoginTipsValue);
        }
        // Uses the same 0x1890 mask as the computation, so the tips visibility updates when either
        // input changes.
        if ((dirtyFlags & 0x1890L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginCodePageTipsText, loginCodePageTipsTextVisible);
        }
        // This setup happens only on a full rebind: the listeners and pin colour are attached
        // once. The click callbacks read mViewModel when clicked, so replacing the view model
        // needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginBackBtn, this.mCallback56);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginContinueBtn, this.mCallback60);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginCountryCodeText, this.mCallback57);
            // The colour is resolved through the pin view's own context, so it follows that view's
            // resources and theme.
            this.loginEnterCodePcv.setTextColor(getColorFromResource(loginEnterCodePcv, R.color.black_1));
            // The editor action goes straight to id 3 and _internalCallbackOnEditorAction, without
            // the debounce adapter the click bindings use.
            this.loginPhoneNumberEdit.setOnEditorActionListener(mCallback58);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginPhoneNumberText, this.mCallback59);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginResendCodeBtn, this.mCallback61);
        }
        // The enabled state is re-applied whenever continueEnabled or the view model changes.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.loginContinueBtn.setEnabled(safeUnboxViewModelContinueEnabledValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCountryCodeText, viewModelLastPhoneNumberCountrySymbolCode);
            // Writing the EditText can fire the text watcher installed further down. That hands
            // the text to proxyEvent and the inverse listener, which stores the same string back
            // into the PhoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhoneNumberEdit, viewModelLastPhoneNumberPhoneNumber);
        }
        // The two groups are mutually exclusive. An empty number shows the country code, input
        // container and phone tips. A non-empty number shows the pin view, the sent number and the
        // resend button.
        if ((dirtyFlags & 0x1880L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginCountryCodeText, viewModelSentPhoneNumberValueJavaLangStringIsEmptyInt0);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginEnterCodePcv, viewModelSentPhoneNumberValueLengthGt0);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginInputPhoneNumberContainer, viewModelSentPhoneNumberValueJavaLangStringIsEmptyInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhoneNumberText, viewModelSentPhoneNumberValue);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginPhoneNumberText, viewModelSentPhoneNumberValueLengthGt0);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginPhoneNumberTipsText, viewModelSentPhoneNumberValueJavaLangStringIsEmptyInt0);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginResendCodeBtn, viewModelSentPhoneNumberValueLengthGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginTitleText, loginTitleTextText);
        }
        // The layout receives the current ConstraintSet value, or null when the LiveData or its
        // value is absent.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.loginRootCl.setConstraintSet(viewModelApplyConstraintSetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.loginResendCodeBtn.setEnabled(safeUnboxViewModelReSendCodeEnabledValue);
        }
        // The pin view's reset is called with the current boolean each time this bit is set,
        // including when the value is false.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.loginEnterCodePcv.reset(safeUnboxViewModelResetInoutCodeValue);
        }
        // showKeyboard receives the int on every change of showKeyBoard and on each view-model
        // swap.
        if ((dirtyFlags & 0x1820L) != 0) {

            com.selravo.common.base.binding.editview.ViewAdapterKt.showKeyboard(this.loginPhoneNumberEdit, safeUnboxViewModelShowKeyBoardValue);
        }
        // The pin view's listener is replaced whenever the view model is, and becomes null when
        // the view model is null.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.loginEnterCodePcv.setOnCodeChangeListener(viewModelOnCodeChangeListener);
        }
        // 0x1400 installs the watcher on a full rebind and whenever proxyEvent is replaced.
        // proxyEvent is the after-text-changed hook, and the inverse listener is always passed, so
        // two-way binding survives a proxyEvent change. A null proxyEvent leaves only the inverse
        // listener active.
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhoneNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)proxyEvent, loginPhoneNumberEditandroidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id given to each listener in the constructor; id 3 is the editor
        // action and never arrives here. Every case reads mViewModel at click time and does
        // nothing if it is null.
        switch(sourceId) {
            // Id 1 (back button) and id 2 (country code) both call onClickView, so the view model
            // tells them apart by the clicked view passed in.
            case 1: {
                // viewModel
                com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 4 is the shown sent-number text, which calls editSentPhoneNumber.
            case 4: {
                // viewModel
                com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.editSentPhoneNumber();
                }
                break;
            }
            // Id 5 is the continue button. The button's enabled state comes from continueEnabled,
            // but the callback itself does not check it.
            case 5: {
                // viewModel
                com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickContinue();
                }
                break;
            }
            // Id 6 is the resend button, which calls sendCode.
            case 6: {
                // viewModel
                com.selravo.business.login.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendCode();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because id 3 is the only editor-action listener. callbackArg_1 is
     * the IME action id, which is handed on to proxyEvent.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // proxyEvent
        com.selravo.business.login.fragment.PhoneLoginScene.ProxyEvent proxyEvent = mProxyEvent;
        // proxyEvent != null
        boolean proxyEventJavaLangObjectNull = false;

        proxyEventJavaLangObjectNull = (proxyEvent) != (null);
        if (proxyEventJavaLangObjectNull) {

            // The boolean returned by proxyEvent tells the TextView whether the action was
            // consumed.
            return proxyEvent.onEditorAction(callbackArg_1);
        }
        // With no proxyEvent, the action is reported as not consumed, so the EditText's default
        // handling for it applies.
        return false;
    }
}
