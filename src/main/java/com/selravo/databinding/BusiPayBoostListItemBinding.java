/*
 * Finds the four child views of busi_pay_boost_list_item and holds them alongside the
 * QMUIConstraintLayout root, with no binding variables and no rebind cycle. Both inflate overloads
 * inflate detached, and the three-argument one then adds the root to parent itself when asked.
 * Both paths end in bind, which throws a NullPointerException naming the first absent id.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.selravo.R;

public final class BusiPayBoostListItemBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView boostDiscountText;

  @NonNull
  public final QMUIButton boostPayBtn;

  @NonNull
  public final TextView boostPriceText;

  @NonNull
  public final TextView boostTitleText;

  private BusiPayBoostListItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView boostDiscountText, @NonNull QMUIButton boostPayBtn,
      @NonNull TextView boostPriceText, @NonNull TextView boostTitleText) {
    this.rootView = rootView;
    this.boostDiscountText = boostDiscountText;
    this.boostPayBtn = boostPayBtn;
    this.boostPriceText = boostPriceText;
    this.boostTitleText = boostTitleText;
  }

  /**
   * Returns the view that was passed to bind, already cast to QMUIConstraintLayout.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayBoostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayBoostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.busi_pay_boost_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayBoostListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = R.id.boost_discount_text;
      TextView boostDiscountText = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so if several views are absent only the first is reported,
      // for example boost_discount_text before boost_pay_btn.
      if (boostDiscountText == null) {
        break missingId;
      }

      id = R.id.boost_pay_btn;
      QMUIButton boostPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (boostPayBtn == null) {
        break missingId;
      }

      id = R.id.boost_price_text;
      TextView boostPriceText = ViewBindings.findChildViewById(rootView, id);
      if (boostPriceText == null) {
        break missingId;
      }

      id = R.id.boost_title_text;
      TextView boostTitleText = ViewBindings.findChildViewById(rootView, id);
      if (boostTitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a QMUIConstraintLayout.
      return new BusiPayBoostListItemBinding((QMUIConstraintLayout) rootView, boostDiscountText,
          boostPayBtn, boostPriceText, boostTitleText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
