/*
 * View binding for busi_pay_vip_privileges_tab_item, a QMUILinearLayout holding a title text and a
 * description text. Both inflate overloads inflate without attaching, add the root to the parent
 * when asked, and then call bind. bind looks up the two views by id, description first. It throws
 * a NullPointerException that names the first one it cannot find.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;

public final class BusiPayVipPrivilegesTabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root view to QMUILinearLayout.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView vipTypeDescText;

  @NonNull
  public final TextView vipTypeTitleText;

  /**
   * The constructor is private, so bind is the only way to create this binding.
   */
  private BusiPayVipPrivilegesTabItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView vipTypeDescText, @NonNull TextView vipTypeTitleText) {
    this.rootView = rootView;
    this.vipTypeDescText = vipTypeDescText;
    this.vipTypeTitleText = vipTypeTitleText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipPrivilegesTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipPrivilegesTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the root stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.busi_pay_vip_privileges_tab_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipPrivilegesTabItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // id is set before each search, so a break leaves the missing view's id for the message. If
    // both views are missing, vip_type_desc_text is reported.
    missingId: {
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

      // The unchecked cast throws ClassCastException if the root is not a QMUILinearLayout.
      return new BusiPayVipPrivilegesTabItemBinding((QMUILinearLayout) rootView, vipTypeDescText,
          vipTypeTitleText);
    }
    // Reached only after a break. getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
