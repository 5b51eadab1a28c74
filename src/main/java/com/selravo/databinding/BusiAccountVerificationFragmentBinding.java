/*
 * Provides a ViewDataBinding for busi_account_verification_fragment whose single public view is
 * userVerificationRootView, a FrameLayout. Static inflate and bind methods come in pairs. The
 * plain form supplies DataBindingUtil's default component and calls the deprecated form. That form
 * passes this layout id to inflateInternal or bind, and the data binding library chooses the
 * concrete binding from the id.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public abstract class BusiAccountVerificationFragmentBinding extends ViewDataBinding {
  public final FrameLayout userVerificationRootView;

  /**
   * Only stores the FrameLayout; finding it is left to the subclass.
   */
  protected BusiAccountVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout userVerificationRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userVerificationRootView = userVerificationRootView;
  }

  @NonNull
  public static BusiAccountVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the library add the inflated tree to root before binding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container resolves the root's XML layout params.
    return ViewDataBinding.<BusiAccountVerificationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_fragment, null, false, component);
  }

  public static BusiAccountVerificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountVerificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds the binding through this layout id, so the cast holds only for a view tree
    // inflated from busi_account_verification_fragment.
    return (BusiAccountVerificationFragmentBinding)bind(component, view, R.layout.busi_account_verification_fragment);
  }
}
