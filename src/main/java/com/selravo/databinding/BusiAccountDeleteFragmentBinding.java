/*
 * Declares the typed data-binding handle for the account-delete layout, whose only exposed view is
 * a RecyclerView. All inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding. Overloads without a component fill in DataBindingUtil's default component.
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

public abstract class BusiAccountDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userDeleteReasonsRv;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots. The RecyclerView is
   * stored as passed in.
   */
  protected BusiAccountDeleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView userDeleteReasonsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userDeleteReasonsRv = userDeleteReasonsRv;
  }

  @NonNull
  public static BusiAccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusiAccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Either way, the binding
    // comes back cast to this type.
    return ViewDataBinding.<BusiAccountDeleteFragmentBinding>inflateInternal(inflater, R.layout.busi_account_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusiAccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountDeleteFragmentBinding>inflateInternal(inflater, R.layout.busi_account_delete_fragment, null, false, component);
  }

  public static BusiAccountDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountDeleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view. The cast assumes the view came
    // from this layout.
    return (BusiAccountDeleteFragmentBinding)bind(component, view, R.layout.busi_account_delete_fragment);
  }
}
