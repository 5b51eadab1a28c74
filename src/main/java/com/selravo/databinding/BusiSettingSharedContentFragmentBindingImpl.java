/*
 * Binds a settings screen with three on/off switches to three BooleanLiveData values of a
 * SettingsViewModel and to a proxyEvent. Changes arrive through setViewModel, setProxyEvent,
 * invalidateAll and onFieldChange, which runs when an observed LiveData changes. Each of these
 * only sets or ORs a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the switches whose bits are
 * set. The other direction runs through the three InverseBindingListener fields: when a switch
 * reports a change, its listener reads the switch state and writes it into the matching LiveData
 * of the current view model.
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
import com.selravo.common.view.CupertinoSwitch;

public class BusiSettingSharedContentFragmentBindingImpl extends BusiSettingSharedContentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the three label views, which take no bound values, fixed slots 5, 6 and 7 in the array
     * that mapBindings fills, so the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_feed_public_photos_text, 5);
        sViewsWithIds.put(R.id.settings_feed_private_photos_text, 6);
        sViewsWithIds.put(R.id.settings_feed_about_me_text, 7);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    /**
     * Binding for the view in slot 4, built with CommonIncludeTopbarBinding.bind; null when that
     * slot is empty.
     */
    @NonNull
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener settingsFeedAboutMeSwitchchangeAttrChanged = new InverseBindingListener() {
        // Runs when the about-me switch reports a change. It reads the switch with
        // CupertinoSwitch.isOn and stores the result in viewModel.feedAboutMe. mViewModel is
        // copied to a local once, so both null checks and the write use the same object. If the
        // view model or its LiveData is null, the new state is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedAboutMe.getValue()
            //         is viewModel.feedAboutMe.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedAboutMeSwitch);
            // localize variables for thread safety
            // viewModel.feedAboutMe
            com.selravo.common.livedata.BooleanLiveData viewModelFeedAboutMe = null;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedAboutMe != null
            boolean viewModelFeedAboutMeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedAboutMe = viewModel.getFeedAboutMe();

                viewModelFeedAboutMeJavaLangObjectNull = (viewModelFeedAboutMe) != (null);
                if (viewModelFeedAboutMeJavaLangObjectNull) {




                    viewModelFeedAboutMe.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the about-me listener, for the private-photos switch and
     * viewModel.feedPrivatePhoto. It reads mViewModel when it runs, so a later setViewModel takes
     * effect here without the listener being attached again.
     */
    private InverseBindingListener settingsFeedPrivatePhotosSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedPrivatePhoto.getValue()
            //         is viewModel.feedPrivatePhoto.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedPrivatePhotosSwitch);
            // localize variables for thread safety
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.feedPrivatePhoto != null
            boolean viewModelFeedPrivatePhotoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedPrivatePhoto
            com.selravo.common.livedata.BooleanLiveData viewModelFeedPrivatePhoto = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedPrivatePhoto = viewModel.getFeedPrivatePhoto();

                viewModelFeedPrivatePhotoJavaLangObjectNull = (viewModelFeedPrivatePhoto) != (null);
                if (viewModelFeedPrivatePhotoJavaLangObjectNull) {




                    viewModelFeedPrivatePhoto.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for the public-photos switch and viewModel.feedPublicPhoto.
     */
    private InverseBindingListener settingsFeedPublicPhotosSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedPublicPhoto.getValue()
            //         is viewModel.feedPublicPhoto.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedPublicPhotosSwitch);
            // localize variables for thread safety
            // viewModel.feedPublicPhoto
            com.selravo.common.livedata.BooleanLiveData viewModelFeedPublicPhoto = null;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.feedPublicPhoto != null
            boolean viewModelFeedPublicPhotoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFeedPublicPhoto = viewModel.getFeedPublicPhoto();

                viewModelFeedPublicPhotoJavaLangObjectNull = (viewModelFeedPublicPhoto) != (null);
                if (viewModelFeedPublicPhotoJavaLangObjectNull) {




                    viewModelFeedPublicPhoto.setValue((callbackArg_0));
                }
            }
        }
    };
    // Field contains variable indices in the same order as the variables table
    private final static int BR_viewModel_feedPublicPhoto_ = 0;
    private final static int BR_viewModel_feedAboutMe_ = 1;
    /**
     * Each id is also the bit position of that LiveData's dirty flag: id 0 is 0x1, id 1 is 0x2, id
     * 2 is 0x4.
     */
    private final static int BR_viewModel_feedPrivatePhoto_ = 2;

    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array: 0 is the root layout, 1 to 3 are the
     * switches, 4 is the top bar and 5 to 7 are the labels. The private constructor then unpacks
     * that array.
     */
    public BusiSettingSharedContentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiSettingSharedContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching LiveData slots 0 to 2 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.selravo.common.view.CupertinoSwitch) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.selravo.common.view.CupertinoSwitch) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.selravo.common.view.CupertinoSwitch) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 4 may be null, so the top bar binding is made only when that view exists.
        Object innerMboundView0 = (Object) bindings[4];
        this.mboundView0 = innerMboundView0 != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) innerMboundView0) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the tags these bound views carried for lookup by mapBindings; the switches
        // receive new tags through ViewAdapter.setViewTag on the first full bind.
        this.mboundView01.setTag(null);
        this.settingsFeedAboutMeSwitch.setTag(null);
        this.settingsFeedPrivatePhotosSwitch.setTag(null);
        this.settingsFeedPublicPhotosSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it no switch would show its value or get a listener.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it. Bit 5 is part of every mask in executeBindings (0x37,
     * 0x31, 0x32, 0x34, 0x20, 0x28), so it alone reruns every step, and any bits it overwrites are
     * covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1L, so this reports pending work from construction until the first
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any other id. The
     * cast throws ClassCastException when the object has the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxyEvent == variableId) {
            setProxyEvent((com.selravo.business.account.fragment.settings.SharedContentScene.ProxyEvent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is only in mask 0x28, so this reattaches the three switch listeners with the new
     * proxyEvent; switch values are not reread.
     */
    public void setProxyEvent(@Nullable com.selravo.business.account.fragment.settings.SharedContentScene.ProxyEvent ProxyEvent) {
        this.mProxyEvent = ProxyEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.proxyEvent);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in masks 0x31, 0x32 and 0x34, so all three LiveData are refetched from the new
     * model, re-observed and pushed to the switches. Listeners are not reattached, because they
     * read mViewModel when they run.
     */
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for the LiveData registered in slots 0 to 2 and dispatches on the slot id; any other
     * id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case BR_viewModel_feedPublicPhoto_ :
                return onChangeViewModelFeedPublicPhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case BR_viewModel_feedAboutMe_ :
                return onChangeViewModelFeedAboutMe((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case BR_viewModel_feedPrivatePhoto_ :
                return onChangeViewModelFeedPrivatePhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all. That case sets bit 0x1 and returns true, so the base
     * class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelFeedPublicPhoto(com.selravo.common.livedata.BooleanLiveData ViewModelFeedPublicPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above, with bit 0x2 for feedAboutMe.
     */
    private boolean onChangeViewModelFeedAboutMe(com.selravo.common.livedata.BooleanLiveData ViewModelFeedAboutMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As above, with bit 0x4 for feedPrivatePhoto.
     */
    private boolean onChangeViewModelFeedPrivatePhoto(com.selravo.common.livedata.BooleanLiveData ViewModelFeedPrivatePhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the dirty bits under the lock. A change that lands while this runs sets
     * fresh bits and is handled by a later pass rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPublicPhotoGetValue = false;
        java.lang.Boolean viewModelFeedPublicPhotoGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelFeedAboutMeGetValue = false;
        java.lang.Boolean viewModelFeedPrivatePhotoGetValue = null;
        com.selravo.business.account.fragment.settings.SharedContentScene.ProxyEvent proxyEvent = mProxyEvent;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedPublicPhoto = null;
        java.lang.Boolean viewModelFeedAboutMeGetValue = null;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedAboutMe = null;
        com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedPrivatePhoto = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPrivatePhotoGetValue = false;

        // 0x37 is the union of the three reading masks. A proxyEvent change alone (0x8) skips all
        // reading.
        if ((dirtyFlags & 0x37L) != 0) {


            // Mask 0x31 is feedPublicPhoto (0x1) plus viewModel (0x10) plus full bind (0x20).
            // Example: after setViewModel, dirtyFlags is 0x10, so 0x10 & 0x31 is 0x10 and this
            // section runs. If only feedAboutMe changed, dirtyFlags is 0x2, 0x2 & 0x31 is 0 and
            // this section is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedPublicPhoto
                        viewModelFeedPublicPhoto = viewModel.getFeedPublicPhoto();
                    }
                // Points observer slot 0 at the current LiveData, or at null when there is no view
                // model, so later changes to it come back through onFieldChange with id 0.
                updateLiveDataRegistration(BR_viewModel_feedPublicPhoto_, viewModelFeedPublicPhoto);


                // A null LiveData leaves the value null, and safeUnbox below turns null into
                // false, so the switch then shows off.
                if (viewModelFeedPublicPhoto != null) {
                    // read viewModel.feedPublicPhoto.getValue()
                    viewModelFeedPublicPhotoGetValue = viewModelFeedPublicPhoto.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedPublicPhoto.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPublicPhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedPublicPhotoGetValue);
            }
            // Mask 0x32: feedAboutMe (0x2), viewModel (0x10) or full bind (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedAboutMe
                        viewModelFeedAboutMe = viewModel.getFeedAboutMe();
                    }
                updateLiveDataRegistration(BR_viewModel_feedAboutMe_, viewModelFeedAboutMe);


                if (viewModelFeedAboutMe != null) {
                    // read viewModel.feedAboutMe.getValue()
                    viewModelFeedAboutMeGetValue = viewModelFeedAboutMe.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedAboutMe.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelFeedAboutMeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedAboutMeGetValue);
            }
            // Mask 0x34: feedPrivatePhoto (0x4), viewModel (0x10) or full bind (0x20).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedPrivatePhoto
                        viewModelFeedPrivatePhoto = viewModel.getFeedPrivatePhoto();
                    }
                updateLiveDataRegistration(BR_viewModel_feedPrivatePhoto_, viewModelFeedPrivatePhoto);


                if (viewModelFeedPrivatePhoto != null) {
                    // read viewModel.feedPrivatePhoto.getValue()
                    viewModelFeedPrivatePhotoGetValue = viewModelFeedPrivatePhoto.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedPrivatePhoto.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPrivatePhotoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedPrivatePhotoGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full bind (0x20) and gives each switch a fixed string tag through
            // ViewAdapter.setViewTag.
            com.selravo.common.base.binding.view.ViewAdapter.setViewTag(this.settingsFeedAboutMeSwitch, "feed_about_me");
            com.selravo.common.base.binding.view.ViewAdapter.setViewTag(this.settingsFeedPrivatePhotosSwitch, "feed_private_photo");
            com.selravo.common.base.binding.view.ViewAdapter.setViewTag(this.settingsFeedPublicPhotosSwitch, "feed_public_photo");
        }
        // A write-back from the about-me listener also lands here: once the LiveData notifies its
        // observer, bit 0x2 is set and this pushes the stored value back to the switch.
        if ((dirtyFlags & 0x32L) != 0) {

            com.selravo.common.view.CupertinoSwitch.setBindOn(this.settingsFeedAboutMeSwitch, androidXDatabindingViewDataBindingSafeUnboxViewModelFeedAboutMeGetValue);
        }
        // Mask 0x28 covers a proxyEvent change or a full bind. Each switch gets the current
        // proxyEvent together with its own inverse listener, the path by which user toggles reach
        // the view model.
        if ((dirtyFlags & 0x28L) != 0) {

            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedAboutMeSwitch, proxyEvent, settingsFeedAboutMeSwitchchangeAttrChanged);
            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedPrivatePhotosSwitch, proxyEvent, settingsFeedPrivatePhotosSwitchchangeAttrChanged);
            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedPublicPhotosSwitch, proxyEvent, settingsFeedPublicPhotosSwitchchangeAttrChanged);
        }
        // Same mask as the private-photo reading section, so the switch shows the value just read.
        if ((dirtyFlags & 0x34L) != 0) {

            com.selravo.common.view.CupertinoSwitch.setBindOn(this.settingsFeedPrivatePhotosSwitch, androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPrivatePhotoGetValue);
        }
        // Same mask as the public-photo reading section.
        if ((dirtyFlags & 0x31L) != 0) {

            com.selravo.common.view.CupertinoSwitch.setBindOn(this.settingsFeedPublicPhotosSwitch, androidXDatabindingViewDataBindingSafeUnboxViewModelFeedPublicPhotoGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.feedPublicPhoto
        flag 1 (0x2L): viewModel.feedAboutMe
        flag 2 (0x4L): viewModel.feedPrivatePhoto
        flag 3 (0x8L): proxyEvent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
