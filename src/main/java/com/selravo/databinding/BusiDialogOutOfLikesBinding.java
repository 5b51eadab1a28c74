/*
 * View binding for the busi_dialog_out_of_likes layout, whose root is a QMUIConstraintLayout. It
 * holds six required child views: a back button, two QMUIButtons, an icon and two text views.
 * inflate inflates the layout detached, optionally adds it to the parent, then calls bind. bind
 * looks the children up in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that view's resource name.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.selravo.R;

public final class BusiDialogOutOfLikesBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIButton getMoreBtn;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final QMUIButton reviewBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private BusiDialogOutOfLikesBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIAlphaImageButton btnBack, @NonNull QMUIButton getMoreBtn,
      @NonNull ImageView iconLike, @NonNull QMUIButton reviewBtn, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.getMoreBtn = getMoreBtn;
    this.iconLike = iconLike;
    this.reviewBtn = reviewBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiDialogOutOfLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiDialogOutOfLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.busi_dialog_out_of_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiDialogOutOfLikesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id pointing at the view that
    // failed. For example, if tv_desc is absent the message names tv_desc, even though the earlier
    // four lookups succeeded.
    missingId: {
      id = R.id.btn_back;
      QMUIAlphaImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Views later in this sequence are never looked up once an earlier one is missing, so only
      // the first absent id is reported.
      id = R.id.get_more_btn;
      QMUIButton getMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (getMoreBtn == null) {
        break missingId;
      }

      id = R.id.icon_like;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.review_btn;
      QMUIButton reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a QMUIConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new BusiDialogOutOfLikesBinding((QMUIConstraintLayout) rootView, btnBack, getMoreBtn,
          iconLike, reviewBtn, tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
