/*
 * View binding for a header row whose layout root is itself the TextView, so getRoot() and
 * linkedAccountHeaderText return the same object.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;

public final class BusiAccountLinkedAccountHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView linkedAccountHeaderText;

  private BusiAccountLinkedAccountHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView linkedAccountHeaderText) {
    this.rootView = rootView;
    this.linkedAccountHeaderText = linkedAccountHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountLinkedAccountHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountLinkedAccountHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind receives the TextView rather
    // than the parent. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.busi_account_linked_account_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountLinkedAccountHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: the root is cast directly, and a root that is not a TextView
    // throws ClassCastException.
    TextView linkedAccountHeaderText = (TextView) rootView;

    return new BusiAccountLinkedAccountHeaderItemBinding((TextView) rootView,
        linkedAccountHeaderText);
  }
}
