package com.selravo.media.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A place in a layout where a video plays: it holds the url, the cover image shown until the first
 * frame is on screen, the listener and the mute state. The player itself belongs to a
 * MasterExoPlayerHelper, which moves its view into the MasterExoPlayer that plays.
 */
public class MasterExoPlayer extends FrameLayout {

  @Nullable
  private String url;

  @Nullable
  private ImageView imageView;

  @Nullable
  private ExoPlayerHelper.Listener listener;

  /** Null until set: the helper's default applies. */
  @Nullable
  private Boolean mute;

  private boolean defaultMute = true;

  /** The helper's player while it plays here, else null. */
  @Nullable
  private ExoPlayerHelper boundPlayer;

  /** Whether a frame of the bound player is on screen. */
  private boolean frameShown;

  /** Tells the helper that the url changed while its player is here. */
  @Nullable
  private Runnable onUrlChanged;

  public MasterExoPlayer(@NonNull Context context) {
    this(context, null);
  }

  public MasterExoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MasterExoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  public void setUrl(@Nullable String url) {
    boolean changed = !Objects.equals(this.url, url);
    this.url = url;
    if (changed && boundPlayer != null && onUrlChanged != null) {
      onUrlChanged.run();
    }
  }

  @Nullable
  public ImageView getImageView() {
    return imageView;
  }

  /**
   * The cover: visible while no frame of this view's video is shown.
   */
  public void setImageView(@Nullable ImageView imageView) {
    this.imageView = imageView;
    if (imageView != null) {
      imageView.setVisibility(frameShown ? View.GONE : View.VISIBLE);
    }
  }

  @Nullable
  public ExoPlayerHelper.Listener getListener() {
    return listener;
  }

  public void setListener(@Nullable ExoPlayerHelper.Listener listener) {
    this.listener = listener;
  }

  public boolean isMute() {
    return mute != null ? mute : defaultMute;
  }

  /**
   * Applies at once when this view plays, else when it starts to.
   */
  public void setMute(boolean mute) {
    this.mute = mute;
    if (boundPlayer != null) {
      boundPlayer.setMute(mute);
    }
  }

  /** The mute state used while setMute was never called. */
  void setDefaultMute(boolean defaultMute) {
    this.defaultMute = defaultMute;
  }

  boolean isBound() {
    return boundPlayer != null;
  }

  /**
   * Moves the helper's view in here; the cover stays until the first frame.
   */
  void bind(@NonNull ExoPlayerHelper player, @NonNull Runnable onUrlChanged) {
    this.boundPlayer = player;
    this.onUrlChanged = onUrlChanged;
    this.frameShown = false;
    View surface = player.getPlayerView();
    ViewGroup parent = (ViewGroup) surface.getParent();
    if (parent != this) {
      if (parent != null) {
        parent.removeView(surface);
      }
      addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    if (imageView != null) {
      imageView.setVisibility(View.VISIBLE);
    }
  }

  /** The first frame is on screen: the cover goes. */
  void onFirstFrame() {
    frameShown = true;
    if (imageView != null) {
      imageView.setVisibility(View.GONE);
    }
  }

  /**
   * Takes the helper's view out again and shows the cover.
   */
  void unbind() {
    if (boundPlayer != null) {
      View surface = boundPlayer.getPlayerView();
      if (surface.getParent() == this) {
        removeView(surface);
      }
    }
    boundPlayer = null;
    onUrlChanged = null;
    frameShown = false;
    if (imageView != null) {
      imageView.setVisibility(View.VISIBLE);
    }
  }
}
