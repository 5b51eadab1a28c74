/*
 * Holds direct references to the views of the photo-item layout so callers avoid repeated lookups.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves each child by
 * ID in a fixed order and only then builds the instance through the private constructor.
 * Construction succeeds only when all five children exist and the root is a QMUIFrameLayout;
 * otherwise bind throws instead of returning a partly filled object.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.selravo.R;

public final class BusiAccountEditPhotoItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given root to this type, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final ImageView editPhotoImage;

  @NonNull
  public final ImageView editPhotoPrivateTagImage;

  @NonNull
  public final QMUIAlphaImageButton editPhotoRemoveBtn;

  @NonNull
  public final ImageView editPhotoUploadImage;

  @NonNull
  public final ImageView editPhotoVideoTagImage;

  private BusiAccountEditPhotoItemBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull ImageView editPhotoImage, @NonNull ImageView editPhotoPrivateTagImage,
      @NonNull QMUIAlphaImageButton editPhotoRemoveBtn, @NonNull ImageView editPhotoUploadImage,
      @NonNull ImageView editPhotoVideoTagImage) {
    this.rootView = rootView;
    this.editPhotoImage = editPhotoImage;
    this.editPhotoPrivateTagImage = editPhotoPrivateTagImage;
    this.editPhotoRemoveBtn = editPhotoRemoveBtn;
    this.editPhotoUploadImage = editPhotoUploadImage;
    this.editPhotoVideoTagImage = editPhotoVideoTagImage;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountEditPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountEditPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view below, so root is the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.busi_account_edit_photo_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountEditPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. For example, if edit_photo_remove_btn is absent,
    // the first two lookups succeed and the error names that ID.
    missingId: {
      id = R.id.edit_photo_image;
      ImageView editPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoImage == null) {
        break missingId;
      }

      id = R.id.edit_photo_private_tag_image;
      ImageView editPhotoPrivateTagImage = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoPrivateTagImage == null) {
        break missingId;
      }

      id = R.id.edit_photo_remove_btn;
      QMUIAlphaImageButton editPhotoRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoRemoveBtn == null) {
        break missingId;
      }

      id = R.id.edit_photo_upload_image;
      ImageView editPhotoUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoUploadImage == null) {
        break missingId;
      }

      id = R.id.edit_photo_video_tag_image;
      ImageView editPhotoVideoTagImage = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoVideoTagImage == null) {
        break missingId;
      }

      return new BusiAccountEditPhotoItemBinding((QMUIFrameLayout) rootView, editPhotoImage,
          editPhotoPrivateTagImage, editPhotoRemoveBtn, editPhotoUploadImage,
          editPhotoVideoTagImage);
    }
    // Reached only through a break. It turns the failed numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
