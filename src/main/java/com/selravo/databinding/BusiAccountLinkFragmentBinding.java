/*
 * Abstract binding type for the linked-account screen layout, exposing its RecyclerView. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.busi_account_link_fragment. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

import com.selravo.R;

public abstract class BusiAccountLinkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountLinkedRv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; BusiAccountLinkFragmentBindingImpl passes 0
   * because it observes nothing.
   */
  protected BusiAccountLinkFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountLinkedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLinkedRv = accountLinkedRv;
  }

  @NonNull
  public static BusiAccountLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; when it is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountLinkFragmentBinding>inflateInternal(inflater, R.layout.busi_account_link_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<BusiAccountLinkFragmentBinding>inflateInternal(inflater, R.layout.busi_account_link_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountLinkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountLinkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (BusiAccountLinkFragmentBinding)bind(component, view, R.layout.busi_account_link_fragment);
  }
}
