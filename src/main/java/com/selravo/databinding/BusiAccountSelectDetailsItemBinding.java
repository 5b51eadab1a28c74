/*
 * View binding for a select-details row: a LinearLayout root with a selection ImageView and a
 * title TextView. bind looks up both children by id, in that order. It either returns a binding
 * with both fields set or throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiAccountSelectDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileSelectImage;

  @NonNull
  public final TextView profileTitleText;

  private BusiAccountSelectDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileSelectImage, @NonNull TextView profileTitleText) {
    this.rootView = rootView;
    this.profileSelectImage = profileSelectImage;
    this.profileTitleText = profileTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSelectDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSelectDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView, so bind gets the row itself.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.busi_account_select_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSelectDetailsItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // A break out of this block skips the constructor call and falls through to the error path,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.profile_select_image;
      ImageView profileSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectImage == null) {
        break missingId;
      }

      id = R.id.profile_title_text;
      TextView profileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new BusiAccountSelectDetailsItemBinding((LinearLayout) rootView, profileSelectImage,
          profileTitleText);
    }
    // The resource name replaces the numeric id, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.selravo:id/profile_title_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
