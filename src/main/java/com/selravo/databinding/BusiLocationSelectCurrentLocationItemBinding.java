/*
 * Binds the busi_location_select_current_location_item layout to five typed child views under a
 * LinearLayout root. Those views are three TextViews, a nested ConstraintLayout container and an
 * ImageView. inflate builds the tree from that layout and passes it to bind. bind resolves all
 * five by id and returns a binding only if each one is found. Otherwise it throws with the name of
 * the first missing id, so callers never see a partly filled binding.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiLocationSelectCurrentLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationAddressDescText;

  @NonNull
  public final TextView locationAddressTitleText;

  @NonNull
  public final ConstraintLayout locationSelectContainer;

  @NonNull
  public final ImageView locationSelectImage;

  @NonNull
  public final TextView locationTitleText;

  private BusiLocationSelectCurrentLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationAddressDescText, @NonNull TextView locationAddressTitleText,
      @NonNull ConstraintLayout locationSelectContainer, @NonNull ImageView locationSelectImage,
      @NonNull TextView locationTitleText) {
    this.rootView = rootView;
    this.locationAddressDescText = locationAddressDescText;
    this.locationAddressTitleText = locationAddressTitleText;
    this.locationSelectContainer = locationSelectContainer;
    this.locationSelectImage = locationSelectImage;
    this.locationTitleText = locationTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiLocationSelectCurrentLocationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiLocationSelectCurrentLocationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root. Attachment happens through addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.busi_location_select_current_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiLocationSelectCurrentLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. For example, if
    // the two address texts and the container are found but the image is not, the error names
    // location_select_image.
    missingId: {
      id = R.id.location_address_desc_text;
      TextView locationAddressDescText = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressDescText == null) {
        break missingId;
      }

      id = R.id.location_address_title_text;
      TextView locationAddressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTitleText == null) {
        break missingId;
      }

      id = R.id.location_select_container;
      // Unlike the add-location item, this container is a child of the root and not the root
      // itself, so it must be found by id like the text views.
      ConstraintLayout locationSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectContainer == null) {
        break missingId;
      }

      id = R.id.location_select_image;
      ImageView locationSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectImage == null) {
        break missingId;
      }

      id = R.id.location_title_text;
      TextView locationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. The layout's top-level element must be of that
      // type, or this throws after all five lookups have succeeded.
      return new BusiLocationSelectCurrentLocationItemBinding((LinearLayout) rootView,
          locationAddressDescText, locationAddressTitleText, locationSelectContainer,
          locationSelectImage, locationTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
