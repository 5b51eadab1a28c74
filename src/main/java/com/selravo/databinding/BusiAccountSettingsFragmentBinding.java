/*
 * Declares the settings layout's views, its two bindable variables (a SettingsViewModel and a
 * SettingsScene.ProxyEvent), and the static inflate and bind entry points. The constructor
 * receives forty-five views and stores each in a final field, so a subclass must pass them in
 * exactly this order. The setters for the two variables are abstract, so the implementing class
 * decides how a value is stored and applied. The getters only read mViewModel and mProxyEvent
 * back.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIObservableScrollView;
import com.selravo.R;
import com.selravo.business.account.fragment.settings.SettingsScene;
import com.selravo.business.account.viewmodel.SettingsViewModel;
import com.selravo.common.view.CupertinoSwitch;

public abstract class BusiAccountSettingsFragmentBinding extends ViewDataBinding {
  /**
   * The scroll view reached through this field is the first constructor argument. getRoot() still
   * returns the _root given to the base constructor.
   */
  @NonNull
  public final QMUIObservableScrollView rootView;

  @NonNull
  public final QMUIButton settingAboutBtn;

  @NonNull
  public final TextView settingAppVersionText;

  @NonNull
  public final QMUIButton settingBlockContactsBtn;

  @NonNull
  public final TextView settingBlockContactsDescText;

  @NonNull
  public final TextView settingBlockListText;

  @NonNull
  public final QMUIButton settingDeactivateAccountBtn;

  @NonNull
  public final QMUIButton settingDeleteAccountBtn;

  @NonNull
  public final TextView settingDistanceText;

  @NonNull
  public final TextView settingEditNameText;

  @NonNull
  public final TextView settingFeedbackText;

  /**
   * Fields and constructor parameters are sorted by name using character codes, where uppercase
   * sorts before lowercase. That is why settingVipLayout ('V') precedes settingsFeedAboutMeSwitch
   * ('s'). Keep new fields in the same order.
   */
  @NonNull
  public final CupertinoSwitch settingHideDistanceSwitch;

  @NonNull
  public final TextView settingHideDistanceText;

  @NonNull
  public final TextView settingHideProfileDescText;

  @NonNull
  public final CupertinoSwitch settingHideProfileSwitch;

  @NonNull
  public final TextView settingHideProfileText;

  @NonNull
  public final TextView settingLikedAccountText;

  @NonNull
  public final TextView settingLikesSeeMeDescText;

  @NonNull
  public final CupertinoSwitch settingLikesSeeMeSwitch;

  @NonNull
  public final TextView settingLikesSeeMeText;

  @NonNull
  public final QMUIButton settingLogoutBtn;

  @NonNull
  public final LinearLayout settingPhotoVerificationLayout;

  @NonNull
  public final TextView settingPhotoVerificationText;

  @NonNull
  public final CupertinoSwitch settingPushActivitySwitch;

  @NonNull
  public final TextView settingPushActivityText;

  @NonNull
  public final CupertinoSwitch settingPushEmailSwitch;

  @NonNull
  public final TextView settingPushEmailText;

  @NonNull
  public final CupertinoSwitch settingPushLikesSwitch;

  @NonNull
  public final TextView settingPushLikesText;

  @NonNull
  public final CupertinoSwitch settingPushMessagesSwitch;

  @NonNull
  public final TextView settingPushMessagesText;

  @NonNull
  public final TextView settingPushText;

  @NonNull
  public final TextView settingRateUsText;

  @NonNull
  public final TextView settingRestorePurchasesText;

  @NonNull
  public final LinearLayout settingSvipLayout;

  @NonNull
  public final LinearLayout settingVipContainer;

  @NonNull
  public final View settingVipDivider;

  @NonNull
  public final LinearLayout settingVipLayout;

  @NonNull
  public final CupertinoSwitch settingsFeedAboutMeSwitch;

  @NonNull
  public final TextView settingsFeedAboutMeText;

  @NonNull
  public final CupertinoSwitch settingsFeedPrivatePhotosSwitch;

  @NonNull
  public final TextView settingsFeedPrivatePhotosText;

  @NonNull
  public final CupertinoSwitch settingsFeedPublicPhotosSwitch;

  @NonNull
  public final TextView settingsFeedPublicPhotosText;

  @NonNull
  public final TextView settingsVipDesc;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Starts null like mViewModel, and getProxyEvent returns it unchanged.
   */
  @Bindable
  protected SettingsScene.ProxyEvent mProxyEvent;

  protected BusiAccountSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIObservableScrollView rootView, QMUIButton settingAboutBtn,
      TextView settingAppVersionText, QMUIButton settingBlockContactsBtn,
      TextView settingBlockContactsDescText, TextView settingBlockListText,
      QMUIButton settingDeactivateAccountBtn, QMUIButton settingDeleteAccountBtn,
      TextView settingDistanceText, TextView settingEditNameText, TextView settingFeedbackText,
      CupertinoSwitch settingHideDistanceSwitch, TextView settingHideDistanceText,
      TextView settingHideProfileDescText, CupertinoSwitch settingHideProfileSwitch,
      TextView settingHideProfileText, TextView settingLikedAccountText,
      TextView settingLikesSeeMeDescText, CupertinoSwitch settingLikesSeeMeSwitch,
      TextView settingLikesSeeMeText, QMUIButton settingLogoutBtn,
      LinearLayout settingPhotoVerificationLayout, TextView settingPhotoVerificationText,
      CupertinoSwitch settingPushActivitySwitch, TextView settingPushActivityText,
      CupertinoSwitch settingPushEmailSwitch, TextView settingPushEmailText,
      CupertinoSwitch settingPushLikesSwitch, TextView settingPushLikesText,
      CupertinoSwitch settingPushMessagesSwitch, TextView settingPushMessagesText,
      TextView settingPushText, TextView settingRateUsText, TextView settingRestorePurchasesText,
      LinearLayout settingSvipLayout, LinearLayout settingVipContainer, View settingVipDivider,
      LinearLayout settingVipLayout, CupertinoSwitch settingsFeedAboutMeSwitch,
      TextView settingsFeedAboutMeText, CupertinoSwitch settingsFeedPrivatePhotosSwitch,
      TextView settingsFeedPrivatePhotosText, CupertinoSwitch settingsFeedPublicPhotosSwitch,
      TextView settingsFeedPublicPhotosText, TextView settingsVipDesc) {
    // _localFieldCount sizes the base class's table of observed fields. The views below are only
    // stored, never checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.settingAboutBtn = settingAboutBtn;
    this.settingAppVersionText = settingAppVersionText;
    this.settingBlockContactsBtn = settingBlockContactsBtn;
    this.settingBlockContactsDescText = settingBlockContactsDescText;
    this.settingBlockListText = settingBlockListText;
    this.settingDeactivateAccountBtn = settingDeactivateAccountBtn;
    this.settingDeleteAccountBtn = settingDeleteAccountBtn;
    this.settingDistanceText = settingDistanceText;
    this.settingEditNameText = settingEditNameText;
    this.settingFeedbackText = settingFeedbackText;
    this.settingHideDistanceSwitch = settingHideDistanceSwitch;
    this.settingHideDistanceText = settingHideDistanceText;
    this.settingHideProfileDescText = settingHideProfileDescText;
    this.settingHideProfileSwitch = settingHideProfileSwitch;
    this.settingHideProfileText = settingHideProfileText;
    this.settingLikedAccountText = settingLikedAccountText;
    this.settingLikesSeeMeDescText = settingLikesSeeMeDescText;
    this.settingLikesSeeMeSwitch = settingLikesSeeMeSwitch;
    this.settingLikesSeeMeText = settingLikesSeeMeText;
    this.settingLogoutBtn = settingLogoutBtn;
    this.settingPhotoVerificationLayout = settingPhotoVerificationLayout;
    this.settingPhotoVerificationText = settingPhotoVerificationText;
    this.settingPushActivitySwitch = settingPushActivitySwitch;
    this.settingPushActivityText = settingPushActivityText;
    this.settingPushEmailSwitch = settingPushEmailSwitch;
    this.settingPushEmailText = settingPushEmailText;
    this.settingPushLikesSwitch = settingPushLikesSwitch;
    this.settingPushLikesText = settingPushLikesText;
    this.settingPushMessagesSwitch = settingPushMessagesSwitch;
    this.settingPushMessagesText = settingPushMessagesText;
    this.settingPushText = settingPushText;
    this.settingRateUsText = settingRateUsText;
    this.settingRestorePurchasesText = settingRestorePurchasesText;
    this.settingSvipLayout = settingSvipLayout;
    this.settingVipContainer = settingVipContainer;
    this.settingVipDivider = settingVipDivider;
    this.settingVipLayout = settingVipLayout;
    this.settingsFeedAboutMeSwitch = settingsFeedAboutMeSwitch;
    this.settingsFeedAboutMeText = settingsFeedAboutMeText;
    this.settingsFeedPrivatePhotosSwitch = settingsFeedPrivatePhotosSwitch;
    this.settingsFeedPrivatePhotosText = settingsFeedPrivatePhotosText;
    this.settingsFeedPublicPhotosSwitch = settingsFeedPublicPhotosSwitch;
    this.settingsFeedPublicPhotosText = settingsFeedPublicPhotosText;
    this.settingsVipDesc = settingsVipDesc;
  }

  /**
   * Abstract: the implementing class decides how the model is stored and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    // Returns the field directly, so the result is whatever was last stored there, or null.
    return mViewModel;
  }

  /**
   * Abstract for the same reason as setViewModel.
   */
  public abstract void setProxyEvent(@Nullable SettingsScene.ProxyEvent proxyEvent);

  @Nullable
  public SettingsScene.ProxyEvent getProxyEvent() {
    return mProxyEvent;
  }

  @NonNull
  public static BusiAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered with DataBindingUtil, and null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. root supplies layout params and, when attachToRoot is true, receives
    // the inflated view.
    return ViewDataBinding.<BusiAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned binding's root is detached and has no parent layout
    // params.
    return ViewDataBinding.<BusiAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_settings_fragment, null, false, component);
  }

  public static BusiAccountSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout. The cast assumes the binding found belongs to
    // this layout and throws ClassCastException otherwise.
    return (BusiAccountSettingsFragmentBinding)bind(component, view, R.layout.busi_account_settings_fragment);
  }
}
