/*
 * Wraps a busi_account_select_item view, exposing its LinearLayout root, a flag ImageView and a
 * TextView. inflate inflates the layout detached, attaches it to the parent only if asked, and
 * always finishes in bind. bind finds both children by id and throws NullPointerException naming
 * the first one that is missing.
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

public final class BusiAccountSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountFillSelectFlagIv;

  @NonNull
  public final TextView accountFillSelectText;

  private BusiAccountSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountFillSelectFlagIv, @NonNull TextView accountFillSelectText) {
    this.rootView = rootView;
    this.accountFillSelectFlagIv = accountFillSelectFlagIv;
    this.accountFillSelectText = accountFillSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the item root even when a parent is given for layout
    // params.
    View root = inflater.inflate(R.layout.busi_account_select_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, so a missing one can be reported
    int id;
    // Lookups run in field order; the first null breaks to the error path with id still set to
    // that lookup.
    missingId: {
      id = R.id.account_fill_select_flag_iv;
      ImageView accountFillSelectFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (accountFillSelectFlagIv == null) {
        break missingId;
      }

      id = R.id.account_fill_select_text;
      TextView accountFillSelectText = ViewBindings.findChildViewById(rootView, id);
      if (accountFillSelectText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BusiAccountSelectItemBinding((LinearLayout) rootView, accountFillSelectFlagIv,
          accountFillSelectText);
    }
    // For example, if account_fill_select_text is absent, the message names that id rather than
    // the flag image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
