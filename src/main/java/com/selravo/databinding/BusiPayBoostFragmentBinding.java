/*
 * Exposes the exchange button, the free button and the RecyclerView of busi_pay_boost_fragment,
 * plus a bindable PayBoostViewModel variable. All the static inflate and bind overloads resolve to
 * ViewDataBinding with that one layout id, and they default the component from DataBindingUtil
 * when none is given. Storing the view model is left to the subclass, while getViewModel reads the
 * protected field that the subclass writes.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.pay.viewmodel.PayBoostViewModel;

public abstract class BusiPayBoostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton boostExchangeBtn;

  @NonNull
  public final QMUIButton boostGetFreeBtn;

  @NonNull
  public final RecyclerView payBoostListRv;

  @Bindable
  protected PayBoostViewModel mViewModel;

  /**
   * Only the three views held here are passed in; the root and the included top bar are kept by
   * the subclass.
   */
  protected BusiPayBoostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton boostExchangeBtn, QMUIButton boostGetFreeBtn, RecyclerView payBoostListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostExchangeBtn = boostExchangeBtn;
    this.boostGetFreeBtn = boostGetFreeBtn;
    this.payBoostListRv = payBoostListRv;
  }

  /**
   * The subclass implements this by storing the value into mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable PayBoostViewModel viewModel);

  @Nullable
  public PayBoostViewModel getViewModel() {
    // Returns null until setViewModel or setVariable with BR.viewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static BusiPayBoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root, which also supplies
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayBoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.busi_pay_boost_fragment and returns the binding tied to the new hierarchy.
    return ViewDataBinding.<BusiPayBoostFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_boost_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayBoostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayBoostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated detached, with no parent for its layout params.
    return ViewDataBinding.<BusiPayBoostFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_boost_fragment, null, false, component);
  }

  public static BusiPayBoostFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; nothing new is created in the view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BusiPayBoostFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout id maps to this binding class.
    return (BusiPayBoostFragmentBinding)bind(component, view, R.layout.busi_pay_boost_fragment);
  }
}
