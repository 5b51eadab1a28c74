/*
 * Wraps one artists list item: a LinearLayout root holding a check view, an image and a name
 * label. Both inflate overloads end in bind, which looks up the three children by id and stops at
 * the first one that is absent. A binding is therefore only built when all three views are
 * present.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;
import com.selravo.business.account.view.CheckImageView;

public final class BusiAccountSelectSpotifyArtistsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckImageView spotifyArtistsCheck;

  @NonNull
  public final QMUIRadiusImageView2 spotifyArtistsImage;

  @NonNull
  public final TextView spotifyArtistsName;

  private BusiAccountSelectSpotifyArtistsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckImageView spotifyArtistsCheck,
      @NonNull QMUIRadiusImageView2 spotifyArtistsImage, @NonNull TextView spotifyArtistsName) {
    this.rootView = rootView;
    this.spotifyArtistsCheck = spotifyArtistsCheck;
    this.spotifyArtistsImage = spotifyArtistsImage;
    this.spotifyArtistsName = spotifyArtistsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSelectSpotifyArtistsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSelectSpotifyArtistsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching the view.
    // Attaching happens in addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.busi_account_select_spotify_artists_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSelectSpotifyArtistsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the view that is missing.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.spotify_artists_check;
      CheckImageView spotifyArtistsCheck = ViewBindings.findChildViewById(rootView, id);
      if (spotifyArtistsCheck == null) {
        break missingId;
      }

      id = R.id.spotify_artists_image;
      QMUIRadiusImageView2 spotifyArtistsImage = ViewBindings.findChildViewById(rootView, id);
      if (spotifyArtistsImage == null) {
        break missingId;
      }

      id = R.id.spotify_artists_name;
      TextView spotifyArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (spotifyArtistsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BusiAccountSelectSpotifyArtistsItemBinding((LinearLayout) rootView,
          spotifyArtistsCheck, spotifyArtistsImage, spotifyArtistsName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
