/*
 * Declares the data-bound view of the tag selection page: a title text view and a RecyclerView of
 * tags, plus a bindable FillPageInfo model and SelectTagsAdapter. Subclasses implement the setters
 * and apply the values to the views. The static inflate and bind helpers all resolve to this
 * layout, using either the default binding component or one passed in.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.R;
import com.selravo.business.account.adapter.SelectTagsAdapter;
import com.selravo.business.account.model.FillPageInfo;

public abstract class UserFillSelectTagsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userFillTagsContainer;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Written by the subclass setters and read back by the getters; both fields may be null.
   */
  @Bindable
  protected FillPageInfo mModel;

  @Bindable
  protected SelectTagsAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected UserFillSelectTagsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userFillTagsContainer, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillTagsContainer = userFillTagsContainer;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  public abstract void setAdapter(@Nullable SelectTagsAdapter adapter);

  @Nullable
  public SelectTagsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static UserFillSelectTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component registered as default with DataBindingUtil, so any adapters it supplies
    // take part in binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFillSelectTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFillSelectTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding cast to this type.
    // attachToParent follows the usual LayoutInflater rule for parent.
    return ViewDataBinding.<UserFillSelectTagsFragmentBinding>inflateInternal(inflater, R.layout.user_fill_select_tags_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UserFillSelectTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFillSelectTagsFragmentBinding>inflateInternal(inflater, R.layout.user_fill_select_tags_fragment, null, false, component);
  }

  @NonNull
  public static UserFillSelectTagsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFillSelectTagsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for view, so view must be the root of this
    // layout.
    return (UserFillSelectTagsFragmentBinding)bind(component, view, R.layout.user_fill_select_tags_fragment);
  }
}
