/*
 * Wraps one inflated busi_main_feed_media_item layout, whose root must be a ConstraintLayout, and
 * exposes fourteen of its descendant views as final fields so callers need no repeated id lookups.
 * Both inflate overloads produce the root view and hand it to bind. bind resolves every required
 * id in a fixed order and builds the instance only when all of them are found; otherwise it
 * throws, naming the first id it could not find. An instance holds nothing but these view
 * references, so it can come from inflate or from bind on a view inflated elsewhere.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;
import com.selravo.api.view.VideoViewController;
import com.selravo.media.videoplayer.MasterExoPlayer;

public final class BusiMainFeedMediaItemBinding implements ViewBinding {
  /**
   * The layout's root, handed out by getRoot; every public field below is a view found somewhere
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 feedAvatarImage;

  @NonNull
  public final ImageView feedCommentArrowImage;

  @NonNull
  public final QMUIRadiusImageView2 feedCommentAvatarImage;

  @NonNull
  public final TextView feedCommentContentText;

  @NonNull
  public final View feedCommentDividerView;

  @NonNull
  public final TextView feedDescText;

  @NonNull
  public final TextView feedInfoText;

  @NonNull
  public final TextView feedLikeText;

  /**
   * This container, the photo image, the video player and its controller are separate required
   * views, so bind fails unless the layout holds all four.
   */
  @NonNull
  public final FrameLayout feedMediaContainer;

  @NonNull
  public final QMUIAlphaImageButton feedMoreBtn;

  @NonNull
  public final ImageView feedPhotoImage;

  @NonNull
  public final TextView feedUsernameText;

  @NonNull
  public final MasterExoPlayer feedVideoPlayer;

  @NonNull
  public final VideoViewController feedVideoViewController;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private BusiMainFeedMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 feedAvatarImage, @NonNull ImageView feedCommentArrowImage,
      @NonNull QMUIRadiusImageView2 feedCommentAvatarImage,
      @NonNull TextView feedCommentContentText, @NonNull View feedCommentDividerView,
      @NonNull TextView feedDescText, @NonNull TextView feedInfoText,
      @NonNull TextView feedLikeText, @NonNull FrameLayout feedMediaContainer,
      @NonNull QMUIAlphaImageButton feedMoreBtn, @NonNull ImageView feedPhotoImage,
      @NonNull TextView feedUsernameText, @NonNull MasterExoPlayer feedVideoPlayer,
      @NonNull VideoViewController feedVideoViewController) {
    this.rootView = rootView;
    this.feedAvatarImage = feedAvatarImage;
    this.feedCommentArrowImage = feedCommentArrowImage;
    this.feedCommentAvatarImage = feedCommentAvatarImage;
    this.feedCommentContentText = feedCommentContentText;
    this.feedCommentDividerView = feedCommentDividerView;
    this.feedDescText = feedDescText;
    this.feedInfoText = feedInfoText;
    this.feedLikeText = feedLikeText;
    this.feedMediaContainer = feedMediaContainer;
    this.feedMoreBtn = feedMoreBtn;
    this.feedPhotoImage = feedPhotoImage;
    this.feedUsernameText = feedUsernameText;
    this.feedVideoPlayer = feedVideoPlayer;
    this.feedVideoViewController = feedVideoViewController;
  }

  /**
   * Returns the same ConstraintLayout object passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a parent and stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static BusiMainFeedMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainFeedMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left to the lines below, because inflating with attach set to true would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.busi_main_feed_media_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants with ViewBindings.findChildViewById, in
   * field order. If both feed_desc_text and feed_like_text are absent, the exception names
   * feed_desc_text, because that lookup runs first.
   */
  @NonNull
  public static BusiMainFeedMediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves this block with id still holding the id that failed, skips the return, and
    // falls through to the throw below. The return is reached only after all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.feed_avatar_image;
      QMUIRadiusImageView2 feedAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (feedAvatarImage == null) {
        break missingId;
      }

      id = R.id.feed_comment_arrow_image;
      ImageView feedCommentArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentArrowImage == null) {
        break missingId;
      }

      id = R.id.feed_comment_avatar_image;
      QMUIRadiusImageView2 feedCommentAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentAvatarImage == null) {
        break missingId;
      }

      id = R.id.feed_comment_content_text;
      TextView feedCommentContentText = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentContentText == null) {
        break missingId;
      }

      id = R.id.feed_comment_divider_view;
      View feedCommentDividerView = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentDividerView == null) {
        break missingId;
      }

      id = R.id.feed_desc_text;
      TextView feedDescText = ViewBindings.findChildViewById(rootView, id);
      if (feedDescText == null) {
        break missingId;
      }

      id = R.id.feed_info_text;
      TextView feedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (feedInfoText == null) {
        break missingId;
      }

      id = R.id.feed_like_text;
      TextView feedLikeText = ViewBindings.findChildViewById(rootView, id);
      if (feedLikeText == null) {
        break missingId;
      }

      id = R.id.feed_media_container;
      FrameLayout feedMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedMediaContainer == null) {
        break missingId;
      }

      id = R.id.feed_more_btn;
      QMUIAlphaImageButton feedMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedMoreBtn == null) {
        break missingId;
      }

      id = R.id.feed_photo_image;
      ImageView feedPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (feedPhotoImage == null) {
        break missingId;
      }

      id = R.id.feed_username_text;
      TextView feedUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (feedUsernameText == null) {
        break missingId;
      }

      // The player and its controller are assigned to their own types. A view with one of these
      // ids but of another class fails here with a ClassCastException instead of being reported as
      // missing.
      id = R.id.feed_video_player;
      MasterExoPlayer feedVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoPlayer == null) {
        break missingId;
      }

      id = R.id.feed_video_view_controller;
      VideoViewController feedVideoViewController = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoViewController == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new BusiMainFeedMediaItemBinding((ConstraintLayout) rootView, feedAvatarImage,
          feedCommentArrowImage, feedCommentAvatarImage, feedCommentContentText,
          feedCommentDividerView, feedDescText, feedInfoText, feedLikeText, feedMediaContainer,
          feedMoreBtn, feedPhotoImage, feedUsernameText, feedVideoPlayer, feedVideoViewController);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
