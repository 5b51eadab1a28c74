/*
 * Binds a LinearLayout row that holds an icon ImageView and a RecyclerView, and exposes both as
 * public final fields. The inflate overloads inflate the layout, attach it only on request, and
 * hand the root to bind. bind looks up each child by id and throws if one is absent, so a returned
 * binding never has a null field.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.api.R;

public final class CommonProfileTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView interestIcon;

  @NonNull
  public final RecyclerView interestRecycler;

  private CommonProfileTagsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView interestIcon, @NonNull RecyclerView interestRecycler) {
    this.rootView = rootView;
    this.interestIcon = interestIcon;
    this.interestRecycler = interestRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attaching happens separately. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_profile_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileTagsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.interest_icon;
      ImageView interestIcon = ViewBindings.findChildViewById(rootView, id);
      if (interestIcon == null) {
        break missingId;
      }

      id = R.id.interest_recycler;
      RecyclerView interestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (interestRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new CommonProfileTagsItemBinding((LinearLayout) rootView, interestIcon,
          interestRecycler);
    }
    // This line is reached only through break, so id is the first lookup that failed. For example,
    // if the icon is found but the recycler is absent, the message names interest_recycler's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
