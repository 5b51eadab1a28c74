/*
 * Declares the data-binding view holder for the busi_login_fragment layout. It exposes its email,
 * password, social-login and tip views as typed fields, together with a bindable LoginViewModel.
 * The static inflate and bind methods let ViewDataBinding create or attach the binding for that
 * layout id. The concrete instance is returned cast to this abstract type, so callers work through
 * its fields, setViewModel and getViewModel. The non-deprecated overloads all pass
 * DataBindingUtil's default component, and the deprecated ones let callers supply their own.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.login.viewmodel.LoginViewModel;

public abstract class BusiLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginDividerText;

  @NonNull
  public final QMUIButton loginEmailBtn;

  @NonNull
  public final EditText loginEmailEdit;

  @NonNull
  public final QMUILinearLayout loginEmailLl;

  @NonNull
  public final QMUILinearLayout loginFacebookBtn;

  @NonNull
  public final TextView loginFacebookTipsText;

  @NonNull
  public final QMUIAlphaImageButton loginForgotPasswordBtn;

  @NonNull
  public final EditText loginPasswordEdit;

  @NonNull
  public final QMUILinearLayout loginPasswordLl;

  @NonNull
  public final QMUILinearLayout loginPhoneBtn;

  @NonNull
  public final QMUISpanTouchFixTextView loginPoliceTipsText;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The component, the root and the count of locally observed fields go to ViewDataBinding
   * unchanged. The view arguments are stored as-is, with no null checks here.
   */
  protected BusiLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginDividerText, QMUIButton loginEmailBtn, EditText loginEmailEdit,
      QMUILinearLayout loginEmailLl, QMUILinearLayout loginFacebookBtn,
      TextView loginFacebookTipsText, QMUIAlphaImageButton loginForgotPasswordBtn,
      EditText loginPasswordEdit, QMUILinearLayout loginPasswordLl,
      QMUILinearLayout loginPhoneBtn, QMUISpanTouchFixTextView loginPoliceTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginDividerText = loginDividerText;
    this.loginEmailBtn = loginEmailBtn;
    this.loginEmailEdit = loginEmailEdit;
    this.loginEmailLl = loginEmailLl;
    this.loginFacebookBtn = loginFacebookBtn;
    this.loginFacebookTipsText = loginFacebookTipsText;
    this.loginForgotPasswordBtn = loginForgotPasswordBtn;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPasswordLl = loginPasswordLl;
    this.loginPhoneBtn = loginPhoneBtn;
    this.loginPoliceTipsText = loginPoliceTipsText;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored in mViewModel and
   * pushed to the bound views. A null argument is allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not need to supply one. The call goes through the
    // deprecated overload, which does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout identified by R.layout.busi_login_fragment and returns
    // the matching binding. The root and attachToRoot arguments are passed on to the inflater
    // unchanged.
    return ViewDataBinding.<BusiLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in inflateInternal with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view tree is detached and its root gets no
    // parent-derived layout params.
    return ViewDataBinding.<BusiLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_login_fragment, null, false, component);
  }

  @NonNull
  public static BusiLoginFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can produce the binding for
    // busi_login_fragment. Its result is then cast to this type.
    return (BusiLoginFragmentBinding)bind(component, view, R.layout.busi_login_fragment);
  }
}
