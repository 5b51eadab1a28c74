/*
 * Holds typed references to the four child views of one details row: a LinearLayout root, three
 * text views and an icon. Both inflate overloads end in bind, which looks up every child by id
 * before the constructor runs, so a built instance never holds a null view. If any lookup fails,
 * bind throws instead of returning a partial object.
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

public final class BusiPayVipSaveDetailsItemBinding implements ViewBinding {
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

  private BusiPayVipSaveDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipDetailsDescText, @NonNull ImageView vipDetailsIcon,
      @NonNull TextView vipDetailsTitleText, @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.vipDetailsDescText = vipDetailsDescText;
    this.vipDetailsIcon = vipDetailsIcon;
    this.vipDetailsTitleText = vipDetailsTitleText;
    this.vipTimeText = vipTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipSaveDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row gets no layout params from a container
    // and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipSaveDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater builds layout
    // params from it, and the view is attached by hand below. If attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.busi_pay_vip_save_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipSaveDetailsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.vip_details_desc_text;
      TextView vipDetailsDescText = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BusiPayVipSaveDetailsItemBinding((LinearLayout) rootView, vipDetailsDescText,
          vipDetailsIcon, vipDetailsTitleText, vipTimeText);
    }
    // Lookups run in the order above, so when several views are absent only the first one is
    // reported, for example the description text before the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
