/*
 * Gives typed access to the ten required views of busi_chat_message_feed_text_send_item. The
 * inflate overloads inflate the layout and call bind, which walks the ids in a fixed order and
 * stops at the first one not found, reporting it. Otherwise bind passes every view with the
 * ConstraintLayout root to the private constructor. Fields are final and public, so callers read
 * the views directly, and getRoot returns the tree they all belong to.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.selravo.R;
import com.selravo.business.chat.view.RoundFrameLayout;

public final class BusiChatMessageFeedTextSendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShadowLayout: the view under chat_activate_btn must be that class, or the assignment
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShadowLayout chatActivateBtn;

  @NonNull
  public final TextView chatFeedCommentText;

  @NonNull
  public final TextView chatFeedContentText;

  @NonNull
  public final TextView chatFeedTitleText;

  @NonNull
  public final RoundFrameLayout chatMessageContainer;

  @NonNull
  public final ImageView chatMessageViewedImage;

  @NonNull
  public final ImageView chatSendingFailImage;

  @NonNull
  public final ProgressBar chatSendingProgress;

  @NonNull
  public final FrameLayout chatStatusContainer;

  @NonNull
  public final TextView chatTimeText;

  /**
   * Stores references only; bind is the sole caller and passes views it has already checked for
   * null.
   */
  private BusiChatMessageFeedTextSendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout chatActivateBtn, @NonNull TextView chatFeedCommentText,
      @NonNull TextView chatFeedContentText, @NonNull TextView chatFeedTitleText,
      @NonNull RoundFrameLayout chatMessageContainer, @NonNull ImageView chatMessageViewedImage,
      @NonNull ImageView chatSendingFailImage, @NonNull ProgressBar chatSendingProgress,
      @NonNull FrameLayout chatStatusContainer, @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatActivateBtn = chatActivateBtn;
    this.chatFeedCommentText = chatFeedCommentText;
    this.chatFeedContentText = chatFeedContentText;
    this.chatFeedTitleText = chatFeedTitleText;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageViewedImage = chatMessageViewedImage;
    this.chatSendingFailImage = chatSendingFailImage;
    this.chatSendingProgress = chatSendingProgress;
    this.chatStatusContainer = chatStatusContainer;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so the fields are all descendants of it.
    return rootView;
  }

  @NonNull
  public static BusiChatMessageFeedTextSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageFeedTextSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is done below with addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.busi_chat_message_feed_text_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatMessageFeedTextSendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so it can be reported.
    int id;
    // With ten lookups in field order, a layout lacking both chat_feed_content_text and
    // chat_time_text reports only chat_feed_content_text, since the break comes at the third
    // lookup.
    missingId: {
      id = R.id.chat_activate_btn;
      ShadowLayout chatActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatActivateBtn == null) {
        break missingId;
      }

      id = R.id.chat_feed_comment_text;
      TextView chatFeedCommentText = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedCommentText == null) {
        break missingId;
      }

      id = R.id.chat_feed_content_text;
      TextView chatFeedContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedContentText == null) {
        break missingId;
      }

      id = R.id.chat_feed_title_text;
      TextView chatFeedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedTitleText == null) {
        break missingId;
      }

      id = R.id.chat_message_container;
      RoundFrameLayout chatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_viewed_image;
      ImageView chatMessageViewedImage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageViewedImage == null) {
        break missingId;
      }

      id = R.id.chat_sending_fail_image;
      ImageView chatSendingFailImage = ViewBindings.findChildViewById(rootView, id);
      if (chatSendingFailImage == null) {
        break missingId;
      }

      id = R.id.chat_sending_progress;
      ProgressBar chatSendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatSendingProgress == null) {
        break missingId;
      }

      id = R.id.chat_status_container;
      FrameLayout chatStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusContainer == null) {
        break missingId;
      }

      id = R.id.chat_time_text;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      // Runs only when all ten views were found; the cast to ConstraintLayout comes last, so a
      // root of another type throws ClassCastException here.
      return new BusiChatMessageFeedTextSendItemBinding((ConstraintLayout) rootView, chatActivateBtn,
          chatFeedCommentText, chatFeedContentText, chatFeedTitleText, chatMessageContainer,
          chatMessageViewedImage, chatSendingFailImage, chatSendingProgress, chatStatusContainer,
          chatTimeText);
    }
    // id still holds the value set just before the failed check, and getResourceName expands it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
