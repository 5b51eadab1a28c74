/*
 * Wraps one inflated subscription row as typed final fields: a LinearLayout root holding three
 * text views, an inner LinearLayout and a ShadowLayout. Inflation and binding share one path. Each
 * inflate overload ends in bind, which resolves all five children by id and only then builds the
 * object. getRoot returns the same root view that bind received, so callers add or reuse that view
 * rather than inflating it again.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.selravo.R;

public final class BusiPayVipSaveSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipMonthInfoText;

  @NonNull
  public final TextView vipOriSubInfoText;

  @NonNull
  public final LinearLayout vipSubContainer;

  @NonNull
  public final TextView vipSubInfoText;

  @NonNull
  public final ShadowLayout vipSubRootContainer;

  private BusiPayVipSaveSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipMonthInfoText, @NonNull TextView vipOriSubInfoText,
      @NonNull LinearLayout vipSubContainer, @NonNull TextView vipSubInfoText,
      @NonNull ShadowLayout vipSubRootContainer) {
    this.rootView = rootView;
    this.vipMonthInfoText = vipMonthInfoText;
    this.vipOriSubInfoText = vipOriSubInfoText;
    this.vipSubContainer = vipSubContainer;
    this.vipSubInfoText = vipSubInfoText;
    this.vipSubRootContainer = vipSubRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipSaveSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, which leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipSaveSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. Attaching happens afterwards through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.busi_pay_vip_save_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipSaveSubItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. A layout missing several ids
    // reports only the earliest one, for example vip_month_info_text before vip_sub_container.
    missingId: {
      id = R.id.vip_month_info_text;
      TextView vipMonthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vipMonthInfoText == null) {
        break missingId;
      }

      id = R.id.vip_ori_sub_info_text;
      TextView vipOriSubInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vipOriSubInfoText == null) {
        break missingId;
      }

      id = R.id.vip_sub_container;
      LinearLayout vipSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipSubContainer == null) {
        break missingId;
      }

      id = R.id.vip_sub_info_text;
      TextView vipSubInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubInfoText == null) {
        break missingId;
      }

      id = R.id.vip_sub_root_container;
      ShadowLayout vipSubRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipSubRootContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast throws ClassCastException otherwise, and only
      // after every lookup has already succeeded.
      return new BusiPayVipSaveSubItemBinding((LinearLayout) rootView, vipMonthInfoText,
          vipOriSubInfoText, vipSubContainer, vipSubInfoText, vipSubRootContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
