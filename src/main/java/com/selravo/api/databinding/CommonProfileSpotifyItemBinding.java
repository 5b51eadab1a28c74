/*
 * Binds common_profile_spotify_item, a QMUIRoundLinearLayout holding a name TextView and a
 * QMUIRadiusImageView picture. inflate builds the item and passes its root to bind. bind finds the
 * name first and the picture second, throwing with the resource name of the first absent id.
 * Otherwise it returns a binding whose fields stay fixed.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.selravo.api.R;

public final class CommonProfileSpotifyItemBinding implements ViewBinding {
  /**
   * The rounded layout at the top of the item, returned unchanged by getRoot.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView userProfileSpotifyNameText;

  @NonNull
  public final QMUIRadiusImageView userProfileSpotifyPicIv;

  private CommonProfileSpotifyItemBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView userProfileSpotifyNameText,
      @NonNull QMUIRadiusImageView userProfileSpotifyPicIv) {
    this.rootView = rootView;
    this.userProfileSpotifyNameText = userProfileSpotifyNameText;
    this.userProfileSpotifyPicIv = userProfileSpotifyPicIv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileSpotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileSpotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params, and attachment waits for attachToParent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.common_profile_spotify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileSpotifyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If the name text is missing, the picture lookup never runs and the message names
    // user_profile_spotify_name_text.
    missingId: {
      id = R.id.user_profile_spotify_name_text;
      TextView userProfileSpotifyNameText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSpotifyNameText == null) {
        break missingId;
      }

      id = R.id.user_profile_spotify_pic_iv;
      QMUIRadiusImageView userProfileSpotifyPicIv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSpotifyPicIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIRoundLinearLayout or a subclass. Any other
      // type throws ClassCastException after the successful lookups.
      return new CommonProfileSpotifyItemBinding((QMUIRoundLinearLayout) rootView,
          userProfileSpotifyNameText, userProfileSpotifyPicIv);
    }
    // Maps the failed id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
