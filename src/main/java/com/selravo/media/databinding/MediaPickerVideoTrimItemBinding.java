/*
 * Wraps the media_picker_video_trim_item layout, whose root is itself the ImageView exposed as
 * thumb. getRoot and thumb therefore return the same object. inflate creates the view without
 * attaching it, adds it to parent only when asked, and then calls bind.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.media.R;

public final class MediaPickerVideoTrimItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView thumb;

  private MediaPickerVideoTrimItemBinding(@NonNull ImageView rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerVideoTrimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerVideoTrimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.media_picker_video_trim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerVideoTrimItemBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail, so a null root is checked directly and reported as
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to ImageView, so a layout with any other root type throws
    // ClassCastException here.
    ImageView thumb = (ImageView) rootView;

    return new MediaPickerVideoTrimItemBinding((ImageView) rootView, thumb);
  }
}
