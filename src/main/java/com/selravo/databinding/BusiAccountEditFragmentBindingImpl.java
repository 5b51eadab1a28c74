/*
 * Keeps the account edit screen's views in step with an AccountEditViewModel. Fourteen LiveData
 * values on the view model set the text of the profile rows and the text color of
 * userSpotifyContent, and text typed into userAboutMeEdit is written back into the view model.
 * Each observed value owns one bit of mDirtyFlags; bit 14 stands for the view model itself and bit
 * 15 for the first full pass. Change callbacks only set bits and request a rebind, and
 * executeBindings later takes and clears the bits and touches only the views whose bits were set.
 * Clicks on the eleven row containers go through numbered callbacks into _internalCallbackOnClick,
 * which forwards each one to the view model's onClickView.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

/**
 * Implements the callback Listener interface so that the OnClickListener instances built in the
 * constructor, each holding this object and a source id, can route clicks back into
 * _internalCallbackOnClick.
 */
public class BusiAccountEditFragmentBindingImpl extends BusiAccountEditFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so no include layouts are resolved through this table; the top bar in slot 25 is
     * instead bound by hand in the constructor with CommonIncludeTopbarBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound expression to fixed slots 26 to 32 of the bindings
     * array, so mapBindings can place them by id; the constructor then hands those slots to the
     * base class as plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, user_edit_scroll_view lands in slot 26, which the private constructor casts
        // to QMUIObservableScrollView; user_gender_container lands in slot 32 and is cast to
        // LinearLayout.
        sViewsWithIds.put(R.id.user_edit_scroll_view, 26);
        sViewsWithIds.put(R.id.edit_photo_tips_text, 27);
        sViewsWithIds.put(R.id.edit_public_photo_rv, 28);
        sViewsWithIds.put(R.id.edit_private_photo_rv, 29);
        sViewsWithIds.put(R.id.edit_private_photo_tips, 30);
        sViewsWithIds.put(R.id.user_about_me_guide, 31);
        sViewsWithIds.put(R.id.user_gender_container, 32);
    }
    // views
    @NonNull
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    /**
     * Root view of the layout, taken from slot 0; it is not otherwise bound here, but its tag is
     * cleared in the constructor like the other located views.
     */
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    /**
     * Source id 5, attached to userBodyTypeContainer; the number in a callback field's name is not
     * its source id, so always match by the id passed to the constructor.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Source id 8, attached to userOccupationContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Source id 6, attached to userEthnicityContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Source id 1, attached to userBirthdayContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Source id 9, attached to userIncomeContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Source id 7, attached to userEducationContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Source id 3, attached to userRelationshipContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Source id 2, attached to userIntentionContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Source id 10, attached to userInterestsContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Source id 4, attached to userHeightContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Source id 11, attached to userSpotifyContainer.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback73;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userAboutMeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the EditText's text changes once the first pass has attached this
        // listener, copying the text into viewModel.aboutMe. When the view model or its aboutMe
        // LiveData is null the text is dropped, so edits made before setViewModel are not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.aboutMe.value
            //         is viewModel.aboutMe.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userAboutMeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
            // viewModel.aboutMe != null
            boolean viewModelAboutMeJavaLangObjectNull = false;
            // viewModel.aboutMe
            com.selravo.common.livedata.StringLiveData viewModelAboutMe = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched from the current view model on every change, so after
                // setViewModel the text goes into the new model's aboutMe rather than the old one.
                viewModelAboutMe = viewModel.getAboutMe();

                viewModelAboutMeJavaLangObjectNull = (viewModelAboutMe) != (null);
                if (viewModelAboutMeJavaLangObjectNull) {




                    // If slot 1 is registered on this LiveData, the write is reported back through
                    // onChangeViewModelAboutMe, which sets bit 0x2 so the next pass pushes the
                    // value into the EditText again.
                    viewModelAboutMe.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bitmask laid out as in the flag mapping at the end of the class. It starts
     * with every bit set, but the constructor overwrites it with 0x8000 through invalidateAll;
     * each later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills an array of 33 slots; slots 26 to 32
     * come from sViewsWithIds, the rest from views mapBindings locates itself.
     */
    public BusiAccountEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base class is the number of local observable slots, matching
     * localFieldId 0 to 13 in onFieldChange and the ids given to updateLiveDataRegistration. The
     * views are passed in the base class's parameter order, which differs from slot order: the
     * first argument is slot 27.
     */
    private BusiAccountEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIObservableScrollView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 25 holds the included top bar's root; it is bound only when that view exists, and
        // the field is null otherwise.
        this.mboundView0 = (bindings[25] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[25]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Each view located for a binding gets a null tag once it is stored, so the tag no longer
        // carries the layout's locating marker.
        this.mboundView01.setTag(null);
        this.userAboutMeEdit.setTag(null);
        this.userBirthdayContainer.setTag(null);
        this.userBirthdayText.setTag(null);
        this.userBodyTypeContainer.setTag(null);
        this.userBodyTypeText.setTag(null);
        this.userEducationContainer.setTag(null);
        this.userEducationText.setTag(null);
        this.userEthnicityContainer.setTag(null);
        this.userEthnicityText.setTag(null);
        this.userGenderText.setTag(null);
        this.userHeightContainer.setTag(null);
        this.userHeightText.setTag(null);
        this.userIncomeContainer.setTag(null);
        this.userIncomeText.setTag(null);
        this.userIntentionContainer.setTag(null);
        this.userIntentionText.setTag(null);
        this.userInterestsContainer.setTag(null);
        this.userInterestsText.setTag(null);
        this.userOccupationContainer.setTag(null);
        this.userOccupationText.setTag(null);
        this.userRelationshipContainer.setTag(null);
        this.userRelationshipText.setTag(null);
        this.userSpotifyContainer.setTag(null);
        this.userSpotifyContent.setTag(null);
        // Stores this binding on the root view, which is how the binding is looked up again from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.selravo.generated.callback.OnClickListener(this, 5);
        mCallback70 = new com.selravo.generated.callback.OnClickListener(this, 8);
        mCallback68 = new com.selravo.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.selravo.generated.callback.OnClickListener(this, 9);
        mCallback69 = new com.selravo.generated.callback.OnClickListener(this, 7);
        mCallback65 = new com.selravo.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.selravo.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.selravo.generated.callback.OnClickListener(this, 10);
        mCallback66 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.selravo.generated.callback.OnClickListener(this, 11);
        // Comes last so that every field, the callbacks included, is assigned before any binding
        // pass can read it.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x8000. That still refreshes
     * everything because each field mask contains 0x8000: for example 0xc002 & 0x8000 is nonzero,
     * so the about-me text is reread, and the listener setup guarded by 0x8000 also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; it only turns false after executeBindings has taken and cleared
     * mDirtyFlags.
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
     * Accepts only BR.viewModel and returns false for any other id without touching state; a value
     * of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.account.viewmodel.AccountEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4000, which every field mask from 0xc001 to 0xe000 contains, so the next pass
     * rereads all fourteen LiveData from the new model and moves the observer registrations onto
     * them. The text watcher and click listeners are tied to 0x8000 and are not attached again.
     * With a null model every row is set to null text and the color to 0.
     */
    @Override
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    /**
     * Called when a registered observable in slot localFieldId changes; the slot numbers match
     * those passed to updateLiveDataRegistration in executeBindings, so each cast matches the type
     * registered there. Unknown slots return false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpotifyColor((com.selravo.common.livedata.IntLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAboutMe((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelGender((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelBirthday((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBodyType((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSpotify((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelEthnicity((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelIncome((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelOccupation((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelRelationship((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelEducation((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelInterests((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelHeight((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelIntention((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Each handler sets its bit only when fieldId is BR._all and ignores any
     * other field id; returning true tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelSpotifyColor(com.selravo.common.livedata.IntLiveData ViewModelSpotifyColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; the next pass rewrites only userAboutMeEdit.
     */
    private boolean onChangeViewModelAboutMe(com.selravo.common.livedata.StringLiveData ViewModelAboutMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; the next pass rewrites only userGenderText.
     */
    private boolean onChangeViewModelGender(com.selravo.common.livedata.StringLiveData ViewModelGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; the next pass rewrites only userBirthdayText.
     */
    private boolean onChangeViewModelBirthday(com.selravo.common.livedata.StringLiveData ViewModelBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10; the next pass rewrites only userBodyTypeText.
     */
    private boolean onChangeViewModelBodyType(com.selravo.common.livedata.StringLiveData ViewModelBodyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20; the next pass rewrites the text of userSpotifyContent but not its color,
     * which has its own bit.
     */
    private boolean onChangeViewModelSpotify(com.selravo.common.livedata.StringLiveData ViewModelSpotify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; the next pass rewrites only userEthnicityText.
     */
    private boolean onChangeViewModelEthnicity(com.selravo.common.livedata.StringLiveData ViewModelEthnicity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; the next pass rewrites only userIncomeText.
     */
    private boolean onChangeViewModelIncome(com.selravo.common.livedata.StringLiveData ViewModelIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; the next pass rewrites only userOccupationText.
     */
    private boolean onChangeViewModelOccupation(com.selravo.common.livedata.StringLiveData ViewModelOccupation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200; the next pass rewrites only userRelationshipText.
     */
    private boolean onChangeViewModelRelationship(com.selravo.common.livedata.StringLiveData ViewModelRelationship, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400; the next pass rewrites only userEducationText.
     */
    private boolean onChangeViewModelEducation(com.selravo.common.livedata.StringLiveData ViewModelEducation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800; the next pass rewrites only userInterestsText.
     */
    private boolean onChangeViewModelInterests(com.selravo.common.livedata.StringLiveData ViewModelInterests, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000; the next pass rewrites only userHeightText.
     */
    private boolean onChangeViewModelHeight(com.selravo.common.livedata.StringLiveData ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; the next pass rewrites only userIntentionText.
     */
    private boolean onChangeViewModelIntention(com.selravo.common.livedata.StringLiveData ViewModelIntention, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages, first reading the values whose bits are set and then writing them to
     * views under the same masks, so a view is only written when its value was read in this pass.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work, so a change that
        // arrives while views are being updated sets a fresh bit and leads to another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSpotifyColorValue = null;
        java.lang.String viewModelAboutMeValue = null;
        java.lang.String viewModelGenderValue = null;
        java.lang.String viewModelBirthdayValue = null;
        java.lang.String viewModelBodyTypeValue = null;
        java.lang.String viewModelSpotifyValue = null;
        java.lang.String viewModelEthnicityValue = null;
        java.lang.String viewModelIncomeValue = null;
        java.lang.String viewModelOccupationValue = null;
        java.lang.String viewModelRelationshipValue = null;
        java.lang.String viewModelEducationValue = null;
        java.lang.String viewModelInterestsValue = null;
        java.lang.String viewModelHeightValue = null;
        java.lang.String viewModelIntentionValue = null;
        // Read once into a local so the whole pass works against a single view model even if
        // setViewModel runs meanwhile.
        com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
        // Holds the unboxed color; it stays 0 when the view model, its spotifyColor LiveData or
        // that LiveData's value is null.
        int viewModelSpotifyColorViewDataBindingSafeUnboxViewModelSpotifyColorGetValue = 0;
        com.selravo.common.livedata.IntLiveData viewModelSpotifyColor = null;
        com.selravo.common.livedata.StringLiveData viewModelAboutMe = null;
        com.selravo.common.livedata.StringLiveData viewModelGender = null;
        com.selravo.common.livedata.StringLiveData viewModelBirthday = null;
        com.selravo.common.livedata.StringLiveData viewModelBodyType = null;
        com.selravo.common.livedata.StringLiveData viewModelSpotify = null;
        com.selravo.common.livedata.StringLiveData viewModelEthnicity = null;
        com.selravo.common.livedata.StringLiveData viewModelIncome = null;
        com.selravo.common.livedata.StringLiveData viewModelOccupation = null;
        com.selravo.common.livedata.StringLiveData viewModelRelationship = null;
        com.selravo.common.livedata.StringLiveData viewModelEducation = null;
        com.selravo.common.livedata.StringLiveData viewModelInterests = null;
        com.selravo.common.livedata.StringLiveData viewModelHeight = null;
        com.selravo.common.livedata.StringLiveData viewModelIntention = null;

        // 0xffff covers all sixteen bits in use; when none is set the read stage is skipped and
        // every write check below fails too, so the pass changes nothing.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each field mask is its own bit plus 0x4000 and 0x8000: 0xc001 = 0x8000 | 0x4000 |
            // 0x1, so the color is reread on a full pass, after setViewModel, or when spotifyColor
            // itself reports a change.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spotifyColor
                        viewModelSpotifyColor = viewModel.getSpotifyColor();
                    }
                // Called even when the LiveData is null, so the slot is moved off the previous
                // model's LiveData and a replaced view model no longer drives this view.
                updateLiveDataRegistration(0, viewModelSpotifyColor);


                if (viewModelSpotifyColor != null) {
                    // read viewModel.spotifyColor.value
                    viewModelSpotifyColorValue = viewModelSpotifyColor.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spotifyColor.value)
                    viewModelSpotifyColorViewDataBindingSafeUnboxViewModelSpotifyColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotifyColorValue);
            }
            // About-me mask, bit 0x2 plus the two shared bits; the same pattern of fetch,
            // register, then read value repeats for each remaining field.
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.aboutMe
                        viewModelAboutMe = viewModel.getAboutMe();
                    }
                updateLiveDataRegistration(1, viewModelAboutMe);


                if (viewModelAboutMe != null) {
                    // read viewModel.aboutMe.value
                    viewModelAboutMeValue = viewModelAboutMe.getValue();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                updateLiveDataRegistration(2, viewModelGender);


                if (viewModelGender != null) {
                    // read viewModel.gender.value
                    viewModelGenderValue = viewModelGender.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                updateLiveDataRegistration(3, viewModelBirthday);


                if (viewModelBirthday != null) {
                    // read viewModel.birthday.value
                    viewModelBirthdayValue = viewModelBirthday.getValue();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bodyType
                        viewModelBodyType = viewModel.getBodyType();
                    }
                updateLiveDataRegistration(4, viewModelBodyType);


                if (viewModelBodyType != null) {
                    // read viewModel.bodyType.value
                    viewModelBodyTypeValue = viewModelBodyType.getValue();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.spotify
                        viewModelSpotify = viewModel.getSpotify();
                    }
                updateLiveDataRegistration(5, viewModelSpotify);


                if (viewModelSpotify != null) {
                    // read viewModel.spotify.value
                    viewModelSpotifyValue = viewModelSpotify.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ethnicity
                        viewModelEthnicity = viewModel.getEthnicity();
                    }
                updateLiveDataRegistration(6, viewModelEthnicity);


                if (viewModelEthnicity != null) {
                    // read viewModel.ethnicity.value
                    viewModelEthnicityValue = viewModelEthnicity.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.income
                        viewModelIncome = viewModel.getIncome();
                    }
                updateLiveDataRegistration(7, viewModelIncome);


                if (viewModelIncome != null) {
                    // read viewModel.income.value
                    viewModelIncomeValue = viewModelIncome.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.occupation
                        viewModelOccupation = viewModel.getOccupation();
                    }
                updateLiveDataRegistration(8, viewModelOccupation);


                if (viewModelOccupation != null) {
                    // read viewModel.occupation.value
                    viewModelOccupationValue = viewModelOccupation.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.relationship
                        viewModelRelationship = viewModel.getRelationship();
                    }
                updateLiveDataRegistration(9, viewModelRelationship);


                if (viewModelRelationship != null) {
                    // read viewModel.relationship.value
                    viewModelRelationshipValue = viewModelRelationship.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.education
                        viewModelEducation = viewModel.getEducation();
                    }
                updateLiveDataRegistration(10, viewModelEducation);


                if (viewModelEducation != null) {
                    // read viewModel.education.value
                    viewModelEducationValue = viewModelEducation.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.interests
                        viewModelInterests = viewModel.getInterests();
                    }
                updateLiveDataRegistration(11, viewModelInterests);


                if (viewModelInterests != null) {
                    // read viewModel.interests.value
                    viewModelInterestsValue = viewModelInterests.getValue();
                }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000; it looks unlike the other masks only because bit
            // 0x1000 shares the top hex digit with the two shared bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                updateLiveDataRegistration(12, viewModelHeight);


                if (viewModelHeight != null) {
                    // read viewModel.height.value
                    viewModelHeightValue = viewModelHeight.getValue();
                }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, the same pattern with the intention bit.
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.intention
                        viewModelIntention = viewModel.getIntention();
                    }
                updateLiveDataRegistration(13, viewModelIntention);


                if (viewModelIntention != null) {
                    // read viewModel.intention.value
                    viewModelIntentionValue = viewModelIntention.getValue();
                }
            }
        }
        // The value is null when the view model or its LiveData is missing, and a TextView given
        // null text shows it as empty.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAboutMeEdit, viewModelAboutMeValue);
        }
        // Bit 0x8000 is only set by invalidateAll, so the text watcher and the eleven click
        // listeners are attached on a full pass and not after setViewModel or a LiveData change.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The three null callbacks mean only the inverse listener is hooked, so each text
            // change reaches userAboutMeEditandroidTextAttrChanged alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userAboutMeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userAboutMeEditandroidTextAttrChanged);
            // Each container gets the callback whose source id identifies it in
            // _internalCallbackOnClick; how clicks are spaced out is left to
            // ViewAdapter.onDebounceClick.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userBirthdayContainer, mCallback63);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userBodyTypeContainer, mCallback67);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userEducationContainer, mCallback69);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userEthnicityContainer, mCallback68);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userHeightContainer, mCallback66);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userIncomeContainer, mCallback71);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userIntentionContainer, mCallback64);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userInterestsContainer, mCallback72);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userOccupationContainer, mCallback70);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userRelationshipContainer, mCallback65);
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userSpotifyContainer, mCallback73);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userBirthdayText, viewModelBirthdayValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userBodyTypeText, viewModelBodyTypeValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEducationText, viewModelEducationValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEthnicityText, viewModelEthnicityValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userGenderText, viewModelGenderValue);
        }
        // Height uses 0xd000, matching its read block above, so its write runs exactly when its
        // value was read.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHeightText, viewModelHeightValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIncomeText, viewModelIncomeValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIntentionText, viewModelIntentionValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInterestsText, viewModelInterestsValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userOccupationText, viewModelOccupationValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userRelationshipText, viewModelRelationshipValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSpotifyContent, viewModelSpotifyValue);
        }
        // A missing spotifyColor value gives color 0, which Android treats as fully transparent
        // text.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.userSpotifyContent.setTextColor(viewModelSpotifyColorViewDataBindingSafeUnboxViewModelSpotifyColorGetValue);
        }
    }
    /**
     * Receives the source id of the callback that fired and the clicked view. Each id from 1 to 11
     * forwards that view to viewModel.onClickView, so the view model tells rows apart by the view
     * itself. A click with no view model set is dropped, and any other id falls through the switch
     * and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from userBirthdayContainer; the cases are not in numeric order, but
            // each id appears once.
            case 1: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 2, from userIntentionContainer.
            case 2: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 5, from userBodyTypeContainer.
            case 5: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 6, from userEthnicityContainer.
            case 6: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 9, from userIncomeContainer.
            case 9: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 4, from userHeightContainer.
            case 4: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 3, from userRelationshipContainer.
            case 3: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 7, from userEducationContainer.
            case 7: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 8, from userOccupationContainer.
            case 8: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 10, from userInterestsContainer.
            case 10: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source id 11, from userSpotifyContainer.
            case 11: {
                // viewModel
                com.selravo.business.account.viewmodel.AccountEditViewModel viewModel = mViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel.spotifyColor
        flag 1 (0x2L): viewModel.aboutMe
        flag 2 (0x4L): viewModel.gender
        flag 3 (0x8L): viewModel.birthday
        flag 4 (0x10L): viewModel.bodyType
        flag 5 (0x20L): viewModel.spotify
        flag 6 (0x40L): viewModel.ethnicity
        flag 7 (0x80L): viewModel.income
        flag 8 (0x100L): viewModel.occupation
        flag 9 (0x200L): viewModel.relationship
        flag 10 (0x400L): viewModel.education
        flag 11 (0x800L): viewModel.interests
        flag 12 (0x1000L): viewModel.height
        flag 13 (0x2000L): viewModel.intention
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
