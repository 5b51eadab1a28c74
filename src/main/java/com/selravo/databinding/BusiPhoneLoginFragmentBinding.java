/*
 * Declares the view handles and two bindable variables for the phone login layout. This class
 * extends ViewDataBinding, unlike the other bindings here, so inflation and binding go through the
 * data binding runtime instead of a lookup-by-id method. Callers inflate or bind through the
 * static methods. They then supply a PhoneLoginViewModel and a PhoneLoginScene.ProxyEvent through
 * the abstract setters, and a concrete subclass decides how those values reach the layout.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.login.fragment.PhoneLoginScene;
import com.selravo.business.login.view.PinCodeView;
import com.selravo.business.login.viewmodel.PhoneLoginViewModel;

public abstract class BusiPhoneLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton loginBackBtn;

  @NonNull
  public final QMUISpanTouchFixTextView loginCodePageTipsText;

  @NonNull
  public final QMUIButton loginContinueBtn;

  @NonNull
  public final TextView loginCountryCodeText;

  @NonNull
  public final PinCodeView loginEnterCodePcv;

  @NonNull
  public final LinearLayout loginInputPhoneNumberContainer;

  @NonNull
  public final EditText loginPhoneNumberEdit;

  @NonNull
  public final TextView loginPhoneNumberText;

  @NonNull
  public final QMUISpanTouchFixTextView loginPhoneNumberTipsText;

  @NonNull
  public final QMUIAlphaButton loginResendCodeBtn;

  @NonNull
  public final ConstraintLayout loginRootCl;

  @NonNull
  public final TextView loginTitleText;

  @Bindable
  protected PhoneLoginViewModel mViewModel;

  /**
   * Read back by getProxyEvent. Like mViewModel it starts as null, and because setProxyEvent is
   * abstract, how it gets assigned is left to a subclass.
   */
  @Bindable
  protected PhoneLoginScene.ProxyEvent mProxyEvent;

  protected BusiPhoneLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton loginBackBtn, QMUISpanTouchFixTextView loginCodePageTipsText,
      QMUIButton loginContinueBtn, TextView loginCountryCodeText, PinCodeView loginEnterCodePcv,
      LinearLayout loginInputPhoneNumberContainer, EditText loginPhoneNumberEdit,
      TextView loginPhoneNumberText, QMUISpanTouchFixTextView loginPhoneNumberTipsText,
      QMUIAlphaButton loginResendCodeBtn, ConstraintLayout loginRootCl, TextView loginTitleText) {
    // _localFieldCount goes to ViewDataBinding unchanged. The view fields below are only stored,
    // with no lookup or null check here.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBackBtn = loginBackBtn;
    this.loginCodePageTipsText = loginCodePageTipsText;
    this.loginContinueBtn = loginContinueBtn;
    this.loginCountryCodeText = loginCountryCodeText;
    this.loginEnterCodePcv = loginEnterCodePcv;
    this.loginInputPhoneNumberContainer = loginInputPhoneNumberContainer;
    this.loginPhoneNumberEdit = loginPhoneNumberEdit;
    this.loginPhoneNumberText = loginPhoneNumberText;
    this.loginPhoneNumberTipsText = loginPhoneNumberTipsText;
    this.loginResendCodeBtn = loginResendCodeBtn;
    this.loginRootCl = loginRootCl;
    this.loginTitleText = loginTitleText;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProxyEvent(@Nullable PhoneLoginScene.ProxyEvent proxyEvent);

  @Nullable
  public PhoneLoginScene.ProxyEvent getProxyEvent() {
    return mProxyEvent;
  }

  @NonNull
  public static BusiPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default binding component from DataBindingUtil and forwards it to the deprecated
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed login layout and returns the binding for it. attachToRoot
    // is passed straight through, so the inflater itself does the attaching, unlike the
    // view-binding classes above.
    return ViewDataBinding.<BusiPhoneLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_phone_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout with a null root and no attachment, so the returned binding's root view
    // has no parent.
    return ViewDataBinding.<BusiPhoneLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_phone_login_fragment, null, false, component);
  }

  public static BusiPhoneLoginFragmentBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiPhoneLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with the login layout id. That call returns a
    // ViewDataBinding, which is cast to this type.
    return (BusiPhoneLoginFragmentBinding)bind(component, view, R.layout.busi_phone_login_fragment);
  }
}
