/*
 * Holds typed references to the eleven views of the busi_pay_boost_dialog_fragmnet layout, and
 * offers static factories that either inflate that layout or wrap a view that already holds it.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, all with R.layout.busi_pay_boost_dialog_fragmnet. The concrete subclass
 * looks the views up and passes them to the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;
import com.selravo.business.pay.view.BoostView;

/**
 * Every view field is final and set once in the constructor, so a binding instance refers to the
 * same view objects for its whole life.
 */
public abstract class BusiPayBoostDialogFragmnetBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton boostActionBtn;

  @NonNull
  public final BoostView boostAnimationView;

  @NonNull
  public final TextView boostBottomCountText;

  @NonNull
  public final QMUIAlphaImageButton boostCancelBtn;

  @NonNull
  public final TextView boostCountTitleText;

  @NonNull
  public final QMUILinearLayout boostDialogContainer;

  @NonNull
  public final QMUIAlphaTextView boostGetMoreBtn;

  @NonNull
  public final ImageView boostIconImage;

  @NonNull
  public final ProgressBar boostProgressView;

  @NonNull
  public final TextView boostTimerText;

  @NonNull
  public final TextView boostTitleText;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, and the subclass passes 0
   * because this layout observes none.
   */
  protected BusiPayBoostDialogFragmnetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton boostActionBtn, BoostView boostAnimationView,
      TextView boostBottomCountText, QMUIAlphaImageButton boostCancelBtn,
      TextView boostCountTitleText, QMUILinearLayout boostDialogContainer,
      QMUIAlphaTextView boostGetMoreBtn, ImageView boostIconImage, ProgressBar boostProgressView,
      TextView boostTimerText, TextView boostTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostActionBtn = boostActionBtn;
    this.boostAnimationView = boostAnimationView;
    this.boostBottomCountText = boostBottomCountText;
    this.boostCancelBtn = boostCancelBtn;
    this.boostCountTitleText = boostCountTitleText;
    this.boostDialogContainer = boostDialogContainer;
    this.boostGetMoreBtn = boostGetMoreBtn;
    this.boostIconImage = boostIconImage;
    this.boostProgressView = boostProgressView;
    this.boostTimerText = boostTimerText;
    this.boostTitleText = boostTitleText;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated hierarchy is
   * added to root.
   */
  @NonNull
  public static BusiPayBoostDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayBoostDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding object tied to
    // the new hierarchy, cast to this type.
    return ViewDataBinding.<BusiPayBoostDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_pay_boost_dialog_fragmnet, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayBoostDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so its root's layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayBoostDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed explicitly, so the result is never attached anywhere.
    return ViewDataBinding.<BusiPayBoostDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_pay_boost_dialog_fragmnet, null, false, component);
  }

  /**
   * Nothing is inflated here; the view must already be the root of this layout.
   */
  public static BusiPayBoostDialogFragmnetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BusiPayBoostDialogFragmnetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the layout id maps to this binding class, so passing a view from
    // another layout fails here.
    return (BusiPayBoostDialogFragmnetBinding)bind(component, view, R.layout.busi_pay_boost_dialog_fragmnet);
  }
}
