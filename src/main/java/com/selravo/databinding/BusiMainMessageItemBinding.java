/*
 * Binds the views of a message list row whose root is a swipe menu layout holding avatar, name,
 * time, content, unread and delete views. The inflate methods create the row and pass the root to
 * bind, which looks up each child by id and fails fast if one is absent. The resulting object only
 * holds references; it sets no values on the views.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.common.view.swipemenu.SwipeMenuLayout;

/**
 * Every child reference is non-null once an instance exists, because bind refuses to build one
 * otherwise.
 */
public final class BusiMainMessageItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final SwipeMenuLayout feedSwipeLayout;

  @NonNull
  public final QMUIRadiusImageView2 messageAvatarImage;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageContentText;

  @NonNull
  public final TextView messageDeleteBtn;

  @NonNull
  public final TextView messageNameText;

  @NonNull
  public final TextView messageTimeText;

  @NonNull
  public final QMUISpanTouchFixTextView messageUnreadText;

  private BusiMainMessageItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout feedSwipeLayout, @NonNull QMUIRadiusImageView2 messageAvatarImage,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView messageContentText,
      @NonNull TextView messageDeleteBtn, @NonNull TextView messageNameText,
      @NonNull TextView messageTimeText, @NonNull QMUISpanTouchFixTextView messageUnreadText) {
    this.rootView = rootView;
    this.feedSwipeLayout = feedSwipeLayout;
    this.messageAvatarImage = messageAvatarImage;
    this.messageContainer = messageContainer;
    this.messageContentText = messageContentText;
    this.messageDeleteBtn = messageDeleteBtn;
    this.messageNameText = messageNameText;
    this.messageTimeText = messageTimeText;
    this.messageUnreadText = messageUnreadText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the view is
    // attached only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.busi_main_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // Each lookup stores its id before checking, so leaving the block keeps the id of the first
    // missing view for the error message.
    missingId: {
      // Throws ClassCastException if the root of the layout passed in is not a SwipeMenuLayout.
      SwipeMenuLayout viewRoot = (SwipeMenuLayout) rootView;

      id = R.id.message_avatar_image;
      // Searches the root's descendants, so the view may be nested at any depth.
      QMUIRadiusImageView2 messageAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatarImage == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_content_text;
      TextView messageContentText = ViewBindings.findChildViewById(rootView, id);
      if (messageContentText == null) {
        break missingId;
      }

      id = R.id.message_delete_btn;
      TextView messageDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.message_name_text;
      TextView messageNameText = ViewBindings.findChildViewById(rootView, id);
      if (messageNameText == null) {
        break missingId;
      }

      id = R.id.message_time_text;
      TextView messageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeText == null) {
        break missingId;
      }

      id = R.id.message_unread_text;
      QMUISpanTouchFixTextView messageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadText == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as feedSwipeLayout.
      return new BusiMainMessageItemBinding((SwipeMenuLayout) rootView, viewRoot, messageAvatarImage,
          messageContainer, messageContentText, messageDeleteBtn, messageNameText, messageTimeText,
          messageUnreadText);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
