/*
 * Holds the views of the like note header layout: an about-me box with its text, a rounded message
 * box with its text, a photo in a rounded container with a failure text, and a time text. inflate
 * builds the layout without attaching, adds it to parent on request, and calls bind. bind finds
 * all eight children by id in a fixed order and either returns a complete binding or throws,
 * naming the first id that was not found. The root must be a LinearLayout, and it is cast only
 * after every lookup succeeds.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.selravo.R;
import com.selravo.business.chat.view.RoundFrameLayout;

public final class BusiChatLikeNoteHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout chatAboutMeContainer;

  @NonNull
  public final TextView chatAboutMeText;

  @NonNull
  public final RoundFrameLayout chatMessageContainer;

  @NonNull
  public final TextView chatMessageText;

  @NonNull
  public final ImageView chatPhotoImage;

  @NonNull
  public final RoundFrameLayout chatPhotoImageContainer;

  @NonNull
  public final TextView chatPhotoImageFailed;

  @NonNull
  public final TextView chatTimeText;

  /**
   * All parameters are views that bind found. The constructor is private, so bind is the only way
   * to build an instance.
   */
  private BusiChatLikeNoteHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout chatAboutMeContainer, @NonNull TextView chatAboutMeText,
      @NonNull RoundFrameLayout chatMessageContainer, @NonNull TextView chatMessageText,
      @NonNull ImageView chatPhotoImage, @NonNull RoundFrameLayout chatPhotoImageContainer,
      @NonNull TextView chatPhotoImageFailed, @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.chatAboutMeContainer = chatAboutMeContainer;
    this.chatAboutMeText = chatAboutMeText;
    this.chatMessageContainer = chatMessageContainer;
    this.chatMessageText = chatMessageText;
    this.chatPhotoImage = chatPhotoImage;
    this.chatPhotoImageContainer = chatPhotoImageContainer;
    this.chatPhotoImageFailed = chatPhotoImageFailed;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatLikeNoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatLikeNoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the layout root even when parent is given;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.busi_chat_like_note_header_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatLikeNoteHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_about_me_container;
      // Each lookup searches rootView's descendants and yields null on no match, which sends
      // control to the throw below. The generic return type is inferred from the variable, so a
      // view of another type with this id throws ClassCastException.
      QMUIRoundLinearLayout chatAboutMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatAboutMeContainer == null) {
        break missingId;
      }

      id = R.id.chat_about_me_text;
      TextView chatAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (chatAboutMeText == null) {
        break missingId;
      }

      id = R.id.chat_message_container;
      // chatMessageContainer and chatPhotoImageContainer share the RoundFrameLayout type, so
      // swapping their ids would still compile and would bind the wrong view.
      RoundFrameLayout chatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_text;
      TextView chatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      id = R.id.chat_photo_image;
      ImageView chatPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoImage == null) {
        break missingId;
      }

      id = R.id.chat_photo_image_container;
      // The photo container is looked up after the photo. Both must exist, and the order only
      // decides which id the error names when several are missing.
      RoundFrameLayout chatPhotoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoImageContainer == null) {
        break missingId;
      }

      id = R.id.chat_photo_image_failed;
      TextView chatPhotoImageFailed = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoImageFailed == null) {
        break missingId;
      }

      id = R.id.chat_time_text;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      // Several arguments share the TextView or RoundFrameLayout type, so reordering them here
      // would compile yet bind fields to the wrong views; they must follow the constructor's
      // parameter order.
      return new BusiChatLikeNoteHeaderViewBinding((LinearLayout) rootView, chatAboutMeContainer,
          chatAboutMeText, chatMessageContainer, chatMessageText, chatPhotoImage,
          chatPhotoImageContainer, chatPhotoImageFailed, chatTimeText);
    }
    // Reached only through break. For example, if chat_time_text alone is absent, all seven
    // earlier lookups pass and the message names chat_time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
