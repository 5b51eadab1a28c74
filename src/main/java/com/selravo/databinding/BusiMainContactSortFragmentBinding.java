/*
 * Declares the abstract data-binding type for the busi_main_contact_sort_fragment layout and
 * exposes its RecyclerView. Every inflate and bind factory resolves through ViewDataBinding with
 * this same layout ID. The library then returns a concrete subclass such as
 * BusiMainContactSortFragmentBindingImpl, which holds the dirty-flag and rebind logic.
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

public abstract class BusiMainContactSortFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactSortByRv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0
   * because this layout binds no variables.
   */
  protected BusiMainContactSortFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contactSortByRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSortByRv = contactSortByRv;
  }

  @NonNull
  public static BusiMainContactSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component so callers need not pass one. The
    // deprecated overloads take an explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainContactSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiMainContactSortFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_sort_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainContactSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainContactSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMainContactSortFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_sort_fragment, null, false, component);
  }

  public static BusiMainContactSortFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainContactSortFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout ID to a subclass of this type. A view
    // inflated from a different layout fails here.
    return (BusiMainContactSortFragmentBinding)bind(component, view, R.layout.busi_main_contact_sort_fragment);
  }
}
