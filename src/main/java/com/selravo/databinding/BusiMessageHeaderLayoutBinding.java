/*
 * Plain view binding for the message header layout. It inflates the layout, then looks up the
 * new-matches RecyclerView and two title TextViews by ID, and throws if any one is missing. No
 * observers or dirty flags are involved: the object only keeps the view references found once in
 * bind.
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

public final class BusiMessageHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNewMatches;

  @NonNull
  public final TextView titleChatTv;

  @NonNull
  public final TextView titleNewMatchesTv;

  private BusiMessageHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNewMatches, @NonNull TextView titleChatTv,
      @NonNull TextView titleNewMatchesTv) {
    this.rootView = rootView;
    this.rvNewMatches = rvNewMatches;
    this.titleChatTv = titleChatTv;
    this.titleNewMatchesTv = titleNewMatchesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the parent's layout parameters
    // still apply. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.busi_message_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMessageHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Breaking out of this block skips the constructor call and reaches the error path; the
    // lookups run in order, so the first missing view is the one reported.
    missingId: {
      id = R.id.rv_new_matches;
      RecyclerView rvNewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMatches == null) {
        break missingId;
      }

      id = R.id.title_chat_tv;
      TextView titleChatTv = ViewBindings.findChildViewById(rootView, id);
      if (titleChatTv == null) {
        break missingId;
      }

      id = R.id.title_new_matches_tv;
      TextView titleNewMatchesTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNewMatchesTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new BusiMessageHeaderLayoutBinding((LinearLayout) rootView, rvNewMatches, titleChatTv,
          titleNewMatchesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name of the ID, so the message names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
