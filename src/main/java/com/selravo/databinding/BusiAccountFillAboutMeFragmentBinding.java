/*
 * Typed handle for the about-me fill page layout: two view fields, plus a view model and a
 * FillPageInfo model exposed as bindable variables whose setters a subclass supplies. The static
 * inflate and bind overloads pass this layout's resource ID to ViewDataBinding's inflateInternal
 * or bind. The overloads without a component use DataBindingUtil's default component. The getters
 * return the last value stored by the setters, or null before any set.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.business.account.viewmodel.AccountFillPageViewModel;

public abstract class BusiAccountFillAboutMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText userFillAboutMeEdit;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Protected so the subclass setter can store into it. The subclass's executeBindings and inverse
   * text listener read it directly.
   */
  @Bindable
  protected AccountFillPageViewModel mViewModel;

  @Bindable
  protected FillPageInfo mModel;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields; the subclass
   * passes 2.
   */
  protected BusiAccountFillAboutMeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText userFillAboutMeEdit, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillAboutMeEdit = userFillAboutMeEdit;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setViewModel(@Nullable AccountFillPageViewModel viewModel);

  @Nullable
  public AccountFillPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillAboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillAboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching is left to inflateInternal, so parent and attachToParent pass straight through.
    return ViewDataBinding.<BusiAccountFillAboutMeFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_about_me_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BusiAccountFillAboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillAboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<BusiAccountFillAboutMeFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_about_me_fragment, null, false, component);
  }

  public static BusiAccountFillAboutMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountFillAboutMeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result. If the view's layout maps to another binding, the cast throws
    // ClassCastException.
    return (BusiAccountFillAboutMeFragmentBinding)bind(component, view, R.layout.busi_account_fill_about_me_fragment);
  }
}
