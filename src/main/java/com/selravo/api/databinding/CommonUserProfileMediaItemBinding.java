/*
 * Binds a FrameLayout media item that holds an image view, a note button, a MasterExoPlayer and a
 * VideoViewController, each exposed as a public final field. Either inflate overload inflates the
 * layout, attaches it only on request, and passes the root to bind. bind resolves the four
 * children by id in a fixed order. It either returns a binding with every field set or throws,
 * naming the first missing id.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.selravo.api.R;
import com.selravo.api.view.VideoViewController;
import com.selravo.media.videoplayer.MasterExoPlayer;

public final class CommonUserProfileMediaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView profileMediaIv;

  @NonNull
  public final QMUIAlphaImageButton profileNoteBtn;

  @NonNull
  public final MasterExoPlayer profileVideoPlayer;

  @NonNull
  public final VideoViewController profileVideoViewController;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private CommonUserProfileMediaItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView profileMediaIv, @NonNull QMUIAlphaImageButton profileNoteBtn,
      @NonNull MasterExoPlayer profileVideoPlayer,
      @NonNull VideoViewController profileVideoViewController) {
    this.rootView = rootView;
    this.profileMediaIv = profileMediaIv;
    this.profileNoteBtn = profileNoteBtn;
    this.profileVideoPlayer = profileVideoPlayer;
    this.profileVideoViewController = profileVideoViewController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUserProfileMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUserProfileMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_user_profile_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUserProfileMediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still set to the view being sought, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.profile_media_iv;
      ImageView profileMediaIv = ViewBindings.findChildViewById(rootView, id);
      if (profileMediaIv == null) {
        break missingId;
      }

      id = R.id.profile_note_btn;
      QMUIAlphaImageButton profileNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileNoteBtn == null) {
        break missingId;
      }

      id = R.id.profile_video_player;
      MasterExoPlayer profileVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoPlayer == null) {
        break missingId;
      }

      id = R.id.profile_video_view_controller;
      VideoViewController profileVideoViewController = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoViewController == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. A rootView of another type fails
      // here with ClassCastException, after all four children were found.
      return new CommonUserProfileMediaItemBinding((FrameLayout) rootView, profileMediaIv,
          profileNoteBtn, profileVideoPlayer, profileVideoViewController);
    }
    // For example, if the player is missing, id is profile_video_player, and its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
