/*
 * Declares the view fields and the view-model slot of the country code screen's data binding; a
 * subclass implements setViewModel and the binding logic. Every inflate and bind variant funnels
 * into ViewDataBinding with this layout's ID. When no component is passed, DataBindingUtil's
 * default component is used. Callers get the concrete binding back typed as this abstract class.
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
import com.selravo.business.login.view.SideBar;
import com.selravo.business.login.viewmodel.CountryCoeViewModel;
import com.selravo.common.view.DelEditText;

public abstract class BusiCountryCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView loginCountryCodeRv;

  @NonNull
  public final DelEditText loginCountrySearchEdit;

  @NonNull
  public final SideBar loginSidebar;

  @NonNull
  public final TextView loginStickyLetter;

  /**
   * The bound view model, read by getViewModel and written by the subclass's setViewModel; it
   * stays null until set.
   */
  @Bindable
  protected CountryCoeViewModel mViewModel;

  /**
   * The four view references arrive already resolved by the subclass; _localFieldCount is the
   * number of observable fields the subclass watches and is passed straight to ViewDataBinding.
   */
  protected BusiCountryCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView loginCountryCodeRv, DelEditText loginCountrySearchEdit, SideBar loginSidebar,
      TextView loginStickyLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCountryCodeRv = loginCountryCodeRv;
    this.loginCountrySearchEdit = loginCountrySearchEdit;
    this.loginSidebar = loginSidebar;
    this.loginStickyLetter = loginStickyLetter;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CountryCoeViewModel viewModel);

  @Nullable
  public CountryCoeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiCountryCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiCountryCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates busi_country_code_fragment into root, attaching only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<BusiCountryCodeFragmentBinding>inflateInternal(inflater, R.layout.busi_country_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiCountryCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiCountryCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is created standalone and the caller decides where to
    // add it.
    return ViewDataBinding.<BusiCountryCodeFragmentBinding>inflateInternal(inflater, R.layout.busi_country_code_fragment, null, false, component);
  }

  public static BusiCountryCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiCountryCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from busi_country_code_fragment, because the binding
    // is looked up by that layout ID.
    return (BusiCountryCodeFragmentBinding)bind(component, view, R.layout.busi_country_code_fragment);
  }
}
