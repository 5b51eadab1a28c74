/*
 * Wraps a tag list item whose layout root is itself a CheckedTextView. There are no child views to
 * look up, so the root is the only field.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;

public final class BusiAccountSelectTagItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private BusiAccountSelectTagItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSelectTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSelectTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached. addView attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.busi_account_select_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSelectTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CheckedTextView.
    return new BusiAccountSelectTagItemBinding((CheckedTextView) rootView);
  }
}
