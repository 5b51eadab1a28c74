/*
 * Gives typed access to a RecyclerView list, a submit button and a title text in the
 * busi_account_select_location_fragment layout. The inflate overloads resolve through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads through
 * ViewDataBinding.bind. The framework supplies the concrete subclass for the layout. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public abstract class BusiAccountSelectLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsListRv;

  @NonNull
  public final QMUIButton detailsSubmitBtn;

  @NonNull
  public final TextView detailsTitleText;

  /**
   * Takes the views already found by the subclass; _localFieldCount is passed to the base class
   * unchanged.
   */
  protected BusiAccountSelectLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailsListRv, QMUIButton detailsSubmitBtn,
      TextView detailsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsListRv = detailsListRv;
    this.detailsSubmitBtn = detailsSubmitBtn;
    this.detailsTitleText = detailsTitleText;
  }

  @NonNull
  public static BusiAccountSelectLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is false, root is
    // used only for layout params.
    return ViewDataBinding.<BusiAccountSelectLocationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_location_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with no attachment, so the returned view has no parent.
    return ViewDataBinding.<BusiAccountSelectLocationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_location_fragment, null, false, component);
  }

  public static BusiAccountSelectLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSelectLocationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, since the binding is resolved by this
    // layout id.
    return (BusiAccountSelectLocationFragmentBinding)bind(component, view, R.layout.busi_account_select_location_fragment);
  }
}
