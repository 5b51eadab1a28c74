/*
 * Binds the seven child views of a subscription row to public final fields: title, price and
 * discount texts, a selection image, an inner LinearLayout and a ShadowLayout container. A caller
 * either inflates the row layout or passes an existing root to bind. Both routes resolve every
 * child by id and build the object only once all seven are found. The binding holds only view
 * references and no data of its own, so any values shown in the row are set by the caller through
 * these fields.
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

import com.lihang.ShadowLayout;
import com.selravo.R;

public final class BusiPayVipSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipSubContainer;

  @NonNull
  public final TextView vipSubDiscountText;

  @NonNull
  public final TextView vipSubMoPriceText;

  @NonNull
  public final TextView vipSubPriceText;

  @NonNull
  public final ShadowLayout vipSubRootContainer;

  @NonNull
  public final ImageView vipSubSelectedImage;

  @NonNull
  public final TextView vipSubTitleText;

  private BusiPayVipSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipSubContainer, @NonNull TextView vipSubDiscountText,
      @NonNull TextView vipSubMoPriceText, @NonNull TextView vipSubPriceText,
      @NonNull ShadowLayout vipSubRootContainer, @NonNull ImageView vipSubSelectedImage,
      @NonNull TextView vipSubTitleText) {
    this.rootView = rootView;
    this.vipSubContainer = vipSubContainer;
    this.vipSubDiscountText = vipSubDiscountText;
    this.vipSubMoPriceText = vipSubMoPriceText;
    this.vipSubPriceText = vipSubPriceText;
    this.vipSubRootContainer = vipSubRootContainer;
    this.vipSubSelectedImage = vipSubSelectedImage;
    this.vipSubTitleText = vipSubTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached row with
    // no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; adding happens only on the next line. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.busi_pay_vip_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipSubItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The seven lookups run in the listed order. If both vip_sub_discount_text and
    // vip_sub_title_text are absent, the block breaks at the discount text and only that id
    // reaches the message.
    missingId: {
      id = R.id.vip_sub_container;
      LinearLayout vipSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipSubContainer == null) {
        break missingId;
      }

      id = R.id.vip_sub_discount_text;
      TextView vipSubDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubDiscountText == null) {
        break missingId;
      }

      id = R.id.vip_sub_mo_price_text;
      TextView vipSubMoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubMoPriceText == null) {
        break missingId;
      }

      id = R.id.vip_sub_price_text;
      TextView vipSubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubPriceText == null) {
        break missingId;
      }

      id = R.id.vip_sub_root_container;
      ShadowLayout vipSubRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipSubRootContainer == null) {
        break missingId;
      }

      id = R.id.vip_sub_selected_image;
      ImageView vipSubSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (vipSubSelectedImage == null) {
        break missingId;
      }

      id = R.id.vip_sub_title_text;
      TextView vipSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipSubTitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The root is cast to
      // LinearLayout, and any other root type fails with ClassCastException.
      return new BusiPayVipSubItemBinding((LinearLayout) rootView, vipSubContainer,
          vipSubDiscountText, vipSubMoPriceText, vipSubPriceText, vipSubRootContainer,
          vipSubSelectedImage, vipSubTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name rather than as
    // a null return, so bind never yields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
