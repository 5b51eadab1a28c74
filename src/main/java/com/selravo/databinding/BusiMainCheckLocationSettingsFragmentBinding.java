/*
 * Declares the four views of the location-settings layout, set by a subclass through the protected
 * constructor, together with static factory methods. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the busi_main_check_location_settings_fragment layout. Each
 * bind overload ends in the three-argument bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

@SuppressWarnings("unchecked")
public abstract class BusiMainCheckLocationSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton locationActionBtn;

  @NonNull
  public final TextView locationDescText;

  @NonNull
  public final TextView locationTipsText;

  @NonNull
  public final TextView locationTitleText;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register. The view arguments are stored exactly as given.
   */
  protected BusiMainCheckLocationSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton locationActionBtn, TextView locationDescText,
      TextView locationTipsText, TextView locationTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationActionBtn = locationActionBtn;
    this.locationDescText = locationDescText;
    this.locationTipsText = locationTipsText;
    this.locationTitleText = locationTitleText;
  }

  @NonNull
  public static BusiMainCheckLocationSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainCheckLocationSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. The result is cast to this type
    // through the generic inflateInternal call.
    return ViewDataBinding.<BusiMainCheckLocationSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_check_location_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainCheckLocationSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainCheckLocationSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned view is not attached to anything.
    return ViewDataBinding.<BusiMainCheckLocationSettingsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_check_location_settings_fragment, null, false, component);
  }

  public static BusiMainCheckLocationSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainCheckLocationSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from this layout, because the lookup is keyed by
    // this layout id.
    return (BusiMainCheckLocationSettingsFragmentBinding)bind(component, view, R.layout.busi_main_check_location_settings_fragment);
  }
}
