/*
 * Gives typed access to the views of busi_chat_message_feed_send_item. inflate builds the tree
 * under an optional parent and defers to bind, which resolves nine required descendants by id, one
 * after another, and fails on the first absent one. Only when all nine are present is the private
 * constructor reached with them and the ConstraintLayout root. The resulting object is immutable,
 * and its fields point into the same tree that getRoot returns.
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

public final class BusiChatMessageFeedSendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under chat_activate_btn must be a ShadowLayout, since bind assigns the lookup result
   * to this type and a different class throws ClassCastException there.
   */
  @NonNull
  public final ShadowLayout chatActivateBtn;

  @NonNull
  public final ImageView chatFeedImage;

  @NonNull
  public final RoundFrameLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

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
   * Does no checks of its own; bind, its only caller, has already ensured every argument is
   * non-null.
   */
  private BusiChatMessageFeedSendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout chatActivateBtn, @NonNull ImageView chatFeedImage,
      @NonNull RoundFrameLayout chatMessageContainer, @NonNull TextView chatMessageText,
      @NonNull ImageView chatMessageViewedImage, @NonNull ImageView chatSendingFailImage,
      @NonNull ProgressBar chatSendingProgress, @NonNull FrameLayout chatStatusContainer,
      @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatActivateBtn = chatActivateBtn;
    this.chatFeedImage = chatFeedImage;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageText = chatMessageText;
    this.chatMessageViewedImage = chatMessageViewedImage;
    this.chatSendingFailImage = chatSendingFailImage;
    this.chatSendingProgress = chatSendingProgress;
    this.chatStatusContainer = chatStatusContainer;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatMessageFeedSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root attached to no parent; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageFeedSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attaching stays
    // with the check below so both cases share one path.
    View root = inflater.inflate(R.layout.busi_chat_message_feed_send_item, parent, false);
    // Callers that set attachToParent must supply a parent, because addView is called on it
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatMessageFeedSendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so it can be reported.
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest,
    // e.g. chat_activate_btn rather than chat_time_text.
    missingId: {
      id = R.id.chat_activate_btn;
      ShadowLayout chatActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatActivateBtn == null) {
        break missingId;
      }

      id = R.id.chat_feed_image;
      ImageView chatFeedImage = ViewBindings.findChildViewById(rootView, id);
      if (chatFeedImage == null) {
        break missingId;
      }

      id = R.id.chat_message_container;
      RoundFrameLayout chatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_text;
      TextView chatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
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

      // Reached only when all nine lookups found a view; the cast is last, so a root that is not a
      // ConstraintLayout throws ClassCastException only here.
      return new BusiChatMessageFeedSendItemBinding((ConstraintLayout) rootView, chatActivateBtn,
          chatFeedImage, chatMessageContainer, chatMessageText, chatMessageViewedImage,
          chatSendingFailImage, chatSendingProgress, chatStatusContainer, chatTimeText);
    }
    // getResourceName turns the int id back into its package:type/entry name; id is set before
    // each check, so it names the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
