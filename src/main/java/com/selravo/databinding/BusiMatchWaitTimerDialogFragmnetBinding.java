/*
 * Declares the view handles of the wait-timer dialog layout and the static factories that inflate
 * or bind it. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to its sibling that takes one. That sibling calls ViewDataBinding.inflateInternal or
 * bind with this layout's id and casts the result to this type. The seven view fields are final
 * and are set once, in the constructor.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;

public abstract class BusiMatchWaitTimerDialogFragmnetBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton waitActionBtn;

  @NonNull
  public final QMUIAlphaImageButton waitCancelBtn;

  @NonNull
  public final QMUILinearLayout waitDialogContainer;

  @NonNull
  public final ImageView waitIconImage;

  @NonNull
  public final TextView waitMessageText;

  @NonNull
  public final TextView waitTimerText;

  @NonNull
  public final TextView waitTitleText;

  protected BusiMatchWaitTimerDialogFragmnetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton waitActionBtn, QMUIAlphaImageButton waitCancelBtn,
      QMUILinearLayout waitDialogContainer, ImageView waitIconImage, TextView waitMessageText,
      TextView waitTimerText, TextView waitTitleText) {
    // _localFieldCount is passed to the base class, which uses it as the number of observable
    // slots it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.waitActionBtn = waitActionBtn;
    this.waitCancelBtn = waitCancelBtn;
    this.waitDialogContainer = waitDialogContainer;
    this.waitIconImage = waitIconImage;
    this.waitMessageText = waitMessageText;
    this.waitTimerText = waitTimerText;
    this.waitTitleText = waitTitleText;
  }

  @NonNull
  public static BusiMatchWaitTimerDialogFragmnetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchWaitTimerDialogFragmnetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated; the cast relies on the binding created for
    // that id being of this type.
    return (BusiMatchWaitTimerDialogFragmnetBinding)ViewDataBinding.<BusiMatchWaitTimerDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_match_wait_timer_dialog_fragmnet, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchWaitTimerDialogFragmnetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchWaitTimerDialogFragmnetBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the view gets no layout parameters from a
    // parent.
    return (BusiMatchWaitTimerDialogFragmnetBinding)ViewDataBinding.<BusiMatchWaitTimerDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_match_wait_timer_dialog_fragmnet, null, false, component);
  }

  @NonNull
  public static BusiMatchWaitTimerDialogFragmnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchWaitTimerDialogFragmnetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this layout's id instead of inflating a new one.
    return (BusiMatchWaitTimerDialogFragmnetBinding)bind(component, view, R.layout.busi_match_wait_timer_dialog_fragmnet);
  }
}
