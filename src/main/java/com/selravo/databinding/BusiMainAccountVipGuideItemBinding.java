/*
 * Holds direct references to the six child views of the VIP guide item layout, whose root is a
 * QMUIConstraintLayout. inflate builds the layout and hands the root to bind. bind looks up each
 * child by id and creates the holder only when all six are found, and every field is final once it
 * is constructed.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selravo.R;

public final class BusiMainAccountVipGuideItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final QMUIRoundButton vipTypeBtn;

  @NonNull
  public final TextView vipTypeDescText;

  @NonNull
  public final TextView vipTypeTitleText;

  /**
   * Private: instances are created only by bind, after each view has been checked for null.
   */
  private BusiMainAccountVipGuideItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull Space centerSpace, @NonNull Space topSpace,
      @NonNull QMUIRoundButton vipTypeBtn, @NonNull TextView vipTypeDescText,
      @NonNull TextView vipTypeTitleText) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.centerSpace = centerSpace;
    this.topSpace = topSpace;
    this.vipTypeBtn = vipTypeBtn;
    this.vipTypeDescText = vipTypeDescText;
    this.vipTypeTitleText = vipTypeTitleText;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainAccountVipGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainAccountVipGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself when asked. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.busi_main_account_vip_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainAccountVipGuideItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. A complete set returns from inside the block.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.vip_type_btn;
      QMUIRoundButton vipTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeBtn == null) {
        break missingId;
      }

      id = R.id.vip_type_desc_text;
      TextView vipTypeDescText = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeDescText == null) {
        break missingId;
      }

      id = R.id.vip_type_title_text;
      TextView vipTypeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeTitleText == null) {
        break missingId;
      }

      // rootView must be a QMUIConstraintLayout; any other root type throws ClassCastException
      // here.
      return new BusiMainAccountVipGuideItemBinding((QMUIConstraintLayout) rootView, bottomSpace,
          centerSpace, topSpace, vipTypeBtn, vipTypeDescText, vipTypeTitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
