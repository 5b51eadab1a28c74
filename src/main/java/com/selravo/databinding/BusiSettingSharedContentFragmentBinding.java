/*
 * Declares the view handles of the shared-content settings layout: three switches, each with a
 * label. It also holds two bindable variables, a SettingsViewModel and a
 * SharedContentScene.ProxyEvent, and provides static factories that inflate or bind the layout.
 * The variable setters are abstract, so the concrete binding decides how a new value is applied;
 * the getters only return the stored fields.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.account.fragment.settings.SharedContentScene;
import com.selravo.business.account.viewmodel.SettingsViewModel;
import com.selravo.common.view.CupertinoSwitch;

public abstract class BusiSettingSharedContentFragmentBinding extends ViewDataBinding {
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

  /**
   * Backs getViewModel and is meant to be written through setViewModel rather than directly.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Backs getProxyEvent and is written through setProxyEvent.
   */
  @Bindable
  protected SharedContentScene.ProxyEvent mProxyEvent;

  /**
   * The argument order must match the casts in the concrete constructor; the views are stored
   * exactly as they are passed.
   */
  protected BusiSettingSharedContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CupertinoSwitch settingsFeedAboutMeSwitch,
      TextView settingsFeedAboutMeText, CupertinoSwitch settingsFeedPrivatePhotosSwitch,
      TextView settingsFeedPrivatePhotosText, CupertinoSwitch settingsFeedPublicPhotosSwitch,
      TextView settingsFeedPublicPhotosText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsFeedAboutMeSwitch = settingsFeedAboutMeSwitch;
    this.settingsFeedAboutMeText = settingsFeedAboutMeText;
    this.settingsFeedPrivatePhotosSwitch = settingsFeedPrivatePhotosSwitch;
    this.settingsFeedPrivatePhotosText = settingsFeedPrivatePhotosText;
    this.settingsFeedPublicPhotosSwitch = settingsFeedPublicPhotosSwitch;
    this.settingsFeedPublicPhotosText = settingsFeedPublicPhotosText;
  }

  /**
   * Abstract; how a new view model is applied is up to the concrete binding.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProxyEvent(@Nullable SharedContentScene.ProxyEvent proxyEvent);

  @Nullable
  public SharedContentScene.ProxyEvent getProxyEvent() {
    return mProxyEvent;
  }

  /**
   * Uses the default component; with attachToRoot false, the root only supplies layout parameters.
   */
  @NonNull
  public static BusiSettingSharedContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingSharedContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiSettingSharedContentFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_shared_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiSettingSharedContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingSharedContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiSettingSharedContentFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_shared_content_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout; the binding is looked up by its layout id and cast
   * to this type.
   */
  public static BusiSettingSharedContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiSettingSharedContentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiSettingSharedContentFragmentBinding)bind(component, view, R.layout.busi_setting_shared_content_fragment);
  }
}
