/*
 * Binds the boost timer layout: a LinearLayout root holding an action button, a timer text and a
 * title text. inflate builds the layout and passes its root to bind, which finds each child by id
 * and throws, naming the first missing view, if any lookup fails.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

/**
 * Only references are kept; the timer text and button state are driven by the caller.
 */
public final class BusiMatchBrowseTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton boostActionBtn;

  @NonNull
  public final TextView boostTimerText;

  @NonNull
  public final TextView boostTitleText;

  private BusiMatchBrowseTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton boostActionBtn, @NonNull TextView boostTimerText,
      @NonNull TextView boostTitleText) {
    this.rootView = rootView;
    this.boostActionBtn = boostActionBtn;
    this.boostTimerText = boostTimerText;
    this.boostTitleText = boostTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMatchBrowseTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMatchBrowseTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment happens only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.busi_match_browse_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMatchBrowseTimerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // Leaving this block keeps the id of whichever lookup came back null first.
    missingId: {
      id = R.id.boost_action_btn;
      QMUIButton boostActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (boostActionBtn == null) {
        break missingId;
      }

      id = R.id.boost_timer_text;
      TextView boostTimerText = ViewBindings.findChildViewById(rootView, id);
      if (boostTimerText == null) {
        break missingId;
      }

      id = R.id.boost_title_text;
      TextView boostTitleText = ViewBindings.findChildViewById(rootView, id);
      if (boostTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if a view from a different layout is passed.
      return new BusiMatchBrowseTimerLayoutBinding((LinearLayout) rootView, boostActionBtn,
          boostTimerText, boostTitleText);
    }
    // The resource name is looked up only on failure, so a successful bind costs just the three id
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
