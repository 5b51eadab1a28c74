/*
 * View binding for busi_pay_vip_privileges_item, a ConstraintLayout holding an icon, a title text
 * and a description text. Both inflate overloads inflate without attaching, add the root to the
 * parent when asked, and then call bind. bind finds the three child views by id in a fixed order.
 * It returns the binding only when all are present, and otherwise throws a NullPointerException
 * that names the first missing id.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiPayVipPrivilegesItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vipDetailsDescText;

  @NonNull
  public final ImageView vipDetailsIcon;

  @NonNull
  public final TextView vipDetailsTitleText;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already found.
   */
  private BusiPayVipPrivilegesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vipDetailsDescText, @NonNull ImageView vipDetailsIcon,
      @NonNull TextView vipDetailsTitleText) {
    this.rootView = rootView;
    this.vipDetailsDescText = vipDetailsDescText;
    this.vipDetailsIcon = vipDetailsIcon;
    this.vipDetailsTitleText = vipDetailsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipPrivilegesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipPrivilegesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so the root's layout params come from the
    // parent while the add is left to the check below.
    View root = inflater.inflate(R.layout.busi_pay_vip_privileges_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipPrivilegesItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves the id of
    // the first missing view for the error.
    missingId: {
      // The order is description, icon, title. If only the icon and the title are missing, for
      // example, the message names vip_details_icon.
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

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BusiPayVipPrivilegesItemBinding((ConstraintLayout) rootView, vipDetailsDescText,
          vipDetailsIcon, vipDetailsTitleText);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
