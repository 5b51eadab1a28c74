/*
 * Binds common_profile_detail_item, a LinearLayout row holding an icon ImageView and a title
 * TextView. inflate creates the row and passes its root to bind. bind finds the two children in
 * order and throws with the name of the first one that is missing.
 */
package com.selravo.api.databinding;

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

import com.selravo.api.R;

/**
 * Each instance wraps one inflated row, and its two view fields are fixed at construction.
 */
public final class CommonProfileDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileDetailsIconIv;

  @NonNull
  public final TextView profileDetailsTitleText;

  private CommonProfileDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileDetailsIconIv, @NonNull TextView profileDetailsTitleText) {
    this.rootView = rootView;
    this.profileDetailsIconIv = profileDetailsIconIv;
    this.profileDetailsTitleText = profileDetailsTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row's own LinearLayout comes back to bind. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.common_profile_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The icon is checked before the title, so when both are absent the message names
    // profile_details_icon_iv.
    missingId: {
      id = R.id.profile_details_icon_iv;
      ImageView profileDetailsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsIconIv == null) {
        break missingId;
      }

      id = R.id.profile_details_title_text;
      TextView profileDetailsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsTitleText == null) {
        break missingId;
      }

      // Only rootView's children are searched. This cast, which requires a LinearLayout root, is
      // therefore the only check on the root.
      return new CommonProfileDetailItemBinding((LinearLayout) rootView, profileDetailsIconIv,
          profileDetailsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
