/*
 * Gives typed access to the four child views of the busi_imageviewer_video_layout layout: a mute
 * button, a MasterExoPlayer, a progress bar and a thumbnail image. The inflate overloads create
 * the tree from that layout and delegate to bind. bind looks each child up by id in a fixed order
 * and returns a binding only when all four exist. Otherwise it throws with the resource name of
 * the first missing id. The root must be a ConstraintLayout.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;
import com.selravo.media.videoplayer.MasterExoPlayer;

public final class BusiImageviewerVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton videoMuteBtn;

  @NonNull
  public final MasterExoPlayer videoPlayer;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoThumbIv;

  private BusiImageviewerVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton videoMuteBtn, @NonNull MasterExoPlayer videoPlayer,
      @NonNull ProgressBar videoProgress, @NonNull ImageView videoThumbIv) {
    this.rootView = rootView;
    this.videoMuteBtn = videoMuteBtn;
    this.videoPlayer = videoPlayer;
    this.videoProgress = videoProgress;
    this.videoThumbIv = videoThumbIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiImageviewerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiImageviewerVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yourself means the returned root
    // is always the inflated layout's own top view, whether or not a parent is given.
    View root = inflater.inflate(R.layout.busi_imageviewer_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiImageviewerVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order mute button, player, progress, thumbnail. If both the
    // player and the thumbnail are missing, only video_player is reported, because the block
    // breaks at the first null.
    missingId: {
      id = R.id.video_mute_btn;
      ImageButton videoMuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteBtn == null) {
        break missingId;
      }

      id = R.id.video_player;
      MasterExoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_thumb_iv;
      ImageView videoThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbIv == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null, so every @NonNull field is actually
      // set.
      return new BusiImageviewerVideoLayoutBinding((ConstraintLayout) rootView, videoMuteBtn,
          videoPlayer, videoProgress, videoThumbIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
