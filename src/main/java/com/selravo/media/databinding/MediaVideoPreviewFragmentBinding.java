/*
 * Abstract data-binding holder for the media_video_preview_fragment layout. It exposes a cancel
 * image, a use-video button, a play button image and the MasterExoPlayer view. Every inflate and
 * bind overload hands this layout id to the ViewDataBinding helpers and casts the returned binding
 * to this type. When no component is passed, DataBindingUtil.getDefaultComponent() is used.
 * Callers then reach the views through the public final fields set in the constructor.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.media.R;
import com.selravo.media.videoplayer.MasterExoPlayer;

public abstract class MediaVideoPreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewCancelBtn;

  @NonNull
  public final QMUIButton useVideoButton;

  @NonNull
  public final QMUIRadiusImageView2 videoPlayButton;

  @NonNull
  public final MasterExoPlayer videoPlayer;

  /**
   * The four views arrive in this parameter order, which a subclass must follow when filling them
   * from its mapped view array. A mismatch would assign views to the wrong fields or fail a cast.
   */
  protected MediaVideoPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView previewCancelBtn, QMUIButton useVideoButton,
      QMUIRadiusImageView2 videoPlayButton, MasterExoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewCancelBtn = previewCancelBtn;
    this.useVideoButton = useVideoButton;
    this.videoPlayButton = videoPlayButton;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static MediaVideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaVideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, and the layout id selects which binding
    // type the helper creates.
    return ViewDataBinding.<MediaVideoPreviewFragmentBinding>inflateInternal(inflater, R.layout.media_video_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MediaVideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaVideoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<MediaVideoPreviewFragmentBinding>inflateInternal(inflater, R.layout.media_video_preview_fragment, null, false, component);
  }

  public static MediaVideoPreviewFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaVideoPreviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from media_video_preview_fragment, the layout id given
    // here.
    return (MediaVideoPreviewFragmentBinding)bind(component, view, R.layout.media_video_preview_fragment);
  }
}
