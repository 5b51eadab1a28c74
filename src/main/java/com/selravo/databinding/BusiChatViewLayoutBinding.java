/*
 * Looks up the twenty-one child views of the chat screen layout by resource ID and holds them in
 * one immutable binding object. The binding's root is the view the lookups start from. Callers
 * either hand an existing hierarchy to bind, or call inflate, which adds the layout's views under
 * a given parent and then binds that parent. bind must find every listed ID; the first absent one
 * stops the search and is reported by its resource name in a NullPointerException. The fields
 * never change after construction, so they stay tied to the views present when bind ran.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selravo.R;
import com.selravo.common.view.emptyview.EmptyView;

/**
 * Entry point for accessing layouts that are bindable.
 *
 */
public final class BusiChatViewLayoutBinding implements ViewBinding {
  /**
   * The view the IDs were searched under; after inflate this is the parent passed in, not a view
   * created from the layout file.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below refers to the view found under rootView by the ID matching its name.
   * All are final and set once, so removing or renaming one of these IDs in the layout makes bind
   * throw rather than leaving a field null.
   */
  @NonNull
  public final RecyclerView chatGifListRv;

  @NonNull
  public final LinearLayout chatInputContainer;

  @NonNull
  public final EditText chatInputEdit;

  @NonNull
  public final QMUIAlphaImageButton chatMenuBtn;

  @NonNull
  public final QMUIAlphaTextView chatMenuCameraBtn;

  @NonNull
  public final ConstraintLayout chatMenuContainer;

  @NonNull
  public final QMUIAlphaTextView chatMenuGalleryBtn;

  @NonNull
  public final QMUIAlphaTextView chatMenuGifBtn;

  @NonNull
  public final QMUIRadiusImageView2 chatMessageListAvatarImage;

  @NonNull
  public final FrameLayout chatMessageListContainer;

  @NonNull
  public final LinearLayout chatMessageListEmptyLayout;

  @NonNull
  public final EmptyView chatMessageListEmptyView;

  @NonNull
  public final RecyclerView chatMessageListRv;

  @NonNull
  public final TextView chatMessageListTipsText;

  @NonNull
  public final TextView chatMessageListTipsTitle;

  @NonNull
  public final TextView chatNotificationDesc;

  @NonNull
  public final QMUIRoundButton chatNotificationEnableBtn;

  @NonNull
  public final ConstraintLayout chatNotificationLayout;

  @NonNull
  public final TextView chatNotificationTitle;

  @NonNull
  public final QMUIAlphaTextView chatSendBtn;

  @NonNull
  public final QMUIAlphaImageButton chatSvipGifBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order here must match the call at the end of bind.
   */
  private BusiChatViewLayoutBinding(@NonNull View rootView, @NonNull RecyclerView chatGifListRv,
      @NonNull LinearLayout chatInputContainer, @NonNull EditText chatInputEdit,
      @NonNull QMUIAlphaImageButton chatMenuBtn, @NonNull QMUIAlphaTextView chatMenuCameraBtn,
      @NonNull ConstraintLayout chatMenuContainer, @NonNull QMUIAlphaTextView chatMenuGalleryBtn,
      @NonNull QMUIAlphaTextView chatMenuGifBtn,
      @NonNull QMUIRadiusImageView2 chatMessageListAvatarImage,
      @NonNull FrameLayout chatMessageListContainer,
      @NonNull LinearLayout chatMessageListEmptyLayout,
      @NonNull EmptyView chatMessageListEmptyView, @NonNull RecyclerView chatMessageListRv,
      @NonNull TextView chatMessageListTipsText, @NonNull TextView chatMessageListTipsTitle,
      @NonNull TextView chatNotificationDesc,
      @NonNull QMUIRoundButton chatNotificationEnableBtn,
      @NonNull ConstraintLayout chatNotificationLayout, @NonNull TextView chatNotificationTitle,
      @NonNull QMUIAlphaTextView chatSendBtn, @NonNull QMUIAlphaImageButton chatSvipGifBtn) {
    this.rootView = rootView;
    this.chatGifListRv = chatGifListRv;
    this.chatInputContainer = chatInputContainer;
    this.chatInputEdit = chatInputEdit;
    this.chatMenuBtn = chatMenuBtn;
    this.chatMenuCameraBtn = chatMenuCameraBtn;
    this.chatMenuContainer = chatMenuContainer;
    this.chatMenuGalleryBtn = chatMenuGalleryBtn;
    this.chatMenuGifBtn = chatMenuGifBtn;
    this.chatMessageListAvatarImage = chatMessageListAvatarImage;
    this.chatMessageListContainer = chatMessageListContainer;
    this.chatMessageListEmptyLayout = chatMessageListEmptyLayout;
    this.chatMessageListEmptyView = chatMessageListEmptyView;
    this.chatMessageListRv = chatMessageListRv;
    this.chatMessageListTipsText = chatMessageListTipsText;
    this.chatMessageListTipsTitle = chatMessageListTipsTitle;
    this.chatNotificationDesc = chatNotificationDesc;
    this.chatNotificationEnableBtn = chatNotificationEnableBtn;
    this.chatNotificationLayout = chatNotificationLayout;
    this.chatNotificationTitle = chatNotificationTitle;
    this.chatSendBtn = chatSendBtn;
    this.chatSvipGifBtn = chatSvipGifBtn;
  }

  /**
   * Returns the view the lookups started from, as the ViewBinding contract requires; for a result
   * of inflate this is the parent group.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the parent is both where the
    // views are added and the root searched afterwards.
    if (parent == null) {
      throw new NullPointerException("parent"); 
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it; the
    // return value is ignored because the lookups run on parent.
    inflater.inflate(R.layout.busi_chat_view_layout, parent);
    // The search covers everything under parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static BusiChatViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress and is assigned before each search, so on a break it
    // names exactly the view that was not found.
    int id;
    // The labeled block is the single failure exit: any break jumps past the return to the
    // exception code below, while completing every lookup returns normally. For example, if
    // chat_menu_btn is absent, id still equals R.id.chat_menu_btn at the break, and that name
    // appears in the message.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are missing only the first in this
      // sequence is reported.
      id = R.id.chat_gif_list_rv;
      RecyclerView chatGifListRv = ViewBindings.findChildViewById(rootView, id);
      if (chatGifListRv == null) {
        break missingId;
      }

      id = R.id.chat_input_container;
      LinearLayout chatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_input_edit;
      EditText chatInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatInputEdit == null) {
        break missingId;
      }

      id = R.id.chat_menu_btn;
      QMUIAlphaImageButton chatMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuBtn == null) {
        break missingId;
      }

      id = R.id.chat_menu_camera_btn;
      QMUIAlphaTextView chatMenuCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuCameraBtn == null) {
        break missingId;
      }

      id = R.id.chat_menu_container;
      ConstraintLayout chatMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuContainer == null) {
        break missingId;
      }

      id = R.id.chat_menu_gallery_btn;
      QMUIAlphaTextView chatMenuGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuGalleryBtn == null) {
        break missingId;
      }

      id = R.id.chat_menu_gif_btn;
      QMUIAlphaTextView chatMenuGifBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuGifBtn == null) {
        break missingId;
      }

      id = R.id.chat_message_list_avatar_image;
      QMUIRadiusImageView2 chatMessageListAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListAvatarImage == null) {
        break missingId;
      }

      id = R.id.chat_message_list_container;
      FrameLayout chatMessageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_list_empty_layout;
      LinearLayout chatMessageListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_list_empty_view;
      EmptyView chatMessageListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListEmptyView == null) {
        break missingId;
      }

      id = R.id.chat_message_list_rv;
      RecyclerView chatMessageListRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListRv == null) {
        break missingId;
      }

      id = R.id.chat_message_list_tips_text;
      TextView chatMessageListTipsText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListTipsText == null) {
        break missingId;
      }

      id = R.id.chat_message_list_tips_title;
      TextView chatMessageListTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageListTipsTitle == null) {
        break missingId;
      }

      id = R.id.chat_notification_desc;
      TextView chatNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationDesc == null) {
        break missingId;
      }

      id = R.id.chat_notification_enable_btn;
      QMUIRoundButton chatNotificationEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationEnableBtn == null) {
        break missingId;
      }

      id = R.id.chat_notification_layout;
      ConstraintLayout chatNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationLayout == null) {
        break missingId;
      }

      id = R.id.chat_notification_title;
      TextView chatNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatNotificationTitle == null) {
        break missingId;
      }

      id = R.id.chat_send_btn;
      QMUIAlphaTextView chatSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatSendBtn == null) {
        break missingId;
      }

      id = R.id.chat_svip_gif_btn;
      QMUIAlphaImageButton chatSvipGifBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatSvipGifBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views, so every constructor
      // argument meets its @NonNull annotation.
      return new BusiChatViewLayoutBinding(rootView, chatGifListRv, chatInputContainer, chatInputEdit,
          chatMenuBtn, chatMenuCameraBtn, chatMenuContainer, chatMenuGalleryBtn, chatMenuGifBtn,
          chatMessageListAvatarImage, chatMessageListContainer, chatMessageListEmptyLayout,
          chatMessageListEmptyView, chatMessageListRv, chatMessageListTipsText,
          chatMessageListTipsTitle, chatNotificationDesc, chatNotificationEnableBtn,
          chatNotificationLayout, chatNotificationTitle, chatSendBtn, chatSvipGifBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the error is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a fully populated binding or an
    // exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
