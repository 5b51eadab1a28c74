/*
 * Wraps the busi_account_task_footer_view layout, whose root is a LinearLayout holding one
 * required QMUIButton. The inflate methods build the view tree and hand it to bind. bind looks up
 * the button by id and fails with a NullPointerException naming the id when the button is absent.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public final class BusiAccountTaskFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton taskGetFreeVip;

  private BusiAccountTaskFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton taskGetFreeVip) {
    this.rootView = rootView;
    this.taskGetFreeVip = taskGetFreeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountTaskFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountTaskFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root rather than the parent.
    // bind relies on this when it casts the root to LinearLayout, and the root is added to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.busi_account_task_footer_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountTaskFooterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.task_get_free_vip;
      // findChildViewById searches the views inside rootView for this id.
      QMUIButton taskGetFreeVip = ViewBindings.findChildViewById(rootView, id);
      if (taskGetFreeVip == null) {
        break missingId;
      }

      return new BusiAccountTaskFooterViewBinding((LinearLayout) rootView, taskGetFreeVip);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view,
    // for example ending in task_get_free_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
