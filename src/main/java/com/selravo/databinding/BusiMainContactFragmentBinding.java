/*
 * Gives typed access to the inflated busi_main_contact_fragment layout. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.busi_main_contact_fragment; the shorter ones only
 * add DataBindingUtil.getDefaultComponent() before delegating. The concrete subclass is what these
 * calls return, and it fills the two view fields through the protected constructor.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.selravo.R;

/**
 * Connections tab: the top bar include, the tab segment and the pager of the three lists.
 */
public abstract class BusiMainContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUITabSegment mainContactTab;

  @NonNull
  public final QMUIViewPager mainContactVp;

  /**
   * Called by the subclass with views already taken from its mapped bindings array.
   * _localFieldCount is the number of observed fields it tracks, and it is passed to the base
   * unchanged.
   */
  protected BusiMainContactFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUITabSegment mainContactTab, QMUIViewPager mainContactVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContactTab = mainContactTab;
    this.mainContactVp = mainContactVp;
  }

  @NonNull
  public static BusiMainContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root, which may be
    // null, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiMainContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what makes the returned object this layout's binding; the generic
    // call narrows it to this type.
    return ViewDataBinding.<BusiMainContactFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMainContactFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_fragment, null, false, component);
  }

  @NonNull
  public static BusiMainContactFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_main_contact_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiMainContactFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the fixed layout id so the lookup builds this layout's binding; the cast narrows the
    // ViewDataBinding it returns.
    return (BusiMainContactFragmentBinding)bind(component, view, R.layout.busi_main_contact_fragment);
  }
}
