/*
 * Binds a ConstraintLayout item that shows a title text and a message text, both exposed as public
 * final TextView fields. The inflate overloads create the view, attach it to a parent only on
 * request, and delegate to bind. bind finds each text view by id and throws at once when one is
 * absent.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.api.R;

public final class CommonUserProfilePrivateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userProfilePrivateMessageText;

  @NonNull
  public final TextView userProfilePrivateTitleText;

  private CommonUserProfilePrivateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userProfilePrivateMessageText,
      @NonNull TextView userProfilePrivateTitleText) {
    this.rootView = rootView;
    this.userProfilePrivateMessageText = userProfilePrivateMessageText;
    this.userProfilePrivateTitleText = userProfilePrivateTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUserProfilePrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUserProfilePrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the view layout params from parent. Attaching
    // is done by addView below, only when requested.
    View root = inflater.inflate(R.layout.common_user_profile_private_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUserProfilePrivateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The message text is looked up before the title, so if both are missing the exception names
    // the message view.
    missingId: {
      id = R.id.user_profile_private_message_text;
      TextView userProfilePrivateMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePrivateMessageText == null) {
        break missingId;
      }

      id = R.id.user_profile_private_title_text;
      TextView userProfilePrivateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePrivateTitleText == null) {
        break missingId;
      }

      return new CommonUserProfilePrivateItemBinding((ConstraintLayout) rootView,
          userProfilePrivateMessageText, userProfilePrivateTitleText);
    }
    // getResourceName turns the numeric id into its resource name for a readable error. It runs
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
