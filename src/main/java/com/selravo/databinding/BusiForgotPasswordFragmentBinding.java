/*
 * Base binding for the busi_forgot_password_fragment layout, exposing the email field, its
 * container and the reset button, and holding a ForgotPasswordViewModel. The static inflate and
 * bind overloads all pass this layout id to ViewDataBinding, so the library builds the concrete
 * subclass. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * Subclasses must implement setViewModel, which is the only writer of mViewModel.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;
import com.selravo.business.login.viewmodel.ForgotPasswordViewModel;

public abstract class BusiForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginAccountEmailEdit;

  @NonNull
  public final QMUILinearLayout loginEmailLl;

  @NonNull
  public final QMUIButton loginResetBtn;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will register.
   */
  protected BusiForgotPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText loginAccountEmailEdit, QMUILinearLayout loginEmailLl,
      QMUIButton loginResetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAccountEmailEdit = loginAccountEmailEdit;
    this.loginEmailLl = loginEmailLl;
    this.loginResetBtn = loginResetBtn;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, which must then be non-null.
    return ViewDataBinding.<BusiForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.busi_forgot_password_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BusiForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.busi_forgot_password_fragment, null, false, component);
  }

  public static BusiForgotPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiForgotPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must belong to this layout.
    return (BusiForgotPasswordFragmentBinding)bind(component, view, R.layout.busi_forgot_password_fragment);
  }
}
