/*
 * Exposes seven views of busi_account_verification_review_photo_fragment as public final fields on
 * a ViewDataBinding. The seven are two QMUI image views, two QMUI buttons of different types and
 * three TextViews. The constructor stores the views in the order they are passed, and the subclass
 * takes them from its mapped slots. The four inflate overloads and two bind overloads pair up.
 * Each plain form supplies DataBindingUtil's default component to its deprecated partner. The
 * partner hands this layout id to inflateInternal or bind. The data binding library then returns
 * the concrete binding matched to that id.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;

public abstract class BusiAccountVerificationReviewPhotoFragmentBinding extends ViewDataBinding {
  /**
   * Declared as QMUIRadiusImageView2, unlike userExamplePhotoIv, which is the older
   * QMUIRadiusImageView; code that touches either must use the matching type.
   */
  public final QMUIRadiusImageView2 userAvatarIv;

  public final QMUIRadiusImageView userExamplePhotoIv;

  public final TextView userVerificationContentText;

  /**
   * userVerificationFrBtn is a QMUIButton while userVerificationHrBtn is a QMUIAlphaButton, so the
   * two buttons offer different APIs.
   */
  public final QMUIButton userVerificationFrBtn;

  public final QMUIAlphaButton userVerificationHrBtn;

  public final TextView userVerificationTipsText;

  public final TextView userVerificationTitleText;

  /**
   * Parameter order must match the field order, which callers pass positionally; swapping two
   * TextView arguments would compile and silently bind the wrong views.
   */
  protected BusiAccountVerificationReviewPhotoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView2 userAvatarIv,
      QMUIRadiusImageView userExamplePhotoIv, TextView userVerificationContentText,
      QMUIButton userVerificationFrBtn, QMUIAlphaButton userVerificationHrBtn,
      TextView userVerificationTipsText, TextView userVerificationTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatarIv = userAvatarIv;
    this.userExamplePhotoIv = userExamplePhotoIv;
    this.userVerificationContentText = userVerificationContentText;
    this.userVerificationFrBtn = userVerificationFrBtn;
    this.userVerificationHrBtn = userVerificationHrBtn;
    this.userVerificationTipsText = userVerificationTipsText;
    this.userVerificationTitleText = userVerificationTitleText;
  }

  @NonNull
  public static BusiAccountVerificationReviewPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root, and the binding still wraps the layout's
    // own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountVerificationReviewPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationReviewPhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_review_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountVerificationReviewPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountVerificationReviewPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the XML layout params of the root are not resolved against a container.
    return ViewDataBinding.<BusiAccountVerificationReviewPhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_review_photo_fragment, null, false, component);
  }

  public static BusiAccountVerificationReviewPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountVerificationReviewPhotoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the library maps the view to this layout id.
    return (BusiAccountVerificationReviewPhotoFragmentBinding)bind(component, view, R.layout.busi_account_verification_review_photo_fragment);
  }
}
