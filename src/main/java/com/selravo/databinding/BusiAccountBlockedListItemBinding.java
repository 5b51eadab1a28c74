/*
 * Holds typed references to the views of one blocked-contact row whose root is a SwipeMenuLayout.
 * It builds them either by inflating the row layout or by binding a view that is already inflated.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and throws on the first one it cannot find, so a binding that is returned has every field set.
 * The root view also serves as feedSwipeLayout, so those two fields refer to the same object.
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

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;
import com.selravo.common.view.swipemenu.SwipeMenuLayout;

public final class BusiAccountBlockedListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 contactAvatarIv;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView contactTimeText;

  @NonNull
  public final QMUIAlphaTextView contactUnblockBtn;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   * The row layout's root must therefore be a SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout feedSwipeLayout;

  private BusiAccountBlockedListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull QMUIRadiusImageView2 contactAvatarIv,
      @NonNull ConstraintLayout contactContainer, @NonNull TextView contactInfoText,
      @NonNull TextView contactNameText, @NonNull TextView contactTimeText,
      @NonNull QMUIAlphaTextView contactUnblockBtn, @NonNull SwipeMenuLayout feedSwipeLayout) {
    this.rootView = rootView;
    this.contactAvatarIv = contactAvatarIv;
    this.contactContainer = contactContainer;
    this.contactInfoText = contactInfoText;
    this.contactNameText = contactNameText;
    this.contactTimeText = contactTimeText;
    this.contactUnblockBtn = contactUnblockBtn;
    this.feedSwipeLayout = feedSwipeLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountBlockedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // row gets them only when it is later added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountBlockedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. That way bind
    // receives the row's own root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.busi_account_blocked_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountBlockedListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // A failed lookup breaks out of this labeled block, and success returns from inside it. The
    // code after the block therefore runs only when a required view is missing.
    missingId: {
      id = R.id.contact_avatar_iv;
      QMUIRadiusImageView2 contactAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarIv == null) {
        break missingId;
      }

      id = R.id.contact_container;
      ConstraintLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_info_text;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.contact_name_text;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.contact_time_text;
      TextView contactTimeText = ViewBindings.findChildViewById(rootView, id);
      if (contactTimeText == null) {
        break missingId;
      }

      id = R.id.contact_unblock_btn;
      QMUIAlphaTextView contactUnblockBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUnblockBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeMenuLayout, before any binding is
      // created.
      SwipeMenuLayout feedSwipeLayout = (SwipeMenuLayout) rootView;

      return new BusiAccountBlockedListItemBinding((SwipeMenuLayout) rootView, contactAvatarIv,
          contactContainer, contactInfoText, contactNameText, contactTimeText, contactUnblockBtn,
          feedSwipeLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was last looked up rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
