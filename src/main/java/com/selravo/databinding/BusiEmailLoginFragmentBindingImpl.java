/*
 * Binds the email login screen's views to an email login view model and an event proxy, and routes
 * view events back to them. The two setters, onFieldChange and the inverse text listener only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits and pushes
 * only the affected values into the views. Each of the eleven observed LiveData values owns one
 * low bit (index i is bit 1 << i), proxyEvent owns 0x800, viewModel 0x1000 and a full invalidation
 * 0x2000. Clicks and the editor action arrive through numbered callback objects whose ids choose
 * the view model or proxy method to call.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implements both callback listener interfaces so the four callback objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnEditorAction with
 * their source ids.
 */
public class BusiEmailLoginFragmentBindingImpl extends BusiEmailLoginFragmentBinding implements com.selravo.generated.callback.OnEditorActionListener.Listener, com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so mapBindings gets null for them.
        sIncludes = null;
        // The one view that is found by id rather than by binding tag takes slot 13 of the
        // 14-entry bindings array, after the root at slot 0 and the twelve bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_email_tips_container, 13);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    /**
     * The callback fields are built once in the constructor and attached to their views only in a
     * pass with bit 0x2000 set.
     */
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginEmailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding for the email field: on each text change the edit text is copied into
        // viewModel.getEmail(), and while either the view model or that LiveData is null the typed
        // text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEmailEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.login.viewmodel.EmailLoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.getEmail()
                com.selravo.common.livedata.StringLiveData viewModelEmail = null;
                // viewModel.getEmail()
                viewModelEmail = viewModel.getEmail();
                // viewModel.getEmail() != null
                boolean viewModelEmailJavaLangObjectNull = false;
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    // Setting the LiveData reaches onChangeViewModelEmail through its observer,
                    // marks bit 0x8, and the next pass writes the same text back into the field.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Field for ReSendTimeText
    private static final int INDEX_VIEWMODELRESENDTIMETEXT = 0;

    // Field for EmailShowError
    private static final int INDEX_VIEWMODELEMAILSHOWERROR = 1;

    // Field for ApplyConstraintSet
    private static final int INDEX_VIEWMODELAPPLYCONSTRAINTSET = 2;

    // Field for Email
    private static final int INDEX_VIEWMODELEMAIL = 3;

    // Field for ReSendCodeEnabled
    private static final int INDEX_VIEWMODELRESENDCODEENABLED = 4;

    // Field for ShowKeyBoard
    private static final int INDEX_VIEWMODELSHOWKEYBOARD = 5;

    // Field for EmailLoginMessage
    private static final int INDEX_VIEWMODELEMAILLOGINMESSAGE = 6;

    // Field for SentEmail
    private static final int INDEX_VIEWMODELSENTEMAIL = 7;

    // Field for ResetInoutCode
    private static final int INDEX_VIEWMODELRESETINOUTCODE = 8;

    // Field for ContinueEnabled
    private static final int INDEX_VIEWMODELCONTINUEENABLED = 9;

    // Field for EmailLoginTips
    private static final int INDEX_VIEWMODELEMAILLOGINTIPS = 10;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2000.
     */
    private long mDirtyFlags = -1;

    public BusiEmailLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects root to be the inflated layout with 14 bindable slots; mapBindings fills the
        // array from the view tags and from the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusiEmailLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local LiveData slots, one per INDEX constant, which
        // updateLiveDataRegistration and onFieldChange address by index; the views are passed in
        // the order the superclass constructor declares its fields.
        super(bindingComponent, root, 11
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selravo.business.login.view.PinCodeView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tags were only needed by mapBindings to find each view, so they are cleared
        // once the fields are assigned.
        this.loginBackBtn.setTag(null);
        this.loginCodePageTipsText.setTag(null);
        this.loginCodeTitleText.setTag(null);
        this.loginContinueBtn.setTag(null);
        this.loginEmailEdit.setTag(null);
        this.loginEmailTextErrorTips.setTag(null);
        this.loginEmailTextTips.setTag(null);
        this.loginEnterCodePcv.setTag(null);
        this.loginInputEmailContainer.setTag(null);
        this.loginResendCodeBtn.setTag(null);
        this.loginRootCl.setTag(null);
        this.loginTitleText.setTag(null);
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.selravo.generated.callback.OnEditorActionListener(this, 2);
        mCallback21 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.selravo.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.selravo.generated.callback.OnClickListener(this, 1);
        // Queues the first pass; because it carries bit 0x2000, that pass also installs the
        // listeners and the fixed text color.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough for a full pass because every branch
                // mask in executeBindings includes 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // Only schedules a pass; the views change later in executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than proxyEvent and viewModel so the caller can tell the
     * variable is not part of this layout; a value of the wrong type fails with a
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxyEvent == variableId) {
            setProxyEvent((com.selravo.business.login.fragment.EmailLoginScene.ProxyEvent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is left out of the 0x37ff read mask, so a new proxy only reinstalls the text
     * watcher (mask 0x2800) without re-reading the view model; the editor-action callback reads
     * mProxyEvent at event time and needs no rebind.
     */
    public void setProxyEvent(@Nullable com.selravo.business.login.fragment.EmailLoginScene.ProxyEvent ProxyEvent) {
        this.mProxyEvent = ProxyEvent;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.proxyEvent);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is part of every view-model section mask, so replacing the view model re-reads
     * all eleven LiveData values, moves their observers to the new instances and refreshes the
     * code-change listener.
     */
    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.EmailLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called with the INDEX of the LiveData slot that fired; the returned flag tells the base
     * class whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_VIEWMODELRESENDTIMETEXT :
                return onChangeViewModelReSendTimeText((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case INDEX_VIEWMODELEMAILSHOWERROR :
                return onChangeViewModelEmailShowError((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case INDEX_VIEWMODELAPPLYCONSTRAINTSET :
                return onChangeViewModelApplyConstraintSet((androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet>) object, fieldId);
            case INDEX_VIEWMODELEMAIL :
                return onChangeViewModelEmail((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case INDEX_VIEWMODELRESENDCODEENABLED :
                return onChangeViewModelReSendCodeEnabled((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case INDEX_VIEWMODELSHOWKEYBOARD :
                return onChangeViewModelShowKeyBoard((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case INDEX_VIEWMODELEMAILLOGINMESSAGE :
                return onChangeViewModelEmailLoginMessage((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case INDEX_VIEWMODELSENTEMAIL :
                return onChangeViewModelSentEmail((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case INDEX_VIEWMODELRESETINOUTCODE :
                return onChangeViewModelResetInoutCode((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case INDEX_VIEWMODELCONTINUEENABLED :
                return onChangeViewModelContinueEnabled((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case INDEX_VIEWMODELEMAILLOGINTIPS :
                return onChangeViewModelEmailLoginTips((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        // An index outside 0 to 10 queues nothing.
        return false;
    }
    /**
     * Each handler below follows one rule: only a change reported as BR._all marks the slot's bit
     * (here 0x1, the resend button label) and returns true; any other field id leaves the flags
     * untouched and returns false.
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
    /**
     * Marks 0x2, which drives both tip views through mask 0x3002.
     */
    private boolean onChangeViewModelEmailShowError(com.selravo.common.livedata.BooleanLiveData ViewModelEmailShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which reapplies the root ConstraintSet through mask 0x3004.
     */
    private boolean onChangeViewModelApplyConstraintSet(androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet> ViewModelApplyConstraintSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which rewrites the email field's text through mask 0x3008.
     */
    private boolean onChangeViewModelEmail(com.selravo.common.livedata.StringLiveData ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which re-enables or disables the resend button.
     */
    private boolean onChangeViewModelReSendCodeEnabled(com.selravo.common.livedata.BooleanLiveData ViewModelReSendCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which passes the new keyboard value to showKeyboard.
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
    /**
     * Marks 0x40, which updates loginCodeTitleText.
     */
    private boolean onChangeViewModelEmailLoginMessage(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelEmailLoginMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which switches visibility of the two steps and the title text together.
     */
    private boolean onChangeViewModelSentEmail(com.selravo.common.livedata.StringLiveData ViewModelSentEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which calls reset on the pin code view.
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
     * Marks 0x200, which enables or disables the continue button.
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
    /**
     * Marks 0x400, which updates loginCodePageTipsText.
     */
    private boolean onChangeViewModelEmailLoginTips(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelEmailLoginTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: the first block reads each needed LiveData from the view model and
     * re-registers its observer, the second pushes values into views. Each section runs when its
     * own bit, viewModel (0x1000) or a full invalidation (0x2000) is set. Example: only
     * ReSendCodeEnabled changed, so flags are 0x10 and only the 0x3010 sections run, ending in
     * loginResendCodeBtn.setEnabled.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and only the copy is used, so a change
        // arriving during the pass sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, which is what the views receive when the view
        // model or one of its LiveData objects is null.
        java.lang.String viewModelEmailGetValue = null;
        com.selravo.business.login.fragment.EmailLoginScene.ProxyEvent proxyEvent = mProxyEvent;
        com.selravo.business.login.viewmodel.EmailLoginViewModel viewModel = mViewModel;
        java.lang.String viewModelReSendTimeTextGetValue = null;
        androidx.constraintlayout.widget.ConstraintSet viewModelApplyConstraintSetGetValue = null;
        java.lang.String codeTitleTextAndroidStringLoginByEmailLoginCodeTitleTextJavaLangStringViewModelSentEmailGetValue = null;
        java.lang.Boolean viewModelReSendCodeEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReSendCodeEnabledGetValue = false;
        com.selravo.common.livedata.IntLiveData viewModelShowKeyBoard = null;
        java.lang.CharSequence viewModelEmailLoginMessageGetValue = null;
        java.lang.String viewModelSentEmailGetValue = null;
        java.lang.Boolean viewModelResetInoutCodeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResetInoutCodeGetValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelContinueEnabled = null;
        java.lang.Boolean viewModelContinueEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContinueEnabledGetValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelEmailShowError = null;
        java.lang.Integer viewModelShowKeyBoardGetValue = null;
        java.lang.Boolean viewModelEmailShowErrorBooleanGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelEmailLoginMessage = null;
        com.selravo.business.login.view.OnCodeChangeListener viewModelOnCodeChangeListener = null;
        androidx.lifecycle.MutableLiveData<androidx.constraintlayout.widget.ConstraintSet> viewModelApplyConstraintSet = null;
        com.selravo.common.livedata.BooleanLiveData viewModelResetInoutCode = null;
        boolean viewModelEmailLoginTipsViewModelSentEmailViewModelSentEmailGetVa = false;
        com.selravo.common.livedata.BooleanLiveData viewModelReSendCodeEnabled = null;
        com.selravo.common.livedata.StringLiveData viewModelReSendTimeText = null;
        boolean emailLoginTipsViewModelSentEmailViewModelSentEmailGetVa = false;
        boolean viewModelEmailShowErrorBooleanGetVaIntViewModelEmailShowErrorB = false;
        boolean viewModelEmailShowErrorBooleanGet = false;
        java.lang.CharSequence viewModelEmailLoginTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelEmailLoginTips = null;
        com.selravo.common.livedata.StringLiveData viewModelSentEmail = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeyBoardGetV = 0;
        com.selravo.common.livedata.StringLiveData viewModelEmail = null;
        int viewModelSentEmailGetValueInt0 = 0;
        boolean viewModelSentEmailGetValueLengthInt0 = false;

        // 0x37ff is 0x3000 plus all eleven LiveData bits, leaving out 0x800, so a change to
        // proxyEvent alone skips every view-model read.
        if ((dirtyFlags & 0x37ffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReSendTimeText()
                        viewModelReSendTimeText = viewModel.getReSendTimeText();
                    }
                    // Called even when the LiveData is null, in which case the slot stops
                    // observing the old instance; otherwise it observes the current one, whose
                    // changes return through onFieldChange with index 0.
                    updateLiveDataRegistration(INDEX_VIEWMODELRESENDTIMETEXT, viewModelReSendTimeText);


                    if (viewModelReSendTimeText != null) {
                        // read viewModel.getReSendTimeText().getValue()
                        viewModelReSendTimeTextGetValue = viewModelReSendTimeText.getValue();
                    }
            }
            // A null error flag unboxes to false, giving the error tips gone = true and the normal
            // tips gone = false; a true flag swaps them, which is why the negation is computed
            // here for loginEmailTextErrorTips.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailShowError()
                        viewModelEmailShowError = viewModel.getEmailShowError();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELEMAILSHOWERROR, viewModelEmailShowError);


                    if (viewModelEmailShowError != null) {
                        // read viewModel.getEmailShowError().getValue()
                        viewModelEmailShowErrorBooleanGetValue = viewModelEmailShowError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmailShowError().getValue())
                    viewModelEmailShowErrorBooleanGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailShowErrorBooleanGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmailShowError().getValue())
                viewModelEmailShowErrorBooleanGetVaIntViewModelEmailShowErrorB = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelEmailShowErrorBooleanGet));
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApplyConstraintSet()
                        viewModelApplyConstraintSet = viewModel.getApplyConstraintSet();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELAPPLYCONSTRAINTSET, viewModelApplyConstraintSet);


                    if (viewModelApplyConstraintSet != null) {
                        // read viewModel.getApplyConstraintSet().getValue()
                        viewModelApplyConstraintSetGetValue = viewModelApplyConstraintSet.getValue();
                    }
            }
            // Reads the same LiveData the inverse listener writes, so typed text and view-model
            // value stay in step.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELEMAIL, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // A null enable flag unboxes to false, so the resend button stays disabled until the
            // view model sets a value.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReSendCodeEnabled()
                        viewModelReSendCodeEnabled = viewModel.getReSendCodeEnabled();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELRESENDCODEENABLED, viewModelReSendCodeEnabled);


                    if (viewModelReSendCodeEnabled != null) {
                        // read viewModel.getReSendCodeEnabled().getValue()
                        viewModelReSendCodeEnabledGetValue = viewModelReSendCodeEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getReSendCodeEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelReSendCodeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReSendCodeEnabledGetValue);
            }
            // A null keyboard value becomes 0 before it reaches showKeyboard.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowKeyBoard()
                        viewModelShowKeyBoard = viewModel.getShowKeyBoard();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELSHOWKEYBOARD, viewModelShowKeyBoard);


                    if (viewModelShowKeyBoard != null) {
                        // read viewModel.getShowKeyBoard().getValue()
                        viewModelShowKeyBoardGetValue = viewModelShowKeyBoard.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowKeyBoard().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeyBoardGetV = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyBoardGetValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailLoginMessage()
                        viewModelEmailLoginMessage = viewModel.getEmailLoginMessage();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELEMAILLOGINMESSAGE, viewModelEmailLoginMessage);


                    if (viewModelEmailLoginMessage != null) {
                        // read viewModel.getEmailLoginMessage().getValue()
                        viewModelEmailLoginMessageGetValue = viewModelEmailLoginMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSentEmail()
                        viewModelSentEmail = viewModel.getSentEmail();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELSENTEMAIL, viewModelSentEmail);


                    if (viewModelSentEmail != null) {
                        // read viewModel.getSentEmail().getValue()
                        viewModelSentEmailGetValue = viewModelSentEmail.getValue();
                    }


                    // Length stays 0 when either the LiveData or its value is null, so both cases
                    // fall back to the email entry step.
                    if (viewModelSentEmailGetValue != null) {
                        // read viewModel.getSentEmail().getValue().length()
                        viewModelSentEmailGetValueInt0 = viewModelSentEmailGetValue.length();
                    }

                // read viewModel.getSentEmail().getValue().length() > 0
                viewModelSentEmailGetValueLengthInt0 = viewModelSentEmailGetValueInt0 > 0;
                // read viewModel.getSentEmail().getValue().length() != 0
                emailLoginTipsViewModelSentEmailViewModelSentEmailGetVa = viewModelSentEmailGetValueInt0 != 0;
                // read viewModel.getSentEmail().getValue().length() == 0
                viewModelEmailLoginTipsViewModelSentEmailViewModelSentEmailGetVa = viewModelSentEmailGetValueInt0 == 0;
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelSentEmailGetValueLengthInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // The title is resolved through loginTitleText's resources each time this section
                // runs.
                codeTitleTextAndroidStringLoginByEmailLoginCodeTitleTextJavaLangStringViewModelSentEmailGetValue = viewModelSentEmailGetValueLengthInt0 ? this.loginTitleText.getResources().getString(R.string.login_enter_code_title) : this.loginTitleText.getResources().getString(R.string.login_by_email);
            }
            // A null reset flag becomes false before it is passed to the pin view's reset.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getResetInoutCode()
                        viewModelResetInoutCode = viewModel.getResetInoutCode();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELRESETINOUTCODE, viewModelResetInoutCode);


                    if (viewModelResetInoutCode != null) {
                        // read viewModel.getResetInoutCode().getValue()
                        viewModelResetInoutCodeGetValue = viewModelResetInoutCode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getResetInoutCode().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResetInoutCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResetInoutCodeGetValue);
            }
            // Not a LiveData, so nothing observes it: the pin view's listener only refreshes when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnCodeChangeListener()
                        viewModelOnCodeChangeListener = viewModel.getOnCodeChangeListener();
                    }
            }
            // A null value unboxes to false, leaving the continue button disabled.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContinueEnabled()
                        viewModelContinueEnabled = viewModel.getContinueEnabled();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELCONTINUEENABLED, viewModelContinueEnabled);


                    if (viewModelContinueEnabled != null) {
                        // read viewModel.getContinueEnabled().getValue()
                        viewModelContinueEnabledGetValue = viewModelContinueEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getContinueEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContinueEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueEnabledGetValue);
            }
            // The tips value may be null and is passed to setText as it is.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailLoginTips()
                        viewModelEmailLoginTips = viewModel.getEmailLoginTips();
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODELEMAILLOGINTIPS, viewModelEmailLoginTips);


                    if (viewModelEmailLoginTips != null) {
                        // read viewModel.getEmailLoginTips().getValue()
                        viewModelEmailLoginTipsGetValue = viewModelEmailLoginTips.getValue();
                    }
            }
        }
        // Runs only on a full invalidation, which the constructor triggers once: installs the
        // debounced click handlers, the editor-action listener and the pin view's fixed text
        // color, none of which depend on a variable.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginBackBtn, mCallback18);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginContinueBtn, mCallback20);
            this.loginEmailEdit.setOnEditorActionListener(mCallback19);
            this.loginEnterCodePcv.setTextColor(getColorFromResource(this.loginEnterCodePcv, R.color.black_1));
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.loginResendCodeBtn, mCallback21);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCodePageTipsText, viewModelEmailLoginTipsGetValue);
        }
        // Both steps' visibility and the title change together from the sent-email values computed
        // above.
        if ((dirtyFlags & 0x3080L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginCodePageTipsText, emailLoginTipsViewModelSentEmailViewModelSentEmailGetVa);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginEnterCodePcv, viewModelSentEmailGetValueLengthInt0);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginInputEmailContainer, viewModelEmailLoginTipsViewModelSentEmailViewModelSentEmailGetVa);
            com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.loginResendCodeBtn, viewModelSentEmailGetValueLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginTitleText, codeTitleTextAndroidStringLoginByEmailLoginCodeTitleTextJavaLangStringViewModelSentEmailGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCodeTitleText, viewModelEmailLoginMessageGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.loginContinueBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelContinueEnabledGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so the value echoed back after the inverse listener writes it does not reset what
            // the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailEdit, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Receives the unboxed int, 0 when the LiveData or its value is null.
            com.selravo.common.base.binding.editview.ViewAdapterKt.showKeyboard(this.loginEmailEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeyBoardGetV);
        }
        // Reinstalled when proxyEvent changes or on a full pass: proxyEvent serves as the
        // after-text-changed callback, and the inverse listener keeps the view model's email in
        // step with the field.
        if ((dirtyFlags & 0x2800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)proxyEvent, loginEmailEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The two tip views get opposite flags, so exactly one of them is gone at a time.
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.loginEmailTextErrorTips, viewModelEmailShowErrorBooleanGetVaIntViewModelEmailShowErrorB);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.loginEmailTextTips, viewModelEmailShowErrorBooleanGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            this.loginEnterCodePcv.setOnCodeChangeListener(viewModelOnCodeChangeListener);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Passes the unboxed flag to the pin view's reset each time slot 8 changes or the view
            // model is replaced.
            this.loginEnterCodePcv.reset(androidxDatabindingViewDataBindingSafeUnboxViewModelResetInoutCodeGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.loginResendCodeBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelReSendCodeEnabledGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // A null resend label is handed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginResendCodeBtn, viewModelReSendTimeTextGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Reapplied whenever slot 2 fires or the view model is replaced, including with a null
            // value.
            this.loginRootCl.setConstraintSet(viewModelApplyConstraintSetGetValue);
        }
    }
    /**
     * Only one editor-action callback exists (source id 2), so sourceId is not checked;
     * callbackArg_1 is the action id. The proxy's result is returned as whether the action was
     * handled, and with no proxy set it returns false so the EditText keeps its default handling.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // proxyEvent
        com.selravo.business.login.fragment.EmailLoginScene.ProxyEvent proxyEvent = mProxyEvent;
        // proxyEvent != null
        boolean proxyEventJavaLangObjectNull = false;



        proxyEventJavaLangObjectNull = (proxyEvent) != (null);
        if (proxyEventJavaLangObjectNull) {


            return proxyEvent.onEditorAction(callbackArg_1);
        }
        return false;
    }
    /**
     * Dispatches on the source id given in the constructor: 1 passes the clicked view to
     * onClickView, 3 calls clickContinue, 4 calls sendCode. mViewModel is read at click time, so a
     * click while no view model is set does nothing, and an id without a case is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.selravo.business.login.viewmodel.EmailLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.selravo.business.login.viewmodel.EmailLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickContinue();
                }
                break;
            }
            case 4: {
                // viewModel
                com.selravo.business.login.viewmodel.EmailLoginViewModel viewModel = mViewModel;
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
}
