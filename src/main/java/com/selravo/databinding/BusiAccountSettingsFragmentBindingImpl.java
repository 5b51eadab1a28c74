/*
 * Binds a settings screen layout to a SettingsViewModel and a SettingsScene.ProxyEvent. It pushes
 * LiveData values into ten CupertinoSwitch views, two text views and one visibility flag, and
 * writes switch changes back into the LiveData through inverse listeners. Setters and
 * onFieldChange handlers record changes as bits in mDirtyFlags; executeBindings later takes and
 * clears that bit set and updates only the views whose bits are set. Thirteen LiveData slots,
 * numbered 0 to 12, are observed through updateLiveDataRegistration, and their change reports come
 * back into onFieldChange by slot number. Fifteen click listeners share the dispatcher
 * _internalCallbackOnClick, which forwards each click to the view model's onClickView.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.view.ViewAdapter;
import com.selravo.common.databinding.CommonIncludeTopbarBinding;
import com.selravo.common.view.CupertinoSwitch;

/**
 * Also acts as the click target for the callback OnClickListener objects, which call back into
 * _internalCallbackOnClick with their numeric source id.
 */
public class BusiAccountSettingsFragmentBindingImpl extends BusiAccountSettingsFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    /**
     * Stays null: no include is described by this table. The top bar include is bound by hand in
     * the constructor from slot 29 instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots in the 47-slot array that
     * mapBindings fills. For example, R.id.root_view lands in slot 30, which the private
     * constructor passes on as the QMUIObservableScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 30 to 46 are assigned here. Slots 0 to 29 hold the root, the views with bindings
        // and the top bar include, so the two ranges must not overlap when a view is added.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 30);
        sViewsWithIds.put(R.id.setting_vip_container, 31);
        sViewsWithIds.put(R.id.setting_vip_divider, 32);
        sViewsWithIds.put(R.id.settingPushText, 33);
        sViewsWithIds.put(R.id.setting_push_messages_text, 34);
        sViewsWithIds.put(R.id.setting_push_likes_text, 35);
        sViewsWithIds.put(R.id.setting_push_email_text, 36);
        sViewsWithIds.put(R.id.setting_push_activity_text, 37);
        sViewsWithIds.put(R.id.setting_hide_profile_text, 38);
        sViewsWithIds.put(R.id.setting_hide_profile_desc_text, 39);
        sViewsWithIds.put(R.id.setting_hide_distance_text, 40);
        sViewsWithIds.put(R.id.setting_likes_see_me_text, 41);
        sViewsWithIds.put(R.id.setting_likes_see_me_desc_text, 42);
        sViewsWithIds.put(R.id.setting_block_contacts_desc_text, 43);
        sViewsWithIds.put(R.id.settings_feed_public_photos_text, 44);
        sViewsWithIds.put(R.id.settings_feed_private_photos_text, 45);
        sViewsWithIds.put(R.id.settings_feed_about_me_text, 46);
    }
    /**
     * Null when slot 29 holds no view, so any code using the top bar binding has to handle its
     * absence.
     */
    @Nullable
    private final CommonIncludeTopbarBinding mboundView0;
    /**
     * The root layout of the screen, taken from slot 0 of the bindings array.
     */
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback46;
    /**
     * Copies the hide-distance switch state into viewModel.hideDistanceChecked. If the view model
     * or its LiveData is null, the toggle is not stored anywhere. The stored value is observed
     * under slot 2, so it later returns to this switch through flag 0x4 and setBindOn.
     */
    private InverseBindingListener settingHideDistanceSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hideDistanceChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingHideDistanceSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getHideDistanceChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetHideDistanceChecked = null;
            // viewModel.getHideDistanceChecked() != null
            boolean viewModelGetHideDistanceCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            // Both null checks must pass before anything is written, because the view model can be
            // set to null through setViewModel at any time.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetHideDistanceChecked = viewModel.getHideDistanceChecked();

                viewModelGetHideDistanceCheckedJavaLangObjectNull = (viewModelGetHideDistanceChecked) != (null);
                if (viewModelGetHideDistanceCheckedJavaLangObjectNull) {




                    // Writing the LiveData notifies the observer registered for slot 2.
                    // onFieldChange then sets 0x4, and the next executeBindings passes the same
                    // value back to CupertinoSwitch.setBindOn.
                    viewModelGetHideDistanceChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the hide-profile switch state into viewModel.hideProfileChecked, which is observed
     * under slot 3 and flag 0x8. The write is skipped when the view model or the LiveData is null.
     */
    private InverseBindingListener settingHideProfileSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hideProfileChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingHideProfileSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getHideProfileChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetHideProfileChecked = null;
            // viewModel.getHideProfileChecked() != null
            boolean viewModelGetHideProfileCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            // Reads mViewModel once into a local, so the null check and the getter call see the
            // same view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetHideProfileChecked = viewModel.getHideProfileChecked();

                viewModelGetHideProfileCheckedJavaLangObjectNull = (viewModelGetHideProfileChecked) != (null);
                if (viewModelGetHideProfileCheckedJavaLangObjectNull) {




                    // This write comes back through slot 3: onChangeViewModelHideProfileChecked
                    // sets 0x8, and executeBindings feeds the value back into setBindOn for this
                    // switch.
                    viewModelGetHideProfileChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the likes-see-me switch state into viewModel.likesSeeMeChecked, which is observed
     * under slot 10 and flag 0x400. Nothing is stored when either the view model or the LiveData
     * is null.
     */
    private InverseBindingListener settingLikesSeeMeSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.likesSeeMeChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingLikesSeeMeSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLikesSeeMeChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetLikesSeeMeChecked = null;
            // viewModel.getLikesSeeMeChecked() != null
            boolean viewModelGetLikesSeeMeCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetLikesSeeMeChecked = viewModel.getLikesSeeMeChecked();

                viewModelGetLikesSeeMeCheckedJavaLangObjectNull = (viewModelGetLikesSeeMeChecked) != (null);
                if (viewModelGetLikesSeeMeCheckedJavaLangObjectNull) {




                    // Observers of slot 10 see this write and mark 0x400, which makes the next
                    // executeBindings pass the value back to settingLikesSeeMeSwitch.
                    viewModelGetLikesSeeMeChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the activity push switch state into viewModel.activityPushChecked, which is observed
     * under slot 0 and flag 0x1. It is skipped when the view model or LiveData is null.
     */
    private InverseBindingListener settingPushActivitySwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.activityPushChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingPushActivitySwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActivityPushChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetActivityPushChecked = null;
            // viewModel.getActivityPushChecked() != null
            boolean viewModelGetActivityPushCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetActivityPushChecked = viewModel.getActivityPushChecked();

                viewModelGetActivityPushCheckedJavaLangObjectNull = (viewModelGetActivityPushChecked) != (null);
                if (viewModelGetActivityPushCheckedJavaLangObjectNull) {




                    // This write is reported to onFieldChange as slot 0, which sets 0x1 so the
                    // switch is re-applied from the stored value.
                    viewModelGetActivityPushChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the email push switch state into viewModel.emailPushChecked, which is observed under
     * slot 12 and flag 0x1000. It does nothing when the view model or the LiveData is null.
     */
    private InverseBindingListener settingPushEmailSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailPushChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingPushEmailSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailPushChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetEmailPushChecked = null;
            // viewModel.getEmailPushChecked() != null
            boolean viewModelGetEmailPushCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetEmailPushChecked = viewModel.getEmailPushChecked();

                viewModelGetEmailPushCheckedJavaLangObjectNull = (viewModelGetEmailPushChecked) != (null);
                if (viewModelGetEmailPushCheckedJavaLangObjectNull) {




                    // Reported back as slot 12. Its executeBindings mask is 0xd000, which is
                    // 0x1000 combined with the view model bit 0x4000 and the invalidate bit
                    // 0x8000.
                    viewModelGetEmailPushChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the likes push switch state into viewModel.likesPushChecked, which is observed under
     * slot 5 and flag 0x20. A missing view model or LiveData drops the change.
     */
    private InverseBindingListener settingPushLikesSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.likesPushChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingPushLikesSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLikesPushChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetLikesPushChecked = null;
            // viewModel.getLikesPushChecked() != null
            boolean viewModelGetLikesPushCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetLikesPushChecked = viewModel.getLikesPushChecked();

                viewModelGetLikesPushCheckedJavaLangObjectNull = (viewModelGetLikesPushChecked) != (null);
                if (viewModelGetLikesPushCheckedJavaLangObjectNull) {




                    viewModelGetLikesPushChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the messages push switch state into viewModel.messagesPushChecked, which is observed
     * under slot 11 and flag 0x800. A missing view model or LiveData drops the change.
     */
    private InverseBindingListener settingPushMessagesSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.messagesPushChecked.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingPushMessagesSwitch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMessagesPushChecked()
            com.selravo.common.livedata.BooleanLiveData viewModelGetMessagesPushChecked = null;
            // viewModel.getMessagesPushChecked() != null
            boolean viewModelGetMessagesPushCheckedJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetMessagesPushChecked = viewModel.getMessagesPushChecked();

                viewModelGetMessagesPushCheckedJavaLangObjectNull = (viewModelGetMessagesPushChecked) != (null);
                if (viewModelGetMessagesPushCheckedJavaLangObjectNull) {




                    viewModelGetMessagesPushChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the feed about-me switch state into viewModel.feedAboutMe, which is observed under
     * slot 4 and flag 0x10. The local declaration order differs from the other listeners, but the
     * logic is the same: two null checks, then setValue.
     */
    private InverseBindingListener settingsFeedAboutMeSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedAboutMe.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedAboutMeSwitch);
            // localize variables for thread safety
            // viewModel.getFeedAboutMe()
            com.selravo.common.livedata.BooleanLiveData viewModelGetFeedAboutMe = null;
            // viewModel.getFeedAboutMe() != null
            boolean viewModelGetFeedAboutMeJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetFeedAboutMe = viewModel.getFeedAboutMe();

                viewModelGetFeedAboutMeJavaLangObjectNull = (viewModelGetFeedAboutMe) != (null);
                if (viewModelGetFeedAboutMeJavaLangObjectNull) {




                    viewModelGetFeedAboutMe.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the private-photos feed switch state into viewModel.feedPrivatePhoto, which is
     * observed under slot 7 and flag 0x80. Nothing is stored if the view model or the LiveData is
     * null.
     */
    private InverseBindingListener settingsFeedPrivatePhotosSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedPrivatePhoto.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedPrivatePhotosSwitch);
            // localize variables for thread safety
            // viewModel.getFeedPrivatePhoto()
            com.selravo.common.livedata.BooleanLiveData viewModelGetFeedPrivatePhoto = null;
            // viewModel.getFeedPrivatePhoto() != null
            boolean viewModelGetFeedPrivatePhotoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetFeedPrivatePhoto = viewModel.getFeedPrivatePhoto();

                viewModelGetFeedPrivatePhotoJavaLangObjectNull = (viewModelGetFeedPrivatePhoto) != (null);
                if (viewModelGetFeedPrivatePhotoJavaLangObjectNull) {




                    viewModelGetFeedPrivatePhoto.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the public-photos feed switch state into viewModel.feedPublicPhoto, which is observed
     * under slot 9 and flag 0x200. Nothing is stored if the view model or the LiveData is null.
     */
    private InverseBindingListener settingsFeedPublicPhotosSwitchchangeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedPublicPhoto.value
            boolean callbackArg_0 = CupertinoSwitch.isOn(settingsFeedPublicPhotosSwitch);
            // localize variables for thread safety
            // viewModel.getFeedPublicPhoto() != null
            boolean viewModelGetFeedPublicPhotoJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.getFeedPublicPhoto()
            com.selravo.common.livedata.BooleanLiveData viewModelGetFeedPublicPhoto = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetFeedPublicPhoto = viewModel.getFeedPublicPhoto();

                viewModelGetFeedPublicPhotoJavaLangObjectNull = (viewModelGetFeedPublicPhoto) != (null);
                if (viewModelGetFeedPublicPhotoJavaLangObjectNull) {




                    viewModelGetFeedPublicPhoto.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 47-slot array: tagged views in slots 0 to 29
     * and the ids from sViewsWithIds in slots 30 to 46. It then hands the array to the private
     * constructor.
     */
    public BusiAccountSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent class expects, in the parent's field order. A
     * slot mismatch here fails with a ClassCastException when the screen is inflated.
     */
    private BusiAccountSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observed LiveData slots; it matches onFieldChange cases 0 to 12
        // and the updateLiveDataRegistration ids used in executeBindings.
        super(bindingComponent, root, 13
            , (com.qmuiteam.qmui.widget.QMUIObservableScrollView) bindings[30]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[28]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (CupertinoSwitch) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (CupertinoSwitch) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (CupertinoSwitch) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (CupertinoSwitch) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (CupertinoSwitch) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (CupertinoSwitch) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (CupertinoSwitch) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (CupertinoSwitch) bindings[14]
            , (android.widget.TextView) bindings[46]
            , (CupertinoSwitch) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (CupertinoSwitch) bindings[12]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            );
        // Binds the included top bar only when the layout supplied a view for slot 29; otherwise
        // the field stays null.
        this.mboundView0 = (bindings[29] != null) ? CommonIncludeTopbarBinding.bind((android.view.View) bindings[29]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the layout-assigned tag on the root and on each bound view below. The ten
        // switches later receive their own tags from executeBindings when flag 0x8000 is set.
        this.mboundView01.setTag(null);
        this.settingAboutBtn.setTag(null);
        this.settingAppVersionText.setTag(null);
        this.settingBlockContactsBtn.setTag(null);
        this.settingBlockListText.setTag(null);
        this.settingDeactivateAccountBtn.setTag(null);
        this.settingDeleteAccountBtn.setTag(null);
        this.settingDistanceText.setTag(null);
        this.settingEditNameText.setTag(null);
        this.settingFeedbackText.setTag(null);
        this.settingHideDistanceSwitch.setTag(null);
        this.settingHideProfileSwitch.setTag(null);
        this.settingLikedAccountText.setTag(null);
        this.settingLikesSeeMeSwitch.setTag(null);
        this.settingLogoutBtn.setTag(null);
        this.settingPhotoVerificationLayout.setTag(null);
        this.settingPhotoVerificationText.setTag(null);
        this.settingPushActivitySwitch.setTag(null);
        this.settingPushEmailSwitch.setTag(null);
        this.settingPushLikesSwitch.setTag(null);
        this.settingPushMessagesSwitch.setTag(null);
        this.settingRateUsText.setTag(null);
        this.settingRestorePurchasesText.setTag(null);
        this.settingSvipLayout.setTag(null);
        this.settingVipLayout.setTag(null);
        this.settingsFeedAboutMeSwitch.setTag(null);
        this.settingsFeedPrivatePhotosSwitch.setTag(null);
        this.settingsFeedPublicPhotosSwitch.setTag(null);
        this.settingsVipDesc.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // listeners
        mCallback39 = new com.selravo.generated.callback.OnClickListener(this, 8);
        mCallback43 = new com.selravo.generated.callback.OnClickListener(this, 12);
        mCallback42 = new com.selravo.generated.callback.OnClickListener(this, 11);
        mCallback32 = new com.selravo.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.selravo.generated.callback.OnClickListener(this, 13);
        mCallback37 = new com.selravo.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.selravo.generated.callback.OnClickListener(this, 9);
        mCallback38 = new com.selravo.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.selravo.generated.callback.OnClickListener(this, 10);
        mCallback35 = new com.selravo.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.selravo.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.selravo.generated.callback.OnClickListener(this, 14);
        mCallback33 = new com.selravo.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.selravo.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.selravo.generated.callback.OnClickListener(this, 15);
        // Must run last, after every view field and callback is assigned, because the rebind it
        // requests touches all of them.
        invalidateAll();
    }

    /**
     * Sets the flags to the invalidate bit alone, dropping any other pending bits. Nothing is
     * lost, because every mask tested in executeBindings includes 0x8000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    /**
     * Reports whether any change bit is waiting. The read happens under the same lock the setters
     * use to write mDirtyFlags.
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
     * Dispatches a variable by its BR id. It returns false for any id other than proxyEvent or
     * viewModel, so callers can tell the variable was not handled. A value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxyEvent == variableId) {
            setProxyEvent((com.selravo.business.account.fragment.settings.SettingsScene.ProxyEvent) variable);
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
     * Stores the proxy before marking flag 0x2000, so the next executeBindings reads the new
     * value. That bit falls outside the 0xdfff read mask, so no LiveData is re-read; it only
     * matches 0xa000, which re-installs the state-change listeners on all ten switches.
     */
    @Override
    public void setProxyEvent(@Nullable com.selravo.business.account.fragment.settings.SettingsScene.ProxyEvent ProxyEvent) {
        this.mProxyEvent = ProxyEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.proxyEvent);
        super.requestRebind();
    }
    /**
     * Marks flag 0x4000, which every per-value mask (0xc0xx and 0xd000) includes. Each LiveData is
     * therefore fetched again from the new view model and its observation moved to the new
     * instance. The switch listeners are not re-installed, because the inverse listeners read
     * mViewModel when a change happens.
     */
    @Override
    public void setViewModel(@Nullable com.selravo.business.account.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change report from an observed LiveData by the slot it was registered under in
     * executeBindings. Any other slot returns false, which means no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityPushChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoVerificationNotSet((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHideDistanceChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHideProfileChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelFeedAboutMe((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLikesPushChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsFemale((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFeedPrivatePhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelAppVersion((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelFeedPublicPhoto((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelLikesSeeMeChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelMessagesPushChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelEmailPushChecked((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: marks flag 0x1 only for BR._all, the field id used for LiveData changes. Returning
     * true lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelActivityPushChecked(com.selravo.common.livedata.BooleanLiveData ViewModelActivityPushChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks 0x2, which later recomputes the visibility of settingPhotoVerificationText.
     */
    private boolean onChangeViewModelPhotoVerificationNotSet(com.selravo.common.livedata.BooleanLiveData ViewModelPhotoVerificationNotSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks 0x4 so the hide-distance switch is re-applied from its LiveData.
     */
    private boolean onChangeViewModelHideDistanceChecked(com.selravo.common.livedata.BooleanLiveData ViewModelHideDistanceChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: marks 0x8 so the hide-profile switch is re-applied.
     */
    private boolean onChangeViewModelHideProfileChecked(com.selravo.common.livedata.BooleanLiveData ViewModelHideProfileChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: marks 0x10 so the feed about-me switch is re-applied.
     */
    private boolean onChangeViewModelFeedAboutMe(com.selravo.common.livedata.BooleanLiveData ViewModelFeedAboutMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: marks 0x20 so the likes push switch is re-applied.
     */
    private boolean onChangeViewModelLikesPushChecked(com.selravo.common.livedata.BooleanLiveData ViewModelLikesPushChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: marks 0x40, which makes executeBindings choose the female or male VIP description
     * string again.
     */
    private boolean onChangeViewModelIsFemale(com.selravo.common.livedata.BooleanLiveData ViewModelIsFemale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: marks 0x80 so the private-photos feed switch is re-applied.
     */
    private boolean onChangeViewModelFeedPrivatePhoto(com.selravo.common.livedata.BooleanLiveData ViewModelFeedPrivatePhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: marks 0x100 so the app version text is set again. This is the only StringLiveData
     * slot; all the others are BooleanLiveData.
     */
    private boolean onChangeViewModelAppVersion(com.selravo.common.livedata.StringLiveData ViewModelAppVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: marks 0x200 so the public-photos feed switch is re-applied.
     */
    private boolean onChangeViewModelFeedPublicPhoto(com.selravo.common.livedata.BooleanLiveData ViewModelFeedPublicPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: marks 0x400 so the likes-see-me switch is re-applied.
     */
    private boolean onChangeViewModelLikesSeeMeChecked(com.selravo.common.livedata.BooleanLiveData ViewModelLikesSeeMeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: marks 0x800 so the messages push switch is re-applied.
     */
    private boolean onChangeViewModelMessagesPushChecked(com.selravo.common.livedata.BooleanLiveData ViewModelMessagesPushChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: marks 0x1000 so the email push switch is re-applied.
     */
    private boolean onChangeViewModelEmailPushChecked(com.selravo.common.livedata.BooleanLiveData ViewModelEmailPushChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags, re-reads the LiveData whose bits are set, and then applies
     * the results to the views. Reads and view writes use the same masks, so a value is applied
     * only when it was read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each result starts at false or null. With no view model or no LiveData, the switches are
        // turned off, the version text is set to null, and the photo verification text is hidden.
        boolean viewModelActivityPushCheckedGetValue = false;
        boolean viewModelPhotoVerificationNotSetGetValue = false;
        boolean viewModelPhotoVerificationNotSetGetValueGone = false;
        // mProxyEvent and mViewModel are read once, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.selravo.business.account.fragment.settings.SettingsScene.ProxyEvent proxyEvent = mProxyEvent;
        boolean viewModelHideDistanceCheckedGetValue = false;
        boolean viewModelHideProfileCheckedGetValue = false;
        boolean viewModelFeedAboutMeGetValue = false;
        com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;
        boolean viewModelLikesPushCheckedGetValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelActivityPushChecked = null;
        boolean viewModelIsFemaleGetValue = false;
        boolean viewModelFeedPrivatePhotoGetValue = false;
        java.lang.String viewModelIsFemaleGetValueSettingsVipDescAndroidStringSettingsVipDescFemaleSettingsVipDescAndroidStringSettingsVipDescMale = null;
        com.selravo.common.livedata.BooleanLiveData viewModelIsFemale = null;
        com.selravo.common.livedata.BooleanLiveData viewModelPhotoVerificationNotSet = null;
        com.selravo.common.livedata.StringLiveData viewModelAppVersion = null;
        java.lang.String viewModelAppVersionGetValue = null;
        boolean viewModelFeedPublicPhotoGetValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelHideDistanceChecked = null;
        com.selravo.common.livedata.BooleanLiveData viewModelEmailPushChecked = null;
        boolean viewModelLikesSeeMeCheckedGetValue = false;
        boolean viewModelMessagesPushCheckedGetValue = false;
        boolean viewModelEmailPushCheckedGetValue = false;
        com.selravo.common.livedata.BooleanLiveData viewModelHideProfileChecked = null;
        com.selravo.common.livedata.BooleanLiveData viewModelLikesSeeMeChecked = null;
        com.selravo.common.livedata.BooleanLiveData viewModelMessagesPushChecked = null;
        com.selravo.common.livedata.BooleanLiveData viewModelLikesPushChecked = null;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedAboutMe = null;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedPrivatePhoto = null;
        com.selravo.common.livedata.BooleanLiveData viewModelFeedPublicPhoto = null;

        // 0xdfff covers every bit except 0x2000. A pass triggered only by setProxyEvent therefore
        // skips all LiveData reads and goes straight to the listener section.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // The mask 0xc001 is slot 0's bit plus the view model bit and the invalidate bit. For
            // example, after setViewModel the flags are 0x4000, and 0x4000 & 0xc001 is non-zero,
            // so this block runs.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activityPushChecked
                        viewModelActivityPushChecked = viewModel.getActivityPushChecked();
                    }
                    // Moves observation for slot 0 to the current LiveData. With a null view model
                    // the null here stops observing that slot, so later changes to the old
                    // LiveData no longer reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelActivityPushChecked);


                    if (viewModelActivityPushChecked != null) {
                        // read viewModel.activityPushChecked.value
                        viewModelActivityPushCheckedGetValue = ViewDataBinding.safeUnbox(viewModelActivityPushChecked.getValue());
                    }
            }
            // Reads photoVerificationNotSet for slot 1 under mask 0xc002.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoVerificationNotSet
                        viewModelPhotoVerificationNotSet = viewModel.getPhotoVerificationNotSet();
                    }
                    updateLiveDataRegistration(1, viewModelPhotoVerificationNotSet);


                    if (viewModelPhotoVerificationNotSet != null) {
                        // read viewModel.photoVerificationNotSet.value
                        viewModelPhotoVerificationNotSetGetValue = ViewDataBinding.safeUnbox(viewModelPhotoVerificationNotSet.getValue());
                    }


                    // read !(viewModel.photoVerificationNotSet.value)
                    viewModelPhotoVerificationNotSetGetValueGone = !(viewModelPhotoVerificationNotSetGetValue);
            }
            // Reads hideDistanceChecked and observes it as slot 2 under mask 0xc004.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideDistanceChecked
                        viewModelHideDistanceChecked = viewModel.getHideDistanceChecked();
                    }
                    updateLiveDataRegistration(2, viewModelHideDistanceChecked);


                    if (viewModelHideDistanceChecked != null) {
                        // read viewModel.hideDistanceChecked.value
                        viewModelHideDistanceCheckedGetValue = ViewDataBinding.safeUnbox(viewModelHideDistanceChecked.getValue());
                    }
            }
            // Reads hideProfileChecked and observes it as slot 3 under mask 0xc008.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideProfileChecked
                        viewModelHideProfileChecked = viewModel.getHideProfileChecked();
                    }
                    updateLiveDataRegistration(3, viewModelHideProfileChecked);


                    if (viewModelHideProfileChecked != null) {
                        // read viewModel.hideProfileChecked.value
                        viewModelHideProfileCheckedGetValue = ViewDataBinding.safeUnbox(viewModelHideProfileChecked.getValue());
                    }
            }
            // Reads feedAboutMe and observes it as slot 4 under mask 0xc010.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedAboutMe
                        viewModelFeedAboutMe = viewModel.getFeedAboutMe();
                    }
                    updateLiveDataRegistration(4, viewModelFeedAboutMe);


                    if (viewModelFeedAboutMe != null) {
                        // read viewModel.feedAboutMe.value
                        viewModelFeedAboutMeGetValue = ViewDataBinding.safeUnbox(viewModelFeedAboutMe.getValue());
                    }
            }
            // Reads likesPushChecked and observes it as slot 5 under mask 0xc020.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likesPushChecked
                        viewModelLikesPushChecked = viewModel.getLikesPushChecked();
                    }
                    updateLiveDataRegistration(5, viewModelLikesPushChecked);


                    if (viewModelLikesPushChecked != null) {
                        // read viewModel.likesPushChecked.value
                        viewModelLikesPushCheckedGetValue = ViewDataBinding.safeUnbox(viewModelLikesPushChecked.getValue());
                    }
            }
            // Reads isFemale and observes it as slot 6 under mask 0xc040. Its value picks which
            // VIP description string is shown.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFemale
                        viewModelIsFemale = viewModel.isFemale();
                    }
                    updateLiveDataRegistration(6, viewModelIsFemale);


                    if (viewModelIsFemale != null) {
                        // read viewModel.isFemale.value
                        viewModelIsFemaleGetValue = ViewDataBinding.safeUnbox(viewModelIsFemale.getValue());
                    }
                if((dirtyFlags & 0xc040L) != 0) {
                    // The string is resolved through settingsVipDesc's resources: true picks
                    // settings_vip_desc_female, while false or a null value picks
                    // settings_vip_desc_male.
                    if(viewModelIsFemaleGetValue) {
                            dirtyFlags |= 0x20000L;
                        viewModelIsFemaleGetValueSettingsVipDescAndroidStringSettingsVipDescFemaleSettingsVipDescAndroidStringSettingsVipDescMale = settingsVipDesc.getResources().getString(R.string.settings_vip_desc_female);
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                        viewModelIsFemaleGetValueSettingsVipDescAndroidStringSettingsVipDescFemaleSettingsVipDescAndroidStringSettingsVipDescMale = settingsVipDesc.getResources().getString(R.string.settings_vip_desc_male);
                    }
                }
            }
            // Reads feedPrivatePhoto and observes it as slot 7 under mask 0xc080.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedPrivatePhoto
                        viewModelFeedPrivatePhoto = viewModel.getFeedPrivatePhoto();
                    }
                    updateLiveDataRegistration(7, viewModelFeedPrivatePhoto);


                    if (viewModelFeedPrivatePhoto != null) {
                        // read viewModel.feedPrivatePhoto.value
                        viewModelFeedPrivatePhotoGetValue = ViewDataBinding.safeUnbox(viewModelFeedPrivatePhoto.getValue());
                    }
            }
            // Reads appVersion as slot 8. The String is not unboxed, so a null value reaches
            // setText as null.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    updateLiveDataRegistration(8, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.value
                        viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                    }
            }
            // Reads feedPublicPhoto and observes it as slot 9 under mask 0xc200.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedPublicPhoto
                        viewModelFeedPublicPhoto = viewModel.getFeedPublicPhoto();
                    }
                    updateLiveDataRegistration(9, viewModelFeedPublicPhoto);


                    if (viewModelFeedPublicPhoto != null) {
                        // read viewModel.feedPublicPhoto.value
                        viewModelFeedPublicPhotoGetValue = ViewDataBinding.safeUnbox(viewModelFeedPublicPhoto.getValue());
                    }
            }
            // Reads likesSeeMeChecked and observes it as slot 10 under mask 0xc400.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likesSeeMeChecked
                        viewModelLikesSeeMeChecked = viewModel.getLikesSeeMeChecked();
                    }
                    updateLiveDataRegistration(10, viewModelLikesSeeMeChecked);


                    if (viewModelLikesSeeMeChecked != null) {
                        // read viewModel.likesSeeMeChecked.value
                        viewModelLikesSeeMeCheckedGetValue = ViewDataBinding.safeUnbox(viewModelLikesSeeMeChecked.getValue());
                    }
            }
            // Reads messagesPushChecked and observes it as slot 11 under mask 0xc800.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messagesPushChecked
                        viewModelMessagesPushChecked = viewModel.getMessagesPushChecked();
                    }
                    updateLiveDataRegistration(11, viewModelMessagesPushChecked);


                    if (viewModelMessagesPushChecked != null) {
                        // read viewModel.messagesPushChecked.value
                        viewModelMessagesPushCheckedGetValue = ViewDataBinding.safeUnbox(viewModelMessagesPushChecked.getValue());
                    }
            }
            // The mask 0xd000 is 0x1000 plus 0x4000 plus 0x8000. Slot 12's bit already sets the
            // 0x1000 digit, so the mask looks different from the 0xc0xx pattern the other slots
            // follow.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailPushChecked
                        viewModelEmailPushChecked = viewModel.getEmailPushChecked();
                    }
                    updateLiveDataRegistration(12, viewModelEmailPushChecked);


                    if (viewModelEmailPushChecked != null) {
                        // read viewModel.emailPushChecked.value
                        viewModelEmailPushCheckedGetValue = ViewDataBinding.safeUnbox(viewModelEmailPushChecked.getValue());
                    }
            }
        }

        // Only invalidateAll sets 0x8000, so the click handlers and view tags are installed once
        // and are not touched by later partial rebinds.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Each click view gets one of the shared callbacks; the callback's source id picks the
            // switch case in _internalCallbackOnClick. Here, mCallback43 carries id 12.
            ViewAdapter.onDebounceClick(this.settingAboutBtn, mCallback43);
            ViewAdapter.onDebounceClick(this.settingBlockContactsBtn, mCallback34);
            ViewAdapter.onDebounceClick(this.settingBlockListText, mCallback41);
            ViewAdapter.onDebounceClick(this.settingDeactivateAccountBtn, mCallback46);
            ViewAdapter.onDebounceClick(this.settingDeleteAccountBtn, mCallback45);
            ViewAdapter.onDebounceClick(this.settingDistanceText, mCallback35);
            ViewAdapter.onDebounceClick(this.settingEditNameText, mCallback40);
            ViewAdapter.onDebounceClick(this.settingFeedbackText, mCallback36);
            // Each switch gets a fixed string tag. A switch's tag is the only thing that differs
            // between the ten in this section, so code that reads it can tell them apart.
            ViewAdapter.setViewTag(this.settingHideDistanceSwitch, "show_distance");
            ViewAdapter.setViewTag(this.settingHideProfileSwitch, "hide_from_all");
            ViewAdapter.onDebounceClick(this.settingLikedAccountText, mCallback37);
            ViewAdapter.setViewTag(this.settingLikesSeeMeSwitch, "hide_except_like");
            ViewAdapter.onDebounceClick(this.settingLogoutBtn, mCallback44);
            ViewAdapter.onDebounceClick(this.settingPhotoVerificationLayout, mCallback42);
            ViewAdapter.setViewTag(this.settingPushActivitySwitch, "feed_notification");
            ViewAdapter.setViewTag(this.settingPushEmailSwitch, "email_notification");
            ViewAdapter.setViewTag(this.settingPushLikesSwitch, "liked_me_notification");
            ViewAdapter.setViewTag(this.settingPushMessagesSwitch, "message_notification");
            ViewAdapter.onDebounceClick(this.settingRateUsText, mCallback38);
            ViewAdapter.onDebounceClick(this.settingRestorePurchasesText, mCallback39);
            ViewAdapter.onDebounceClick(this.settingSvipLayout, mCallback32);
            ViewAdapter.onDebounceClick(this.settingVipLayout, mCallback33);
            ViewAdapter.setViewTag(this.settingsFeedAboutMeSwitch, "feed_about_me");
            ViewAdapter.setViewTag(this.settingsFeedPrivatePhotosSwitch, "feed_private_photo");
            ViewAdapter.setViewTag(this.settingsFeedPublicPhotosSwitch, "feed_public_photo");
        }
        // Shows the version string read under 0xc100; null clears the text.
        if ((dirtyFlags & 0xc100L) != 0) {

            TextViewBindingAdapter.setText(this.settingAppVersionText, viewModelAppVersionGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Applied whenever slot 2, the view model or invalidate is marked, including right
            // after the inverse listener stored this switch's own state.
            CupertinoSwitch.setBindOn(this.settingHideDistanceSwitch, viewModelHideDistanceCheckedGetValue);
        }
        // 0xa000 is the proxy bit plus the invalidate bit. Each switch receives the current
        // proxyEvent together with its own inverse listener, which is how a user toggle reaches
        // the view model.
        if ((dirtyFlags & 0xa000L) != 0) {

            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingHideDistanceSwitch, proxyEvent, settingHideDistanceSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingHideProfileSwitch, proxyEvent, settingHideProfileSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingLikesSeeMeSwitch, proxyEvent, settingLikesSeeMeSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingPushActivitySwitch, proxyEvent, settingPushActivitySwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingPushEmailSwitch, proxyEvent, settingPushEmailSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingPushLikesSwitch, proxyEvent, settingPushLikesSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingPushMessagesSwitch, proxyEvent, settingPushMessagesSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedAboutMeSwitch, proxyEvent, settingsFeedAboutMeSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedPrivatePhotosSwitch, proxyEvent, settingsFeedPrivatePhotosSwitchchangeAttrChanged);
            CupertinoSwitch.setBindSwitchStateChangeListener(this.settingsFeedPublicPhotosSwitch, proxyEvent, settingsFeedPublicPhotosSwitchchangeAttrChanged);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            CupertinoSwitch.setBindOn(this.settingHideProfileSwitch, viewModelHideProfileCheckedGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            CupertinoSwitch.setBindOn(this.settingLikesSeeMeSwitch, viewModelLikesSeeMeCheckedGetValue);
        }
        // Hides or shows the verification text using the negated value computed for slot 1.
        if ((dirtyFlags & 0xc002L) != 0) {

            ViewAdapter.setIsGone(this.settingPhotoVerificationText, viewModelPhotoVerificationNotSetGetValueGone);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The remaining setBindOn calls each push one unboxed LiveData value into its switch,
            // gated by that slot's mask so only changed switches are touched.
            CupertinoSwitch.setBindOn(this.settingPushActivitySwitch, viewModelActivityPushCheckedGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            CupertinoSwitch.setBindOn(this.settingPushEmailSwitch, viewModelEmailPushCheckedGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            CupertinoSwitch.setBindOn(this.settingPushLikesSwitch, viewModelLikesPushCheckedGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            CupertinoSwitch.setBindOn(this.settingPushMessagesSwitch, viewModelMessagesPushCheckedGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            CupertinoSwitch.setBindOn(this.settingsFeedAboutMeSwitch, viewModelFeedAboutMeGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            CupertinoSwitch.setBindOn(this.settingsFeedPrivatePhotosSwitch, viewModelFeedPrivatePhotoGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            CupertinoSwitch.setBindOn(this.settingsFeedPublicPhotosSwitch, viewModelFeedPublicPhotoGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // Shows the female or male VIP description chosen earlier. It runs under the same mask
            // as the isFemale read, so the string is always set in that pass.
            TextViewBindingAdapter.setText(this.settingsVipDesc, viewModelIsFemaleGetValueSettingsVipDescAndroidStringSettingsVipDescFemaleSettingsVipDescAndroidStringSettingsVipDescMale);
        }
    }
    /**
     * Receives every click from the fifteen shared callbacks. Each case does the same thing: it
     * forwards the clicked view to onClickView, so the view model tells the sources apart by the
     * view. With no view model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from mCallback32, attached to settingSvipLayout.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from mCallback33, attached to settingVipLayout.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from mCallback34, attached to settingBlockContactsBtn.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from mCallback35, attached to settingDistanceText.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from mCallback36, attached to settingFeedbackText.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from mCallback37, attached to settingLikedAccountText.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from mCallback38, attached to settingRateUsText.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from mCallback39, attached to settingRestorePurchasesText.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from mCallback40, attached to settingEditNameText.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 10 comes from mCallback41, attached to settingBlockListText.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 11 comes from mCallback42, attached to settingPhotoVerificationLayout.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 12 comes from mCallback43, attached to settingAboutBtn.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 13 comes from mCallback44, attached to settingLogoutBtn.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 14 comes from mCallback45, attached to settingDeleteAccountBtn.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            // Source 15 comes from mCallback46, attached to settingDeactivateAccountBtn. An id
            // outside 1 to 15 matches no case and does nothing.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selravo.business.account.viewmodel.SettingsViewModel viewModel = mViewModel;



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
        flag 0 (0x1L): viewModel.activityPushChecked
        flag 1 (0x2L): viewModel.photoVerificationNotSet
        flag 2 (0x4L): viewModel.hideDistanceChecked
        flag 3 (0x8L): viewModel.hideProfileChecked
        flag 4 (0x10L): viewModel.feedAboutMe
        flag 5 (0x20L): viewModel.likesPushChecked
        flag 6 (0x40L): viewModel.isFemale
        flag 7 (0x80L): viewModel.feedPrivatePhoto
        flag 8 (0x100L): viewModel.appVersion
        flag 9 (0x200L): viewModel.feedPublicPhoto
        flag 10 (0x400L): viewModel.likesSeeMeChecked
        flag 11 (0x800L): viewModel.messagesPushChecked
        flag 12 (0x1000L): viewModel.emailPushChecked
        flag 13 (0x2000L): proxyEvent
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): viewModel.isFemale.value is false -> @string/settings_vip_desc_male
        flag 17 (0x20000L): viewModel.isFemale.value is true -> @string/settings_vip_desc_female
      flag mapping end*/
}
