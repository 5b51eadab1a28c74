/*
 * Gives the busi_account_task_fragment layout a ViewDataBinding whose only public view is the
 * account task RecyclerView. The static inflate and bind overloads follow one chain. The simple
 * forms supply DataBindingUtil's default component, and the deprecated forms pass this layout id
 * to inflateInternal or bind. Which concrete binding comes back is decided by the data binding
 * library from that id.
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

public abstract class BusiAccountTaskFragmentBinding extends ViewDataBinding {
  public final RecyclerView accountTaskRv;

  /**
   * The RecyclerView comes in already found by the subclass; this constructor only keeps the
   * reference.
   */
  protected BusiAccountTaskFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountTaskRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTaskRv = accountTaskRv;
  }

  @NonNull
  public static BusiAccountTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the library adds the new tree to root; the result still binds the
    // layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountTaskFragmentBinding>inflateInternal(inflater, R.layout.busi_account_task_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's XML layout params are not applied against
    // any container.
    return ViewDataBinding.<BusiAccountTaskFragmentBinding>inflateInternal(inflater, R.layout.busi_account_task_fragment, null, false, component);
  }

  public static BusiAccountTaskFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountTaskFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view tree that the library maps to busi_account_task_fragment by
    // this layout id.
    return (BusiAccountTaskFragmentBinding)bind(component, view, R.layout.busi_account_task_fragment);
  }
}
