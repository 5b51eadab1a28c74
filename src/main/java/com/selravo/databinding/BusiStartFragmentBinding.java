/*
 * Declares the data-binding holder for a start screen with four login buttons, a terms text and a
 * last-login label, plus a bindable LoginViewModel. Concrete subclasses supply setViewModel. The
 * static inflate and bind methods fill in the default DataBindingComponent when none is given.
 * They then pass the work to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * busi_start_fragment layout id.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.login.viewmodel.LoginViewModel;

public abstract class BusiStartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton btnEmail;

  @NonNull
  public final QMUIRoundLinearLayout btnFacebook;

  @NonNull
  public final QMUIRoundLinearLayout btnGoogle;

  @NonNull
  public final QMUIRoundLinearLayout btnPhone;

  @NonNull
  public final QMUISpanTouchFixTextView termsOrPrivateText;

  @NonNull
  public final TextView tvLastLogin;

  /**
   * Returned as-is by getViewModel; nothing in this class writes it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding.
   */
  protected BusiStartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton btnEmail, QMUIRoundLinearLayout btnFacebook,
      QMUIRoundLinearLayout btnGoogle, QMUIRoundLinearLayout btnPhone,
      QMUISpanTouchFixTextView termsOrPrivateText, TextView tvLastLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.termsOrPrivateText = termsOrPrivateText;
    this.tvLastLogin = tvLastLogin;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates busi_start_fragment and returns its binding typed as this class.
    return ViewDataBinding.<BusiStartFragmentBinding>inflateInternal(inflater, R.layout.busi_start_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<BusiStartFragmentBinding>inflateInternal(inflater, R.layout.busi_start_fragment, null, false, component);
  }

  @NonNull
  public static BusiStartFragmentBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiStartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from busi_start_fragment; the layout id is passed so
    // the library can choose the matching binding class.
    return (BusiStartFragmentBinding)bind(component, view, R.layout.busi_start_fragment);
  }
}
