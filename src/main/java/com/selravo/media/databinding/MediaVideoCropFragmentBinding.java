/*
 * Abstract data-binding holder for the media_video_crop_fragment layout; its one exposed view is
 * the VideoTrimmerView videoCropView. Every inflate and bind overload routes to the
 * ViewDataBinding helpers with this layout id and casts the result to this type. When the caller
 * gives no component, DataBindingUtil.getDefaultComponent() is passed instead.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.media.R;
import com.selravo.media.view.VideoTrimmerView;

public abstract class MediaVideoCropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VideoTrimmerView videoCropView;

  /**
   * Subclasses forward the component, root and local field count to ViewDataBinding and store the
   * trimmer view, which is then fixed for the binding's life.
   */
  protected MediaVideoCropFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoTrimmerView videoCropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCropView = videoCropView;
  }

  @NonNull
  public static MediaVideoCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaVideoCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; the layout id alone decides which binding
    // type is created.
    return ViewDataBinding.<MediaVideoCropFragmentBinding>inflateInternal(inflater, R.layout.media_video_crop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MediaVideoCropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaVideoCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<MediaVideoCropFragmentBinding>inflateInternal(inflater, R.layout.media_video_crop_fragment, null, false, component);
  }

  public static MediaVideoCropFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaVideoCropFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from media_video_crop_fragment, whose id is passed
    // here.
    return (MediaVideoCropFragmentBinding)bind(component, view, R.layout.media_video_crop_fragment);
  }
}
