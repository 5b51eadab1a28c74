/*
 * Binds the invite screen's views to an InviteViewModel. Four LiveData values from the view model
 * (two step tint colours, the description text and the invite count) are observed and pushed into
 * two image tints and two text views, and clicks on the action button go back to the view model.
 * Each change (a new view model, a LiveData update or invalidateAll) only sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later reads and clears those bits and updates just the
 * views whose masks match. The local field ids 0 to 3 in onFieldChange must match the registration
 * slots used in executeBindings.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

/**
 * Also implements the click callback Listener, so mCallback1 can hand clicks to
 * _internalCallbackOnClick on this binding.
 */
@SuppressWarnings({"unchecked", "RedundantCast"})
public class BusiAccountInviteFragmentBindingImpl extends BusiAccountInviteFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the icon's view id to slot 7 of the bindings array that mapBindings fills; the
        // constructor reads that slot as the icon ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invite_icon_iv, 7);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public BusiAccountInviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, read by the private constructor as: 0 root layout, 1
        // message text, 2 action button, 3 and 4 progress images, 5 registered-count text, 6
        // included top bar, 7 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiAccountInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: one per LiveData registered in executeBindings under ids
        // 0 to 3.
        super(bindingComponent, root, 4
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find these views, so none of them keeps a binding
        // tag afterwards.
        this.inviteActionBtn.setTag(null);
        this.inviteMessageText.setTag(null);
        this.inviteProgress1Iv.setTag(null);
        this.inviteProgress2Iv.setTag(null);
        this.inviteRegisteredSize.setTag(null);
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 may be empty, in which case there is no top bar binding and mboundView0 stays
        // null.
        this.mboundView0 = bindings[6] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[6]) : null;
        setRootTag(root);
        // listeners
        mCallback1 = new com.selravo.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x20 bit; every mask in executeBindings includes that bit, so the first
        // pass refreshes all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; any bits it overwrites are still covered, because
                // 0x20 is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // requestRebind only schedules the work; executeBindings runs on a later pass, not inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks (0x31, 0x32, 0x34, 0x38), so a new view model
            // forces every LiveData to be re-read and re-registered. The click listener is not
            // re-attached, because its mask is 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n sets dirty bit 1<<n. Any id outside 0 to 3 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStep2TintColor((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelInviteDesc((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelInviteCount((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelStep1TintColor((com.selravo.common.livedata.IntLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep2TintColor(com.selravo.common.livedata.IntLiveData ViewModelStep2TintColor, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true tells the base class that a rebind is needed;
        // the other three handlers follow the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteDesc(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInviteDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCount(com.selravo.common.livedata.StringLiveData ViewModelInviteCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep1TintColor(com.selravo.common.livedata.IntLiveData ViewModelStep1TintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change arriving while
            // the views update sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravo.business.account.viewmodel.InviteViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelInviteDescGetValue = null;
        int viewModelStep2TintColorGetValue = 0;
        com.selravo.common.livedata.IntLiveData viewModelStep1TintColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInviteDesc = null;
        java.lang.String viewModelInviteCountGetValue = null;
        int viewModelStep1TintColorGetValue = 0;
        com.selravo.common.livedata.IntLiveData viewModelStep2TintColor = null;
        com.selravo.common.livedata.StringLiveData viewModelInviteCount = null;

        // 0x3f is the union of all six flags. Locals left null or 0 here are only used by view
        // updates guarded by the same masks below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a step2TintColor update sets 0x1. Since 0x1 & 0x31 is non-zero and 0x1
            // matches none of 0x32, 0x34 or 0x38, only this read and the inviteProgress2Iv update
            // run.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.step2TintColor
                    viewModelStep2TintColor = (viewModel != null) ? viewModel.getStep2TintColor() : null;
                    // Registering null in slot 0 drops the previous observation, so a missing view
                    // model stops updates from the old LiveData. safeUnbox then turns a null value
                    // into 0.
                    updateLiveDataRegistration(0, viewModelStep2TintColor);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.step2TintColor.getValue())
                    viewModelStep2TintColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStep2TintColor != null ? viewModelStep2TintColor.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.inviteDesc
                    viewModelInviteDesc = (viewModel != null) ? viewModel.getInviteDesc() : null;
                    updateLiveDataRegistration(1, viewModelInviteDesc);

                    // With no view model or no LiveData, viewModelInviteDescGetValue stays null
                    // and setText receives null.
                    if (viewModelInviteDesc != null) {
                        // read viewModel.inviteDesc.getValue()
                        viewModelInviteDescGetValue = viewModelInviteDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.inviteCount
                    viewModelInviteCount = (viewModel != null) ? viewModel.getInviteCount() : null;
                    updateLiveDataRegistration(2, viewModelInviteCount);

                    if (viewModelInviteCount != null) {
                        // read viewModel.inviteCount.getValue()
                        viewModelInviteCountGetValue = viewModelInviteCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.step1TintColor
                    viewModelStep1TintColor = (viewModel != null) ? viewModel.getStep1TintColor() : null;
                    updateLiveDataRegistration(3, viewModelStep1TintColor);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.step1TintColor.getValue())
                    viewModelStep1TintColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStep1TintColor != null ? viewModelStep1TintColor.getValue() : null);
            }
        }
        // Only invalidateAll sets 0x20, so the click handler is attached on the first pass and
        // after each invalidateAll, not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.inviteActionBtn, mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteMessageText, viewModelInviteDescGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // step1 tints inviteProgress1Iv and step2 tints inviteProgress2Iv; a null view model
            // or empty LiveData gives tint 0.
            com.selravo.common.base.binding.image.ViewAdapter.setTintColor(this.inviteProgress1Iv, viewModelStep1TintColorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.selravo.common.base.binding.image.ViewAdapter.setTintColor(this.inviteProgress2Iv, viewModelStep2TintColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteRegisteredSize, viewModelInviteCountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selravo.business.account.viewmodel.InviteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so clicks reach whichever view model is current, and a
        // click with no view model does nothing. sourceId is not checked because mCallback1 is the
        // only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickView(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.step2TintColor
        flag 1 (0x2L): viewModel.inviteDesc
        flag 2 (0x4L): viewModel.inviteCount
        flag 3 (0x8L): viewModel.step1TintColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
