/*
 * Wraps a busi_account_select_interests_item view, exposing its LinearLayout root, a nested
 * RecyclerView and a title TextView. The inflate overloads inflate the layout without attaching
 * it, add it to the parent if asked, and then pass the root to bind. bind looks up each child by
 * id and either builds the binding or throws NullPointerException naming the first id it could not
 * find.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiAccountSelectInterestsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView interestRecycler;

  @NonNull
  public final TextView interestTitleText;

  private BusiAccountSelectInterestsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView interestRecycler, @NonNull TextView interestTitleText) {
    this.rootView = rootView;
    this.interestRecycler = interestRecycler;
    this.interestTitleText = interestTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSelectInterestsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSelectInterestsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.busi_account_select_interests_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSelectInterestsItemBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, so a missing one can be reported
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside it.
    missingId: {
      id = R.id.interest_recycler;
      RecyclerView interestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (interestRecycler == null) {
        break missingId;
      }

      id = R.id.interest_title_text;
      TextView interestTitleText = ViewBindings.findChildViewById(rootView, id);
      if (interestTitleText == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type throws ClassCastException.
      return new BusiAccountSelectInterestsItemBinding((LinearLayout) rootView, interestRecycler,
          interestTitleText);
    }
    // id still holds the lookup that failed; for example, if interest_title_text is absent, the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
