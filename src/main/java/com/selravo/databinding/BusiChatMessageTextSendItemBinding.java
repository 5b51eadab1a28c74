/*
 * Binds the busi_chat_message_text_send_item layout, a ConstraintLayout root with eight required
 * children, among them a ShadowLayout, a RoundFrameLayout, a ProgressBar and a FrameLayout.
 * Callers inflate through either inflate overload or wrap an existing root with bind, and both
 * paths end in bind. bind resolves the children in order and returns a fully populated binding, or
 * throws NullPointerException naming the first absent id. The fields are final and set once, so
 * the binding stays tied to its original root.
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

public final class BusiChatMessageTextSendItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so that method is the only handle on the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout chatActivateBtn;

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
   * Callers cannot call this directly; bind makes sure every argument is non-null before it does.
   */
  private BusiChatMessageTextSendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout chatActivateBtn,
      @NonNull RoundFrameLayout chatMessageContainer, @NonNull TextView chatMessageText,
      @NonNull ImageView chatMessageViewedImage, @NonNull ImageView chatSendingFailImage,
      @NonNull ProgressBar chatSendingProgress, @NonNull FrameLayout chatStatusContainer,
      @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatActivateBtn = chatActivateBtn;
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
  public static BusiChatMessageTextSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent and
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageTextSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.busi_chat_message_text_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself is never matched against the ids; each view must sit below it. rootView must
   * also be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static BusiChatMessageTextSendItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.chat_activate_btn;
      ShadowLayout chatActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatActivateBtn == null) {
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

      // Reached only after all eight lookups returned non-null.
      return new BusiChatMessageTextSendItemBinding((ConstraintLayout) rootView, chatActivateBtn,
          chatMessageContainer, chatMessageText, chatMessageViewedImage, chatSendingFailImage,
          chatSendingProgress, chatStatusContainer, chatTimeText);
    }
    // For example, with chat_activate_btn present but chat_message_container absent, the second
    // check breaks out with id equal to R.id.chat_message_container. That resource name then ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
