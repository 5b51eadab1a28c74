/*
 * Gives typed access to the about-screen layout and its two link views. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.busi_setting_about_fragment; the shorter ones add
 * DataBindingUtil.getDefaultComponent() first. The concrete subclass fills both TextView fields
 * through the protected constructor.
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

import com.selravo.R;

/**
 * About screen: the top bar include and the privacy-policy and terms links.
 */
public abstract class BusiSettingAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsPrivacyText;

  @NonNull
  public final TextView settingsTerms;

  /**
   * Called by the subclass with the two TextViews taken from its bindings array; _localFieldCount
   * is passed to the base unchanged.
   */
  protected BusiSettingAboutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsPrivacyText, TextView settingsTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsPrivacyText = settingsPrivacyText;
    this.settingsTerms = settingsTerms;
  }

  @NonNull
  public static BusiSettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root; otherwise root, which may be null,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiSettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what makes the result this layout's binding.
    return ViewDataBinding.<BusiSettingAboutFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiSettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiSettingAboutFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_about_fragment, null, false, component);
  }

  @NonNull
  public static BusiSettingAboutFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component, without inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_setting_about_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiSettingAboutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the fixed layout id to the lookup, and the cast narrows the returned ViewDataBinding.
    return (BusiSettingAboutFragmentBinding)bind(component, view, R.layout.busi_setting_about_fragment);
  }
}
