/*
 * Binds the busi_chat_message_image_from_item layout to seven required child views plus its
 * ConstraintLayout root. inflate builds the tree and defers to bind, which resolves the ids in
 * order and throws, naming the first missing one. Otherwise bind constructs an immutable holder
 * whose fields all lie within the tree returned by getRoot.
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

public final class BusiChatMessageImageFromItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, as are chatImage and chatImageState; a view of another class under these
   * ids makes bind throw ClassCastException.
   */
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
  public final TextView chatTimeText;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private BusiChatMessageImageFromItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatGifTagImage, @NonNull ImageView chatImage,
      @NonNull TextView chatImageSecText, @NonNull ImageView chatImageState,
      @NonNull TextView chatImageStateText, @NonNull RoundFrameLayout chatMessageContainer,
      @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatGifTagImage = chatGifTagImage;
    this.chatImage = chatImage;
    this.chatImageSecText = chatImageSecText;
    this.chatImageState = chatImageState;
    this.chatImageStateText = chatImageStateText;
    this.chatMessageContainer = chatMessageContainer;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatMessageImageFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the inflater has no parent from which to
    // create its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatMessageImageFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater fit layout params to it without attaching; the
    // addView below attaches when asked and needs parent non-null then.
    View root = inflater.inflate(R.layout.busi_chat_message_image_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatMessageImageFromItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so it can be reported.
    int id;
    // Seven lookups run in this order; for instance, if chat_image_state_text and
    // chat_message_container are both missing, the fifth lookup breaks first and
    // chat_image_state_text is the one reported.
    missingId: {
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

      id = R.id.chat_time_text;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      // Reached only with all seven views in hand; the cast comes last, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BusiChatMessageImageFromItemBinding((ConstraintLayout) rootView, chatGifTagImage,
          chatImage, chatImageSecText, chatImageState, chatImageStateText, chatMessageContainer,
          chatTimeText);
    }
    // id is assigned just before each check, so here it names the failed lookup; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
