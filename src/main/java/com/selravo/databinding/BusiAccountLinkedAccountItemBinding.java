/*
 * View binding for a linked-account row: a LinearLayout root holding a title and a value TextView.
 * inflate builds the row from busi_account_linked_account_item and hands it to bind. bind looks up
 * both children by id and throws if either is absent, so a returned binding always has both fields
 * set.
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

public final class BusiAccountLinkedAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkedAccountTitleText;

  @NonNull
  public final TextView linkedAccountValueText;

  private BusiAccountLinkedAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkedAccountTitleText, @NonNull TextView linkedAccountValueText) {
    this.rootView = rootView;
    this.linkedAccountTitleText = linkedAccountTitleText;
    this.linkedAccountValueText = linkedAccountValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountLinkedAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountLinkedAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation with addView, so bind gets the row rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.busi_account_linked_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountLinkedAccountItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. Lookups run in
    // field order, so when both views are missing the title's id is the one reported.
    missingId: {
      id = R.id.linked_account_title_text;
      TextView linkedAccountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountTitleText == null) {
        break missingId;
      }

      id = R.id.linked_account_value_text;
      TextView linkedAccountValueText = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountValueText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BusiAccountLinkedAccountItemBinding((LinearLayout) rootView,
          linkedAccountTitleText, linkedAccountValueText);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.selravo:id/linked_account_value_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
