/*
 * Holds the three child views of one square cell in the media picker grid, built from the
 * media_picker_list_item layout whose root is a SquareFrameLayout. inflate creates the cell
 * without attaching it, adds it to parent only when asked, and then calls bind. bind finds each
 * child by id and throws naming the first one that is absent. Callers fill the two image views and
 * the duration text through the public fields.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.media.R;
import com.selravo.media.view.SquareFrameLayout;

public final class MediaPickerListItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView photoGifImage;

  @NonNull
  public final ImageView photoThumbnailImage;

  @NonNull
  public final TextView videoDurationText;

  private MediaPickerListItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView photoGifImage, @NonNull ImageView photoThumbnailImage,
      @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.photoGifImage = photoGifImage;
    this.photoThumbnailImage = photoThumbnailImage;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the cell rather than parent; it is added by hand below.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.media_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // photo_thumbnail_image is absent, the exception names it and video_duration_text is never
    // searched.
    missingId: {
      id = R.id.photo_gif_image;
      ImageView photoGifImage = ViewBindings.findChildViewById(rootView, id);
      if (photoGifImage == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail_image;
      ImageView photoThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnailImage == null) {
        break missingId;
      }

      id = R.id.video_duration_text;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a SquareFrameLayout.
      return new MediaPickerListItemBinding((SquareFrameLayout) rootView, photoGifImage,
          photoThumbnailImage, videoDurationText);
    }
    // Converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
