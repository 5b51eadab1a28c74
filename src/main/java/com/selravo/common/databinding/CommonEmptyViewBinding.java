/*
 * Binds an empty-state layout made of two QMUI buttons, an icon, a progress bar and a message
 * text. Unlike the other bindings here, it has no detached inflate: the layout is inflated
 * straight into a required parent, and bind then searches that parent, so the binding's root is
 * the parent itself. bind checks the five IDs in a fixed order and throws on the first one it
 * cannot find.
 */
package com.selravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.common.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton emptyAction2Btn;

  @NonNull
  public final QMUIButton emptyActionBtn;

  @NonNull
  public final ImageView emptyIconIv;

  @NonNull
  public final ProgressBar emptyLoadingView;

  @NonNull
  public final TextView emptyMessageText;

  private CommonEmptyViewBinding(@NonNull View rootView, @NonNull QMUIButton emptyAction2Btn,
      @NonNull QMUIButton emptyActionBtn, @NonNull ImageView emptyIconIv,
      @NonNull ProgressBar emptyLoadingView, @NonNull TextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyAction2Btn = emptyAction2Btn;
    this.emptyActionBtn = emptyActionBtn;
    this.emptyIconIv = emptyIconIv;
    this.emptyLoadingView = emptyLoadingView;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at runtime, so this check fails early with the parameter's
    // name instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call with a non-null parent attaches the new views to it; its return value
    // is not kept because the parent is what gets bound.
    inflater.inflate(R.layout.common_empty_view, parent);
    // Binding the parent means the lookups search all of the parent's children, including views it
    // held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_action2_btn;
      QMUIButton emptyAction2Btn = ViewBindings.findChildViewById(rootView, id);
      if (emptyAction2Btn == null) {
        break missingId;
      }

      id = R.id.empty_action_btn;
      QMUIButton emptyActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionBtn == null) {
        break missingId;
      }

      id = R.id.empty_icon_iv;
      ImageView emptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconIv == null) {
        break missingId;
      }

      id = R.id.empty_loading_view;
      ProgressBar emptyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type may serve as the root here.
      return new CommonEmptyViewBinding(rootView, emptyAction2Btn, emptyActionBtn, emptyIconIv,
          emptyLoadingView, emptyMessageText);
    }
    // Reached only through a break; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
