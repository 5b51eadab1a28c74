/*
 * Binds the busi_chat_unsafe_tips_dialog layout, whose FrameLayout root must contain one required
 * QMUIRoundLinearLayout. inflate creates the layout and passes the root to bind, which either
 * wraps both views or throws NullPointerException naming the missing id.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.selravo.R;

public final class BusiChatUnsafeTipsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout unverifiedTips;

  private BusiChatUnsafeTipsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundLinearLayout unverifiedTips) {
    this.rootView = rootView;
    this.unverifiedTips = unverifiedTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatUnsafeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatUnsafeTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.busi_chat_unsafe_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatUnsafeTipsDialogBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the lookup and the failure path sit inline.
    int id = R.id.unverifiedTips;
    QMUIRoundLinearLayout unverifiedTips = ViewBindings.findChildViewById(rootView, id);
    if (unverifiedTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
    return new BusiChatUnsafeTipsDialogBinding((FrameLayout) rootView, unverifiedTips);
  }
}
