/*
 * Abstract data binding for busi_pay_vip_privileges_fragment. It exposes a CircleIndicator, a
 * RecyclerView and a ViewPager2 as final fields and declares no bindable variable. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The overloads without a component pass DataBindingUtil's default component, and
 * the overloads without a parent inflate detached.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selravo.R;
import com.selravo.common.view.indicator.CircleIndicator;

@SuppressWarnings("unused")
public abstract class BusiPayVipPrivilegesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator vipIndicator;

  @NonNull
  public final RecyclerView vipPrivilegesListRv;

  @NonNull
  public final ViewPager2 vipTab;

  /**
   * The subclass resolves the three views before calling this constructor, and the fields stay
   * fixed afterwards. _localFieldCount tells the base class how many observed fields to track.
   */
  protected BusiPayVipPrivilegesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator vipIndicator, RecyclerView vipPrivilegesListRv,
      ViewPager2 vipTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipIndicator = vipIndicator;
    this.vipPrivilegesListRv = vipPrivilegesListRv;
    this.vipTab = vipTab;
  }

  @NonNull
  public static BusiPayVipPrivilegesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this is the usual entry point when the caller has no
    // DataBindingComponent of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipPrivilegesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the binding registered for
    // this layout id and returns it as this type.
    return ViewDataBinding.<BusiPayVipPrivilegesFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_privileges_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayVipPrivilegesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipPrivilegesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.<BusiPayVipPrivilegesFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_privileges_fragment, null, false, component);
  }

  @NonNull
  public static BusiPayVipPrivilegesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipPrivilegesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind build the binding for an already inflated view, and
    // the result is cast to this type.
    return (BusiPayVipPrivilegesFragmentBinding)bind(component, view, R.layout.busi_pay_vip_privileges_fragment);
  }
}
