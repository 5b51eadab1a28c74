/*
 * Binds the row layout for a new match: the avatar image, a dot image and a name text inside a
 * ConstraintLayout root. inflate creates the row and hands it to bind, which resolves the three
 * children by id and throws if any is missing, naming the first one absent.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;

/**
 * Holds view references only; filling in avatar, dot and name is left to the caller.
 */
public final class BusiMainNewMatchesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 messageAvatarImage;

  @NonNull
  public final QMUIRadiusImageView messageDotIv;

  @NonNull
  public final TextView messageNameText;

  private BusiMainNewMatchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 messageAvatarImage,
      @NonNull QMUIRadiusImageView messageDotIv, @NonNull TextView messageNameText) {
    this.rootView = rootView;
    this.messageAvatarImage = messageAvatarImage;
    this.messageDotIv = messageDotIv;
    this.messageNameText = messageNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainNewMatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainNewMatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when attachToParent
    // is true, and then a null parent fails.
    View root = inflater.inflate(R.layout.busi_main_new_matches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainNewMatchesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // The lookups run in a fixed order, and id holds whichever lookup failed first when the block
    // is exited.
    missingId: {
      id = R.id.message_avatar_image;
      QMUIRadiusImageView2 messageAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatarImage == null) {
        break missingId;
      }

      id = R.id.message_dot_iv;
      QMUIRadiusImageView messageDotIv = ViewBindings.findChildViewById(rootView, id);
      if (messageDotIv == null) {
        break missingId;
      }

      id = R.id.message_name_text;
      TextView messageNameText = ViewBindings.findChildViewById(rootView, id);
      if (messageNameText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, as it is in busi_main_new_matches_item.
      return new BusiMainNewMatchesItemBinding((ConstraintLayout) rootView, messageAvatarImage,
          messageDotIv, messageNameText);
    }
    // The resource name of the missing view goes into a NullPointerException rather than returning
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
