/*
 * View binding for busi_account_adapter_item_about_me_guide, an item with a LinearLayout root. The
 * root holds a QMUISpanTouchFixTextView for the about-me message and an ImageView for the avatar.
 * bind looks up both by ID and builds the binding only if both exist.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;

public final class BusiAccountAdapterItemAboutMeGuideBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUISpanTouchFixTextView userAboutMeMessage;

  @NonNull
  public final ImageView userAvatarImage;

  private BusiAccountAdapterItemAboutMeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull QMUISpanTouchFixTextView userAboutMeMessage,
      @NonNull ImageView userAvatarImage) {
    this.rootView = rootView;
    this.userAboutMeMessage = userAboutMeMessage;
    this.userAvatarImage = userAvatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountAdapterItemAboutMeGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountAdapterItemAboutMeGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here and the view is added by hand. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.busi_account_adapter_item_about_me_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountAdapterItemAboutMeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.user_about_me_message;
      QMUISpanTouchFixTextView userAboutMeMessage = ViewBindings.findChildViewById(rootView, id);
      if (userAboutMeMessage == null) {
        break missingId;
      }

      id = R.id.user_avatar_image;
      ImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BusiAccountAdapterItemAboutMeGuideBinding((LinearLayout) rootView,
          userAboutMeMessage, userAvatarImage);
    }
    // The thrown message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
