/*
 * Holds typed references to the views of the busi_imageviewer_photo_layout layout so callers can
 * reach them without their own id lookups. Callers get an instance either from inflate, which
 * builds the view tree and hands it to bind, or from bind on a tree they already have. bind
 * resolves both required children and throws if either is absent, so a returned binding has every
 * field set. The top-level view of the layout must be a FrameLayout, because bind casts it to one.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.selravo.R;

public final class BusiImageviewerPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imageProgressText;

  @NonNull
  public final BigImageView imageView;

  private BusiImageviewerPhotoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imageProgressText, @NonNull BigImageView imageView) {
    this.rootView = rootView;
    this.imageProgressText = imageProgressText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiImageviewerPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiImageviewerPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.busi_imageviewer_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiImageviewerPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed. For example, if the progress text is found
    // but image_view is not, the exception below names image_view.
    missingId: {
      id = R.id.image_progress_text;
      TextView imageProgressText = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressText == null) {
        break missingId;
      }

      id = R.id.image_view;
      BigImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BusiImageviewerPhotoLayoutBinding((FrameLayout) rootView, imageProgressText,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
