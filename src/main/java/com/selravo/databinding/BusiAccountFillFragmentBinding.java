/*
 * Declares the binding for the outer account fill layout. It exposes the back button, the slider
 * indicator, the next button and the view pager, and holds one bindable view model. setViewModel
 * is abstract, and getViewModel returns the last stored value or null. The static inflate and bind
 * overloads go through ViewDataBinding.inflateInternal or bind with this layout's id, and use
 * DataBindingUtil's default component when none is given.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.selravo.R;
import com.selravo.business.account.viewmodel.AccountFillViewModel;
import com.selravo.common.view.indicator.SliderIndicator;

public abstract class BusiAccountFillFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton accountFillBackBtn;

  @NonNull
  public final SliderIndicator accountFillIndicator;

  @NonNull
  public final QMUIButton accountFillNextBtn;

  @NonNull
  public final QMUIViewPager accountFillVp;

  /**
   * Null until a concrete binding's setViewModel stores a value.
   */
  @Bindable
  protected AccountFillViewModel mViewModel;

  /**
   * The four view references are cast by the caller from the bindings array. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected BusiAccountFillFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton accountFillBackBtn,
      SliderIndicator accountFillIndicator, QMUIButton accountFillNextBtn,
      QMUIViewPager accountFillVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFillBackBtn = accountFillBackBtn;
    this.accountFillIndicator = accountFillIndicator;
    this.accountFillNextBtn = accountFillNextBtn;
    this.accountFillVp = accountFillVp;
  }

  /**
   * Abstract, so how the view model reaches the views is decided by the concrete class.
   */
  public abstract void setViewModel(@Nullable AccountFillViewModel viewModel);

  @Nullable
  public AccountFillViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiAccountFillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call and the component overload build the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<BusiAccountFillFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<BusiAccountFillFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountFillFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view, and the cast assumes the view was inflated from this layout.
    return (BusiAccountFillFragmentBinding)bind(component, view, R.layout.busi_account_fill_fragment);
  }
}
