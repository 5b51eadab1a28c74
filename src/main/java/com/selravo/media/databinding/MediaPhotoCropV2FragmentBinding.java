/*
 * Data-binding handle on the six views of the media_photo_crop_v2_fragment layout, including the
 * module's CropView. As with the camera binding, the static inflate and bind methods pass the
 * layout id to ViewDataBinding. DataBinderMapperImpl then checks for the
 * "layout/media_photo_crop_v2_fragment_0" tag and builds MediaPhotoCropV2FragmentBindingImpl,
 * which fills these final fields.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selravo.media.R;
import com.selravo.media.crop.CropView;

public abstract class MediaPhotoCropV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUITopBarLayout commonTopBar;

  @NonNull
  public final QMUIAlphaButton photoCropBtn;

  @NonNull
  public final CropView photoCropView;

  @NonNull
  public final QMUIAlphaButton photoDoneBtn;

  @NonNull
  public final FrameLayout photoFooterActionLayout;

  @NonNull
  public final FrameLayout photoProgressBarContainer;

  /**
   * Arguments arrive in the slot order of MediaPhotoCropV2FragmentBindingImpl: top bar from slot
   * 6, crop button 4, crop view 1, done button 5, footer 3 and progress container 2.
   */
  protected MediaPhotoCropV2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUITopBarLayout commonTopBar, QMUIAlphaButton photoCropBtn,
      CropView photoCropView, QMUIAlphaButton photoDoneBtn, FrameLayout photoFooterActionLayout,
      FrameLayout photoProgressBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.photoCropBtn = photoCropBtn;
    this.photoCropView = photoCropView;
    this.photoDoneBtn = photoDoneBtn;
    this.photoFooterActionLayout = photoFooterActionLayout;
    this.photoProgressBarContainer = photoProgressBarContainer;
  }

  @NonNull
  public static MediaPhotoCropV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the root is attached to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPhotoCropV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MediaPhotoCropV2FragmentBinding>inflateInternal(inflater, R.layout.media_photo_crop_v2_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static MediaPhotoCropV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPhotoCropV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaPhotoCropV2FragmentBinding>inflateInternal(inflater, R.layout.media_photo_crop_v2_fragment, null, false, component);
  }

  @NonNull
  public static MediaPhotoCropV2FragmentBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout; an untagged view throws RuntimeException
    // and a view with a different tag throws IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaPhotoCropV2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning MediaPhotoCropV2FragmentBindingImpl for this layout
    // id.
    return (MediaPhotoCropV2FragmentBinding)bind(component, view, R.layout.media_photo_crop_v2_fragment);
  }
}
