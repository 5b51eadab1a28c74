/*
 * Binds the busi_account_task_item layout, a LinearLayout holding a credits text, an icon and a
 * message text, each of which is required. inflate always builds the tree first and then calls
 * bind. bind checks the three views in a fixed order and stops at the first one it cannot find. It
 * then throws a NullPointerException whose message gives that view's resource name, so a complete
 * tree is the only way to get a binding.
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

import com.selravo.R;

public final class BusiAccountTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskCreditsText;

  @NonNull
  public final ImageView taskIconIv;

  @NonNull
  public final TextView taskMessageText;

  private BusiAccountTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taskCreditsText, @NonNull ImageView taskIconIv,
      @NonNull TextView taskMessageText) {
    this.rootView = rootView;
    this.taskCreditsText = taskCreditsText;
    this.taskIconIv = taskIconIv;
    this.taskMessageText = taskMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the LinearLayout root itself, which bind
    // casts; the parent gets it afterwards.
    View root = inflater.inflate(R.layout.busi_account_task_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the view being checked, so after a break it names the one that
    // failed.
    missingId: {
      id = R.id.task_credits_text;
      TextView taskCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (taskCreditsText == null) {
        break missingId;
      }

      // For example, if the credits text is found but the icon is not, id is task_icon_iv when the
      // block is left, and the message text is never looked up.
      id = R.id.task_icon_iv;
      ImageView taskIconIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIconIv == null) {
        break missingId;
      }

      id = R.id.task_message_text;
      TextView taskMessageText = ViewBindings.findChildViewById(rootView, id);
      if (taskMessageText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView has another type.
      return new BusiAccountTaskItemBinding((LinearLayout) rootView, taskCreditsText, taskIconIv,
          taskMessageText);
    }
    // Builds a readable message from the failing id instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
