/*
 * Declares the typed view holder for the busi_account_verification_take_fragment layout. It holds
 * five final view references and a nullable PhotoVerificationViewModel that a concrete subclass
 * stores and rebinds through setViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this same layout id, and the result is cast to this
 * type. Callers either inflate a fresh view tree or wrap a view already inflated from this layout.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel;

public abstract class BusiAccountVerificationTakeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final QMUIAlphaButton userVerificationContactBtn;

  @NonNull
  public final QMUISpanTouchFixTextView userVerificationContentText;

  @NonNull
  public final QMUIButton userVerificationTakePhotoBtn;

  @NonNull
  public final TextView userVerificationTipsText;

  @Bindable
  protected PhotoVerificationViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected BusiAccountVerificationTakeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView userAvatarIv, QMUIAlphaButton userVerificationContactBtn,
      QMUISpanTouchFixTextView userVerificationContentText, QMUIButton userVerificationTakePhotoBtn,
      TextView userVerificationTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatarIv = userAvatarIv;
    this.userVerificationContactBtn = userVerificationContactBtn;
    this.userVerificationContentText = userVerificationContentText;
    this.userVerificationTakePhotoBtn = userVerificationTakePhotoBtn;
    this.userVerificationTipsText = userVerificationTipsText;
  }

  public abstract void setViewModel(@Nullable PhotoVerificationViewModel viewModel);

  @Nullable
  public PhotoVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout parameters and the new tree is not added to it.
   */
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationTakeFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_take_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached.
   */
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationTakeFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_take_fragment, null, false, component);
  }

  /**
   * Wraps an existing view of this layout, using the default component, instead of inflating a new
   * one.
   */
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakeFragmentBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (BusiAccountVerificationTakeFragmentBinding)bind(component, view, R.layout.busi_account_verification_take_fragment);
  }
}
