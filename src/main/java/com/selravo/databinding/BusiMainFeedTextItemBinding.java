/*
 * Wraps an inflated busi_main_feed_text_item layout with a ConstraintLayout root and exposes
 * twelve of its descendant views as final fields. The inflate overloads create the root and pass
 * it to bind. bind resolves each required id in turn and builds the binding only if all are
 * present; otherwise it throws with the name of the first absent id. Compared with the media item
 * binding, this one adds feedContentText and a FrameLayout named feedVideoContainer and has no
 * photo, player or controller fields; the other ten ids are the same in both.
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

public final class BusiMainFeedTextItemBinding implements ViewBinding {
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
  public final TextView feedContentText;

  @NonNull
  public final TextView feedDescText;

  @NonNull
  public final TextView feedInfoText;

  @NonNull
  public final TextView feedLikeText;

  @NonNull
  public final QMUIAlphaImageButton feedMoreBtn;

  @NonNull
  public final TextView feedUsernameText;

  @NonNull
  public final FrameLayout feedVideoContainer;

  /**
   * Private, so the only way in is through bind, which passes views it has already found.
   */
  private BusiMainFeedTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 feedAvatarImage, @NonNull ImageView feedCommentArrowImage,
      @NonNull QMUIRadiusImageView2 feedCommentAvatarImage,
      @NonNull TextView feedCommentContentText, @NonNull View feedCommentDividerView,
      @NonNull TextView feedContentText, @NonNull TextView feedDescText,
      @NonNull TextView feedInfoText, @NonNull TextView feedLikeText,
      @NonNull QMUIAlphaImageButton feedMoreBtn, @NonNull TextView feedUsernameText,
      @NonNull FrameLayout feedVideoContainer) {
    this.rootView = rootView;
    this.feedAvatarImage = feedAvatarImage;
    this.feedCommentArrowImage = feedCommentArrowImage;
    this.feedCommentAvatarImage = feedCommentAvatarImage;
    this.feedCommentContentText = feedCommentContentText;
    this.feedCommentDividerView = feedCommentDividerView;
    this.feedContentText = feedContentText;
    this.feedDescText = feedDescText;
    this.feedInfoText = feedInfoText;
    this.feedLikeText = feedLikeText;
    this.feedMoreBtn = feedMoreBtn;
    this.feedUsernameText = feedUsernameText;
    this.feedVideoContainer = feedVideoContainer;
  }

  /**
   * Returns the ConstraintLayout object given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived LayoutParams.
   */
  @NonNull
  public static BusiMainFeedTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainFeedTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.busi_main_feed_text_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants in field order. If feed_content_text and
   * feed_username_text are both missing, only feed_content_text is reported.
   */
  @NonNull
  public static BusiMainFeedTextItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Breaking out of this block keeps the failing id in id and skips straight to the throw; the
    // return inside runs only when every lookup succeeded.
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

      id = R.id.feed_content_text;
      TextView feedContentText = ViewBindings.findChildViewById(rootView, id);
      if (feedContentText == null) {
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

      id = R.id.feed_more_btn;
      QMUIAlphaImageButton feedMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedMoreBtn == null) {
        break missingId;
      }

      id = R.id.feed_username_text;
      TextView feedUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (feedUsernameText == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means all twelve ids resolved.
      id = R.id.feed_video_container;
      FrameLayout feedVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
      // another type, even though all children were found.
      return new BusiMainFeedTextItemBinding((ConstraintLayout) rootView, feedAvatarImage,
          feedCommentArrowImage, feedCommentAvatarImage, feedCommentContentText,
          feedCommentDividerView, feedContentText, feedDescText, feedInfoText, feedLikeText,
          feedMoreBtn, feedUsernameText, feedVideoContainer);
    }
    // The numeric id is turned into its resource name so the error names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
