/*
 * Binds the busi_imageviewer_private_layout layout to two typed TextView fields and a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind resolves both text views by id and throws a NullPointerException that names the
 * first id it cannot find. Because a binding is only returned after every lookup succeeds, callers
 * can use the fields without null checks.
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

import com.selravo.R;

public final class BusiImageviewerPrivateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userProfilePrivateMessageText;

  @NonNull
  public final TextView userProfilePrivateTitleText;

  private BusiImageviewerPrivateLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static BusiImageviewerPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiImageviewerPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build the root's layout params. The explicit addView
    // below attaches the view, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.busi_imageviewer_private_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiImageviewerPrivateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null ends the block. The id variable then
    // still holds that failing id, which is turned into a resource name for the error message.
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

      // This cast requires the inflated layout's top-level view to be a ConstraintLayout. Any
      // other root type throws a ClassCastException here, after both children were found.
      return new BusiImageviewerPrivateLayoutBinding((ConstraintLayout) rootView,
          userProfilePrivateMessageText, userProfilePrivateTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
