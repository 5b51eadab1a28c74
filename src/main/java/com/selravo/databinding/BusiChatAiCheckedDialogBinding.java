/*
 * Holds the four views of the busi_chat_ai_checked_dialog layout: two buttons, an icon and a
 * title. Callers create it through inflate, which inflates the layout detached, optionally adds it
 * to parent, then calls bind; bind can also be used directly on a root that is already inflated.
 * bind fills every field or throws, so a caller never receives a partly filled binding.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public final class BusiChatAiCheckedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton cancelBtn;

  @NonNull
  public final QMUIButton showMeBtn;

  @NonNull
  public final ImageView waitIconImage;

  @NonNull
  public final TextView waitTitleText;

  private BusiChatAiCheckedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton cancelBtn, @NonNull QMUIButton showMeBtn,
      @NonNull ImageView waitIconImage, @NonNull TextView waitTitleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.showMeBtn = showMeBtn;
    this.waitIconImage = waitIconImage;
    this.waitTitleText = waitTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatAiCheckedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatAiCheckedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_chat_ai_checked_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added as the last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatAiCheckedDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // Lookups run in the order cancel, show me, icon, title, and the first null stops the
      // search.
      QMUIButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.show_me_btn;
      QMUIButton showMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMeBtn == null) {
        break missingId;
      }

      id = R.id.wait_icon_image;
      ImageView waitIconImage = ViewBindings.findChildViewById(rootView, id);
      if (waitIconImage == null) {
        break missingId;
      }

      id = R.id.wait_title_text;
      TextView waitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (waitTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. Another root type
      // throws ClassCastException rather than the missing-view error.
      return new BusiChatAiCheckedDialogBinding((LinearLayout) rootView, cancelBtn, showMeBtn,
          waitIconImage, waitTitleText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
