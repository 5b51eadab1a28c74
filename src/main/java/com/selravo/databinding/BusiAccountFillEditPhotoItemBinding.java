/*
 * Holds typed references to the three child views of the photo grid item layout: the add icon, the
 * rounded photo image and the video flag image. inflate builds the view tree and then hands it to
 * bind. bind looks up each child by id and stops at the first one it cannot find, reporting that
 * id's resource name. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.selravo.R;

public final class BusiAccountFillEditPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userFillAddImage;

  @NonNull
  public final QMUIRadiusImageView userFillPhotoImage;

  @NonNull
  public final ImageView userFillVideoFlagImage;

  private BusiAccountFillEditPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userFillAddImage, @NonNull QMUIRadiusImageView userFillPhotoImage,
      @NonNull ImageView userFillVideoFlagImage) {
    this.rootView = rootView;
    this.userFillAddImage = userFillAddImage;
    this.userFillPhotoImage = userFillPhotoImage;
    this.userFillVideoFlagImage = userFillVideoFlagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountFillEditPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountFillEditPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is always the item view
    // itself and bind can search its children.
    View root = inflater.inflate(R.layout.busi_account_fill_edit_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountFillEditPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the failing id.
    // For example, a layout that lacks the video flag view reports the name of
    // user_fill_video_flag_image.
    missingId: {
      id = R.id.user_fill_add_image;
      ImageView userFillAddImage = ViewBindings.findChildViewById(rootView, id);
      if (userFillAddImage == null) {
        break missingId;
      }

      id = R.id.user_fill_photo_image;
      QMUIRadiusImageView userFillPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userFillPhotoImage == null) {
        break missingId;
      }

      id = R.id.user_fill_video_flag_image;
      ImageView userFillVideoFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (userFillVideoFlagImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new BusiAccountFillEditPhotoItemBinding((ConstraintLayout) rootView, userFillAddImage,
          userFillPhotoImage, userFillVideoFlagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
