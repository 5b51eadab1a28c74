/*
 * Wraps the busi_chat_message_image_send_item layout so callers reach its twelve child views
 * through typed final fields instead of repeated lookups. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each child by id and builds the binding only when all
 * of them are found. A missing child ends in a NullPointerException that names it. The instance
 * holds no other state, so it stays tied to the root it was built from.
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

public final class BusiChatMessageImageSendItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout chatActivateBtn;

  @NonNull
  public final ImageView chatGifTagImage;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final TextView chatImageSecText;

  @NonNull
  public final ImageView chatImageState;

  @NonNull
  public final TextView chatImageStateText;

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

  private BusiChatMessageImageSendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout chatActivateBtn, @NonNull ImageView chatGifTagImage,
      @NonNull ImageView chatImage, @NonNull TextView chatImageSecText,
      @NonNull ImageView chatImageState, @NonNull TextView chatImageStateText,
      @NonNull RoundFrameLayout chatMessageContainer, @NonNull ImageView chatMessageViewedImage,
      @NonNull ImageView chatSendingFailImage, @NonNull ProgressBar chatSendingProgress,
      @NonNull FrameLayout chatStatusContainer, @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatActivateBtn = chatActivateBtn;
    this.chatGifTagImage = chatGifTagImage;
    this.chatImage = chatImage;
    this.chatImageSecText = chatImageSecText;
    this.chatImageState = chatImageState;
    this.chatImageStateText = chatImageStateText;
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
    return rootView;
  }

  @NonNull
  public static BusiChatMessageImageSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageImageSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False stops
    // the inflater from attaching it, and the optional addView below attaches it instead, so
    // attaching happens at most once. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.busi_chat_message_image_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all twelve ids among its descendants;
   * otherwise the cast at the return throws ClassCastException. Lookups run in a fixed order, and
   * the first one that misses decides which id the exception names.
   */
  @NonNull
  public static BusiChatMessageImageSendItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.chat_activate_btn;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has this id; that null is the only way out of the block before the return.
      ShadowLayout chatActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatActivateBtn == null) {
        break missingId;
      }

      id = R.id.chat_gif_tag_image;
      ImageView chatGifTagImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGifTagImage == null) {
        break missingId;
      }

      id = R.id.chat_image;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chat_image_sec_text;
      TextView chatImageSecText = ViewBindings.findChildViewById(rootView, id);
      if (chatImageSecText == null) {
        break missingId;
      }

      id = R.id.chat_image_state;
      ImageView chatImageState = ViewBindings.findChildViewById(rootView, id);
      if (chatImageState == null) {
        break missingId;
      }

      id = R.id.chat_image_state_text;
      TextView chatImageStateText = ViewBindings.findChildViewById(rootView, id);
      if (chatImageStateText == null) {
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

      // Reached only when every lookup above returned a view.
      return new BusiChatMessageImageSendItemBinding((ConstraintLayout) rootView, chatActivateBtn,
          chatGifTagImage, chatImage, chatImageSecText, chatImageState, chatImageStateText,
          chatMessageContainer, chatMessageViewedImage, chatSendingFailImage, chatSendingProgress,
          chatStatusContainer, chatTimeText);
    }
    // For example, if chat_activate_btn and chat_gif_tag_image are found but chat_image is not, id
    // was last set to R.id.chat_image. The message then ends with that resource's full name, of
    // the form package:id/chat_image. The label and this local can both be called missingId
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
