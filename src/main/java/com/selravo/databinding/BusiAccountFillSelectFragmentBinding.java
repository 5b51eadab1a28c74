/*
 * Base binding for the select fill layout. It holds the two views and the model variable, and its
 * static inflate and bind methods all hand R.layout.busi_account_fill_select_fragment to
 * ViewDataBinding, which builds the layout's concrete binding. The overloads without a component
 * pass DataBindingUtil's default component and defer to the deprecated ones that take it.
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
import com.selravo.business.account.model.FillPageInfo;

/**
 * Single- or multi-choice fill page: the title and the option list. The subclass binds
 * FillPageInfo to the title.
 */
public abstract class BusiAccountFillSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userFillSelectRv;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Written by the subclass's setModel and read through getModel.
   */
  @Bindable
  protected FillPageInfo mModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields it tracks.
   */
  protected BusiAccountFillSelectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView userFillSelectRv, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillSelectRv = userFillSelectRv;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public FillPageInfo getModel() {
    // Null until setModel is called.
    return mModel;
  }

  @NonNull
  public static BusiAccountFillSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root also supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiAccountFillSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillSelectFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout attributes have no parent to resolve
    // against, and the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillSelectFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_select_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_account_fill_select_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiAccountFillSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (BusiAccountFillSelectFragmentBinding)bind(component, view, R.layout.busi_account_fill_select_fragment);
  }
}
