/*
 * Ties the busi_chat_message_feed_from_item layout to typed view references. The inflate overloads
 * build the view tree and pass its root to bind. bind finds four required children by id and hands
 * them, with the ConstraintLayout root, to the private constructor. Each instance thus holds
 * non-null views from one tree, whose top is reached through getRoot.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;
import com.selravo.business.chat.view.RoundFrameLayout;

public final class BusiChatMessageFeedFromItemBinding implements ViewBinding {
  /**
   * Private so that the root is read only through getRoot, which exposes it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatFeedImage;

  @NonNull
  public final RoundFrameLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

  @NonNull
  public final TextView chatTimeText;

  private BusiChatMessageFeedFromItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatFeedImage, @NonNull RoundFrameLayout chatMessageContainer,
      @NonNull TextView chatMessageText, @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatFeedImage = chatFeedImage;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageText = chatMessageText;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatMessageFeedFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageFeedFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.busi_chat_message_feed_from_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatMessageFeedFromItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so it can be reported.
    int id;
    missingId: {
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

      id = R.id.chat_time_text;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type passes them
      // and then throws ClassCastException.
      return new BusiChatMessageFeedFromItemBinding((ConstraintLayout) rootView, chatFeedImage,
          chatMessageContainer, chatMessageText, chatTimeText);
    }
    // If chat_feed_image is found but chat_message_container is not, id still holds the
    // container's id here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
