/*
 * Binds the busi_main_feed_comment_dialog_view layout, giving references to its text field and
 * send button under a QMUILinearLayout root. inflate always inflates unattached, adds the root to
 * the parent only when asked, and then delegates to bind. bind resolves the views in order and
 * fails on the first one it cannot find.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selravo.R;

public final class BusiMainFeedCommentDialogViewBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final EditText feedCommentEdit;

  @NonNull
  public final QMUIRoundButton feedSendCommentBtn;

  private BusiMainFeedCommentDialogViewBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText feedCommentEdit, @NonNull QMUIRoundButton feedSendCommentBtn) {
    this.rootView = rootView;
    this.feedCommentEdit = feedCommentEdit;
    this.feedSendCommentBtn = feedSendCommentBtn;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainFeedCommentDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainFeedCommentDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the view itself. That keeps the
    // returned root as this layout's view rather than the parent.
    View root = inflater.inflate(R.layout.busi_main_feed_comment_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainFeedCommentDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up before the button. With both missing, the message reports only
    // the edit text's ID.
    missingId: {
      id = R.id.feed_comment_edit;
      EditText feedCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentEdit == null) {
        break missingId;
      }

      id = R.id.feed_send_comment_btn;
      QMUIRoundButton feedSendCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedSendCommentBtn == null) {
        break missingId;
      }

      // The root is cast to QMUILinearLayout, so the layout's top element must be of that type.
      return new BusiMainFeedCommentDialogViewBinding((QMUILinearLayout) rootView, feedCommentEdit,
          feedSendCommentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure throws rather than returning null, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
