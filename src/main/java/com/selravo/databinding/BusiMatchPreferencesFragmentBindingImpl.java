/*
 * Binds the match preferences screen to a PreferencesViewModel, showing thirteen LiveData values
 * in ten text views and three CupertinoSwitch controls and sending user actions back. A long bit
 * mask records what has changed: onFieldChange and setViewModel set bits, invalidateAll resets the
 * mask, and executeBindings snapshots and clears it, then reads and writes only the values whose
 * bits are set. The three switches write their new state straight into the view model's
 * BooleanLiveData through inverse listeners. Eight row containers send clicks through numbered
 * OnClickListener callbacks into _internalCallbackOnClick, which passes the clicked view to
 * viewModel.onClickView. Listeners and callbacks are attached once, on the pass that follows
 * invalidateAll.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.view.ViewAdapter;
import com.selravo.common.livedata.BooleanLiveData;
import com.selravo.common.livedata.StringLiveData;

/**
 * Implements the click-callback Listener so that each numbered OnClickListener can call back into
 * _internalCallbackOnClick with its own id. The named view fields used below, such as
 * preferencesAgeRangeSwitch, come from BusiMatchPreferencesFragmentBinding and are filled by the
 * private constructor's call to super.
 */
public class BusiMatchPreferencesFragmentBindingImpl extends BusiMatchPreferencesFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings treats no slot as an included layout; slot 22 is instead bound by hand
     * in the constructor through CommonIncludeTopbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view IDs to slots 23 to 45 of the 46-slot bindings array, so the parent binding
     * can reach views that take no part in data binding, such as the titles, arrows, seek bars,
     * divider and scroll view. The lower slots, 0 to 22, hold the root, the bound rows and the top
     * bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is an R.id and each value a fixed slot index. The constructor casts
        // bindings[index] using these same numbers, so any change here must match the casts there:
        // for example, slot 30 is the age range RangeSeekbar and slot 32 is the distance Seekbar.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 23 is cast to QMUIObservableScrollView, the last argument passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.preferences_interested_in_title_text, 24);
        sViewsWithIds.put(R.id.preferences_interested_in_arrow_iv, 25);
        sViewsWithIds.put(R.id.preferences_location_title_text, 26);
        sViewsWithIds.put(R.id.preferences_location_arrow_iv, 27);
        sViewsWithIds.put(R.id.preferences_photo_verified_title_text, 28);
        sViewsWithIds.put(R.id.preferences_age_range_title_text, 29);
        sViewsWithIds.put(R.id.preferences_age_range_rsb, 30);
        sViewsWithIds.put(R.id.preferences_distance_title_text, 31);
        sViewsWithIds.put(R.id.preferences_distance_rsb, 32);
        sViewsWithIds.put(R.id.preferences_divider_view, 33);
        sViewsWithIds.put(R.id.preferences_last_online_title_text, 34);
        sViewsWithIds.put(R.id.preferences_last_online_arrow_iv, 35);
        sViewsWithIds.put(R.id.preferences_intention_title_text, 36);
        sViewsWithIds.put(R.id.preferences_intention_arrow_iv, 37);
        sViewsWithIds.put(R.id.preferences_interests_title_text, 38);
        sViewsWithIds.put(R.id.preferences_interests_arrow_iv, 39);
        sViewsWithIds.put(R.id.preferences_ethnicity_title_text, 40);
        sViewsWithIds.put(R.id.preferences_ethnicity_arrow_iv, 41);
        sViewsWithIds.put(R.id.preferences_body_type_title_text, 42);
        sViewsWithIds.put(R.id.preferences_body_type_arrow_iv, 43);
        sViewsWithIds.put(R.id.preferences_height_title_text, 44);
        sViewsWithIds.put(R.id.preferences_height_arrow_iv, 45);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    /**
     * Binding for the top bar in slot 22. It stays null when mapBindings found no view for that
     * slot, so any code that uses it must check for null first.
     */
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView22;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Eight click listeners, each an OnClickListener carrying its own id from 1 to 8. They are
     * created in the constructor and attached to the row containers only on the invalidate-all
     * pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private androidx.databinding.InverseBindingListener ageRangeSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse binding for the age range switch. It reads the switch's current state through
        // CupertinoSwitch.isOn and stores it in viewModel.ageRange. The write is silently dropped
        // when no view model is set or its ageRange is null. mViewModel is copied into a local
        // first, so the null check and the call both use the same object.
        @Override
        public void onChange() {
            // Inverse of viewModel.ageRange
            boolean ageRangeSwitchandroidCheckedAttrChanged = com.selravo.common.view.CupertinoSwitch.isOn(preferencesAgeRangeSwitch);
            // viewModel
            com.selravo.business.match.viewmodel.PreferencesViewModel viewModel = mViewModel;
            // viewModel.ageRange
            BooleanLiveData viewModelAgeRange = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ageRange != null
            boolean viewModelAgeRangeJavaLangObjectNull = false;

            // Both null checks guard the write. If either object is missing, the toggle stays only
            // in the switch and the view model never sees it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAgeRange = viewModel.getAgeRange();

                viewModelAgeRangeJavaLangObjectNull = (viewModelAgeRange) != (null);
                if (viewModelAgeRangeJavaLangObjectNull) {

                    // Boxes the primitive into a Boolean for setValue. If the LiveData then
                    // notifies its observers, onFieldChange sets bit 0x1, and the next
                    // executeBindings pushes the same value back into the switch through
                    // setBindOn.
                    viewModelAgeRange.setValue(((java.lang.Boolean) (ageRangeSwitchandroidCheckedAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener distanceRangeSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the distance range switch: its isOn state goes into
        // viewModel.distanceRange, whose change bit is 0x1000. Nothing is written when the view
        // model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.distanceRange
            boolean distanceRangeSwitchandroidCheckedAttrChanged = com.selravo.common.view.CupertinoSwitch.isOn(preferencesDistanceRangeSwitch);
            // viewModel
            com.selravo.business.match.viewmodel.PreferencesViewModel viewModel = mViewModel;
            // viewModel.distanceRange
            BooleanLiveData viewModelDistanceRange = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.distanceRange != null
            boolean viewModelDistanceRangeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDistanceRange = viewModel.getDistanceRange();

                viewModelDistanceRangeJavaLangObjectNull = (viewModelDistanceRange) != (null);
                if (viewModelDistanceRangeJavaLangObjectNull) {

                    // The stored value returns to the switch on a later pass gated by mask 0x7000,
                    // if the LiveData notifies its observers.
                    viewModelDistanceRange.setValue(((java.lang.Boolean) (distanceRangeSwitchandroidCheckedAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener photoVerifiedSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The photo verified switch writes into viewModel.photoVerified (bit 0x20). As with the
        // other two switches, the state is read from the switch at the moment the listener fires,
        // not cached.
        @Override
        public void onChange() {
            // Inverse of viewModel.photoVerified
            boolean photoVerifiedSwitchandroidCheckedAttrChanged = com.selravo.common.view.CupertinoSwitch.isOn(preferencesPhotoVerifiedSwitch);
            // viewModel
            com.selravo.business.match.viewmodel.PreferencesViewModel viewModel = mViewModel;
            // viewModel.photoVerified
            BooleanLiveData viewModelPhotoVerified = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.photoVerified != null
            boolean viewModelPhotoVerifiedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhotoVerified = viewModel.getPhotoVerified();

                viewModelPhotoVerifiedJavaLangObjectNull = (viewModelPhotoVerified) != (null);
                if (viewModelPhotoVerifiedJavaLangObjectNull) {

                    viewModelPhotoVerified.setValue(((java.lang.Boolean) (photoVerifiedSwitchandroidCheckedAttrChanged)));
                }
            }
        }
    };

    /**
     * Finds the 46 views under root in one pass. mapBindings fills the bindings array by slot,
     * using the binding tags on the tagged views and sViewsWithIds for slots 23 to 45, then passes
     * the array to the private constructor.
     */
    public BusiMatchPreferencesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type its view is expected to have and passes the views to the parent
     * in a fixed order. A wrong index here either fails with ClassCastException during inflation
     * or binds the wrong view, so the indices must stay in step with sViewsWithIds and the layout.
     */
    private BusiMatchPreferencesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData observer slots, matching the local field ids 0 to 12 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 13
            , (com.selravo.business.match.view.RangeSeekbar) bindings[30]
            , (com.selravo.common.view.CupertinoSwitch) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[43]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (com.selravo.common.view.CupertinoSwitch) bindings[9]
            , (com.selravo.business.match.view.Seekbar) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[45]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[39]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (com.selravo.common.view.CupertinoSwitch) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (com.qmuiteam.qmui.widget.QMUIObservableScrollView) bindings[23]
            );
        // Slot 0 is the root WindowInsetLayout.
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, which leaves each
        // view's tag free for other code. The same is done for every bound view below.
        this.mboundView0.setTag(null);
        // Binds the top bar only if slot 22 was found; otherwise mboundView22 stays null.
        Object container22 = bindings[22];
        this.mboundView22 = container22 != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) container22) : null;
        this.preferencesAgeRangeSwitch.setTag(null);
        this.preferencesAgeRangeValueText.setTag(null);
        this.preferencesBodyTypeContainer.setTag(null);
        this.preferencesBodyTypeValuesText.setTag(null);
        this.preferencesDistanceRangeSwitch.setTag(null);
        this.preferencesDistanceValueText.setTag(null);
        this.preferencesEthnicityContainer.setTag(null);
        this.preferencesEthnicityValuesText.setTag(null);
        this.preferencesHeightContainer.setTag(null);
        this.preferencesHeightValuesText.setTag(null);
        this.preferencesIntentionContainer.setTag(null);
        this.preferencesIntentionValuesText.setTag(null);
        this.preferencesInterestedInContainer.setTag(null);
        this.preferencesInterestedInValuesText.setTag(null);
        this.preferencesInterestsContainer.setTag(null);
        this.preferencesInterestsValuesText.setTag(null);
        this.preferencesLastOnlineContainer.setTag(null);
        this.preferencesLastOnlineValuesText.setTag(null);
        this.preferencesLocationContainer.setTag(null);
        this.preferencesLocationValuesText.setTag(null);
        this.preferencesPhotoVerifiedSwitch.setTag(null);
        // Stores this binding on the root, so it can later be looked up from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback8 = new com.selravo.generated.callback.OnClickListener(this, 8);
        // Each listener id must match a case in _internalCallbackOnClick. Going by the containers
        // they are attached to in executeBindings, the ids are 1 interested in, 2 location, 3 last
        // online, 4 intention, 5 interests, 6 ethnicity, 7 body type and 8 height.
        mCallback3 = new com.selravo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.selravo.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.selravo.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.selravo.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.selravo.generated.callback.OnClickListener(this, 6);
        // Must run after the callbacks exist, because the rebind it requests attaches them to the
        // containers. It sets only flag 0x4000, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them, since 0x4000 alone already selects every
     * block in executeBindings, including the one-time listener setup. requestRebind then
     * schedules that pass.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this same lock, so marking a change and
        // snapshotting the mask cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change bit is set, that is, between a change being marked and the
     * next executeBindings clearing the mask.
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
     * Generic entry point keyed by BR ids. Only BR.viewModel is accepted; any other id returns
     * false without touching the binding, so the caller can tell that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type fails here with ClassCastException. Null is allowed and
            // clears the view model.
            setViewModel((com.selravo.business.match.viewmodel.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 0x2000, which every value mask in executeBindings contains. The next pass
     * therefore rereads all thirteen LiveData from the new view model and moves each observer
     * registration to it, while the 0x4000 listener block does not rerun. With null, every read
     * yields null, so text views get null text and switches get false.
     */
    @Override
    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of the binding itself that its viewModel property changed; this is
        // separate from the rebind requested below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so the case numbers here, those registration
     * calls and the bit for each slot (1 << id) must all agree. Returning true means a rebind is
     * needed; ids outside 0 to 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeRange((BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAgeRangeValue((StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBodyType((StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEthnicity((StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLocationValue((StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelPhotoVerified((BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelDistanceValue((StringLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelInterestedInValue((StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelInterests((StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelHeight((StringLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIntention((StringLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelLastOnline((StringLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelDistanceRange((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets the bit; any other fieldId is ignored and
     * returns false. Example: a change to ageRange sets 0x1, and the next pass runs only blocks
     * whose masks include 0x1, which are the 0x6001 read and the setBindOn for the age range
     * switch.
     */
    private boolean onChangeViewModelAgeRange(BooleanLiveData ViewModelAgeRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the age range value text through mask 0x6002.
     */
    private boolean onChangeViewModelAgeRangeValue(StringLiveData ViewModelAgeRangeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the body type text through mask 0x6004.
     */
    private boolean onChangeViewModelBodyType(StringLiveData ViewModelBodyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the ethnicity text through mask 0x6008.
     */
    private boolean onChangeViewModelEthnicity(StringLiveData ViewModelEthnicity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the location text through mask 0x6010.
     */
    private boolean onChangeViewModelLocationValue(StringLiveData ViewModelLocationValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the photo verified switch block through mask 0x6020.
     */
    private boolean onChangeViewModelPhotoVerified(BooleanLiveData ViewModelPhotoVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the distance value text through mask 0x6040.
     */
    private boolean onChangeViewModelDistanceValue(StringLiveData ViewModelDistanceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the interested in text through mask 0x6080.
     */
    private boolean onChangeViewModelInterestedInValue(StringLiveData ViewModelInterestedInValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the interests text through mask 0x6100.
     */
    private boolean onChangeViewModelInterests(StringLiveData ViewModelInterests, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the height text through mask 0x6200.
     */
    private boolean onChangeViewModelHeight(StringLiveData ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the intention text through mask 0x6400.
     */
    private boolean onChangeViewModelIntention(StringLiveData ViewModelIntention, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the last online text through mask 0x6800.
     */
    private boolean onChangeViewModelLastOnline(StringLiveData ViewModelLastOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the highest per-value bit; its mask, 0x7000, is this bit plus the view model
     * bit and the invalidate-all bit.
     */
    private boolean onChangeViewModelDistanceRange(BooleanLiveData ViewModelDistanceRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the update in two phases. First it reads every value whose mask matches and registers
     * an observer on each LiveData it touched; then it writes those values into views, so all
     * reads finish before any view changes. Locals for values whose bits are clear stay null, but
     * the same masks skip their setters, so such a null never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change marked while this pass runs
        // sets a fresh bit and is kept for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInterestedInValueGet = null;
        java.lang.String viewModelAgeRangeValueGet = null;
        java.lang.String viewModelIntentionGet = null;
        java.lang.String viewModelLastOnlineGet = null;
        java.lang.String viewModelInterestsGet = null;
        java.lang.Boolean viewModelAgeRangeGet = null;
        BooleanLiveData viewModelAgeRange = null;
        java.lang.String viewModelLocationValueGet = null;
        java.lang.String viewModelEthnicityGet = null;
        java.lang.Boolean viewModelDistanceRangeGet = null;
        // variable
        com.selravo.business.match.viewmodel.PreferencesViewModel viewModel = mViewModel;
        StringLiveData viewModelInterestedInValue = null;
        StringLiveData viewModelAgeRangeValue = null;
        java.lang.Boolean viewModelPhotoVerifiedGet = null;
        BooleanLiveData viewModelDistanceRange = null;
        StringLiveData viewModelIntention = null;
        StringLiveData viewModelLastOnline = null;
        StringLiveData viewModelInterests = null;
        StringLiveData viewModelEthnicity = null;
        StringLiveData viewModelDistanceValue = null;
        java.lang.String viewModelDistanceValueGet = null;
        boolean viewModelDistanceRangeOfSetOnV20 = false;
        StringLiveData viewModelBodyType = null;
        java.lang.String viewModelBodyTypeGet = null;
        boolean viewModelPhotoVerifiedOfSetOnV20 = false;
        BooleanLiveData viewModelPhotoVerified = null;
        StringLiveData viewModelHeight = null;
        boolean viewModelAgeRangeOfSetOnV20 = false;
        StringLiveData viewModelLocationValue = null;
        java.lang.String viewModelHeightGet = null;

        // 0x7fff covers all fifteen flags, bits 0 to 14; the read phase is skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is one value bit plus 0x2000 (view model replaced) and 0x4000 (invalidate
            // all). For 0x6001 the value bit is ageRange, so this block reruns when ageRange
            // changes, when a new view model is set, or after invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageRange
                        viewModelAgeRange = viewModel.getAgeRange();
                    }
                    // Registration runs even when the LiveData is null. Passing null drops the
                    // observer on slot 0, so a view model without ageRange stops receiving updates
                    // from the previous one.
                    updateLiveDataRegistration(0, viewModelAgeRange);

                    if (viewModelAgeRange != null) {
                        // read viewModel.ageRange.getValue()
                        viewModelAgeRangeGet = viewModelAgeRange.getValue();
                    }
                    // read safeUnbox(viewModel.ageRange.getValue())
                    viewModelAgeRangeOfSetOnV20 = ViewDataBinding.safeUnbox(viewModelAgeRangeGet);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageRangeValue
                        viewModelAgeRangeValue = viewModel.getAgeRangeValue();
                    }
                    // Slot 1 must stay paired with case 1 of onFieldChange and with bit 0x2.
                    updateLiveDataRegistration(1, viewModelAgeRangeValue);

                    if (viewModelAgeRangeValue != null) {
                        // read viewModel.ageRangeValue.getValue()
                        viewModelAgeRangeValueGet = viewModelAgeRangeValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bodyType
                        viewModelBodyType = viewModel.getBodyType();
                    }
                    updateLiveDataRegistration(2, viewModelBodyType);

                    if (viewModelBodyType != null) {
                        // read viewModel.bodyType.getValue()
                        viewModelBodyTypeGet = viewModelBodyType.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ethnicity
                        viewModelEthnicity = viewModel.getEthnicity();
                    }
                    updateLiveDataRegistration(3, viewModelEthnicity);

                    if (viewModelEthnicity != null) {
                        // read viewModel.ethnicity.getValue()
                        viewModelEthnicityGet = viewModelEthnicity.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationValue
                        viewModelLocationValue = viewModel.getLocationValue();
                    }
                    updateLiveDataRegistration(4, viewModelLocationValue);

                    if (viewModelLocationValue != null) {
                        // read viewModel.locationValue.getValue()
                        viewModelLocationValueGet = viewModelLocationValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoVerified
                        viewModelPhotoVerified = viewModel.getPhotoVerified();
                    }
                    // Slot 5 pairs with case 5 of onFieldChange and bit 0x20.
                    updateLiveDataRegistration(5, viewModelPhotoVerified);

                    if (viewModelPhotoVerified != null) {
                        // read viewModel.photoVerified.getValue()
                        viewModelPhotoVerifiedGet = viewModelPhotoVerified.getValue();
                    }
                    // read safeUnbox(viewModel.photoVerified.getValue())
                    viewModelPhotoVerifiedOfSetOnV20 = ViewDataBinding.safeUnbox(viewModelPhotoVerifiedGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceValue
                        viewModelDistanceValue = viewModel.getDistanceValue();
                    }
                    updateLiveDataRegistration(6, viewModelDistanceValue);

                    if (viewModelDistanceValue != null) {
                        // read viewModel.distanceValue.getValue()
                        viewModelDistanceValueGet = viewModelDistanceValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interestedInValue
                        viewModelInterestedInValue = viewModel.getInterestedInValue();
                    }
                    updateLiveDataRegistration(7, viewModelInterestedInValue);

                    if (viewModelInterestedInValue != null) {
                        // read viewModel.interestedInValue.getValue()
                        viewModelInterestedInValueGet = viewModelInterestedInValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interests
                        viewModelInterests = viewModel.getInterests();
                    }
                    updateLiveDataRegistration(8, viewModelInterests);

                    if (viewModelInterests != null) {
                        // read viewModel.interests.getValue()
                        viewModelInterestsGet = viewModelInterests.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    updateLiveDataRegistration(9, viewModelHeight);

                    if (viewModelHeight != null) {
                        // read viewModel.height.getValue()
                        viewModelHeightGet = viewModelHeight.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intention
                        viewModelIntention = viewModel.getIntention();
                    }
                    updateLiveDataRegistration(10, viewModelIntention);

                    if (viewModelIntention != null) {
                        // read viewModel.intention.getValue()
                        viewModelIntentionGet = viewModelIntention.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastOnline
                        viewModelLastOnline = viewModel.getLastOnline();
                    }
                    updateLiveDataRegistration(11, viewModelLastOnline);

                    if (viewModelLastOnline != null) {
                        // read viewModel.lastOnline.getValue()
                        viewModelLastOnlineGet = viewModelLastOnline.getValue();
                    }
            }
            // 0x7000 is the distance range bit 0x1000 plus the two shared bits; registration id 12
            // matches that bit, since 1 << 12 is 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceRange
                        viewModelDistanceRange = viewModel.getDistanceRange();
                    }
                    updateLiveDataRegistration(12, viewModelDistanceRange);

                    if (viewModelDistanceRange != null) {
                        // read viewModel.distanceRange.getValue()
                        viewModelDistanceRangeGet = viewModelDistanceRange.getValue();
                    }
                    // read safeUnbox(viewModel.distanceRange.getValue())
                    viewModelDistanceRangeOfSetOnV20 = ViewDataBinding.safeUnbox(viewModelDistanceRangeGet);
            }
        }
        // Write phase. Each view update is gated by the same mask as its read, so a value read in
        // this pass is always written, and a value not read is never written.
        if ((dirtyFlags & 0x6001L) != 0) {
            com.selravo.common.view.CupertinoSwitch.setBindOn(this.preferencesAgeRangeSwitch, viewModelAgeRangeOfSetOnV20);
        }
        // Only the invalidate-all bit attaches listeners, so the switch change listeners and click
        // callbacks are set up once after invalidateAll and are not reattached when the view model
        // changes. The callbacks read mViewModel at click time, so they follow a new view model
        // without being rebound.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Connects the age range switch to its inverse listener, so a user toggle writes back
            // to viewModel.ageRange.
            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.preferencesAgeRangeSwitch, null, ageRangeSwitchandroidCheckedAttrChanged);
            // Clicks on each row container go through ViewAdapter.onDebounceClick with that row's
            // numbered callback; body type uses id 7.
            ViewAdapter.onDebounceClick(this.preferencesBodyTypeContainer, mCallback7);
            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.preferencesDistanceRangeSwitch, null, distanceRangeSwitchandroidCheckedAttrChanged);
            ViewAdapter.onDebounceClick(this.preferencesEthnicityContainer, mCallback6);
            ViewAdapter.onDebounceClick(this.preferencesHeightContainer, mCallback8);
            ViewAdapter.onDebounceClick(this.preferencesIntentionContainer, mCallback4);
            ViewAdapter.onDebounceClick(this.preferencesInterestedInContainer, mCallback1);
            ViewAdapter.onDebounceClick(this.preferencesInterestsContainer, mCallback5);
            ViewAdapter.onDebounceClick(this.preferencesLastOnlineContainer, mCallback3);
            ViewAdapter.onDebounceClick(this.preferencesLocationContainer, mCallback2);
            com.selravo.common.view.CupertinoSwitch.setBindSwitchStateChangeListener(this.preferencesPhotoVerifiedSwitch, null, photoVerifiedSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // TextViewBindingAdapter.setText receives null when the LiveData or its value is
            // missing, and it skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesAgeRangeValueText, viewModelAgeRangeValueGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesBodyTypeValuesText, viewModelBodyTypeGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // Sets the distance range switch under mask 0x7000; the value is false when the
            // LiveData value is null.
            com.selravo.common.view.CupertinoSwitch.setBindOn(this.preferencesDistanceRangeSwitch, viewModelDistanceRangeOfSetOnV20);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesDistanceValueText, viewModelDistanceValueGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesEthnicityValuesText, viewModelEthnicityGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesHeightValuesText, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesIntentionValuesText, viewModelIntentionGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesInterestedInValuesText, viewModelInterestedInValueGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesInterestsValuesText, viewModelInterestsGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesLastOnlineValuesText, viewModelLastOnlineGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferencesLocationValuesText, viewModelLocationValueGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Sets the photo verified switch under mask 0x6020, with false for a null value.
            com.selravo.common.view.CupertinoSwitch.setBindOn(this.preferencesPhotoVerifiedSwitch, viewModelPhotoVerifiedOfSetOnV20);
        }
    }

    /**
     * Receives clicks from all eight numbered listeners, where sourceId is the id given at
     * construction. Every case does the same thing, calling viewModel.onClickView with the clicked
     * view, so the view model has to tell rows apart by the view it receives. Clicks are ignored
     * when no view model is set, and an id outside 1 to 8 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selravo.business.match.viewmodel.PreferencesViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Id 8 comes from the height container.
            case 8: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from the body type container.
            case 7: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the ethnicity container.
            case 6: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from the interests container.
            case 5: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the intention container.
            case 4: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the last online container.
            case 3: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from the location container.
            case 2: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from the interested in container.
            case 1: {
                // viewModel.onClickView(view)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ageRange
        flag 1 (0x2L): viewModel.ageRangeValue
        flag 2 (0x4L): viewModel.bodyType
        flag 3 (0x8L): viewModel.ethnicity
        flag 4 (0x10L): viewModel.locationValue
        flag 5 (0x20L): viewModel.photoVerified
        flag 6 (0x40L): viewModel.distanceValue
        flag 7 (0x80L): viewModel.interestedInValue
        flag 8 (0x100L): viewModel.interests
        flag 9 (0x200L): viewModel.height
        flag 10 (0x400L): viewModel.intention
        flag 11 (0x800L): viewModel.lastOnline
        flag 12 (0x1000L): viewModel.distanceRange
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
