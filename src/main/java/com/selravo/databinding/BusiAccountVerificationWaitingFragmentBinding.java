/*
 * Declares the typed view holder for the busi_account_verification_waiting_fragment layout. It
 * holds a contact button, a loading image, a waiting text view and a nullable
 * PhotoVerificationViewModel kept for the concrete subclass. The static factories end in
 * ViewDataBinding.inflateInternal or bind with this layout id. Each one falls back to the default
 * DataBindingComponent when no component is passed.
 */
package com.selravo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel;

public abstract class BusiAccountVerificationWaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton userVerificationContactBtn;

  @NonNull
  public final ImageView userVerificationLoadingIv;

  @NonNull
  public final TextView userVerificationWaitingText;

  /**
   * Written by the subclass's setViewModel and read by its click callback and executeBindings.
   * Null is allowed, and in that case clicks are dropped.
   */
  @Bindable
  protected PhotoVerificationViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass, which passes 1 for the observed loading GIF.
   */
  protected BusiAccountVerificationWaitingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton userVerificationContactBtn,
      ImageView userVerificationLoadingIv, TextView userVerificationWaitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userVerificationContactBtn = userVerificationContactBtn;
    this.userVerificationLoadingIv = userVerificationLoadingIv;
    this.userVerificationWaitingText = userVerificationWaitingText;
  }

  public abstract void setViewModel(@Nullable PhotoVerificationViewModel viewModel);

  @Nullable
  public PhotoVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationWaitingFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_waiting_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the tree comes back detached.
   */
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationWaitingFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_waiting_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationWaitingFragmentBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (BusiAccountVerificationWaitingFragmentBinding)bind(component, view, R.layout.busi_account_verification_waiting_fragment);
  }
}
