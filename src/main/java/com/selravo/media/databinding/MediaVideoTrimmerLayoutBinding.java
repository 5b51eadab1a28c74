package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.media.R;
import com.selravo.media.videoplayer.MasterExoPlayer;

/**
 * Binding of media_video_trimmer_layout, a merge layout inflated into the VideoTrimmerView that
 * passes itself as parent; the parent becomes the root, so its type is only View.
 */
public final class MediaVideoTrimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final MasterExoPlayer videoPlayer;

  private MediaVideoTrimmerLayoutBinding(@NonNull View rootView, @NonNull ImageView btnPlay,
      @NonNull RecyclerView rvFrames, @NonNull MasterExoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.rvFrames = rvFrames;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaVideoTrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the merged children to parent, which then serves as root.
    inflater.inflate(R.layout.media_video_trimmer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaVideoTrimmerLayoutBinding bind(@NonNull View rootView) {
    // id names the first missing view when a lookup fails.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.video_player;
      MasterExoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new MediaVideoTrimmerLayoutBinding(rootView, btnPlay, rvFrames, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
