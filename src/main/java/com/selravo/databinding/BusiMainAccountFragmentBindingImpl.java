/*
 * Connects the account screen layout to an AccountViewModel. Nine LiveData values from the model
 * drive the avatar, name, title, verification badge and button, settings dot and VIP label, and
 * nine views pass debounced clicks to the model's onClickView. Each pending change is a bit in
 * mDirtyFlags, guarded by synchronizing on this object. setViewModel and invalidateAll set bits
 * and request a rebind, and onFieldChange sets a bit and returns true. executeBindings later takes
 * and clears the bits, re-reads and re-registers the affected LiveData, and rewrites only the
 * views those bits cover. Each click forwarder carries a number from 1 to 9, which
 * _internalCallbackOnClick switches on.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implements OnClickListener.Listener so that each forwarder built in the constructor calls back
 * into _internalCallbackOnClick with its own number.
 */
public class BusiMainAccountFragmentBindingImpl extends com.selravo.databinding.BusiMainAccountFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included here, so this stays null and mapBindings resolves only this layout's
     * own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array, 15 to 20. mapBindings fills the other slots, 0 to 14, from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 15);
        sViewsWithIds.put(R.id.topbar_container, 16);
        sViewsWithIds.put(R.id.account_scroll_view, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.vip_vp2, 19);
        sViewsWithIds.put(R.id.bottomSpace, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are nine click forwarders, each holding this binding and a fixed number: mCallbackN
     * carries N minus 7, so mCallback8 carries 1 and mCallback16 carries 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 21-slot array (indices 0 to 20, with bottomSpace at 20 as the highest),
     * and the private constructor then casts each slot. mDirtyFlags starts with every bit set, and
     * the constructor's final invalidateAll replaces that with the single full-refresh bit 0x400.
     */
    public BusiMainAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BusiMainAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed-field slots and matches the LiveData slots 0 to 8 used
        // by updateLiveDataRegistration and onFieldChange. Each cast must match the view type in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 9
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[14]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[12]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[9]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[18]
            , (com.selravo.common.view.WindowInsetSpace) bindings[15]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the tag on each bound view once it has been resolved. The views looked up through
        // sViewsWithIds are not touched.
        this.accountAvatarIv.setTag(null);
        this.accountBoostBtn.setTag(null);
        this.accountEditBtn.setTag(null);
        this.accountFaqBtn.setTag(null);
        this.accountInviteBtn.setTag(null);
        this.accountNameText.setTag(null);
        this.accountPhotoVerified.setTag(null);
        this.accountPreferencesBtn.setTag(null);
        this.accountSettingsBtn.setTag(null);
        this.accountSettingsPhotoVerifyMethodSetDot.setTag(null);
        this.accountTaskBtn.setTag(null);
        this.accountVerificationBtn.setTag(null);
        this.accountVipStateText.setTag(null);
        // The root LinearLayout has no parameter in the superclass constructor, so it is kept here
        // in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.selravo.generated.callback.OnClickListener(this, 8);
        // Pairing made in executeBindings: 1 accountFaqBtn, 2 accountSettingsBtn, 3
        // accountAvatarIv, 4 accountEditBtn, 5 accountPreferencesBtn, 6 accountBoostBtn, 7
        // accountVerificationBtn, 8 accountInviteBtn, 9 accountTaskBtn.
        mCallback11 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.selravo.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.selravo.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.selravo.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.selravo.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.selravo.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.selravo.generated.callback.OnClickListener(this, 3);
        // Must come after the forwarders exist. The 0x400 pass it schedules is the only case that
        // attaches them through ViewAdapter.onDebounceClick, so setting a new view model does not
        // attach them again.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, which drops any bits already pending. Nothing is
     * lost, because 0x400 is part of every mask in executeBindings, so all nine values are re-read
     * and every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings clears all bits as soon as it takes them,
     * so this turns false once a pass has started.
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
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A value that is
     * not an AccountViewModel throws ClassCastException, and null is accepted and clears the
     * model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.main.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every per-value mask, so the next pass reads all nine LiveData from the
     * new model and re-registers the observers on them. notifyPropertyChanged tells listeners of
     * this binding's viewModel property about the change.
     */
    @Override
    public void setViewModel(@Nullable com.selravo.business.main.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives changes from the nine LiveData registered in executeBindings. localFieldId is the
     * slot given to updateLiveDataRegistration, so slot 3 is the title. Any slot outside 0 to 8
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarPlaceholder((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhotoVerified((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelVipState((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelVipStateBg((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelPhotoState((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPhotoVerifyMethodNotSet((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Like every handler below, it marks only its own bit and only for BR._all,
     * the field id a LiveData change arrives with. Returning true asks for a rebind, and false
     * ignores the event.
     */
    private boolean onChangeViewModelAvatarUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelAvatarUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. It shares mask 0x603 with the avatar URI, so a change to either one reloads
     * the avatar with both current values.
     */
    private boolean onChangeViewModelAvatarPlaceholder(com.selravo.common.livedata.IntLiveData ViewModelAvatarPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: refreshes only the text of accountNameText.
     */
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: refreshes only the text of tvTitle.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: updates the visibility of both the photo-verified badge and the
     * verification button.
     */
    private boolean onChangeViewModelPhotoVerified(com.selravo.common.livedata.BooleanLiveData ViewModelPhotoVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: updates both the text and the visibility of the VIP state label.
     */
    private boolean onChangeViewModelVipState(com.selravo.common.livedata.StringLiveData ViewModelVipState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: updates only the background of the VIP state label.
     */
    private boolean onChangeViewModelVipStateBg(com.selravo.common.livedata.IntLiveData ViewModelVipStateBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: updates only the text of the verification button.
     */
    private boolean onChangeViewModelPhotoState(com.selravo.common.livedata.StringLiveData ViewModelPhotoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: updates only the visibility of the settings dot.
     */
    private boolean onChangeViewModelPhotoVerifyMethodNotSet(com.selravo.common.livedata.BooleanLiveData ViewModelPhotoVerifyMethodNotSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 avatarUri, 0x2 avatarPlaceholder, 0x4 userInfo, 0x8 title, 0x10 photoVerified,
     * 0x20 vipState, 0x40 vipStateBg, 0x80 photoState, 0x100 photoVerifyMethodNotSet, 0x200 the
     * model itself, 0x400 full refresh. All reads happen first and all view writes after, each
     * guarded by the mask of the bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelAvatarUri = null;
        boolean viewModelPhotoVerifyMethodNotSetVarGetValue = false;
        java.lang.Boolean viewModelPhotoVerifyMethodNotSetBoxedValue = null;
        com.selravo.common.livedata.IntLiveData viewModelAvatarPlaceholder = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelUserInfo = null;
        java.lang.CharSequence viewModelUserInfoVarGetValue = null;
        com.selravo.common.livedata.IntLiveData viewModelVipStateBg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.Integer viewModelVipStateBgVarGetValue = null;
        android.net.Uri viewModelAvatarUriVarGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelVipState = null;
        // mViewModel is read only once per pass. With no model every LiveData stays null, so each
        // value falls back to null, false or 0, and each slot's observer is unregistered.
        com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleVarGetValue = null;
        int viewModelAvatarPlaceholderVarGetValue = 0;
        java.lang.Integer viewModelAvatarPlaceholderBoxedValue = null;
        java.lang.String viewModelPhotoStateVarGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelPhotoState = null;
        com.selravo.common.livedata.BooleanLiveData viewModelPhotoVerifyMethodNotSet = null;
        java.lang.String viewModelVipStateVarGetValue = null;
        com.selravo.common.livedata.BooleanLiveData viewModelPhotoVerified = null;
        java.lang.Boolean viewModelVipStateEmptyVarIsEmptyVarViewModelVipStateJavaLangObjectNullBoolean = false;
        boolean viewModelPhotoVerifiedVarGetValue = false;
        java.lang.Boolean viewModelPhotoVerifiedBoxedValue = null;
        java.lang.Boolean viewModelPhotoVerifiedVarGetValueInvViewModelPhotoVerifiedVarGetValueJavaLangObjectNullBoolean = false;
        java.lang.Boolean viewModelPhotoVerifyMethodNotSetVarGetValueInvViewModelPhotoVerifyMethodNotSetVarGetValueJavaLangObjectNullBoolean = false;

        // 0x7ff covers all eleven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x603 is 0x400, 0x200, 0x2 and 0x1 combined: the avatar inputs are re-read on a full
            // refresh, on a new model, or when either avatar LiveData changes.
            if ((dirtyFlags & 0x603L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUri
                        viewModelAvatarUri = viewModel.getAvatarUri();
                        // read viewModel.avatarPlaceholder
                        viewModelAvatarPlaceholder = viewModel.getAvatarPlaceholder();
                    }
                    // Re-registering keeps slots 0 and 1 observing whatever LiveData the current
                    // model returns. Passing null drops the observer on the old LiveData.
                    updateLiveDataRegistration(0, viewModelAvatarUri);
                    updateLiveDataRegistration(1, viewModelAvatarPlaceholder);


                    if (viewModelAvatarUri != null) {
                        // read viewModel.avatarUri.getValue()
                        viewModelAvatarUriVarGetValue = viewModelAvatarUri.getValue();
                    }
                    // The safeUnbox call that follows turns a missing or null placeholder into 0
                    // before it reaches bindImage.
                    if (viewModelAvatarPlaceholder != null) {
                        // read viewModel.avatarPlaceholder.getValue()
                        viewModelAvatarPlaceholderBoxedValue = viewModelAvatarPlaceholder.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.avatarPlaceholder.getValue())
                    viewModelAvatarPlaceholderVarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvatarPlaceholderBoxedValue);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }
                    updateLiveDataRegistration(2, viewModelUserInfo);


                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.getValue()
                        viewModelUserInfoVarGetValue = viewModelUserInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleVarGetValue = viewModelTitle.getValue();
                    }
            }
            // safeUnbox treats a null photoVerified as false, so the inverted badge flag becomes
            // true. For example, a value of true gives false for accountPhotoVerified and true for
            // accountVerificationBtn.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoVerified
                        viewModelPhotoVerified = viewModel.getPhotoVerified();
                    }
                    updateLiveDataRegistration(4, viewModelPhotoVerified);


                    if (viewModelPhotoVerified != null) {
                        // read viewModel.photoVerified.getValue()
                        viewModelPhotoVerifiedBoxedValue = viewModelPhotoVerified.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoVerified.getValue())
                    viewModelPhotoVerifiedVarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoVerifiedBoxedValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoVerified.getValue()))
                    viewModelPhotoVerifiedVarGetValueInvViewModelPhotoVerifiedVarGetValueJavaLangObjectNullBoolean = !((androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoVerifiedVarGetValue)));
            }
            // isEmpty is called only on a non-null value. A null vipState gives false, and an
            // empty one gives true; this flag later goes to setIsGone for the VIP label.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipState
                        viewModelVipState = viewModel.getVipState();
                    }
                    updateLiveDataRegistration(5, viewModelVipState);


                    if (viewModelVipState != null) {
                        // read viewModel.vipState.getValue()
                        viewModelVipStateVarGetValue = viewModelVipState.getValue();
                    }


                    // read viewModel.vipState.isEmpty()
                viewModelVipStateEmptyVarIsEmptyVarViewModelVipStateJavaLangObjectNullBoolean = (viewModelVipStateVarGetValue) != null && (viewModelVipStateVarGetValue).isEmpty();
            }
            // The Integer is passed on without unboxing, so setBackgroundResId can receive null
            // when there is no model or no value.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipStateBg
                        viewModelVipStateBg = viewModel.getVipStateBg();
                    }
                    updateLiveDataRegistration(6, viewModelVipStateBg);


                    if (viewModelVipStateBg != null) {
                        // read viewModel.vipStateBg.getValue()
                        viewModelVipStateBgVarGetValue = viewModelVipStateBg.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoState
                        viewModelPhotoState = viewModel.getPhotoState();
                    }
                    updateLiveDataRegistration(7, viewModelPhotoState);


                    if (viewModelPhotoState != null) {
                        // read viewModel.photoState.getValue()
                        viewModelPhotoStateVarGetValue = viewModelPhotoState.getValue();
                    }
            }
            // Same inversion as photoVerified: the flag for the settings dot is the negated value
            // of photoVerifyMethodNotSet, with null counted as false.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoVerifyMethodNotSet
                        viewModelPhotoVerifyMethodNotSet = viewModel.getPhotoVerifyMethodNotSet();
                    }
                    updateLiveDataRegistration(8, viewModelPhotoVerifyMethodNotSet);


                    if (viewModelPhotoVerifyMethodNotSet != null) {
                        // read viewModel.photoVerifyMethodNotSet.getValue()
                        viewModelPhotoVerifyMethodNotSetBoxedValue = viewModelPhotoVerifyMethodNotSet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoVerifyMethodNotSet.getValue())
                    viewModelPhotoVerifyMethodNotSetVarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoVerifyMethodNotSetBoxedValue);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoVerifyMethodNotSet.getValue()))
                    viewModelPhotoVerifyMethodNotSetVarGetValueInvViewModelPhotoVerifyMethodNotSetVarGetValueJavaLangObjectNullBoolean = !((androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoVerifyMethodNotSetVarGetValue)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountAvatarIv, mCallback10);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountBoostBtn, mCallback13);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountEditBtn, mCallback11);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountFaqBtn, mCallback8);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountInviteBtn, mCallback15);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountPreferencesBtn, mCallback12);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountSettingsBtn, mCallback9);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountTaskBtn, mCallback16);
            // Avoid declaring click listener lambdas for each View with similar behaviors, use this wrapper method to share the same listener.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountVerificationBtn, mCallback14);
        }
        // Each write block runs only if one of its bits was taken, so a change to the title alone
        // (0x8) rewrites only tvTitle.
        if ((dirtyFlags & 0x603L) != 0) {
            // api target 1

            com.selravo.common.base.binding.image.ViewAdapter.bindImage(this.accountAvatarIv, viewModelAvatarUriVarGetValue, null, viewModelAvatarPlaceholderVarGetValue, null, 0, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, viewModelUserInfoVarGetValue);
        }
        // The badge gets the negated flag and the verification button gets the plain one, so the
        // two always receive opposite values.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.accountPhotoVerified, viewModelPhotoVerifiedVarGetValueInvViewModelPhotoVerifiedVarGetValueJavaLangObjectNullBoolean);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.accountVerificationBtn, viewModelPhotoVerifiedVarGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.accountSettingsPhotoVerifyMethodSetDot, viewModelPhotoVerifyMethodNotSetVarGetValueInvViewModelPhotoVerifyMethodNotSetVarGetValueJavaLangObjectNullBoolean);
        }
        // accountVerificationBtn is written under two masks, visibility under 0x610 and text under
        // 0x680, so either one can change without the other.
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountVerificationBtn, viewModelPhotoStateVarGetValue);
        }
        // Text and visibility of the VIP label come from the same vipState value, so they always
        // update together.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountVipStateText, viewModelVipStateVarGetValue);
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.accountVipStateText, viewModelVipStateEmptyVarIsEmptyVarViewModelVipStateJavaLangObjectNullBoolean);
        }
        // The background has its own bit, 0x40, so it changes independently of the VIP text.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            com.selravo.common.base.binding.view.ViewAdapter.setBackgroundResId(this.accountVipStateText, viewModelVipStateBgVarGetValue);
        }
        // Title text is updated on bit 0x8, a new model or a full refresh.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleVarGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case calls onClickView with the clicked view, so the model tells the nine sources
        // apart by the view, not by sourceId. mViewModel is copied to a local first, so a
        // concurrent setViewModel cannot make it null between the check and the call. Clicks made
        // while no model is set are dropped, and numbers outside 1 to 9 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.selravo.business.main.viewmodel.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
}
