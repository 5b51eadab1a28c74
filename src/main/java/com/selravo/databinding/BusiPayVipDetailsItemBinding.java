/*
 * Finds the four child views of busi_pay_vip_details_item and holds them with the LinearLayout
 * root, with no variables and no rebind cycle. Both inflate overloads inflate detached, and the
 * three-argument one adds the root to parent itself when asked. Both paths end in bind, which
 * checks each view in turn and throws a NullPointerException naming the first absent id.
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

public final class BusiPayVipDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipDetailsDescText;

  @NonNull
  public final ImageView vipDetailsIcon;

  @NonNull
  public final TextView vipDetailsTitleText;

  @NonNull
  public final TextView vipTimeText;

  private BusiPayVipDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipDetailsDescText, @NonNull ImageView vipDetailsIcon,
      @NonNull TextView vipDetailsTitleText, @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.vipDetailsDescText = vipDetailsDescText;
    this.vipDetailsIcon = vipDetailsIcon;
    this.vipDetailsTitleText = vipDetailsTitleText;
    this.vipTimeText = vipTimeText;
  }

  /**
   * Returns the view given to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.busi_pay_vip_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = R.id.vip_details_desc_text;
      TextView vipDetailsDescText = ViewBindings.findChildViewById(rootView, id);
      // The order is fixed, so if both vip_details_desc_text and vip_time_text are absent, only
      // vip_details_desc_text is named.
      if (vipDetailsDescText == null) {
        break missingId;
      }

      id = R.id.vip_details_icon;
      ImageView vipDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailsIcon == null) {
        break missingId;
      }

      id = R.id.vip_details_title_text;
      TextView vipDetailsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailsTitleText == null) {
        break missingId;
      }

      id = R.id.vip_time_text;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BusiPayVipDetailsItemBinding((LinearLayout) rootView, vipDetailsDescText,
          vipDetailsIcon, vipDetailsTitleText, vipTimeText);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
