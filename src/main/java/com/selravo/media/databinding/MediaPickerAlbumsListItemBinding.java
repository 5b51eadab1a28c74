/*
 * Holds direct references to the four child views of one album row and builds them from the
 * media_picker_albums_list_item layout. inflate creates the row without attaching it, adds it to
 * parent only when asked, then passes it to bind. bind looks up each child by id in a fixed order
 * and throws with the resource name of the first id it cannot find. Callers fill the row through
 * the public fields and place it through getRoot.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.media.R;

public final class MediaPickerAlbumsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final QMUIRadiusImageView2 albumImage;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView albumSelected;

  private MediaPickerAlbumsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumCount, @NonNull QMUIRadiusImageView2 albumImage,
      @NonNull TextView albumName, @NonNull ImageView albumSelected) {
    this.rootView = rootView;
    this.albumCount = albumCount;
    this.albumImage = albumImage;
    this.albumName = albumName;
    this.albumSelected = albumSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerAlbumsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerAlbumsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the row itself rather than the parent;
    // attaching is done by hand below. With attachToParent true, parent must be non-null or the
    // addView call throws.
    View root = inflater.inflate(R.layout.media_picker_albums_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerAlbumsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id on the first view
    // that was missing. For example, if album_count and album_image are found but album_name is
    // not, the exception carries album_name's resource name and album_selected is never searched.
    missingId: {
      id = R.id.album_count;
      TextView albumCount = ViewBindings.findChildViewById(rootView, id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.album_image;
      QMUIRadiusImageView2 albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_selected;
      ImageView albumSelected = ViewBindings.findChildViewById(rootView, id);
      if (albumSelected == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MediaPickerAlbumsListItemBinding((ConstraintLayout) rootView, albumCount,
          albumImage, albumName, albumSelected);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
