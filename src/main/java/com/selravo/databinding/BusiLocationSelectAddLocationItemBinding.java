/*
 * Binds the busi_location_select_add_location_item layout. Here the root ConstraintLayout doubles
 * as the locationAddContainer field, alongside a title TextView and a selection ImageView. inflate
 * produces the tree and calls bind. bind takes the container straight from the root and resolves
 * the two children by id. It throws a NullPointerException naming the first id that has no
 * matching view.
 */
package com.selravo.databinding;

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

import com.selravo.R;

public final class BusiLocationSelectAddLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout locationAddContainer;

  @NonNull
  public final TextView locationAddLocationTitleText;

  @NonNull
  public final ImageView locationSelectImage;

  private BusiLocationSelectAddLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout locationAddContainer,
      @NonNull TextView locationAddLocationTitleText, @NonNull ImageView locationSelectImage) {
    this.rootView = rootView;
    this.locationAddContainer = locationAddContainer;
    this.locationAddLocationTitleText = locationAddLocationTitleText;
    this.locationSelectImage = locationSelectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiLocationSelectAddLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiLocationSelectAddLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_location_select_add_location_item, parent, false);
    // A null parent together with a true attachToParent fails on this call. The one-argument
    // inflate avoids that by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiLocationSelectAddLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      ConstraintLayout locationAddContainer = (ConstraintLayout) rootView;

      id = R.id.location_add_location_title_text;
      // The title lookup comes before the image lookup. When both are absent, the error names
      // location_add_location_title_text.
      TextView locationAddLocationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationAddLocationTitleText == null) {
        break missingId;
      }

      id = R.id.location_select_image;
      ImageView locationSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectImage == null) {
        break missingId;
      }

      return new BusiLocationSelectAddLocationItemBinding((ConstraintLayout) rootView,
          locationAddContainer, locationAddLocationTitleText, locationSelectImage);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
