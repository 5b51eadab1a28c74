/*
 * View binding for busi_pay_vip_header_tab, whose LinearLayout root holds two tabs, each with a
 * title text and a privileges count text. Both inflate overloads inflate without attaching, add
 * the root to the parent themselves when asked, and then call bind. bind looks up the six child
 * views by id in a fixed order. It builds the binding only when every view is found, and otherwise
 * throws a NullPointerException that names the first missing id.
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

import com.selravo.R;

public final class BusiPayVipHeaderTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView svipPrivilegesCountText;

  @NonNull
  public final LinearLayout svipTab;

  @NonNull
  public final TextView svipTitleText;

  @NonNull
  public final TextView vipPrivilegesCountText;

  @NonNull
  public final LinearLayout vipTab;

  @NonNull
  public final TextView vipTitleText;

  /**
   * The constructor is private, so bind is the only way to create this binding, and it passes only
   * views it has found.
   */
  private BusiPayVipHeaderTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView svipPrivilegesCountText, @NonNull LinearLayout svipTab,
      @NonNull TextView svipTitleText, @NonNull TextView vipPrivilegesCountText,
      @NonNull LinearLayout vipTab, @NonNull TextView vipTitleText) {
    this.rootView = rootView;
    this.svipPrivilegesCountText = svipPrivilegesCountText;
    this.svipTab = svipTab;
    this.svipTitleText = svipTitleText;
    this.vipPrivilegesCountText = vipPrivilegesCountText;
    this.vipTab = vipTab;
    this.vipTitleText = vipTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiPayVipHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into layout params
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiPayVipHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The inflater can then build the root's layout
    // params from the parent without adding the root, and the add happens below only when
    // requested.
    View root = inflater.inflate(R.layout.busi_pay_vip_header_tab, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiPayVipHeaderTabBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id was not found.
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves the id of the first missing view for the message below.
    missingId: {
      // Views are checked in this order. If both vip_tab and vip_title_text are missing, for
      // example, the error names vip_tab because it is checked first.
      id = R.id.svip_privileges_count_text;
      TextView svipPrivilegesCountText = ViewBindings.findChildViewById(rootView, id);
      if (svipPrivilegesCountText == null) {
        break missingId;
      }

      id = R.id.svip_tab;
      LinearLayout svipTab = ViewBindings.findChildViewById(rootView, id);
      if (svipTab == null) {
        break missingId;
      }

      id = R.id.svip_title_text;
      TextView svipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (svipTitleText == null) {
        break missingId;
      }

      id = R.id.vip_privileges_count_text;
      TextView vipPrivilegesCountText = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegesCountText == null) {
        break missingId;
      }

      id = R.id.vip_tab;
      LinearLayout vipTab = ViewBindings.findChildViewById(rootView, id);
      if (vipTab == null) {
        break missingId;
      }

      id = R.id.vip_title_text;
      TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BusiPayVipHeaderTabBinding((LinearLayout) rootView, svipPrivilegesCountText,
          svipTab, svipTitleText, vipPrivilegesCountText, vipTab, vipTitleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
