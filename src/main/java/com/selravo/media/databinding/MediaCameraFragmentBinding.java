/*
 * Typed handle on the views of the media_camera_fragment layout for data binding. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which reaches
 * DataBinderMapperImpl. That mapper checks the root tag and builds MediaCameraFragmentBindingImpl,
 * whose constructor fills the fourteen view fields below, and callers then use those fields
 * directly.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.media.R;

public abstract class MediaCameraFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once, from the bindings slot the subclass found for that view id.
   */
  @NonNull
  public final QMUIRadiusImageView2 centerCircle;

  @NonNull
  public final QMUIAlphaImageButton photoCameraCloseBtn;

  @NonNull
  public final QMUIAlphaImageButton photoCameraSwitchBtn;

  @NonNull
  public final QMUIAlphaTextView photoCameraUseBtn;

  @NonNull
  public final CameraView photoCameraView;

  @NonNull
  public final ImageView photoPreviewImage;

  @NonNull
  public final ConstraintLayout photoRootContainer;

  @NonNull
  public final RadioGroup photoTabGroup;

  @NonNull
  public final RadioButton photoTabPhotoBtn;

  @NonNull
  public final RadioButton photoTabVideoBtn;

  @NonNull
  public final FrameLayout photoTakeBtn;

  @NonNull
  public final QMUIAlphaTextView photoTakeCancelBtn;

  @NonNull
  public final TextView photoTimeText;

  @NonNull
  public final QMUIProgressBar progress;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * passes 0. The argument order must match the subclass's casts of its bindings slots.
   */
  protected MediaCameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 centerCircle, QMUIAlphaImageButton photoCameraCloseBtn,
      QMUIAlphaImageButton photoCameraSwitchBtn, QMUIAlphaTextView photoCameraUseBtn,
      CameraView photoCameraView, ImageView photoPreviewImage, ConstraintLayout photoRootContainer,
      RadioGroup photoTabGroup, RadioButton photoTabPhotoBtn, RadioButton photoTabVideoBtn,
      FrameLayout photoTakeBtn, QMUIAlphaTextView photoTakeCancelBtn, TextView photoTimeText,
      QMUIProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCircle = centerCircle;
    this.photoCameraCloseBtn = photoCameraCloseBtn;
    this.photoCameraSwitchBtn = photoCameraSwitchBtn;
    this.photoCameraUseBtn = photoCameraUseBtn;
    this.photoCameraView = photoCameraView;
    this.photoPreviewImage = photoPreviewImage;
    this.photoRootContainer = photoRootContainer;
    this.photoTabGroup = photoTabGroup;
    this.photoTabPhotoBtn = photoTabPhotoBtn;
    this.photoTabVideoBtn = photoTabVideoBtn;
    this.photoTakeBtn = photoTakeBtn;
    this.photoTakeCancelBtn = photoTakeCancelBtn;
    this.photoTimeText = photoTimeText;
    this.progress = progress;
  }

  @NonNull
  public static MediaCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent; the inflated root is added to parent only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.media_camera_fragment and binds the result in one step, so
    // the returned object already holds all fourteen views.
    return ViewDataBinding.<MediaCameraFragmentBinding>inflateInternal(inflater, R.layout.media_camera_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static MediaCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaCameraFragmentBinding>inflateInternal(inflater, R.layout.media_camera_fragment, null, false, component);
  }

  @NonNull
  public static MediaCameraFragmentBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout; its root must carry the
    // "layout/media_camera_fragment_0" tag, or DataBinderMapperImpl throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaCameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds MediaCameraFragmentBindingImpl for this layout id.
    return (MediaCameraFragmentBinding)bind(component, view, R.layout.media_camera_fragment);
  }
}
