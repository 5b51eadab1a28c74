/*
 * Binds the busi_chat_message_feed_text_from_item layout. inflate creates the view tree and passes
 * its root to bind, which looks up five required children by id and builds the immutable holder
 * only when all five exist. Every field and getRoot then refer into that one tree.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;
import com.selravo.business.chat.view.RoundFrameLayout;

public final class BusiChatMessageFeedTextFromItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatFeedCommentText;

  @NonNull
  public final TextView chatFeedContentText;

  @NonNull
  public final TextView chatFeedTitleText;

  /**
   * Declared as RoundFrameLayout, so the view with chat_message_container has to be of that class
   * or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout chatMessageContainer;

  @NonNull
  public final TextView chatTimeText;

  private BusiChatMessageFeedTextFromItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatFeedCommentText, @NonNull TextView chatFeedContentText,
      @NonNull TextView chatFeedTitleText, @NonNull RoundFrameLayout chatMessageContainer,
      @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatFeedCommentText = chatFeedCommentText;
    this.chatFeedContentText = chatFeedContentText;
    this.chatFeedTitleText = chatFeedTitleText;
    this.chatMessageContainer = chatMessageContainer;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatMessageFeedTextFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageFeedTextFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the root's layout params here; attaching happens through the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.busi_chat_message_feed_text_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatMessageFeedTextFromItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so it can be reported.
    int id;
    // For example, with only chat_feed_title_text absent, the first two lookups pass, the third
    // breaks with id holding its value, and the last two are never tried.
    missingId: {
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

      id = R.id.chat_time_text;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      // All five views are known non-null here; the root cast is done last and throws
      // ClassCastException if the layout's root is another type.
      return new BusiChatMessageFeedTextFromItemBinding((ConstraintLayout) rootView,
          chatFeedCommentText, chatFeedContentText, chatFeedTitleText, chatMessageContainer,
          chatTimeText);
    }
    // The resource name of whichever id broke out is looked up only on this failure path, so a
    // successful bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
