/*
 * Declares the typed view holder for the busi_account_verification_take_photo_fragment layout. It
 * holds eleven final view references, including a CameraView and a ConstraintLayout root. There is
 * no bindable variable, so callers drive these views directly through the public fields. The
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with this layout
 * id. They use the default DataBindingComponent unless one is passed to the deprecated overloads.
 */
package com.selravo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selravo.R;
import com.selravo.common.view.scaleview.ScaleFrameLayout;

public abstract class BusiAccountVerificationTakePhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton photoCameraSwitchBtn;

  @NonNull
  public final CameraView photoCameraView;

  @NonNull
  public final QMUIAlphaTextView photoCancelBtn;

  @NonNull
  public final QMUIRadiusImageView2 photoCenter;

  @NonNull
  public final QMUIAlphaTextView photoConfirmBtn;

  @NonNull
  public final ImageView photoGestureImage;

  @NonNull
  public final ScaleFrameLayout photoTakeBtn;

  @NonNull
  public final QMUIRoundButton photoTakeFaceDetected;

  @NonNull
  public final ImageView photoTakePreviewImage;

  @NonNull
  public final QMUIFontFitTextView photoTakeTipsText;

  /**
   * Comes from slot 0 of the subclass's lookup array, which is the layout's root; the subclass
   * clears its tag after construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The eleven views arrive in alphabetical parameter order, not in layout order. The subclass
   * takes each one from its own array slot, for example photoCameraView from slot 1 and rootView
   * from slot 0.
   */
  protected BusiAccountVerificationTakePhotoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton photoCameraSwitchBtn, CameraView photoCameraView,
      QMUIAlphaTextView photoCancelBtn, QMUIRadiusImageView2 photoCenter,
      QMUIAlphaTextView photoConfirmBtn, ImageView photoGestureImage, ScaleFrameLayout photoTakeBtn,
      QMUIRoundButton photoTakeFaceDetected, ImageView photoTakePreviewImage,
      QMUIFontFitTextView photoTakeTipsText,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoCameraSwitchBtn = photoCameraSwitchBtn;
    this.photoCameraView = photoCameraView;
    this.photoCancelBtn = photoCancelBtn;
    this.photoCenter = photoCenter;
    this.photoConfirmBtn = photoConfirmBtn;
    this.photoGestureImage = photoGestureImage;
    this.photoTakeBtn = photoTakeBtn;
    this.photoTakeFaceDetected = photoTakeFaceDetected;
    this.photoTakePreviewImage = photoTakePreviewImage;
    this.photoTakeTipsText = photoTakeTipsText;
    this.rootView = rootView;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters and the new tree is not added to it.
   */
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationTakePhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_take_photo_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached and has no
   * parent layout parameters.
   */
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountVerificationTakePhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_verification_take_photo_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * inflating a new tree.
   */
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that accepts an explicit component. The base bind result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static BusiAccountVerificationTakePhotoFragmentBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (BusiAccountVerificationTakePhotoFragmentBinding)bind(component, view, R.layout.busi_account_verification_take_photo_fragment);
  }
}
