/*
 * Gives scenes typed access to the two buttons of the notification settings layout. No variables
 * are declared, so the type carries only views. Every inflate and bind overload ends in
 * ViewDataBinding with busi_main_check_notification_settings_fragment, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

/**
 * Notification prompt: the enable button and the not-now button.
 */
public abstract class BusiMainCheckNotificationSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton locationActionBtn;

  @NonNull
  public final QMUIAlphaButton locationNoBtn;

  /**
   * A subclass passes the views it found by id. _localFieldCount is the number of observable
   * fields that the subclass watches.
   */
  protected BusiMainCheckNotificationSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton locationActionBtn, QMUIAlphaButton locationNoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationActionBtn = locationActionBtn;
    this.locationNoBtn = locationNoBtn;
  }

  @NonNull
  public static BusiMainCheckNotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiMainCheckNotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies the layout params. The inflated view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<BusiMainCheckNotificationSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_check_notification_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainCheckNotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainCheckNotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<BusiMainCheckNotificationSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_check_notification_settings_fragment, null, false, component);
  }

  @NonNull
  public static BusiMainCheckNotificationSettingsFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_main_check_notification_settings_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiMainCheckNotificationSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for the view is of this type.
    return (BusiMainCheckNotificationSettingsFragmentBinding)bind(component, view, R.layout.busi_main_check_notification_settings_fragment);
  }
}
