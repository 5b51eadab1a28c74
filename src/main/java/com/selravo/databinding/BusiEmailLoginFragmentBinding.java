/*
 * Abstract data-binding holder for the busi_email_login_fragment layout. It exposes thirteen
 * views, including a PinCodeView, two LinearLayout containers and the root ConstraintLayout, plus
 * two bindable variables: an EmailLoginViewModel and an EmailLoginScene.ProxyEvent. A subclass
 * implements both setters. The getters simply return the stored fields. Every inflate and bind
 * factory ends in a ViewDataBinding call with this layout id, and the overloads without a
 * component pass DataBindingUtil's default component.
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
import com.selravo.business.login.fragment.EmailLoginScene;
import com.selravo.business.login.view.PinCodeView;
import com.selravo.business.login.viewmodel.EmailLoginViewModel;

public abstract class BusiEmailLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton loginBackBtn;

  @NonNull
  public final QMUISpanTouchFixTextView loginCodePageTipsText;

  @NonNull
  public final TextView loginCodeTitleText;

  @NonNull
  public final QMUIButton loginContinueBtn;

  @NonNull
  public final EditText loginEmailEdit;

  @NonNull
  public final TextView loginEmailTextErrorTips;

  @NonNull
  public final TextView loginEmailTextTips;

  @NonNull
  public final LinearLayout loginEmailTipsContainer;

  /**
   * A custom PinCodeView from the login view package; the binding only holds the reference.
   */
  @NonNull
  public final PinCodeView loginEnterCodePcv;

  @NonNull
  public final LinearLayout loginInputEmailContainer;

  @NonNull
  public final QMUIAlphaButton loginResendCodeBtn;

  /**
   * The ConstraintLayout is kept as a field in its own right, separate from the binding's root
   * view.
   */
  @NonNull
  public final ConstraintLayout loginRootCl;

  @NonNull
  public final TextView loginTitleText;

  /**
   * Model last passed to setViewModel, or null until one is set; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected EmailLoginViewModel mViewModel;

  /**
   * Event object last passed to setProxyEvent, or null until set. It is stored separately from the
   * view model, so the two can be set in either order.
   */
  @Bindable
  protected EmailLoginScene.ProxyEvent mProxyEvent;

  /**
   * Views arrive already located by the subclass; this constructor only stores them in the final
   * fields after the superclass records the component, root and local field count.
   */
  protected BusiEmailLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton loginBackBtn,
      QMUISpanTouchFixTextView loginCodePageTipsText, TextView loginCodeTitleText,
      QMUIButton loginContinueBtn, EditText loginEmailEdit, TextView loginEmailTextErrorTips,
      TextView loginEmailTextTips, LinearLayout loginEmailTipsContainer,
      PinCodeView loginEnterCodePcv, LinearLayout loginInputEmailContainer,
      QMUIAlphaButton loginResendCodeBtn, ConstraintLayout loginRootCl, TextView loginTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBackBtn = loginBackBtn;
    this.loginCodePageTipsText = loginCodePageTipsText;
    this.loginCodeTitleText = loginCodeTitleText;
    this.loginContinueBtn = loginContinueBtn;
    this.loginEmailEdit = loginEmailEdit;
    this.loginEmailTextErrorTips = loginEmailTextErrorTips;
    this.loginEmailTextTips = loginEmailTextTips;
    this.loginEmailTipsContainer = loginEmailTipsContainer;
    this.loginEnterCodePcv = loginEnterCodePcv;
    this.loginInputEmailContainer = loginInputEmailContainer;
    this.loginResendCodeBtn = loginResendCodeBtn;
    this.loginRootCl = loginRootCl;
    this.loginTitleText = loginTitleText;
  }

  /**
   * Implementations store the model and schedule a rebind; views are not updated within this call.
   */
  public abstract void setViewModel(@Nullable EmailLoginViewModel viewModel);

  @Nullable
  public EmailLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Works like setViewModel but for the event object, which layout expressions can reach as
   * proxyEvent.
   */
  public abstract void setProxyEvent(@Nullable EmailLoginScene.ProxyEvent proxyEvent);

  @Nullable
  public EmailLoginScene.ProxyEvent getProxyEvent() {
    return mProxyEvent;
  }

  @NonNull
  public static BusiEmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiEmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates busi_email_login_fragment and returns the binding class registered
    // for that layout.
    return ViewDataBinding.<BusiEmailLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_email_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiEmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiEmailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the returned root is not attached and has no parent layout
    // parameters.
    return ViewDataBinding.<BusiEmailLoginFragmentBinding>inflateInternal(inflater, R.layout.busi_email_login_fragment, null, false, component);
  }

  @NonNull
  public static BusiEmailLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiEmailLoginFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from busi_email_login_fragment, because the base bind
    // resolves the class by this layout id.
    return (BusiEmailLoginFragmentBinding)bind(component, view, R.layout.busi_email_login_fragment);
  }
}
